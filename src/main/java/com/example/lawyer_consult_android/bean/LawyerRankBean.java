/*
 * Carries one page of a ranking. data lists lawyers by name, company, picture and introduction.
 * page reports both nowPage and totalPages, so the reply alone tells whether more pages follow:
 * for example, nowPage 2 with totalPages 2 means none.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * One page of a lawyer ranking (app/Lawyerlisttwo/features).
 */
public class LawyerRankBean {

    private List<DataBean> data;
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * Paging counters.
     */
    public static class PageBean {

        private int nowPage;
        private int totalPages;

        public int getNowPage() {
            return nowPage;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }

    /**
     * Unlike the other list rows, these rows carry no id, so this class cannot link a row back to
     * a lawyer.
     */
    public static class DataBean {

        private String company;
        private String head_pic;
        private String introduction;
        private String law_name;

        public String getCompany() {
            return company;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLaw_name() {
            return law_name;
        }
    }
}
