// Stand-in for com.sccomponents.gauges.ScArcGauge (sc-gauges, not served): an arc from the start
// angle over the sweep angle, filled up to the high value (a percentage of the sweep).
package com.sccomponents.gauges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ScArcGauge extends View {

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angleStart = 135;
    private float angleSweep = 270;
    private float highValue = 0;

    public ScArcGauge(Context context) {
        this(context, null);
    }

    public ScArcGauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScArcGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes only reach View, so the library's own gauge attributes set in XML have no
        // effect here; angles come from the field defaults or setters, and colours and stroke are
        // fixed.
        super(context, attrs, defStyleAttr);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.rgb(0x33, 0x99, 0xcc));
    }

    public void setAngleStart(float angleStart) {
        this.angleStart = angleStart;
        invalidate();
    }

    public void setAngleSweep(float angleSweep) {
        this.angleSweep = angleSweep;
        invalidate();
    }

    public void setHighValue(float highValue) {
        this.highValue = Math.max(0, Math.min(100, highValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = Math.min(w, h) / 12f;
        basePaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float size = Math.min(w, h) - stroke;
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, angleStart, angleSweep, false, basePaint);
        canvas.drawArc(oval, angleStart, angleSweep * highValue / 100f, false, progressPaint);
    }
}
