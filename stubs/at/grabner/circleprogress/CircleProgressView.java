// Stand-in for at.grabner.circleprogress.CircleProgressView (Circle-Progress-View, not served): a
// ring split into blocks, filled up to value/maxValue, with its text and unit in the middle.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a ring of blocks filled to value/maxValue, with its text and unit, set only through these
 * setters; unlike the library, this stub has no animated or spinning modes.
 */
public class CircleProgressView extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValue = 100;
    private float value = 0;
    private int blockCount = 1;
    private String text;
    private String unit = "";

    /**
     * The AttributeSet only reaches View here, so the widget's XML attributes take no effect,
     * unlike the library, whose constructor applies them.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.rgb(0x33, 0x99, 0xcc));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = Math.min(value, maxValue);
        invalidate();
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = Math.max(1, blockCount);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = Math.min(w, h) / 10f;
        float size = Math.min(w, h) - stroke;
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        oval.set(left, top, left + size, top + size);
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);

        float blockSweep = 360f / blockCount;
        float gap = blockCount > 1 ? Math.min(4f, blockSweep / 4f) : 0f;
        float filled = maxValue <= 0 ? 0 : 360f * value / maxValue;
        for (int i = 0; i < blockCount; i++) {
            float start = -90 + i * blockSweep;
            canvas.drawArc(oval, start, blockSweep - gap, false, rimPaint);
            float done = Math.min(blockSweep - gap, filled - i * blockSweep);
            if (done > 0) {
                canvas.drawArc(oval, start, done, false, barPaint);
            }
        }

        String shown = text != null ? text : String.valueOf(Math.round(value));
        textPaint.setTextSize(size / 3f);
        canvas.drawText(shown, oval.centerX(), oval.centerY() + textPaint.getTextSize() / 3f, textPaint);
        if (unit != null && !unit.isEmpty()) {
            textPaint.setTextSize(size / 8f);
            canvas.drawText(unit, oval.centerX(), oval.centerY() + size / 4f, textPaint);
        }
    }
}
