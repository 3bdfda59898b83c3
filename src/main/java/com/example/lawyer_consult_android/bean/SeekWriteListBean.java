/*
 * Holds the first-level category list. Each entry pairs a long cate_id with its display name, and
 * the list stays null if it is never set.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * First level of the case categories (app/Downloadpages/seekWriteList).
 */
public class SeekWriteListBean {

    private List<CateBean> cate;

    public List<CateBean> getCate() {
        return cate;
    }

    public static class CateBean {

        private long cate_id;
        private String cate_name;

        public long getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }
    }
}
