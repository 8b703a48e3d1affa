/*
 * Posts reason/add with the uid, a fixed list value of "1" and the new reason's name, and reports
 * the outcome only as a short toast.
 */
package com.bj.buerteacher.reason.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bj.buerteacher.entity.BaseDataInfo;
import com.bj.buerteacher.mvp.BasePresenter;
import com.bj.buerteacher.utils.T;

/**
 * Adds a teacher's own praise reason to the student reasons (list "1").
 */
public class ReasonEditPresenter extends BasePresenter<Void> {

    /**
     * No view is passed, so the base class receives null, and the callback must use context and
     * never view.
     */
    public ReasonEditPresenter(Context context) {
        super(context, null);
    }

    public void addReason(String uid, String name) {
        post("reason/add", new Callback() {
            @Override
            public void onResult(String result) {
                // Only a ret of exactly "1" shows the success text; any other value, such as "0",
                // shows the failure text.
                T.showShort(context, JSON.parseObject(result, BaseDataInfo.class).getRet().equals("1") ? "添加成功" : "添加失败");
            }
        }, "uid", uid, "list", "1", "name", name);
    }
}
