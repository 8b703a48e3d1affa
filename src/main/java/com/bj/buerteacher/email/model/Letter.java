/*
 * Holds the parsed answer of the letter requests; fastjson fills it by setter names from JSON
 * shaped like {"ret":"1","data":{"list_data":[{...,"huifu":[...]}]}}. UserFragment reads
 * yidu_status of each entry to decide on the unread dot. The reply screen takes the first entry of
 * list_data, shows jiazhang as the header and hands huifu to the reply adapter.
 */
package com.bj.buerteacher.email.model;

import com.bj.buerteacher.entity.BaseDataInfo;

import java.util.List;

/**
 * Parents' letters to the teacher. title, content and the replies' content are Base64-encoded.
 * A letter opened for reply also carries its content and replies (huifu).
 */
public class Letter extends BaseDataInfo {
    /**
     * Null when the answer has no data object; ret comes from BaseDataInfo.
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
         * Letters in the order sent; the reply screen uses only index 0.
         */
        private List<ListDataBean> list_data;

        public List<ListDataBean> getList_data() {
            return list_data;
        }

        public void setList_data(List<ListDataBean> list_data) {
            this.list_data = list_data;
        }

        /**
         * One letter; every field except selected and huifu is a string, the status flags
         * included.
         */
        public static class ListDataBean {
            private String id;
            /**
             * Shown as the reply screen's header title.
             */
            private String jiazhang;
            private String img;
            private String class_name;
            private String date;
            /**
             * Base64-encoded, like content; both are decoded only at display time, so the bean
             * keeps the encoded text.
             */
            private String title;
            private String content;
            /**
             * UserFragment treats "0" as unread and shows the dot when any letter has it; it does
             * not tell other values apart.
             */
            private String yidu_status;
            private String star_status;
            private String x_newhuifu_status;
            /**
             * The only boolean; it stays false after parsing unless the answer carries it.
             */
            private boolean selected;
            /**
             * EmailReplyActivity copies this list with addAll, so the detail answer is expected to
             * carry it, possibly empty.
             */
            private List<HuifuBean> huifu;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJiazhang() {
                return jiazhang;
            }

            public void setJiazhang(String jiazhang) {
                this.jiazhang = jiazhang;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getYidu_status() {
                return yidu_status;
            }

            public void setYidu_status(String yidu_status) {
                this.yidu_status = yidu_status;
            }

            public String getStar_status() {
                return star_status;
            }

            public void setStar_status(String star_status) {
                this.star_status = star_status;
            }

            public String getX_newhuifu_status() {
                return x_newhuifu_status;
            }

            public void setX_newhuifu_status(String x_newhuifu_status) {
                this.x_newhuifu_status = x_newhuifu_status;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<HuifuBean> getHuifu() {
                return huifu;
            }

            public void setHuifu(List<HuifuBean> huifu) {
                this.huifu = huifu;
            }

            /**
             * One reply: name and date are plain text, and content is Base64-encoded and decoded
             * by ReplyAdapter.
             */
            public static class HuifuBean {
                private String name;
                private String content;
                private String date;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }
        }
    }
}
