/*
 * Parsed answer of the class-evaluation list request: ret from BaseDataInfo plus one page of
 * entries. Each entry describes one class evaluation with its picture, time, title, the teacher
 * who wrote it and its class. It has a field for each of the three values that cancelEvaluation in
 * EvaluationBanjiPresenter takes: dongtai_id, dongtai_type and a class code.
 */
package com.bj.buerteacher.evaluation.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * One page of class evaluations. del_status "1" marks the teacher's own, which may be deleted.
 */
public class EvaluationBanji extends BaseDataInfo {
    /**
     * Null when the answer carries no data array; an empty array is a page with no entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Every field is a string as sent, ids included, so values can be passed back unchanged to
         * the delete request.
         */
        private String dongtai_id;
        private String dongtai_type;
        private String dongtai_pic;
        private String dongtai_time;
        private String dongtai_title;
        private String teacher_pic;
        private String teacher_name;
        /**
         * The value to pass as classcode when deleting this entry.
         */
        private String class_code;
        /**
         * Compared as a string: only "1" marks an entry the teacher may delete.
         */
        private String del_status;

        public String getDongtai_id() {
            return dongtai_id;
        }

        public void setDongtai_id(String dongtai_id) {
            this.dongtai_id = dongtai_id;
        }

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

        public String getTeacher_pic() {
            return teacher_pic;
        }

        public void setTeacher_pic(String teacher_pic) {
            this.teacher_pic = teacher_pic;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getClass_code() {
            return class_code;
        }

        public void setClass_code(String class_code) {
            this.class_code = class_code;
        }

        public String getDel_status() {
            return del_status;
        }

        public void setDel_status(String del_status) {
            this.del_status = del_status;
        }
    }
}
