package com.bj.buerteacher.honey.model;

import com.bj.buerteacher.evaluation.model.EvaluationBanji;

/**
 * A class's honey: its class evaluations.
 */
public class Evaluation extends EvaluationBanji {
}
