/*
 * Posts score/records with a pingbiid and score/delete with a uid and a record id, handing each
 * raw response string to the view. The id for delete is one held in a ScoreRecord entry from
 * getScoreRecord's answer. Nothing here reloads the list after a delete, so the view receives only
 * the delete answer.
 */
package com.bj.buerteacher.rating.presenter;

import android.content.Context;

import com.bj.buerteacher.mvp.BasePresenter;
import com.bj.buerteacher.rating.view.IViewScoreRecord;

/**
 * The records published for one rating, and deleting one of them.
 */
public class ScoreRecordPresenter extends BasePresenter<IViewScoreRecord> {

    public ScoreRecordPresenter(Context context, IViewScoreRecord view) {
        super(context, view);
    }

    public void getScoreRecord(String pingbiid) {
        post("score/records", new Callback() {
            @Override
            public void onResult(String result) {
                view.getScoreRecord(result);
            }
        }, "pingbiid", pingbiid);
    }

    public void delete(String uid, String id) {
        post("score/delete", new Callback() {
            @Override
            public void onResult(String result) {
                view.getDeleteResult(result);
            }
        }, "uid", uid, "id", id);
    }
}
