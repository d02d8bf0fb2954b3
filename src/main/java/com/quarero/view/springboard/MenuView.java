/*
 * Opens a folder by building a dialog of its sub-item views, laid out in rows of COLUMNS. Each
 * view comes from the adapter's initSubItemView and configSubItemView. A tap on one dismisses the
 * dialog, then reports the sub-item, the folder position and its own position to the shared click
 * listener.
 */
package com.quarero.view.springboard;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The springboard whose folders open: tapping a folder shows its items in a dialog, four to a
 * row, and tapping one of them reports it with the folder's position.
 */
public class MenuView extends SpringboardView {

    public MenuView(Context context) {
        super(context);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void openFolder(final int folderPosition) {
        final SpringboardAdapter<?> adapter = getAdapter();
        final Dialog dialog = new Dialog(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < adapter.getSubItemCount(folderPosition); i++) {
            final int position = i;
            // A new row begins at every multiple of COLUMNS, i = 0 included, so row is set before
            // its first use.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                // With a weightSum of 4 and a weight of 1 per cell, each cell takes a quarter of
                // the row even in a short last row; six sub-items give rows of four and two.
                row.setWeightSum(COLUMNS);
                content.addView(row);
            }
            FrameLayout view = adapter.initSubItemView(folderPosition, i, row);
            adapter.configSubItemView(folderPosition, i, view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(adapter.getSubItem(folderPosition, position), folderPosition, position);
                    }
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        dialog.setContentView(content);
        dialog.show();
    }
}
