package com.example.lawyer_consult_android.bean;

/**
 * The ranking rules article (app/Lawyerlisttwo/articleDetail).
 */
public class RankRulesBean {

    private String content;

    public String getContent() {
        return content;
    }
}
