/*
 * Holds the answer of the notification check: a BaseDataInfo whose data holds one String,
 * zxtongzhi_num, compared as text rather than parsed as a number.
 */
package com.bj.buerteacher.homeclass.model;

import com.bj.buerteacher.entity.BaseDataInfo;

/**
 * zxtongzhi_num is "1" while the teacher has unseen notifications.
 */
public class Notification extends BaseDataInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String zxtongzhi_num;

        public String getZxtongzhi_num() {
            return zxtongzhi_num;
        }

        public void setZxtongzhi_num(String zxtongzhi_num) {
            this.zxtongzhi_num = zxtongzhi_num;
        }
    }
}
