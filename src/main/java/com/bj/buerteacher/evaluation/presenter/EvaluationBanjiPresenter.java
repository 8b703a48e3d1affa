/*
 * Fixes the evaluation kind to "class" and sends tag answers to getBanjiEvaluationType and list
 * answers to getBanjiEvaluationInfo. It also deletes one class evaluation.
 */
package com.bj.buerteacher.evaluation.presenter;

import android.content.Context;

import com.bj.buerteacher.evaluation.view.IViewBanjiEvaluation;

/**
 * Class evaluations.
 */
public class EvaluationBanjiPresenter extends EvaluationListPresenter<IViewBanjiEvaluation> {

    public EvaluationBanjiPresenter(Context context, IViewBanjiEvaluation view) {
        // The callbacks use the constructor parameter view, because they are built as arguments to
        // super, before this object's fields can be used.
        super(context, view, "class", new Callback() {
            @Override
            public void onResult(String result) {
                view.getBanjiEvaluationType(result);
            }
        }, new Callback() {
            @Override
            public void onResult(String result) {
                view.getBanjiEvaluationInfo(result);
            }
        });
    }

    /**
     * delete puts the stored uid first, so only the entry's own values are passed.
     */
    public void cancelEvaluation(String dongtai_id, String dongtai_type, String classcode) {
        delete(new Callback() {
            @Override
            public void onResult(String result) {
                view.cancelEvaluation(result);
            }
        }, "dongtai_id", dongtai_id, "dongtai_type", dongtai_type, "classcode", classcode);
    }
}
