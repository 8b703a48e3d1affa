package com.bj.buerteacher.evaluation.presenter;

import android.content.Context;

import com.bj.buerteacher.evaluation.view.IViewBanjiEvaluation;

/**
 * Class evaluations.
 */
public class EvaluationBanjiPresenter extends EvaluationListPresenter<IViewBanjiEvaluation> {

    public EvaluationBanjiPresenter(Context context, IViewBanjiEvaluation view) {
        super(context, view, "class", view::getBanjiEvaluationType, view::getBanjiEvaluationInfo);
    }

    public void cancelEvaluation(String dongtai_id, String dongtai_type, String classcode) {
        delete(view::cancelEvaluation, "dongtai_id", dongtai_id, "dongtai_type", dongtai_type, "classcode", classcode);
    }
}
