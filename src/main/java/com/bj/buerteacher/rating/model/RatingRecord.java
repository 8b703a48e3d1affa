/*
 * Holds the parsed answer of RatingRecordPresenter.getRatingRecord: one entry per submitted
 * rating. Each entry carries display names (class_name, fenlei_name, teacher_name) rather than the
 * codes Rating carries, a score as text, and the scores given to each reason. Its pingbiid is the
 * key ScoreRecordPresenter.getScoreRecord takes to list the records published for that rating.
 * Both lists stay null until their setters run.
 */
package com.bj.buerteacher.rating.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * Submitted ratings, newest first, each with the score it gave every reason.
 */
public class RatingRecord extends BaseDataInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String pingbiid;
        private String class_img;
        private String class_name;
        private String fenlei_name;
        /**
         * A string shown as received, so any sum or sort by it needs parsing first.
         */
        private String score;
        private String teacher_name;
        private String time;
        /**
         * A primitive boolean, so it is false for each new entry until setOpen(true) is called.
         */
        private boolean open;
        private List<LiyouBean> liyou;

        public String getPingbiid() {
            return pingbiid;
        }

        public void setPingbiid(String pingbiid) {
            this.pingbiid = pingbiid;
        }

        public String getClass_img() {
            return class_img;
        }

        public void setClass_img(String class_img) {
            this.class_img = class_img;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getFenlei_name() {
            return fenlei_name;
        }

        public void setFenlei_name(String fenlei_name) {
            this.fenlei_name = fenlei_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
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

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public List<LiyouBean> getLiyou() {
            return liyou;
        }

        public void setLiyou(List<LiyouBean> liyou) {
            this.liyou = liyou;
        }

        /**
         * A display-only reason with no reason code or maximum, so a record cannot rebuild the
         * score array that RatingPresenter.submit needs. liyou_score is the score this rating gave
         * the reason, as text.
         */
        public static class LiyouBean {
            private String liyou_img;
            private String liyou_name;
            private String liyou_score;

            public String getLiyou_img() {
                return liyou_img;
            }

            public void setLiyou_img(String liyou_img) {
                this.liyou_img = liyou_img;
            }

            public String getLiyou_name() {
                return liyou_name;
            }

            public void setLiyou_name(String liyou_name) {
                this.liyou_name = liyou_name;
            }

            public String getLiyou_score() {
                return liyou_score;
            }

            public void setLiyou_score(String liyou_score) {
                this.liyou_score = liyou_score;
            }
        }
    }
}
