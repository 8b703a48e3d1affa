package com.bj.buerteacher.evaluation.view;

/**
 * Loads class evaluations and their types, and cancels an evaluation.
 */
public interface IViewBanjiEvaluation {

    public void getBanjiEvaluationInfo(String key_code);

    public void getBanjiEvaluationType(String key_code);

    public void cancelEvaluation(String key_code);
}
