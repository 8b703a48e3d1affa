package com.bj.buerteacher.reason.presenter;

import android.content.Context;

import com.bj.buerteacher.mvp.BasePresenter;
import com.bj.buerteacher.reason.view.IViewReason2;

/**
 * The reasons of a list and the comments made with them. type is "1" for praise and "2" for to
 * improve; a comment's answer is the bare ret ("1" on success).
 */
public class ReasonPresenter2 extends BasePresenter<IViewReason2> {

    public ReasonPresenter2(Context context, IViewReason2 view) {
        super(context, view);
    }

    /**
     * list "0" holds the class reasons, "1" the student reasons.
     */
    public void getReasonList(String list) {
        post("reason/list", new Callback() {
            @Override
            public void onResult(String result) {
                view.getReasonInfo(result);
            }
        }, "list", list);
    }

    public void commentClass(String uid, String liyou_code, String classcode, String type) {
        post("comment/class", new Callback() {
            @Override
            public void onResult(String result) {
                view.commentClass(result);
            }
        }, "uid", uid, "liyou_code", liyou_code, "classcode", classcode, "type", type);
    }

    public void commentStudentDan(String uid, String liyou_code, String pid, String type) {
        post("comment/student", new Callback() {
            @Override
            public void onResult(String result) {
                view.commentStudentDan(result);
            }
        }, "uid", uid, "liyou_code", liyou_code, "ids", pid, "type", type);
    }

    /**
     * ids are the students' pids joined by commas.
     */
    public void commentStudentDuo(String uid, String liyou_code, String ids, String type) {
        post("comment/student", new Callback() {
            @Override
            public void onResult(String result) {
                view.commentStudentDuo(result);
            }
        }, "uid", uid, "liyou_code", liyou_code, "ids", ids, "type", type);
    }
}
