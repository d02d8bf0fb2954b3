/*
 * A ScrollView that adds no behaviour: both constructors just pass their arguments on to
 * ScrollView's.
 */
package com.quarero.jmc.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The main screen's scrolling content.
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
