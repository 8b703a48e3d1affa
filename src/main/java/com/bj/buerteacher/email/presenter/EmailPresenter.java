package com.bj.buerteacher.email.presenter;

import android.content.Context;

import com.bj.buerteacher.email.view.IViewEmail;
import com.bj.buerteacher.mvp.BasePresenter;

/**
 * The parents' letters to the teacher; ids are letter ids joined by commas.
 */
public class EmailPresenter extends BasePresenter<IViewEmail> {

    public EmailPresenter(Context context, IViewEmail view) {
        super(context, view);
    }

    public void getEmailList(String uid) {
        post("letter/list", new Callback() {
            @Override
            public void onResult(String result) {
                view.getEmailList(result);
            }
        }, "uid", uid);
    }

    /**
     * Stars the unstarred letters among ids and unstars the starred ones.
     */
    public void xingbiao(String uid, String ids) {
        post("letter/star", new Callback() {
            @Override
            public void onResult(String result) {
                view.xingbiao(result);
            }
        }, "uid", uid, "ids", ids);
    }

    public void delete(String uid, String ids) {
        post("letter/delete", new Callback() {
            @Override
            public void onResult(String result) {
                view.delete(result);
            }
        }, "uid", uid, "ids", ids);
    }
}
