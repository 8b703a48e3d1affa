/*
 * Holds one answer of the class list: the BaseDataInfo part plus data, a list of DataBean entries,
 * one per class. Each entry carries seven values, all as Strings: classcode, classpic, name,
 * zongfen, badge, fengmi and student_pingjia.
 */
package com.bj.buerteacher.homeclass.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * One page of the teacher's classes, as the home list shows them.
 */
public class ClassInfo extends BaseDataInfo {
    /**
     * Stays null until setData or the parser fills it. An answer with no classes leaves it empty
     * or null, so a reader must check for both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Because DataBean is static, an entry can be created on its own without an enclosing
     * ClassInfo, which is how list elements get built one by one.
     */
    public static class DataBean {
        private String classcode;
        private String classpic;
        private String name;
        private String zongfen;
        private String badge;
        private String fengmi;
        private String student_pingjia;

        public String getClasscode() {
            return classcode;
        }

        public void setClasscode(String classcode) {
            this.classcode = classcode;
        }

        public String getClasspic() {
            return classpic;
        }

        public void setClasspic(String classpic) {
            this.classpic = classpic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZongfen() {
            return zongfen;
        }

        public void setZongfen(String zongfen) {
            this.zongfen = zongfen;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public String getFengmi() {
            return fengmi;
        }

        public void setFengmi(String fengmi) {
            this.fengmi = fengmi;
        }

        public String getStudent_pingjia() {
            return student_pingjia;
        }

        public void setStudent_pingjia(String student_pingjia) {
            this.student_pingjia = student_pingjia;
        }
    }
}
