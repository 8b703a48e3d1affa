package com.bj.buerteacher.entity;

/**
 * The part every server answer shares: ret is "1" when the request succeeded.
 */
public class BaseDataInfo {
    private String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
