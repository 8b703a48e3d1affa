/*
 * Sends a rating record to score/publish and returns the raw answer to the view.
 */
package com.bj.buerteacher.countryside.topic.presenter;

import android.content.Context;

import com.bj.buerteacher.countryside.topic.view.IViewPublish;
import com.bj.buerteacher.mvp.BasePresenter;

/**
 * Publishes a record of one rating (pingbiid).
 */
public class PublishPresenter extends BasePresenter<IViewPublish> {

    public PublishPresenter(Context context, IViewPublish view) {
        super(context, view);
    }

    public void publish(String uid, String pingbiid, String grade, String fenlei_code, String class_code, String content) {
        // Six key and value pairs are posted with the keys as listed. The callback passes the
        // answer on unparsed, so the view decides what ret means.
        post("score/publish", new Callback() {
            @Override
            public void onResult(String result) {
                view.getPublishResult(result);
            }
        }, "uid", uid, "pingbiid", pingbiid, "grade", grade,
                "fenlei_code", fenlei_code, "class_code", class_code, "content", content);
    }
}
