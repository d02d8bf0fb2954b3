package com.quarero.jmc.core.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截屏工具类
 */
public class ScreenShotUtils {

    /**
     * Draws the activity's whole window into a new bitmap of the same size.
     */
    public static Bitmap shotScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Before the first layout the size is 0 and createBitmap throws, so call this only after
        // the window is laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
