package com.quarero.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A list row: binds the row's views and shows one item.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        // Views are bound once, when the holder is created, so setData only fills them.
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data);
}
