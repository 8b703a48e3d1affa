/*
 * Subclass of the platform PopupWindow that exposes only the content-view, width and height
 * constructor.
 */
package com.bj.buerteacher.widget;

import android.view.View;

/**
 * 自定义PopupWindow
 */
public class PopupWindow extends android.widget.PopupWindow {

    public PopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
