/*
 * Like KefuBean, except that each WorkTimeBean carries only the week text and no hours. The phone
 * numbers are plain strings kept in the order received.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Customer service numbers and days for lawyers (app/personals/serTel).
 */
public class SerTelBean {

    private List<String> ser_tel;
    private List<WorkTimeBean> work_time;

    public List<String> getSer_tel() {
        return ser_tel;
    }

    public List<WorkTimeBean> getWork_time() {
        return work_time;
    }

    public static class WorkTimeBean {

        private String week;

        public String getWeek() {
            return week;
        }
    }
}
