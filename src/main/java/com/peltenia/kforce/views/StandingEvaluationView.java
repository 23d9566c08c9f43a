/*
 * Plots centre of pressure data from a standing evaluation analyzer. drawStandingEvaluationStats
 * stores the path and the oval, reset clears them, and both call invalidate. onDraw moves the
 * origin to the view's centre, rotates if asked, fits the plates' area with one uniform scale, and
 * then draws the outline, the path and the oval. Anything not yet set is skipped, so the outline
 * is always drawn.
 */
package com.peltenia.kforce.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.services.dataAnalyzers.AStandingEvaluationDataAnalyzer;

import java.util.List;

/**
 * Centre of pressure plot over the two plates: the plates' outline, the path of the centre of
 * pressure and the oval of its spread. Coordinates are the analyzer's, x from -82.5 to 82.5 and y
 * from -130 to 130, scaled to fit the view; with a rotated canvas the plates lie across the view.
 */
public class StandingEvaluationView extends View {

    private static final float HALF_WIDTH = 82.5f;
    /**
     * Together these give a plates' area 165 units wide and 260 high.
     */
    private static final float HALF_HEIGHT = 130f;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ovalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint meanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path and the rect are allocated once and reused on every draw; the rect serves first for
     * the outline and then for the oval.
     */
    private final Path copPath = new Path();
    private final RectF rect = new RectF();

    /**
     * Each pair is an x, y point in analyzer units. This stays null until stats are drawn or after
     * reset.
     */
    private List<Pair<Double, Double>> copCoords;
    /**
     * first holds the oval's centre (x, y) and second its radii (x, y), as onDraw reads them.
     */
    private Pair<Pair<Double, Double>, Pair<Double, Double>> oval;
    private boolean rotateCanvas = false;

    public StandingEvaluationView(Context context) {
        this(context, null);
    }

    public StandingEvaluationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandingEvaluationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density converts dp to pixels, so the strokes are 1, 1.5 and 2 dp wide on any screen.
        float density = context.getResources().getDisplayMetrics().density;

        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        gridPaint.setColor(ContextCompat.getColor(context, R.color.gray54));
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(1.5f * density);
        pathPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        ovalPaint.setStyle(Paint.Style.STROKE);
        ovalPaint.setStrokeWidth(2f * density);
        ovalPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        meanPaint.setStyle(Paint.Style.FILL);
        meanPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setRotateCanvas(boolean rotateCanvas) {
        this.rotateCanvas = rotateCanvas;
        invalidate();
    }

    /**
     * Clears the plot down to the plates' outline.
     */
    public void reset() {
        copCoords = null;
        oval = null;
        invalidate();
    }

    /**
     * The analyzer must have analyzed its measurements already.
     */
    public void drawStandingEvaluationStats(AStandingEvaluationDataAnalyzer analyzer) {
        // What the analyzer returns is stored here, and nothing appears until the next onDraw.
        copCoords = analyzer.getGridCopCoords();
        oval = analyzer.getOval();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();

        // The canvas is saved because the translation and rotation below must be undone by
        // restore, or later drawing would be shifted.
        canvas.save();
        // The analyzer's 0,0 point lands at the centre of the padded area.
        canvas.translate(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f);
        if (rotateCanvas) {
            // After a 90 degree turn, the plot's x-axis runs down the view, so width and height
            // are swapped before fitting.
            canvas.rotate(90);
            float swap = width;
            width = height;
            height = swap;
        }
        // For a 330 by 390 px area the scale is min(330/165, 390/260) = min(2.0, 1.5) = 1.5, so
        // the plates are drawn 247.5 by 390.
        float scale = Math.min(width / (2 * HALF_WIDTH), height / (2 * HALF_HEIGHT));

        // Plates' outline, the line between the two plates and the front/back middle line.
        rect.set(-HALF_WIDTH * scale, -HALF_HEIGHT * scale, HALF_WIDTH * scale, HALF_HEIGHT * scale);
        canvas.drawRect(rect, gridPaint);
        canvas.drawLine(0, -HALF_HEIGHT * scale, 0, HALF_HEIGHT * scale, gridPaint);
        canvas.drawLine(-HALF_WIDTH * scale, 0, HALF_WIDTH * scale, 0, gridPaint);

        // A null or empty path is skipped, because moveTo needs a first point.
        if (copCoords != null && !copCoords.isEmpty()) {
            copPath.reset();
            // Analyzer y is drawn unchanged, so positive y points down the canvas before any
            // rotation.
            copPath.moveTo(copCoords.get(0).first.floatValue() * scale, copCoords.get(0).second.floatValue() * scale);
            for (int i = 1; i < copCoords.size(); i++) {
                copPath.lineTo(copCoords.get(i).first.floatValue() * scale, copCoords.get(i).second.floatValue() * scale);
            }
            canvas.drawPath(copPath, pathPaint);
        }

        if (oval != null) {
            float centerX = oval.first.first.floatValue() * scale;
            float centerY = oval.first.second.floatValue() * scale;
            float radiusX = oval.second.first.floatValue() * scale;
            float radiusY = oval.second.second.floatValue() * scale;
            rect.set(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY);
            canvas.drawOval(rect, ovalPaint);
            // The mean dot's radius is twice the path's stroke, which is 3 dp for a 1.5 dp path.
            canvas.drawCircle(centerX, centerY, 2f * pathPaint.getStrokeWidth(), meanPaint);
        }

        canvas.restore();
    }
}
