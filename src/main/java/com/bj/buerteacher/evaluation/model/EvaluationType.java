/*
 * Parsed answer of a tag request: ret from BaseDataInfo plus the tags, each with an id, a name and
 * a count.
 */
package com.bj.buerteacher.evaluation.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * The evaluation tags with their counts; liyou_id "0" stands for all.
 */
public class EvaluationType extends BaseDataInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so the "0" of the all entry is compared as text.
         */
        private String liyou_id;
        private String liyou_name;
        /**
         * The count also arrives as a string and must be parsed before any arithmetic.
         */
        private String liyou_num;
        /**
         * The only boolean; it stays false after parsing unless the answer carries it.
         */
        private boolean selected;

        public String getLiyou_id() {
            return liyou_id;
        }

        public void setLiyou_id(String liyou_id) {
            this.liyou_id = liyou_id;
        }

        public String getLiyou_name() {
            return liyou_name;
        }

        public void setLiyou_name(String liyou_name) {
            this.liyou_name = liyou_name;
        }

        public String getLiyou_num() {
            return liyou_num;
        }

        public void setLiyou_num(String liyou_num) {
            this.liyou_num = liyou_num;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
