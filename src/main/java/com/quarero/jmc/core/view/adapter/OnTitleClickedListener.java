/*
 * Callback reporting a click on a title view and its position.
 */
package com.quarero.jmc.core.view.adapter;

import android.view.View;

public interface OnTitleClickedListener {
    void onTitleClicked(View v, int position);
}
