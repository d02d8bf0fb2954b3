/*
 * Bottom-anchored share sheet. Callers set the share and cancel click listeners through the
 * chaining setters, then call initDialog before showing. initDialog inflates the layout, attaches
 * those listeners and pins the window to the bottom edge.
 */
package com.quarero.jmc.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quarero.jmc.core.R;

public class BottemDialog extends Dialog {
    private Context context;
    private View.OnClickListener timeLineShareListener;
    private View.OnClickListener cancelListener;

    /**
     * Takes effect only if set before initDialog, which reads the field once when it attaches
     * listeners.
     */
    public BottemDialog setTimeLineShareListener(View.OnClickListener timeLineShareListener) {
        this.timeLineShareListener = timeLineShareListener;
        return this;
    }

    public BottemDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public BottemDialog(@NonNull Context context) {
        super(context, R.style.style_bottom_dialog);
        this.context = context;
    }

    public BottemDialog initDialog(){
        LinearLayout root = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_bottom_dialog_share, null);

        // A null listener, from a setter that was never called, leaves that view with no click
        // action.
        root.findViewById(R.id.ll_share).setOnClickListener(timeLineShareListener);
        root.findViewById(R.id.tv_share_cancel).setOnClickListener(cancelListener);

        setContentView(root);
        // Bottom gravity with wrap-content height keeps the sheet against the screen's lower edge
        // at its content's height, entering with the given window animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_bottom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return this;
    }
}
