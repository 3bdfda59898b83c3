package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Second level of the case categories (app/Downloadpages/seekWrite_child).
 */
public class SeekWriteChildBean {

    private List<CateBean> cate;

    public List<CateBean> getCate() {
        return cate;
    }

    /**
     * cate_lavel_name (sic) is the name handed on when it is picked.
     */
    public static class CateBean {

        private String cate_lavel_name;
        private long cate_level_id;
        private String cate_name;

        public String getCate_lavel_name() {
            return cate_lavel_name;
        }

        public long getCate_level_id() {
            return cate_level_id;
        }

        public String getCate_name() {
            return cate_name;
        }
    }
}
