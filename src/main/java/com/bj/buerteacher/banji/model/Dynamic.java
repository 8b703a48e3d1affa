/*
 * Holds a parsed class dynamics response: the ret status comes from BaseDataInfo, and data is a
 * list of entries, each a flat set of strings that fastjson fills through the setters.
 */
package com.bj.buerteacher.banji.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * A class's dynamics: commendations (dongtai_type "z1") and badges, newest first.
 */
public class Dynamic extends BaseDataInfo {
    /**
     * Stays null when the response has no data key, since fastjson only sets the fields it finds.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so fastjson can create entries without an enclosing Dynamic instance.
     */
    public static class DataBean {
        /**
         * JSON keys map to these fields by the getter and setter names. A key renamed on the
         * server or here leaves the field null instead of failing.
         */
        private String dongtai_type;
        private String dongtai_pic;
        /**
         * The time is kept as the server's string; nothing here parses it or orders by it.
         */
        private String dongtai_time;
        private String dongtai_title;
        private String student_pic;
        private String student_name;
        private String huizhang_shuoming;
        private String dongtai_ganxiestatus;
        /**
         * The student id that BanjiDetailActivity passes on as the StudID extra.
         */
        private String student_pid;

        public String getDongtai_type() {
            return dongtai_type;
        }

        public void setDongtai_type(String dongtai_type) {
            this.dongtai_type = dongtai_type;
        }

        public String getDongtai_pic() {
            return dongtai_pic;
        }

        public void setDongtai_pic(String dongtai_pic) {
            this.dongtai_pic = dongtai_pic;
        }

        public String getDongtai_time() {
            return dongtai_time;
        }

        public void setDongtai_time(String dongtai_time) {
            this.dongtai_time = dongtai_time;
        }

        public String getDongtai_title() {
            return dongtai_title;
        }

        public void setDongtai_title(String dongtai_title) {
            this.dongtai_title = dongtai_title;
        }

        public String getStudent_pic() {
            return student_pic;
        }

        public void setStudent_pic(String student_pic) {
            this.student_pic = student_pic;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getHuizhang_shuoming() {
            return huizhang_shuoming;
        }

        public void setHuizhang_shuoming(String huizhang_shuoming) {
            this.huizhang_shuoming = huizhang_shuoming;
        }

        public String getDongtai_ganxiestatus() {
            return dongtai_ganxiestatus;
        }

        public void setDongtai_ganxiestatus(String dongtai_ganxiestatus) {
            this.dongtai_ganxiestatus = dongtai_ganxiestatus;
        }

        public String getStudent_pid() {
            return student_pid;
        }

        public void setStudent_pid(String student_pid) {
            this.student_pid = student_pid;
        }
    }
}
