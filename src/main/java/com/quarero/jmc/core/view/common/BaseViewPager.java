/*
 * Inflates the given layout resource into this LinearLayout during construction, then calls the
 * subclass's initView to set up those views.
 */
package com.quarero.jmc.core.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class BaseViewPager extends LinearLayout{
    public BaseViewPager(Context context,int resId) {
        super(context);
        LayoutInflater.from(context).inflate(resId, this);
        initView();
    }

    public abstract void initView();
}
