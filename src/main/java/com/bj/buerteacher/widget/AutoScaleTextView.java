/*
 * Shrinks the text size so the whole text, measured as one line, fits the width left after
 * compound padding, never going below 8sp or above the size the view had when it was built. init
 * records that starting size as the ceiling and makes a working copy of the paint. onMeasure and
 * onTextChanged both pass a width to refitText. refitText measures the text with the copy,
 * estimates a size by proportion, then steps down by half a pixel until the text fits or reaches
 * the floor.
 */
package com.bj.buerteacher.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 自动缩小字号的TextView：文字在一行放不下时缩小字号，
 * 最小不低于8sp，最大不超过xml中设置的字号。
 */
public class AutoScaleTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float mMaxTextSize;//xml设置的字号(px)
    private float mMinTextSize;//最小字号(px)
    private TextPaint mTestPaint;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTestPaint = new TextPaint(getPaint());
        // Read only once, here, so later setTextSize calls made by refitText never change the
        // ceiling.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        // If the starting size is already below 8sp, the floor drops to it, so the range never
        // inverts.
        if (mMinTextSize > mMaxTextSize) {
            mMinTextSize = mMaxTextSize;
        }
    }

    //宽度变化时会重新测量，在这里按可用宽度调整字号
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In UNSPECIFIED mode the spec's size sets no limit, so no refit is done.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            refitText(View.MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        //父类构造时也会调用，此时还没初始化
        if (mTestPaint != null) {
            // getWidth is 0 before the first layout, so refitText returns early and onMeasure does
            // the fit later.
            refitText(getWidth());
        }
    }

    /**
     * 根据可用宽度计算合适的字号
     */
    private void refitText(int viewWidth) {
        if (mTestPaint == null || viewWidth <= 0 || mMaxTextSize <= 0) {
            return;
        }
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        CharSequence text = getText();
        String str = text == null ? "" : text.toString();

        float size = mMaxTextSize;
        // Copies the view's current paint so typeface and flags match; only the copy is resized
        // while the sizes are tried.
        mTestPaint.set(getPaint());
        mTestPaint.setTextSize(size);
        float textWidth = mTestPaint.measureText(str);
        if (textWidth > available) {
            //先按比例估算，再逐步缩小
            size = Math.max(mMinTextSize, Math.min(mMaxTextSize, size * available / textWidth));
            mTestPaint.setTextSize(size);
            while (size > mMinTextSize && mTestPaint.measureText(str) > available) {
                size = Math.max(mMinTextSize, size - 0.5f);
                mTestPaint.setTextSize(size);
            }
        }
        // Skipping an unchanged size avoids setTextSize, which asks for a new layout and would
        // bring onMeasure back here.
        if (Math.abs(getTextSize() - size) > 0.01f) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
