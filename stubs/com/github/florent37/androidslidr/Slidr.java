// Stand-in for com.github.florent37.androidslidr.Slidr (androidslidr 1.0.x, not served): a
// horizontal bar between min and max with a thumb at the current value, coloured on each side of
// its steps; dragging or setCurrentValue tells the listener.
package com.github.florent37.androidslidr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bar coloured by its steps, with the thumb and its value as text; this stub has no
 * bubble, so Listener.bubbleClicked is never called, unlike the library, where tapping the bubble
 * calls it.
 */
public class Slidr extends FrameLayout {

    public interface Listener {
        void valueChanged(Slidr slidr, float currentValue);

        void bubbleClicked(Slidr slidr);
    }

    public static class Step {
        private final String name;
        private final float value;
        private final int colorBefore;
        private final int colorAfter;

        public Step(String name, float value, int colorBefore, int colorAfter) {
            this.name = name;
            this.value = value;
            this.colorBefore = colorBefore;
            this.colorAfter = colorAfter;
        }
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Step> steps = new ArrayList<>();
    private float min = 0;
    private float max = 100;
    private float currentValue = 0;
    private Listener listener;

    public Slidr(Context context) {
        this(context, null);
    }

    public Slidr(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet reaches only FrameLayout, so the library's XML attributes such as min and
     * max take no effect here.
     */
    public Slidr(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setCurrentValue(float value) {
        this.currentValue = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.valueChanged(this, currentValue);
        }
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void addStep(Step step) {
        steps.add(step);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    private float barLeft() {
        return getPaddingLeft() + getHeight() / 4f;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - getHeight() / 4f;
    }

    private float toX(float value) {
        float range = max - min;
        float fraction = range == 0 ? 0 : (value - min) / range;
        return barLeft() + fraction * (barRight() - barLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() * 0.65f;
        barPaint.setStrokeWidth(getHeight() / 8f);
        float start = barLeft();
        int color = Color.LTGRAY;
        for (Step step : steps) {
            barPaint.setColor(step.colorBefore);
            canvas.drawLine(start, cy, toX(step.value), cy, barPaint);
            start = toX(step.value);
            color = step.colorAfter;
            if (step.name != null && !step.name.isEmpty()) {
                canvas.drawText(step.name, start, getHeight() - getPaddingBottom(), textPaint);
            }
        }
        barPaint.setColor(color);
        canvas.drawLine(start, cy, barRight(), cy, barPaint);

        float thumbX = toX(currentValue);
        barPaint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, cy, getHeight() / 6f, barPaint);
        canvas.drawText(String.valueOf(Math.round(currentValue)), thumbX, cy - getHeight() / 4f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = barRight() - barLeft();
                float fraction = width <= 0 ? 0 : (event.getX() - barLeft()) / width;
                setCurrentValue(min + fraction * (max - min));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
