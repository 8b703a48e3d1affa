/*
 * Receives student-evaluation info, evaluation types and cancellation results as raw strings.
 */
package com.bj.buerteacher.evaluation.view;

public interface IViewStudentEvaluation {
    public void getEvaluationInfo(String result);
    public void getEvaluationType(String result);
    public void cancelEvaluation(String result);
}
