/*
 * Posts version with no parameters and letter/list with the uid, handing each raw response string
 * to the view. Letter titles and contents arrive Base64-encoded, and Base64Util.decode turns them
 * into UTF-8 text.
 */
package com.bj.buerteacher.user.presenter;

import android.content.Context;

import com.bj.buerteacher.mvp.BasePresenter;
import com.bj.buerteacher.user.view.IViewUser;

/**
 * The Me tab's requests: the newest app version, and the letters (for the unread dot).
 */
public class UserPresenter extends BasePresenter<IViewUser> {

    public UserPresenter(Context context, IViewUser view) {
        super(context, view);
    }

    public void getVersion() {
        post("version", new Callback() {
            @Override
            public void onResult(String result) {
                view.getVersion(result);
            }
        });
    }

    public void getEmailList(String uid) {
        post("letter/list", new Callback() {
            @Override
            public void onResult(String result) {
                view.getEmailList(result);
            }
        }, "uid", uid);
    }
}
