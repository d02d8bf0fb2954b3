package com.quarero.arms.utils;

import android.content.res.Resources;
import android.widget.Toast;

import com.quarero.arms.base.BaseApplication;

/**
 * Resources and short messages from the application context, for code that holds no context.
 */
public class UiUtils {

    public static Resources getResources() {
        // Throws NullPointerException before the application's onCreate has run, while getContext
        // is still null.
        return BaseApplication.getContext().getResources();
    }

    public static void makeText(String text) {
        // Uses the application context, so it works without an activity.
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
