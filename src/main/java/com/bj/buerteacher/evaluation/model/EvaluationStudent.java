/*
 * Parsed answer of the student-evaluation list request: ret from BaseDataInfo plus one page of
 * entries. Each entry names a student by student_pid, student_name and student_pic and carries the
 * evaluation's picture, time, title and class. It has a field for each of the five values that
 * cancelEvaluation in EvaluationStudentPresenter takes, so an entry carries everything its
 * deletion needs: dongtai_id, dianzan_type, student_pid, a class code and dianzan_code.
 */
package com.bj.buerteacher.evaluation.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * One page of student evaluations. del_status "1" marks the teacher's own, which may be deleted.
 */
public class EvaluationStudent extends BaseDataInfo {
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
         * The class entries have a dongtai_type, but these do not; the delete request names the
         * entry by dongtai_id together with dianzan_type and dianzan_code.
         */
        private String dongtai_id;
        private String dianzan_type;
        private String dianzan_code;
        /**
         * The student's id, passed back as student_pid when deleting.
         */
        private String student_pid;
        private String student_pic;
        private String student_name;
        /**
         * Passed as classcode when deleting.
         */
        private String class_code;
        private String dongtai_pic;
        private String dongtai_time;
        private String dongtai_title;
        /**
         * Only the string "1" marks the teacher's own entry, which may be deleted; any other
         * value, or null, does not.
         */
        private String del_status;
        private String dongtai_ganxiestatus;

        public String getDongtai_id() {
            return dongtai_id;
        }

        public void setDongtai_id(String dongtai_id) {
            this.dongtai_id = dongtai_id;
        }

        public String getDianzan_type() {
            return dianzan_type;
        }

        public void setDianzan_type(String dianzan_type) {
            this.dianzan_type = dianzan_type;
        }

        public String getDianzan_code() {
            return dianzan_code;
        }

        public void setDianzan_code(String dianzan_code) {
            this.dianzan_code = dianzan_code;
        }

        public String getStudent_pid() {
            return student_pid;
        }

        public void setStudent_pid(String student_pid) {
            this.student_pid = student_pid;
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

        public String getClass_code() {
            return class_code;
        }

        public void setClass_code(String class_code) {
            this.class_code = class_code;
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

        public String getDel_status() {
            return del_status;
        }

        public void setDel_status(String del_status) {
            this.del_status = del_status;
        }

        public String getDongtai_ganxiestatus() {
            return dongtai_ganxiestatus;
        }

        public void setDongtai_ganxiestatus(String dongtai_ganxiestatus) {
            this.dongtai_ganxiestatus = dongtai_ganxiestatus;
        }
    }
}
