/*
 * Receives class-evaluation info, evaluation types and cancellation results as raw strings.
 */
package com.bj.buerteacher.evaluation.view;

public interface IViewBanjiEvaluation {

    public void getBanjiEvaluationInfo(String result);

    public void getBanjiEvaluationType(String result);

    public void cancelEvaluation(String result);
}
