/*
 * Ties a class's honey screen to EvaluationListPresenter with the "class" kind. The two getters
 * only forward to the inherited class-evaluation requests. cancelEvaluation sends a delete with
 * the given dynamic id, type and class code and hands the answer to the view.
 */
package com.bj.buerteacher.honey.presenter;

import android.content.Context;

import com.bj.buerteacher.evaluation.presenter.EvaluationListPresenter;
import com.bj.buerteacher.honey.view.IViewEvaluation;

/**
 * A class's honey: the class evaluations of one class.
 */
public class EvaluationPresenter extends EvaluationListPresenter<IViewEvaluation> {

    public EvaluationPresenter(Context context, IViewEvaluation view) {
        // Inside these callbacks, view is the constructor parameter, not the field, because
        // nothing of this instance can be used before super returns. The two callbacks hand
        // answers to the view's getEvaluationType and getEvaluationInfo, in that order.
        super(context, view, "class", new Callback() {
            @Override
            public void onResult(String result) {
                view.getEvaluationType(result);
            }
        }, new Callback() {
            @Override
            public void onResult(String result) {
                view.getEvaluationInfo(result);
            }
        });
    }

    public void getEvaluationType(String uid, String classcode) {
        getClassEvaluationType(uid, classcode);
    }

    public void getEvaluationInfo(String uid, String classcode, String type, int page) {
        getClassEvaluationInfo(uid, classcode, type, page);
    }

    public void cancelEvaluation(String dongtai_id, String dongtai_type, String classcode) {
        // The pairs are dongtai_id, dongtai_type and classcode. The raw answer reaches
        // view.cancelEvaluation, whatever its ret.
        delete(new Callback() {
            @Override
            public void onResult(String result) {
                view.cancelEvaluation(result);
            }
        }, "dongtai_id", dongtai_id, "dongtai_type", dongtai_type, "classcode", classcode);
    }
}
