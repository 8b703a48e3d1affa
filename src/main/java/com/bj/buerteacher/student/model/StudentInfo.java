/*
 * Holds the parsed student list that every StudentPresenter request answers with. A student's pid
 * is what ReasonPresenter2.commentStudentDan sends as ids. commentStudentDuo takes several pids
 * joined by commas, and the selected flag can mark the students whose pids make up that string.
 */
package com.bj.buerteacher.student.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * Students of a class; selected is kept on the device only.
 */
public class StudentInfo extends BaseDataInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String pid;
        private String name;
        private String img;
        /**
         * A string. StudentPresenter's "qt" order type sorts students by this value.
         */
        private String score;
        /**
         * A primitive boolean, so it is false for each student object until setSelected(true) is
         * called.
         */
        private boolean selected;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
