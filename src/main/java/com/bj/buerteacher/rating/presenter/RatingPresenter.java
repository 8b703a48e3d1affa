package com.bj.buerteacher.rating.presenter;

import android.content.Context;

import com.bj.buerteacher.mvp.BasePresenter;
import com.bj.buerteacher.rating.view.IViewRating;

/**
 * The rating tab's requests: the sorts with their grades, the classes to rate, and submitting.
 */
public class RatingPresenter extends BasePresenter<IViewRating> {

    public RatingPresenter(Context context, IViewRating view) {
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

    public void getRatingList(String grade, String fenlei_code, String school) {
        post("rating/list", new Callback() {
            @Override
            public void onResult(String result) {
                view.getRatingList(result);
            }
        }, "grade", grade, "fenlei_code", fenlei_code, "school", school);
    }

    /**
     * score is the JSON array of every reason's code and new score; sum is their total.
     */
    public void submit(String uid, String grade, String fenlei_code, String class_code, String school,
                       String pingbiid, String score, String sum) {
        post("rating/submit", new Callback() {
            @Override
            public void onResult(String result) {
                view.getSubmitResult(result);
            }
        }, "uid", uid, "grade", grade, "fenlei_code", fenlei_code,
                "class_code", class_code, "school", school, "pingbiid", pingbiid, "score", score, "sum", sum);
    }
}
