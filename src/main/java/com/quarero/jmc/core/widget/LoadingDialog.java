/*
 * A dialog that shows the dialog_loading layout on a transparent window, with a settable message,
 * and that the user cannot dismiss.
 */
package com.quarero.jmc.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.quarero.jmc.core.R;

/**
 * description：自定义加载中Dialog
 */
public class LoadingDialog extends Dialog {

    private TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        // With a transparent window background, only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        tvMessage = (TextView) findViewById(R.id.tv_loading_message);
        setCanceledOnTouchOutside(false);
        // Closed only by code, like ProgressLoadingDialog.
        setCancelable(false);
    }

    /**
     * Returns the dialog so the call can be chained, for example with show().
     */
    public LoadingDialog setLoadingMessage(String message) {
        tvMessage.setText(message);
        return this;
    }
}
