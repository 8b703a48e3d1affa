/*
 * Sends the home tab's four requests through BasePresenter.post, each to its own path under the
 * server URL. Each raw response body goes unchanged to the matching IViewClass method on the main
 * thread, and the view does the parsing. The four calls share no state, so they can be made in any
 * order or at the same time.
 */
package com.bj.buerteacher.homeclass.presenter;

import android.content.Context;

import com.bj.buerteacher.homeclass.view.IViewClass;
import com.bj.buerteacher.mvp.BasePresenter;

/**
 * The home tab's requests: counters, filters, the class list and the notification dot.
 */
public class HomePresenter extends BasePresenter<IViewClass> {

    public HomePresenter(Context context, IViewClass view) {
        super(context, view);
    }

    public void getHomeInfo(String uid) {
        // The uid pair is the whole form body here. A failed request still reaches
        // view.getHomeInfo as BasePresenter's FAILED answer.
        post("home/info", new Callback() {
            @Override
            public void onResult(String result) {
                view.getHomeInfo(result);
            }
        }, "uid", uid);
    }

    public void getClassSearchInfo(String uid) {
        post("home/search", new Callback() {
            @Override
            public void onResult(String result) {
                view.getClassSearchInfo(result);
            }
        }, "uid", uid);
    }

    /**
     * page counts from 0.
     */
    public void getClassList(String uid, String juese_code, String nianji_code, String shaixuan_code, int page) {
        // The pairs go into the form in this order. page is boxed and sent as its decimal text, so
        // page 3 makes the body end in "&page=3". A null code is sent as an empty value, for
        // example "nianji_code=".
        post("home/classes", new Callback() {
            @Override
            public void onResult(String result) {
                view.getClassList(result);
            }
        }, "uid", uid, "juese_code", juese_code,
                "nianji_code", nianji_code, "shaixuan_code", shaixuan_code, "page", page);
    }

    public void getNotification(String uid) {
        post("home/notification", new Callback() {
            @Override
            public void onResult(String result) {
                view.getNotification(result);
            }
        }, "uid", uid);
    }
}
