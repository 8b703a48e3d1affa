package com.bj.buerteacher.evaluation.view;

/**
 * Loads student evaluations and their types, and cancels an evaluation.
 */
public interface IViewStudentEvaluation {
    public void getEvaluationInfo(String key_code);
    public void getEvaluationType(String key_code);
    public void cancelEvaluation(String key_code);
}
