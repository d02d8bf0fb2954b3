/*
 * Draws a ring-style progress indicator in three passes over the largest centred square of its
 * bounds. First comes a filled disc in the outline colour, then a stroked arc in the ring colour,
 * then a centre-coloured disc that covers the inner part of the first disc. The arc's stroke is
 * centred half a ring width inside the edge, so it exactly covers the band between the inner and
 * outer radius. The Builder gathers the four values, and create() builds the drawable with
 * progress at 0.
 */
package com.quarero.jmc.core.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A score ring: an outline circle, a filled centre and an arc of the ring colour over the share
 * given by progress (0 to 1), starting at the top and running clockwise. ObjectAnimator drives
 * progress through setProgress.
 */
public class CircularProgressDrawable extends Drawable {
    /**
     * One paint is reused for every pass; its style and colour are reset before each shape.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A reused arc rectangle, so draw allocates nothing per frame.
     */
    private final RectF mArcBounds = new RectF();
    private int mRingWidth;
    private int mOutlineColor;
    private int mRingColor;
    private int mCenterColor;
    /**
     * Read as a fraction of a full turn: 0.25 gives a 90 degree arc.
     */
    private float mProgress;

    private CircularProgressDrawable(int ringWidth, int outlineColor, int ringColor, int centerColor) {
        mRingWidth = ringWidth;
        mOutlineColor = outlineColor;
        mRingColor = ringColor;
        mCenterColor = centerColor;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // invalidateSelf asks the host to redraw, so each animator step becomes visible.
        invalidateSelf();
    }

    public void setRingColor(int ringColor) {
        mRingColor = ringColor;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: bounds of 200 by 160 with ring width 20 give size 160, outer radius 80 and
        // inner radius 60. The arc stroke is centred on radius 70 and spans from 60 to 80.
        float size = Math.min(bounds.width(), bounds.height());
        float outer = size / 2f;
        float inner = outer - mRingWidth;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOutlineColor);
        canvas.drawCircle(cx, cy, outer, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mRingColor);
        float radius = outer - mRingWidth / 2f;
        mArcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 starts at the top, and the sweep is 360 * progress clockwise, so progress 0.75
        // sweeps 270 degrees and ends at the nine o'clock point.
        canvas.drawArc(mArcBounds, -90, 360 * mProgress, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCenterColor);
        // Drawn last, so it covers the inner part of the outline disc and leaves only the ring
        // band visible.
        canvas.drawCircle(cx, cy, inner, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter go on the shared paint, so they apply to all three shapes.
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners outside the circle are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int mRingWidth;
        private int mOutlineColor;
        private int mRingColor;
        private int mCenterColor;

        public Builder setRingWidth(int ringWidth) {
            mRingWidth = ringWidth;
            return this;
        }

        public Builder setOutlineColor(int outlineColor) {
            mOutlineColor = outlineColor;
            return this;
        }

        public Builder setRingColor(int ringColor) {
            mRingColor = ringColor;
            return this;
        }

        public Builder setCenterColor(int centerColor) {
            mCenterColor = centerColor;
            return this;
        }

        /**
         * Builder values that were never set stay 0: a ring width of 0 draws no ring, and colour 0
         * is fully transparent.
         */
        public CircularProgressDrawable create() {
            return new CircularProgressDrawable(mRingWidth, mOutlineColor, mRingColor, mCenterColor);
        }
    }
}
