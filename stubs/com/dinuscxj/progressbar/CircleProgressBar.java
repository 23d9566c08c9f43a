// Stand-in for com.dinuscxj.progressbar.CircleProgressBar (CircleProgressBar 1.1.x, not served):
// a ProgressBar drawn as a ring whose arc runs from the start colour to the end colour.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Draws the track and a gradient arc only; the library also draws the progress as text in the
 * middle by default, which this stub does not.
 */
public class CircleProgressBar extends ProgressBar {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progressStartColor = Color.rgb(0x33, 0x99, 0xcc);
    private int progressEndColor = Color.rgb(0x33, 0x99, 0xcc);

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes such as the colours reach only ProgressBar here, unlike the library.
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressStartColor(int progressStartColor) {
        this.progressStartColor = progressStartColor;
        invalidate();
    }

    public void setProgressEndColor(int progressEndColor) {
        this.progressEndColor = progressEndColor;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = Math.min(w, h) / 15f;
        float size = Math.min(w, h) - stroke;
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        oval.set(left, top, left + size, top + size);
        backgroundPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), progressStartColor, progressEndColor));
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        canvas.save();
        canvas.rotate(-90, oval.centerX(), oval.centerY());
        float sweep = getMax() == 0 ? 0 : 360f * getProgress() / getMax();
        canvas.drawArc(oval, 0, sweep, false, progressPaint);
        canvas.restore();
    }
}
