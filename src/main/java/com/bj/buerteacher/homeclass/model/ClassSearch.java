/*
 * Holds the answer of the home filters as a tree. data holds one DataBean that carries two lists.
 * In the juese_nianji list, each JueseNianjiBean has a code, a name and its own list of NianjiBean
 * code and name pairs. In the shaixuan list, each ShaixuanBean has a type and a name. Every leaf
 * value is a String.
 */
package com.bj.buerteacher.homeclass.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * The home filters: the teacher's roles, each with its grades, and the sort options.
 */
public class ClassSearch extends BaseDataInfo {
    /**
     * A single object, not a list as in ClassInfo, because the answer describes one set of
     * filters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Grades are not a flat list. Each juese entry nests its own nianji list, so the same
         * grade choices can repeat under several entries.
         */
        private List<JueseNianjiBean> juese_nianji;
        private List<ShaixuanBean> shaixuan;

        public List<JueseNianjiBean> getJuese_nianji() {
            return juese_nianji;
        }

        public void setJuese_nianji(List<JueseNianjiBean> juese_nianji) {
            this.juese_nianji = juese_nianji;
        }

        public List<ShaixuanBean> getShaixuan() {
            return shaixuan;
        }

        public void setShaixuan(List<ShaixuanBean> shaixuan) {
            this.shaixuan = shaixuan;
        }

        public static class JueseNianjiBean {
            /**
             * juese_code and nianji_code have the same names as the parameters of
             * HomePresenter.getClassList.
             */
            private String juese_code;
            private String juese_name;
            private List<NianjiBean> nianji;

            public String getJuese_code() {
                return juese_code;
            }

            public void setJuese_code(String juese_code) {
                this.juese_code = juese_code;
            }

            public String getJuese_name() {
                return juese_name;
            }

            public void setJuese_name(String juese_name) {
                this.juese_name = juese_name;
            }

            public List<NianjiBean> getNianji() {
                return nianji;
            }

            public void setNianji(List<NianjiBean> nianji) {
                this.nianji = nianji;
            }

            /**
             * Reached only through a JueseNianjiBean. It has no link back to the entry that holds
             * it.
             */
            public static class NianjiBean {
                private String nianji_code;
                private String nianji_name;

                public String getNianji_code() {
                    return nianji_code;
                }

                public void setNianji_code(String nianji_code) {
                    this.nianji_code = nianji_code;
                }

                public String getNianji_name() {
                    return nianji_name;
                }

                public void setNianji_name(String nianji_name) {
                    this.nianji_name = nianji_name;
                }
            }
        }

        /**
         * Stands apart from the juese tree: its list is the same whichever juese or nianji entry
         * is chosen.
         */
        public static class ShaixuanBean {
            private String type;
            private String name;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
