/*
 * Holds the parsed answer of ScoreRecordPresenter.getScoreRecord: one entry per published record,
 * with the teacher who made it, their image and the time. Each entry's id is the value that
 * ScoreRecordPresenter.delete sends, with the uid, to remove that record. data stays null until
 * setData runs.
 */
package com.bj.buerteacher.rating.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * The records published for one rating (pingbiid).
 */
public class ScoreRecord extends BaseDataInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Passed unchanged to ScoreRecordPresenter.delete. It stays a string and is never parsed
         * here.
         */
        private String id;
        private String teacher_img;
        private String teacher_name;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeacher_img() {
            return teacher_img;
        }

        public void setTeacher_img(String teacher_img) {
            this.teacher_img = teacher_img;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
