/*
 * Stand-in for com.zhy.autolayout.AutoLinearLayout (the AutoLayout library, not served by Maven
 * Central): the register screen's root. It lays its children out as a LinearLayout; the library's
 * scaling of sizes from a design size is not reproduced, since no layout here relies on it.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
