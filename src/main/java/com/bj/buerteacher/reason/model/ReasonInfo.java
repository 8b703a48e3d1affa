/*
 * Holds the parsed answer of ReasonPresenter2.getReasonList: categories, each named by
 * fenlei_name, holding reasons that pair a code with the reason text and an image. A reason's code
 * is what ReasonPresenter2's comment methods send as liyou_code. DaigaijinBean adds no members, so
 * any code that handles a DianzanBean handles it as well.
 */
package com.bj.buerteacher.reason.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * The reasons of one list ("0" classes, "1" students): dianzan (praise) and daigaijin
 * (to improve), each grouped by category. The screen reads daigaijin as DianzanBean items.
 */
public class ReasonInfo extends BaseDataInfo {
    /**
     * Unlike the rating models, data is a single object rather than a list. It stays null until
     * setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DianzanBean> dianzan;

        public List<DianzanBean> getDianzan() {
            return dianzan;
        }

        public void setDianzan(List<DianzanBean> dianzan) {
            this.dianzan = dianzan;
        }

        public static class DianzanBean {
            private String fenlei_name;
            private List<LiyouBean> liyou;

            public String getFenlei_name() {
                return fenlei_name;
            }

            public void setFenlei_name(String fenlei_name) {
                this.fenlei_name = fenlei_name;
            }

            public List<LiyouBean> getLiyou() {
                return liyou;
            }

            public void setLiyou(List<LiyouBean> liyou) {
                this.liyou = liyou;
            }

            public static class LiyouBean {
                /**
                 * Sent as liyou_code by ReasonPresenter2.commentClass, commentStudentDan and
                 * commentStudentDuo.
                 */
                private String code;
                private String liyou;
                private String img;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getLiyou() {
                    return liyou;
                }

                public void setLiyou(String liyou) {
                    this.liyou = liyou;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        public static class DaigaijinBean extends DianzanBean {
        }
    }
}
