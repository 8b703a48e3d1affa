// Small stand-in for the LargeImage library's LargeImageView, written for this app
// (shows the whole image in a plain ImageView, no tiling).
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LargeImageView extends ImageView {

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(int drawableResId) {
        setImageResource(drawableResId);
    }
}
