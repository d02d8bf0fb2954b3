package com.quarero.jmc.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the item in the middle row is the selected one. Offset blank
 * rows above and below let the first and last items reach the middle; the index given to the
 * listener counts those leading blanks, so with offset 1 the first item has index 1.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;
    /**
     * The scroll position is read every 50 ms until two reads agree, which means the wheel has
     * stopped.
     */
    private static final int CHECK_DELAY = 50;

    private LinearLayout views;
    /**
     * The items with offset blanks at both ends.
     */
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 1;
    private int itemHeight;
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            if (initialY != newY) {
                // Still moving: check again shortly.
                startScrollerTask();
                return;
            }
            // Rounds to the nearest row. With 120 px rows, a scroll of 250 stays row 2, remainder
            // 10. A scroll of 310 has remainder 70, which is over 60, so it becomes row 3. The
            // selected index adds offset.
            int remainder = initialY % itemHeight;
            int divided = initialY / itemHeight;
            if (remainder > itemHeight / 2) {
                divided++;
            }
            selectedIndex = divided + offset;
            if (remainder != 0) {
                // The snap is posted after this check. The listener below is told the snapped-to
                // row before the snap ends.
                final int y = divided * itemHeight;
                post(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollTo(0, y);
                    }
                });
            }
            refreshItemView();
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        // Row height in pixels for 40 dp.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /**
     * Call before setItems. The blanks added there and the height in onMeasure both use offset.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>();
        // Blanks at both ends: three items with offset 1 become five entries, and the first real
        // item sits at index 1.
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setText(item);
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Selection goes back to the first real item.
        selectedIndex = offset;
        refreshItemView();
    }

    /**
     * Selects the item at position (counted without the offset blanks) and scrolls it to the
     * middle; like a scroll by hand, the listener is told once the wheel rests there.
     */
    public void setSeletion(int position) {
        // Position 0 with offset 1 gives index 1 and scroll 0, which puts the first item in the
        // middle row.
        selectedIndex = position + offset;
        final int y = position * itemHeight;
        refreshItemView();
        // Posted so the scroll runs after layout. Before that, ScrollView has no content height
        // and the scroll would be cut short.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
                startScrollerTask();
            }
        });
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shows the selected row with offset rows above and below it.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A fling may still be running on release, so polling starts here.
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    private void startScrollerTask() {
        initialY = getScrollY();
        postDelayed(scrollerTask, CHECK_DELAY);
    }

    private void refreshItemView() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }
}
