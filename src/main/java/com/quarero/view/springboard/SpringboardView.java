/*
 * Lays adapter item views out in a grid of COLUMNS equal-width cells, each as tall as the tallest,
 * and handles taps and drag-to-rearrange. A long press sets dragPosition, which makes
 * onInterceptTouchEvent take the rest of the gesture. onTouchEvent then moves the view with the
 * finger and calls drop on release. Changes go through the adapter's move or merge, then refresh
 * rebuilds every child so that child indexes match adapter positions again.
 */
package com.quarero.view.springboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A grid of icons, four to a row, taken from a SpringboardAdapter. A tap reports the item; a long
 * press picks an icon up, and letting it go moves it to the place under the finger, or drops it
 * into the icon there when the finger is over that icon's middle and the adapter allows it.
 */
public class SpringboardView extends ViewGroup {
    public static final int COLUMNS = 4;

    public interface OnItemClickListener {
        /**
         * folderPosition is -1 for an item outside any folder.
         */
        void onItemClick(FavoritesItem item, int folderPosition, int position);
    }

    private SpringboardAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds -1 while nothing is being dragged; otherwise it holds the adapter position, which is
     * also the child index, of the icon that was picked up.
     */
    private int dragPosition = -1;
    private float downX;
    private float downY;

    public SpringboardView(Context context) {
        super(context);
    }

    public SpringboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SpringboardAdapter<?> adapter) {
        this.adapter = adapter;
        refresh();
    }

    public SpringboardAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Builds the icons again from the adapter.
     */
    public void refresh() {
        // Also ends any drag in progress; the new views come without the faded alpha or the
        // translation of a dragged one.
        removeAllViews();
        dragPosition = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            FrameLayout view = adapter.initItemView(i, this);
            adapter.configItemView(i, view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTap(position);
                }
            });
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDrag(position);
                    return true;
                }
            });
            addView(view);
        }
        requestLayout();
    }

    private void onItemTap(int position) {
        FavoritesItem item = adapter.getItem(position);
        if (item.isFolder()) {
            openFolder(position);
        } else if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, -1, position);
        }
    }

    /**
     * Shows the items of the folder at folderPosition; this plain grid has no folder view.
     */
    protected void openFolder(int folderPosition) {
    }

    private void startDrag(int position) {
        dragPosition = position;
        getChildAt(position).setAlpha(0.6f);
        if (getParent() != null) {
            // Keeps a scrolling parent from taking over the gesture while the icon is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded on every DOWN, since this method sees it before the children do; it is the
            // origin of the drag translation.
            downX = ev.getX();
            downY = ev.getY();
        }
        // After a long press, later events are taken from the child and go to onTouchEvent.
        return dragPosition >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition < 0) {
            return super.onTouchEvent(ev);
        }
        View dragView = getChildAt(dragPosition);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are in this view's own space, so the offset from the down
                // point moves the icon by exactly the finger's travel.
                dragView.setTranslationX(ev.getX() - downX);
                dragView.setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
                drop(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                refresh();
                break;
            default:
                break;
        }
        return true;
    }

    private void drop(float x, float y) {
        int from = dragPosition;
        int cellWidth = getWidth() / COLUMNS;
        // After onMeasure all cells share one height, so the first child's height stands for every
        // row.
        int cellHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        if (cellWidth > 0 && cellHeight > 0 && x >= 0 && y >= 0) {
            int column = Math.min((int) (x / cellWidth), COLUMNS - 1);
            int row = (int) (y / cellHeight);
            // A point past the last item is clamped to the last position, so it becomes a move to
            // the end and never a merge.
            int to = Math.min(row * COLUMNS + column, adapter.getCount() - 1);
            float inCellX = x - column * cellWidth;
            float inCellY = y - row * cellHeight;
            // The middle is the central half of the cell in each direction. Example: with 100 ×
            // 120 cells, a drop at (250, 130) gives column 2, row 1, target 6 and an in-cell point
            // of (50, 10); 10 is not between 30 and 90, so this is a move.
            boolean overMiddle = inCellX > cellWidth / 4f && inCellX < cellWidth * 3 / 4f
                    && inCellY > cellHeight / 4f && inCellY < cellHeight * 3 / 4f;
            if (to != from) {
                if (overMiddle && to == row * COLUMNS + column && adapter.ifCanMerge(from, to)) {
                    adapter.merge(from, to);
                } else {
                    adapter.move(from, to);
                }
            }
        }
        // Runs after every drop, even one outside the grid, to clear the drag and rebuild the
        // icons.
        refresh();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / COLUMNS;
        // The first pass measures each child at the cell width with free height to find the
        // tallest; the second pass fixes every child to that height.
        int cellHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        // Rounds up: five children need (5 + 3) / 4 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(rows * cellHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * cellWidth;
            // Child i sits in row i / COLUMNS and column i % COLUMNS. Every child has the same
            // measured height, so this offset is the row number times the cell height.
            int top = (i / COLUMNS) * child.getMeasuredHeight();
            child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
        }
    }
}
