/*
 * Holds the answer of the home counters: a BaseDataInfo with data, a DataBean of three Strings
 * named class_pingjia, student_pingjia and ganxie.
 */
package com.bj.buerteacher.homeclass.model;

import com.bj.buerteacher.entity.BaseDataInfo;

/**
 * The home counters: class evaluations, student evaluations and thanks.
 */
public class HomeInfo extends BaseDataInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The values stay text as received. A caller that needs numbers must parse them and handle a
     * null or non-numeric value itself.
     */
    public static class DataBean {
        private String class_pingjia;
        private String student_pingjia;
        private String ganxie;

        public String getClass_pingjia() {
            return class_pingjia;
        }

        public void setClass_pingjia(String class_pingjia) {
            this.class_pingjia = class_pingjia;
        }

        public String getStudent_pingjia() {
            return student_pingjia;
        }

        public void setStudent_pingjia(String student_pingjia) {
            this.student_pingjia = student_pingjia;
        }

        public String getGanxie() {
            return ganxie;
        }

        public void setGanxie(String ganxie) {
            this.ganxie = ganxie;
        }
    }
}
