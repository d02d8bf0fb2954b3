/*
 * Custom view that draws a horizontal row of equal slots as bitmap icons for a level or a charging
 * animation. Slot size, count and icons come from XML attributes, with defaults. onMeasure sizes
 * the view to fit every slot with its gaps. onDraw paints every slot empty, then overlays filled
 * slots according to chargeType: a static level taken from start in NORMAL mode, or an animated
 * count taken from progress in CHARGING mode. The setters only store values, so a redraw needs
 * invalidate or a running animation.
 */
package com.quarero.jmc.core.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quarero.jmc.core.R;

public class ChargingStrip extends View {
    private Context mContext;

    /**
     * 数量
     */
    private int item_count;
    /**
     * 宽度
     */
    private float item_width;
    /**
     * Gap before each slot and after the last one, fixed at a third of item_width.
     */
    private float item_divider;

    /**
     * 高度
     */
    private float item_height;

    /**
     * 充电背景
     */
    private int item_charging_bg;

    /**
     * 未充电背景
     */
    private int item_uncharging_bg;

    /**
     * 普通背景
     */
    private int item_normal_bg;

    /**
     * 低电背景
     */
    private int item_low_bg;

    private Paint mPaint;

    /**
     * Measured size in pixels, computed only from the slot attributes.
     */
    private int mWidth, mHeight;

    private ObjectAnimator animCharge;

    /**
     * 初始进度
     */
    private int start = 0;

    /**
     * 进度，动画时使用
     */
    private int progress = 0;

    public enum ChargeType {
        CHARGING, NORMAL
    }

    /**
     * 油电标识，注意区分
     */
    private ChargeType chargeType = ChargeType.NORMAL;

    public ChargingStrip(Context context) {
        this(context, null);
    }

    public ChargingStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargingStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint();
        getSettingValue(attrs);
    }

    private void getSettingValue(AttributeSet attrs) {
        // Attributes are read by index within the styleable, so the styleable's declared order
        // must match indices 0 to 6 below.
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.charging_progress);
        item_count = array.getInt(0, 10);
        item_width = array.getDimension(1, dp2px(20));
        item_height = array.getDimension(2, dp2px(10));
        item_charging_bg = array.getResourceId(3, R.mipmap.home_icon_charge);
        item_uncharging_bg = array.getResourceId(4, R.mipmap.home_icon_oil_empty);
        item_normal_bg = array.getResourceId(5, R.mipmap.home_icon_oil_full);
        item_low_bg = array.getResourceId(6, R.mipmap.home_icon_oil_low);
        // For example, a 30 px slot width gives a 10 px gap.
        item_divider = item_width/3f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is every slot plus one gap before each slot and one after the last. Ten 60 px
        // slots with 20 px gaps give 600 + 11 * 20 = 820 px. The parent's measure specs are not
        // used.
        mWidth = (int) (item_count * item_width + (item_count+1)*item_divider);
        mHeight = (int) item_height;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Slot i (counting from 1) starts at x = item_width*(i-1) + item_divider*i. With 60 px
        // slots and 20 px gaps, slot 3 starts at 120 + 60 = 180. Every slot is first drawn empty
        // so the filled icons overlay it.
        for (int i = 1; i <= item_count; i++) {
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), item_uncharging_bg),
                    (item_width*(i-1) + item_divider*i), 0, mPaint);
        }

        if (chargeType.equals(ChargeType.CHARGING)) {
            // progress is written by the running animator, so the filled count grows with each
            // update and falls back to start on each repeat.
            for (int i = 1; i <= progress; i++) {
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), item_charging_bg),
                        (item_width*(i-1) + item_divider*i), 0, mPaint);
            }
        } else if (chargeType.equals(ChargeType.NORMAL)) {
            // A level of exactly 1 shows the low icon in the first slot only.
            if (start > 0 && start <= 1) {
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), item_low_bg),
                        item_divider, 0, mPaint);
            } else if (start > 1 && start <= 10) {
                // Levels 2 to 10 fill that many slots with the normal icon. Any level above 10 or
                // below 0 leaves only the empty row.
                for (int i = 1; i <= start; i++) {
                    canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), item_normal_bg),
                            (item_width*(i-1) + item_divider*i), 0, mPaint);
                }
            } else if (start == 0) {
                // Level 0 draws the empty icon over the first slot again, so the row matches the
                // background pass.
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), item_uncharging_bg),
                        item_divider, 0, mPaint);
            }
        }

    }

    public int getStart() {
        return start;
    }

    /**
     * Only stores the level; nothing is redrawn until invalidate or an animation frame.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public ChargeType getChargeType() {
        return chargeType;
    }

    /**
     * Also takes effect only at the next draw; CHARGING needs startAnimation to advance progress.
     */
    public void setChargeType(ChargeType chargeType) {
        this.chargeType = chargeType;
    }

    public void startAnimation() {
        // Animates from start to 11 and repeats indefinitely until closeAnimation. The update
        // listener is what copies each value into progress and triggers the redraw.
        animCharge = ObjectAnimator.ofInt(this, "progress", start, 11);
        // Allows 500 ms per step from start up to 10; start 4 gives a 3000 ms cycle.
        animCharge.setDuration((10 - start) * 500);
        animCharge.setInterpolator(new LinearInterpolator());
        animCharge.setRepeatCount(ObjectAnimator.INFINITE);
        animCharge.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animCharge.start();
    }

    public void closeAnimation() {
        // The redraw is requested before cancelling. progress keeps its last value, so a CHARGING
        // view still shows that many slots afterwards.
        invalidate();
        if (animCharge != null) {
            animCharge.cancel();
        }
    }

    /**
     * Converts density-independent pixels using the display density and truncates; 20 dp at
     * density 3 gives 60 px.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Same as dp2px, but the user's font scale also applies.
     */
    protected int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }
}
