package com.quarero.jmc.core.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh around a ViewPager: a drag that goes more sideways than down is left to
 * the pager instead of starting a refresh, and so is a gesture whose child asked not to be
 * intercepted (SwipeRefreshLayout drops that request when its scroll child has no nested scrolling).
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mPagerDragging;
    private boolean mDisallowIntercept;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh: both flags reset on down.
                mStartX = ev.getX();
                mStartY = ev.getY();
                mPagerDragging = false;
                mDisallowIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture goes to the pager, or a child disallowed interception, the rest
                // of it stays with the child.
                if (mPagerDragging || mDisallowIntercept) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Beyond the slop, mostly sideways counts as paging. With a slop of 8, dx 20 and
                // dy 10 go to the pager.
                if (dx > mTouchSlop && dx > dy) {
                    mPagerDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPagerDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Remembered so later moves skip super, whichever way it treats the request.
        mDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
