/*
 * Holds the parsed answer of the rating/sorts request, which RatingPresenter and
 * RatingRecordPresenter both send through getSortType. A sort's fenlei_code and one of its grades'
 * grade value form the pair that getRatingList and getRatingRecord take, together with the school.
 * Both lists stay null until their setters run.
 */
package com.bj.buerteacher.rating.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * The rating sorts (fenlei), each with the grades it rates.
 */
public class Sort extends BaseDataInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String fenlei_code;
        private String fenlei_name;
        private List<GradeBean> grade;

        public String getFenlei_code() {
            return fenlei_code;
        }

        public void setFenlei_code(String fenlei_code) {
            this.fenlei_code = fenlei_code;
        }

        public String getFenlei_name() {
            return fenlei_name;
        }

        public void setFenlei_name(String fenlei_name) {
            this.fenlei_name = fenlei_name;
        }

        public List<GradeBean> getGrade() {
            return grade;
        }

        public void setGrade(List<GradeBean> grade) {
            this.grade = grade;
        }

        public static class GradeBean {
            /**
             * The key that is sent in requests. grade_name is only its label.
             */
            private String grade;
            private String grade_name;

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }
        }
    }
}
