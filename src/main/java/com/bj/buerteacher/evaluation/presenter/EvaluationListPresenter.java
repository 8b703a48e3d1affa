/*
 * Builds the evaluation request paths from the kind the subclass gives, such as
 * "evaluation/class/types" or "evaluation/student/list". It sends them with the scope and class
 * code that the called public method chooses. Every tag answer goes to typeCallback and every list
 * answer to infoCallback, both fixed at construction. So a view that asks two scopes at once gets
 * both answers through the same method.
 */
package com.bj.buerteacher.evaluation.presenter;

import android.content.Context;

import com.bj.buerteacher.mvp.BasePresenter;
import com.bj.buerteacher.utils.PreferencesUtils;

/**
 * Evaluations of one kind ("class" or "student") and their tags, from one of three scopes: "all"
 * (every class of the teacher), "class" (one class) and "mine" (the teacher's own in one class).
 * Pages count from 0.
 */
public class EvaluationListPresenter<V> extends BasePresenter<V> {
    private final String kind;
    private final Callback typeCallback;
    private final Callback infoCallback;

    protected EvaluationListPresenter(Context context, V view, String kind, Callback typeCallback, Callback infoCallback) {
        super(context, view);
        this.kind = kind;
        this.typeCallback = typeCallback;
        this.infoCallback = infoCallback;
    }

    public void getAllEvaluationType(String uid) {
        // The all scope needs no class, so an empty classcode is sent.
        getEvaluationType(uid, "all", "");
    }

    public void getAllEvaluationInfo(String uid, String type, int page) {
        getEvaluationInfo(uid, "all", "", type, page);
    }

    public void getClassEvaluationType(String uid, String classcode) {
        getEvaluationType(uid, "class", classcode);
    }

    public void getClassEvaluationInfo(String uid, String classcode, String type, int page) {
        getEvaluationInfo(uid, "class", classcode, type, page);
    }

    public void getMyEvaluationType(String uid, String classcode) {
        getEvaluationType(uid, "mine", classcode);
    }

    public void getMyEvaluationInfo(String uid, String classcode, String type, int page) {
        getEvaluationInfo(uid, "mine", classcode, type, page);
    }

    private void getEvaluationType(String uid, String scope, String classcode) {
        post("evaluation/" + kind + "/types", typeCallback, "uid", uid, "scope", scope, "classcode", classcode);
    }

    private void getEvaluationInfo(String uid, String scope, String classcode, String type, int page) {
        // page goes as an int; pass 0 for the first page.
        post("evaluation/" + kind + "/list", infoCallback, "uid", uid, "scope", scope,
                "classcode", classcode, "type", type, "page", page);
    }

    /**
     * Deletes one of the signed-in teacher's evaluations; params name it.
     */
    protected void delete(Callback callback, String... params) {
        // Puts uid in front of the caller's name/value pairs. For
        // ("dongtai_id","7","classcode","c2") the array becomes ("uid", stored uid,
        // "dongtai_id","7","classcode","c2"), six entries. Unlike the list methods, this reads the
        // uid from preferences at call time instead of taking it as an argument.
        Object[] all = new Object[params.length + 2];
        all[0] = "uid";
        all[1] = PreferencesUtils.getString(context, "uId", "");
        System.arraycopy(params, 0, all, 2, params.length);
        post("evaluation/" + kind + "/delete", callback, all);
    }
}
