package com.quarero.jmc.core.widget.swipeToLoadLayout;

/**
 * Told when SwipeToLoadLayout starts loading more.
 */
public interface OnLoadMoreListener {
    /**
     * Called once per load. Another comes only after setLoadingMore(false).
     */
    void onLoadMore();
}
