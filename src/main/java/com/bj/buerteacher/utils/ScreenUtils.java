package com.bj.buerteacher.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public class ScreenUtils {

    /**
     * True when on-screen navigation keys take part of the display: the real display is then
     * taller (or wider) than the part the app may use.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }
}
