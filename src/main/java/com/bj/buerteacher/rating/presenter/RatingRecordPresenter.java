/*
 * Sends two POST requests through BasePresenter.post and hands each raw response string to the
 * view without parsing it. The first is rating/sorts, the same request RatingPresenter.getSortType
 * sends; the second is rating/records. The grade and fenlei_code that getRatingRecord takes are
 * values found in the Sort answer.
 */
package com.bj.buerteacher.rating.presenter;

import android.content.Context;

import com.bj.buerteacher.mvp.BasePresenter;
import com.bj.buerteacher.rating.view.IViewRatingRecord;

/**
 * The submitted ratings of one grade under one sort.
 */
public class RatingRecordPresenter extends BasePresenter<IViewRatingRecord> {

    public RatingRecordPresenter(Context context, IViewRatingRecord view) {
        super(context, view);
    }

    public void getSortType(String uid) {
        post("rating/sorts", new Callback() {
            @Override
            public void onResult(String result) {
                view.getSortList(result);
            }
        }, "uid", uid);
    }

    /**
     * Parameters go to post as alternating name and value pairs, so each name must stay directly
     * before its value.
     */
    public void getRatingRecord(String grade, String fenlei_code, String school) {
        post("rating/records", new Callback() {
            @Override
            public void onResult(String result) {
                view.getRatingRecord(result);
            }
        }, "grade", grade, "fenlei_code", fenlei_code, "school", school);
    }
}
