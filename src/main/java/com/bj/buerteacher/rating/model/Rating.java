/*
 * Holds the parsed answer of RatingPresenter.getRatingList: one entry per class, carrying the keys
 * that RatingPresenter.submit takes back (grade, fenlei_code, class_code, pingbiid) and a list of
 * reasons with saved and maximum scores. Every server value is a string, while open and new_score
 * are primitives that start as false and 0. The outer list and each reason list stay null until
 * their setters run. Field names keep the server's snake_case keys so that binding by property
 * name matches them, and renaming a getter or setter changes the key it maps to.
 */
package com.bj.buerteacher.rating.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * The classes of one grade to rate under one sort, each with its reasons and saved scores.
 * open and new_score are kept on the device only.
 */
public class Rating extends BaseDataInfo {
    /**
     * Null until setData is called, so code that walks it must allow for null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One class to rate. Its grade, fenlei_code and class_code are the values
     * RatingPresenter.submit takes. Its pingbiid is passed both to submit and to
     * ScoreRecordPresenter.getScoreRecord, which lists the records published for this rating.
     */
    public static class DataBean {
        private String class_code;
        private String class_name;
        private String class_img;
        private String pingbiid;
        private String grade;
        private String fenlei_code;
        private String time;
        private String pingbi_status;
        /**
         * Kept as text like every server value here, so any total or comparison must parse it
         * first, and a non-numeric string would make Integer.parseInt throw.
         */
        private String class_score;
        private String photo_status;
        /**
         * A primitive boolean, so it is false for each new class object until setOpen(true) is
         * called.
         */
        private boolean open;
        private List<LiyouBean> liyou;

        public String getClass_code() {
            return class_code;
        }

        public void setClass_code(String class_code) {
            this.class_code = class_code;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getClass_img() {
            return class_img;
        }

        public void setClass_img(String class_img) {
            this.class_img = class_img;
        }

        public String getPingbiid() {
            return pingbiid;
        }

        public void setPingbiid(String pingbiid) {
            this.pingbiid = pingbiid;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getFenlei_code() {
            return fenlei_code;
        }

        public void setFenlei_code(String fenlei_code) {
            this.fenlei_code = fenlei_code;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPingbi_status() {
            return pingbi_status;
        }

        public void setPingbi_status(String pingbi_status) {
            this.pingbi_status = pingbi_status;
        }

        public String getClass_score() {
            return class_score;
        }

        public void setClass_score(String class_score) {
            this.class_score = class_score;
        }

        public String getPhoto_status() {
            return photo_status;
        }

        public void setPhoto_status(String photo_status) {
            this.photo_status = photo_status;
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
         * One reason within a class. liyou_code is the reason's key, and it is paired with a new
         * score in the score JSON array that RatingPresenter.submit sends.
         */
        public static class LiyouBean {
            private String liyou_code;
            private String liyou_name;
            private String liyou_img;
            /**
             * The saved score, as a string. new_score is a separate field, so editing it leaves
             * this value unchanged.
             */
            private String liyou_score;
            private String max_score;
            /**
             * Starts at 0 for each reason, so a reason that is never edited counts as 0 in any
             * total built from these values. Nothing here bounds it by max_score: for example,
             * setNew_score(12) keeps 12 even when max_score is "10".
             */
            private int new_score;

            public String getLiyou_code() {
                return liyou_code;
            }

            public void setLiyou_code(String liyou_code) {
                this.liyou_code = liyou_code;
            }

            public String getLiyou_name() {
                return liyou_name;
            }

            public void setLiyou_name(String liyou_name) {
                this.liyou_name = liyou_name;
            }

            public String getLiyou_img() {
                return liyou_img;
            }

            public void setLiyou_img(String liyou_img) {
                this.liyou_img = liyou_img;
            }

            public String getLiyou_score() {
                return liyou_score;
            }

            public void setLiyou_score(String liyou_score) {
                this.liyou_score = liyou_score;
            }

            public String getMax_score() {
                return max_score;
            }

            public void setMax_score(String max_score) {
                this.max_score = max_score;
            }

            public int getNew_score() {
                return new_score;
            }

            public void setNew_score(int new_score) {
                this.new_score = new_score;
            }
        }
    }
}
