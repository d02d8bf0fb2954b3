/*
 * Draws a gauge: a grey 270-degree track, a green arc over it whose sweep is the score's share of
 * 100, and the score as text in the centre. setCreditValueWithAnim animates the stored score and
 * calls invalidate on each frame, so onDraw reads the latest value.
 */
package com.quarero.jmc.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The score dial: an arc that fills in proportion to a score out of 100, with the score in its
 * middle.
 */
public class DashboardView extends View {

    private static final int MAX_VALUE = 100;
    /**
     * Canvas angles run clockwise from three o'clock, so the track starts at the lower left and
     * ends at the lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int creditValue;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(48);
        textPaint.setColor(Color.DKGRAY);
    }

    /**
     * Moves the dial from its current score to the given one.
     */
    public void setCreditValueWithAnim(int value) {
        ValueAnimator animator = ValueAnimator.ofInt(creditValue, value);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                creditValue = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc's path, so without subtracting its width half of it
        // would be clipped at the view's edge.
        float size = Math.min(getWidth(), getHeight()) - arcPaint.getStrokeWidth();
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        arcRect.set(left, top, left + size, top + size);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.rgb(46, 125, 50));
        // Example: a score of 60 gives a sweep of 270 × 60 / 100 = 162 degrees.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * creditValue / MAX_VALUE, false, arcPaint);
        canvas.drawText(String.valueOf(creditValue), getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
