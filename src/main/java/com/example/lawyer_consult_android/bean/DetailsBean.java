package com.example.lawyer_consult_android.bean;

/**
 * An article (rules, instructions and the like).
 */
public class DetailsBean {

    private String content;

    public String getContent() {
        return content;
    }
}
