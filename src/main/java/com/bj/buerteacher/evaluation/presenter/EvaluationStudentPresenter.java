/*
 * Fixes the evaluation kind to "student" and sends tag answers to getEvaluationType and list
 * answers to getEvaluationInfo. It also deletes one student evaluation.
 */
package com.bj.buerteacher.evaluation.presenter;

import android.content.Context;

import com.bj.buerteacher.evaluation.view.IViewStudentEvaluation;

/**
 * Student evaluations.
 */
public class EvaluationStudentPresenter extends EvaluationListPresenter<IViewStudentEvaluation> {

    public EvaluationStudentPresenter(Context context, IViewStudentEvaluation view) {
        // As in the class presenter, the callbacks use the constructor parameter view because they
        // are created in the super call.
        super(context, view, "student", new Callback() {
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

    /**
     * The five values go as name/value pairs after the stored uid, which delete puts first.
     */
    public void cancelEvaluation(String dongtai_id, String dianzan_type, String student_pid, String classcode, String dianzan_code) {
        delete(new Callback() {
            @Override
            public void onResult(String result) {
                view.cancelEvaluation(result);
            }
        }, "dongtai_id", dongtai_id, "dianzan_type", dianzan_type,
                "student_pid", student_pid, "classcode", classcode, "dianzan_code", dianzan_code);
    }
}
