package com.bj.buerteacher.honey.view;

import com.bj.buerteacher.evaluation.view.IViewStudentEvaluation;

/**
 * A class's honey (its evaluations): the same three callbacks as the evaluation lists.
 */
public interface IViewEvaluation extends IViewStudentEvaluation {
}
