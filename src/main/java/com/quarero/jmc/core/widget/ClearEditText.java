package com.quarero.jmc.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field for the phone number on the login, register and reset screens.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Only the inflation constructor exists, so this is built from layout XML.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
