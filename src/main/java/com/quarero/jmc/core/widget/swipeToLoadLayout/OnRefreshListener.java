package com.quarero.jmc.core.widget.swipeToLoadLayout;

/**
 * Told when SwipeToLoadLayout starts refreshing.
 */
public interface OnRefreshListener {
    /**
     * Called once per refresh. Another comes only after setRefreshing(false).
     */
    void onRefresh();
}
