package com.example.lawyer_consult_android.bean;

/**
 * Review counts of a lawyer (app/lawyerlist/countReting): all, good, medium and bad.
 */
public class CommentsCountBean {

    private int all;
    private int bad;
    private int good;
    private int medi;

    public int getAll() {
        return all;
    }

    public int getBad() {
        return bad;
    }

    public int getGood() {
        return good;
    }

    public int getMedi() {
        return medi;
    }
}
