package com.bj.buerteacher.honey.model;

/**
 * The honey tags: the class evaluation tags.
 */
public class EvaluationType extends com.bj.buerteacher.evaluation.model.EvaluationType {
}
