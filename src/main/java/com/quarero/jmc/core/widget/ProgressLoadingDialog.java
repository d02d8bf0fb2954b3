/*
 * Loading dialog with a message line and a progress bar that the user cannot close. Callers chain
 * setLoadingMessage or setProgress and must dismiss it themselves.
 */
package com.quarero.jmc.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarero.jmc.core.R;

/**
 * description：自定义进度条Dialog
 */
public class ProgressLoadingDialog extends Dialog {

    private TextView tvMessage;
    private ProgressBar pbLoading;

    public ProgressLoadingDialog(Context context) {
        super(context);
        // A transparent window background means only the layout's own shape is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_progress_loading);
        tvMessage = (TextView) findViewById(R.id.tv_loading_message);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        // Neither outside touches nor the back key close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public ProgressLoadingDialog setLoadingMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public ProgressLoadingDialog setProgress(int percent) {
        // The percent is shown with a literal percent sign, so 45 gives text ending in 45%. The
        // bar takes the same value against its maximum.
        tvMessage.setText(String.format("下载进度：%d%%", percent));
        pbLoading.setProgress(percent);
        return this;
    }
}
