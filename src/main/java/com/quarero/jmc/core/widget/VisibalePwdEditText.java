package com.quarero.jmc.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Password field of the login, register, reset and password-change screens.
 */
public class VisibalePwdEditText extends AppCompatEditText {

    /**
     * Only the inflation constructor exists, so this is built from layout XML.
     */
    public VisibalePwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
