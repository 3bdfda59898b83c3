/*
 * Holds the support phone numbers as plain strings and a list of WorkTimeBean entries, each
 * pairing a week text with a time text. The class has only getters, so a list that is never set
 * stays null.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Customer service numbers and hours (app/personal/serTel).
 */
public class KefuBean {

    private List<String> ser_tel;
    private List<WorkTimeBean> work_time;

    public List<String> getSer_tel() {
        return ser_tel;
    }

    public List<WorkTimeBean> getWork_time() {
        return work_time;
    }

    /**
     * Days and the hours on them.
     */
    public static class WorkTimeBean {

        private String time;
        private String week;

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }
    }
}
