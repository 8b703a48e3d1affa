/*
 * Adds nothing to EvaluationBanjiAdapter. It passes the row layout and the Evaluation.DataBean
 * list straight to it, so honey rows draw exactly like those rows.
 */
package com.bj.buerteacher.honey.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.evaluation.adapter.EvaluationBanjiAdapter;
import com.bj.buerteacher.honey.model.Evaluation;

import java.util.List;

/**
 * Honey rows: class evaluation rows.
 */
public class EvaluationAdapter extends EvaluationBanjiAdapter {
    public EvaluationAdapter(int layoutResId, @Nullable List<Evaluation.DataBean> data) {
        super(layoutResId, data);
    }
}
