/*
 * Confirm-or-cancel prompt built on AlertDialog around one inflated layout with a message and two
 * buttons. The setters fill in the message and button labels, attach listeners and return this for
 * chaining. show replaces any dialog this instance is already showing with a fresh one sized to
 * 80% of the screen width, then puts the reused layout into it. Nothing here dismisses the dialog
 * on a button tap, so the caller's listeners must call dismiss.
 */
package com.quarero.jmc.core.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarero.jmc.core.R;

/**
 * description：自定义确认/取消dialog
 */
public class TimaYesOrNoDialog {

    private TextView tvMessage;
    private TextView tvYes;
    private TextView tvNo;

    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private WindowManager windowManager;
    private int screenWidth;
    private int screenHeight;
    private View view;


    public TimaYesOrNoDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        windowManager = activity.getWindowManager();
        // Width is captured once and used by every later show.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        this.view = LayoutInflater.from(activity).inflate(R.layout.tima_yes_or_no_dialog, null);
        tvMessage = (TextView) this.view.findViewById(R.id.tvMessage);
        tvYes = (TextView) this.view.findViewById(R.id.tvYes);
        tvNo = (TextView) this.view.findViewById(R.id.tvNo);
    }

    /**
     * Sets both the label and the listener of the no button. Calls made after show change the
     * visible view, since the same view is reused.
     */
    public TimaYesOrNoDialog setNegativeButton(CharSequence text, View.OnClickListener onClickListener) {
        tvNo.setText(text);
        tvNo.setOnClickListener(onClickListener);
        return this;
    }

    public TimaYesOrNoDialog setPositiveButton(CharSequence text, View.OnClickListener onClickListener) {
        tvYes.setText(text);
        tvYes.setOnClickListener(onClickListener);
        return this;
    }

    public TimaYesOrNoDialog setMessage(CharSequence message) {
        tvMessage.setText(message);
        return this;
    }

    public void show() {
        dismiss();
        dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Set after show, at 80% of the screen: a 720 px wide screen gives 576 px. The height
        // stays at the dialog's default.
        params.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(params);
        // The reused view still sits in the earlier dialog's window; it is taken out first.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        // Set after show so it replaces the content AlertDialog installs when first shown.
        dialog.setContentView(view);
    }

    /**
     * Does nothing before the first show. The dialog object is kept, so show can be called again
     * later.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
