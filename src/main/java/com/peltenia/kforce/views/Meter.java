/*
 * Draws the gauge from three pieces of state that the setters change before calling invalidate;
 * onDraw recomputes all geometry from the padded size on each pass. scaleMax is shared state:
 * setTargetForce resets it, while setValue can only raise it. animateToZero moves value through an
 * animator, and setValue cancels that animator before writing its own value.
 */
package com.peltenia.kforce.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.peltenia.kforce.R;

import java.util.Locale;

/**
 * Force gauge: an arc filled up to the current value, a mark at the target force and the value as
 * text in the middle. The scale runs to 1.5 times the target and grows with larger values.
 */
public class Meter extends View {

    /**
     * Canvas angles are in degrees, clockwise from 3 o'clock. The arc starts at 150 (lower left)
     * and sweeps 240 to 390, which is 30 (lower right), leaving a 120 degree gap at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;
    /**
     * This floor keeps a zero or small target from giving a tiny scale. For example, a target of 4
     * gives 10, not 6.
     */
    private static final float MIN_SCALE = 10f;
    private static final long TO_ZERO_DURATION_MILIS = 300;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int valueColor;
    private final int onTargetColor;

    private float value = 0;
    private float targetForce = 0;
    /**
     * This is the value drawn at the arc's end, and every fill and the target mark are divided by
     * it.
     */
    private float scaleMax = MIN_SCALE;
    private ValueAnimator toZeroAnimator;

    public Meter(Context context) {
        this(context, null);
    }

    public Meter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Meter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        valueColor = ContextCompat.getColor(context, R.color.colorPrimary);
        onTargetColor = ContextCompat.getColor(context, R.color.colorAccent);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray31));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        targetPaint.setStyle(Paint.Style.STROKE);
        targetPaint.setColor(ContextCompat.getColor(context, R.color.gray87));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.gray87));
    }

    public void setValue(float value) {
        stopToZeroAnimation();
        this.value = value;
        // The scale only grows here. A value of 20 on a scale of 15 makes 20 the new end, and it
        // stays until setTargetForce resets it.
        if (value > scaleMax) {
            scaleMax = value;
        }
        invalidate();
    }

    public void setTargetForce(float targetForce) {
        this.targetForce = targetForce;
        // This drops any growth made by setValue. A target of 40 gives 60, and a target of 5 gives
        // 10 because 7.5 is below the floor.
        scaleMax = Math.max(MIN_SCALE, targetForce * 1.5f);
        invalidate();
    }

    /**
     * Lowers the shown value to 0 over a short animation; a later setValue stops it.
     */
    public void animateToZero() {
        stopToZeroAnimation();
        // The animation starts from whatever value is shown, which may itself be partway through
        // an earlier animation that was just cancelled.
        toZeroAnimator = ValueAnimator.ofFloat(value, 0f);
        toZeroAnimator.setDuration(TO_ZERO_DURATION_MILIS);
        toZeroAnimator.addUpdateListener(animation -> {
            // Writing the field directly, rather than calling setValue, leaves the scale unchanged
            // and keeps the animation from cancelling itself.
            value = (float) animation.getAnimatedValue();
            invalidate();
        });
        toZeroAnimator.start();
    }

    private void stopToZeroAnimation() {
        if (toZeroAnimator != null) {
            toZeroAnimator.cancel();
            // Clearing the reference lets repeated calls do nothing.
            toZeroAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // Nothing is drawn before layout, or when padding leaves no room.
        if (size <= 0) {
            return;
        }
        float stroke = size * 0.08f;
        // The radius leaves half a stroke inside the square. For size 200 the stroke is 16 and the
        // radius 92, so the band's outer edge lies at 100.
        float radius = (size - stroke) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        trackPaint.setStrokeWidth(stroke);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);

        // The fill is clamped to 0..1, so a negative value draws no fill. Value 30 on a scale of
        // 60 fills half, which is 120 degrees.
        float fraction = Math.max(0f, Math.min(1f, value / scaleMax));
        valuePaint.setStrokeWidth(stroke);
        // The accent colour needs a positive target, and it appears once the value reaches or
        // passes that target.
        valuePaint.setColor(targetForce > 0 && value >= targetForce ? onTargetColor : valueColor);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * fraction, false, valuePaint);

        if (targetForce > 0) {
            // The mark is capped at the arc's end. A target of 40 on a scale of 60 sits at 150 +
            // 240 * 2/3 = 310 degrees. cos and sin then follow the same clockwise direction as the
            // arc because canvas y grows downward.
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * Math.min(1f, targetForce / scaleMax));
            float inner = radius - stroke;
            // The tick runs from half a stroke inside the band's inner edge out to its outer edge,
            // so it crosses the whole band.
            float outer = radius + stroke / 2f;
            targetPaint.setStrokeWidth(stroke / 4f);
            canvas.drawLine(centerX + (float) Math.cos(angle) * inner, centerY + (float) Math.sin(angle) * inner,
                    centerX + (float) Math.cos(angle) * outer, centerY + (float) Math.sin(angle) * outer, targetPaint);
        }

        textPaint.setTextSize(size * 0.2f);
        // Text is 20% of the gauge size, and lowering the baseline by a third of that roughly
        // centres the digits. The default locale picks the decimal separator, so the value may
        // show as 12,5.
        canvas.drawText(String.format(Locale.getDefault(), "%.1f", value), centerX, centerY + textPaint.getTextSize() / 3f, textPaint);
    }
}
