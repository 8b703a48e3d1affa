/*
 * Builds a dialog with no title bar, the given content layout and a transparent window background.
 * Its width is a fraction of the screen width and its height wraps the content; the Builder keeps
 * only the context, and create does all the setup in one call.
 */
package com.bj.buerteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局的弹出对话框，宽度按屏幕宽度的比例设置
 */
public class CustomPopDialog extends Dialog {

    public CustomPopDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param layoutResId 对话框布局
         * @param widthRatio  对话框宽度占屏幕宽度的比例
         */
        public CustomPopDialog create(int layoutResId, double widthRatio) {
            CustomPopDialog dialog = new CustomPopDialog(context);
            // Must come before setContentView, since Android rejects window features requested
            // after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutResId);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                WindowManager.LayoutParams lp = window.getAttributes();
                // Example: a 1080px screen with ratio 0.8 gives 864px; the cast truncates any
                // fraction.
                lp.width = (int) (screenWidth * widthRatio);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
