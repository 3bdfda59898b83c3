/*
 * Three display strings for the dialog; any key missing from the reply makes its getter return
 * null.
 */
package com.example.lawyer_consult_android.bean;

/**
 * Texts of the free-question dialog (app/freeproblem/freeindex).
 */
public class FreeZixunTipsBean {

    private String content;
    private String tips;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }
}
