/*
 * Sends the two letter requests of the reply screen and hands each raw answer string to the
 * matching IViewReply method, which does the parsing.
 */
package com.bj.buerteacher.email.presenter;

import android.content.Context;

import com.bj.buerteacher.email.view.IViewReply;
import com.bj.buerteacher.mvp.BasePresenter;

/**
 * One letter with its replies (reading it marks it read), and the teacher's reply to it.
 */
public class ReplyPresenter extends BasePresenter<IViewReply> {

    public ReplyPresenter(Context context, IViewReply view) {
        super(context, view);
    }

    public void getEmailReply(String uid, String id) {
        // The arguments after the callback are name/value pairs, in order: uid, then id.
        post("letter/detail", new Callback() {
            @Override
            public void onResult(String result) {
                view.getEmailReply(result);
            }
        }, "uid", uid, "id", id);
    }

    public void sendReply(String uid, String id, String content) {
        // content goes as typed after the activity's trim; it is not Base64-encoded here.
        post("letter/reply", new Callback() {
            @Override
            public void onResult(String result) {
                view.sendReply(result);
            }
        }, "uid", uid, "id", id, "content", content);
    }
}
