package com.bj.buerteacher.thanks.presenter;

import android.content.Context;

import com.bj.buerteacher.mvp.BasePresenter;

/**
 * Tells the server that the teacher has seen the parents' thanks. Nothing waits for the answer.
 */
public class ThanksPresenter extends BasePresenter<Void> {

    public ThanksPresenter(Context context) {
        super(context, null);
    }

    public void readNotification(String uid) {
        post("notification/read", new Callback() {
            @Override
            public void onResult(String result) {
            }
        }, "uid", uid);
    }
}
