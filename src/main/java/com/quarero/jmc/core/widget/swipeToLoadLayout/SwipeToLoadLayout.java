/*
 * Decides for each gesture whether it is a pull past the scrolling child's edge.
 * onInterceptTouchEvent takes the gesture from the child once it is one, and onTouchEvent starts a
 * refresh or a load on release. mRefreshing and mLoadingMore are shared by the touch code and the
 * public setters, and the setters keep at most one of them true.
 */
package com.quarero.jmc.core.widget.swipeToLoadLayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.quarero.jmc.core.R;

/**
 * Holds a scrolling child with id swipe_target: pulling down at its top starts a refresh, pulling
 * up at its bottom starts loading more. Only one of the two runs at a time; the listener is told
 * when one starts and the owner ends it with setRefreshing(false) or setLoadingMore(false).
 */
public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private View mTarget;
    private final int mTouchSlop;
    private float mDownY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child must be found here, before any drag reaches isPull, which asks it whether it
        // can still scroll.
        mTarget = findViewById(R.id.swipe_target);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * false clears the state without telling anyone. true starts a refresh and notifies the
     * listener only when nothing is running, so a repeated true is ignored.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            mRefreshing = false;
        } else if (!mRefreshing && !mLoadingMore) {
            mRefreshing = true;
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            mLoadingMore = false;
        } else if (!mRefreshing && !mLoadingMore) {
            mLoadingMore = true;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here as well as in onTouchEvent, because an intercepted gesture never
                // delivers its DOWN to onTouchEvent; the release is then measured from this point.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return isPull(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claiming the DOWN makes the rest of the gesture come here when no child takes
                // it.
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (isPull(dy)) {
                    // A dy above zero means the finger moved down. Example with a slop of 16: dy =
                    // 40 with the child at its top refreshes; dy = -40 with the child at its
                    // bottom loads more.
                    if (dy > 0) {
                        setRefreshing(true);
                    } else {
                        setLoadingMore(true);
                    }
                }
                return true;
        }
        return true;
    }

    /**
     * A drag past the touch slop that the target can't scroll any further in that direction.
     */
    private boolean isPull(float dy) {
        if (dy > mTouchSlop) {
            return !ViewCompat.canScrollVertically(mTarget, -1);
        } else if (dy < -mTouchSlop) {
            return !ViewCompat.canScrollVertically(mTarget, 1);
        }
        return false;
    }
}
