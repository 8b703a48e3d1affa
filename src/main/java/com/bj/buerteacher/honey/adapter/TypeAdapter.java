/*
 * Passes its layout and EvaluationType.DataBean list straight to the evaluation package's
 * TypeAdapter. The class reuses that simple name, which is why the superclass is written fully
 * qualified.
 */
package com.bj.buerteacher.honey.adapter;

import android.support.annotation.Nullable;

import com.bj.buerteacher.honey.model.EvaluationType;

import java.util.List;

/**
 * Honey tags: the evaluation tags.
 */
public class TypeAdapter extends com.bj.buerteacher.evaluation.adapter.TypeAdapter {
    public TypeAdapter(int layoutResId, @Nullable List<EvaluationType.DataBean> data) {
        super(layoutResId, data);
    }
}
