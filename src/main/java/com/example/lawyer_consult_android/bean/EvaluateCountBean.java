/*
 * Wraps the four counts of reviews given by the user under data. getData returns null if the reply
 * has no data object.
 */
package com.example.lawyer_consult_android.bean;

/**
 * Counts of the reviews I gave (app/personal/countreting).
 */
public class EvaluateCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All, good, medium and bad.
     */
    public static class DataBean {

        /**
         * Each count reads 0 when its key is missing.
         */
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
}
