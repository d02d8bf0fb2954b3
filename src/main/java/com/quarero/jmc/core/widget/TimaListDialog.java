/*
 * Wraps an AlertDialog around one inflated layout that holds a message line and two tappable
 * options. The constructor records the screen size and finds the child views. The setters attach
 * listeners or set the message and return this for chaining. show builds a fresh dialog on every
 * call, reuses the same view in it, and sizes it to 80% of the screen width.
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
 * description：自定义提示列表dialog
 */
public class TimaListDialog {

    public TextView tvMessage;
    public TextView tvPhoto;
    public TextView tvPic;

    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private WindowManager windowManager;
    private int screenWidth;
    private int screenHeight;
    private View view;


    public TimaListDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        windowManager = activity.getWindowManager();
        // Screen size is read once here, so show sizes the dialog by the width at construction
        // time.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        this.view = LayoutInflater.from(activity).inflate(R.layout.tima_list_dialog, null);
        tvMessage = (TextView) this.view.findViewById(R.id.tvMessage);
        tvPhoto = (TextView) this.view.findViewById(R.id.tv_select_photo);
        tvPic = (TextView) this.view.findViewById(R.id.tv_take_pic);
    }

    /**
     * Attaches the listener to the photo option; the option keeps the text the layout declares.
     */
    public TimaListDialog setSeletctPhoto(CharSequence text, View.OnClickListener onClickListener) {
        tvPhoto.setOnClickListener(onClickListener);
        return this;
    }

    public TimaListDialog setSelectPicture(CharSequence text, View.OnClickListener onClickListener) {
        tvPic.setOnClickListener(onClickListener);
        return this;
    }

    public TimaListDialog setMessage(CharSequence message) {
        tvMessage.setText(message);
        return this;
    }


    public void show() {
        // Any earlier dialog from this instance is dismissed first, so repeated show calls leave
        // only one on screen.
        dismiss();
        dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A 1080 px wide screen gives an 864 px dialog, and the height wraps the content.
        params.width = (int) (screenWidth * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        // A view can have only one parent, so the shared view is detached from the previous
        // dialog's window before being set again; otherwise setContentView would throw.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        // Set after show so it replaces the content AlertDialog installs when first shown.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
