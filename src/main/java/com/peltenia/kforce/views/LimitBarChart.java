/*
 * Draws two vertical bars against one shared value axis. Each bar can also show an outlined band
 * around a target value, a legend below it and its percentage share at its foot. onDraw scales the
 * canvas to the view's width and height, so every rectangle, stroke and text size set up in
 * initDrawingTools is a fraction of the view. Every value setter passes through checkValue, which
 * raises the shared axis maximum and requests a redraw. Set a bar's target before its divergence,
 * because the divergence check adds the divergence to the current target.
 */
package com.peltenia.kforce.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.peltenia.kforce.R;

import java.util.Locale;

public class LimitBarChart extends View {

    private static final String TAG = "LimitBarChart";

    /**
     * Upper end of the axis, shared by both bars. It rises only in checkValue and never falls, not
     * even in reset.
     */
    private float maxValue = 0;
    private static final float minValue = 0;

    private RectF axisRect;
    private Paint axisPaint;
    private static final int axisColor = android.R.color.black;
    /**
     * Splits both the axis height and maxValue into this many equal steps, one label per step.
     */
    private static final float valuesCount = 10;

    private static final float barOffsetX = 0.02f;
    private static final float barOffsetY = 0.04f;

    private RectF leftBarRect;
    private Paint leftBarPaint;
    /**
     * Static, so each newly constructed chart overwrites it. An instance's paint keeps the color
     * int it copied in its own initDrawingTools.
     */
    private static int leftBarColor;
    private float leftBarValue = 0;
    private float leftBarTarget = 0;
    private float leftBarTargetDivergence = 0;
    private String leftBarLegend = "Left";
    private static final int defaultLeftBarColor = R.color.color2;

    private RectF rightBarRect;
    private Paint rightBarPaint;
    private static final float barInsetY = 0.04f;
    private static int rightBarColor;
    private float rightBarValue = 0;
    private float rightBarTarget = 0;
    private float rightBarTargetDivergence = 0;
    private String rightBarLegend = "Right";
    private static final int defaultRightBarColor = R.color.color1;

    private Paint divergencePaint;
    private static final int divergenceColor = android.R.color.black;
    /**
     * Given in normalized units, because the stroke is drawn under the canvas scale set in onDraw.
     */
    private static final float divergenceThickness = 0.005f;
    private static final float divergenceOffset = 0.01f;

    private Paint legendPaint;

    private Paint percentagePaint;
    private static final int percentageLabelColor = android.R.color.white;

    public float getLeftBarValue() {
        return leftBarValue;
    }

    public void setLeftBarValue(float leftBarValue) {
        checkValue(leftBarValue);
        this.leftBarValue = leftBarValue;
    }

    public float getLeftBarTarget() {
        return leftBarTarget;
    }

    public void setLeftBarTarget(float target) {
        checkValue(target);
        this.leftBarTarget = target;
    }

    public float getLeftBarTargetDivergence() {
        return leftBarTargetDivergence;
    }

    public void setLeftBarTargetDivergence(float leftBarTargetDivergence) {
        // Checks target plus divergence so the axis grows to cover the top edge of the band, not
        // just the target.
        checkValue(leftBarTarget + leftBarTargetDivergence);
        this.leftBarTargetDivergence = leftBarTargetDivergence;
    }

    public float getRightBarValue() {
        return rightBarValue;
    }

    public void setRightBarValue(float rightBarValue) {
        checkValue(rightBarValue);
        this.rightBarValue = rightBarValue;
    }

    public float getRightBarTarget() {
        return rightBarTarget;
    }

    public void setRightBarTarget(float rightBarTarget) {
        checkValue(rightBarTarget);
        this.rightBarTarget = rightBarTarget;
    }

    public float getRightBarTargetDivergence() {
        return rightBarTargetDivergence;
    }

    public void setRightBarTargetDivergence(float rightBarTargetDivergence) {
        checkValue(rightBarTarget + rightBarTargetDivergence);
        this.rightBarTargetDivergence = rightBarTargetDivergence;
    }

    public String getLeftBarLegend() {
        return leftBarLegend;
    }

    public void setLeftBarLegend(String leftBarLegend) {
        this.leftBarLegend = leftBarLegend;
    }

    public String getRightBarLegend() {
        return rightBarLegend;
    }

    public void setRightBarLegend(String rightBarLegend) {
        this.rightBarLegend = rightBarLegend;
    }


    public LimitBarChart(Context context) {
        this(context, null);
    }

    public LimitBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // The attributes are read inside init, so the TypedArray may only be recycled after init
        // returns.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LimitBarChart, defStyleAttr, 0);
        init(typedArray);
        typedArray.recycle();

    }

    private void init(TypedArray typedArray) {

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // styleable indices: 1 = right bar color, 0 = left bar color
        rightBarColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), defaultRightBarColor));
        leftBarColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), defaultLeftBarColor));

        initDrawingTools();
    }

    private void initDrawingTools(){

        // Labels are right-aligned at left 0.13, and the axis line sits barOffsetX to the right of
        // that. Both bar rectangles share this top 0.05 and bottom 0.90, so bar heights match the
        // axis scale.
        axisRect = new RectF(0.13f, 0.05f, 0.95f, 0.90f);

        axisPaint = new Paint();
        axisPaint.setColor(ContextCompat.getColor(getContext(), axisColor));
        axisPaint.setAntiAlias(true);
        // This is 3% of the view height, far too small for direct drawing, so all text goes
        // through drawScaledText.
        axisPaint.setTextSize(0.03f);
        axisPaint.setTypeface(Typeface.SANS_SERIF);
        axisPaint.setTextAlign(Paint.Align.RIGHT);


        leftBarRect = new RectF(0.35f, 0.05f, 0.5f, 0.90f);

        leftBarPaint = new Paint();
        leftBarPaint.setAntiAlias(true);
        leftBarPaint.setColor(leftBarColor);

        rightBarRect = new RectF(0.6f, 0.05f, 0.75f, 0.90f);

        rightBarPaint = new Paint();
        rightBarPaint.setAntiAlias(true);
        rightBarPaint.setColor(rightBarColor);

        divergencePaint = new Paint();
        divergencePaint.setAntiAlias(true);
        divergencePaint.setStrokeWidth(divergenceThickness);
        divergencePaint.setStyle(Paint.Style.STROKE);
        divergencePaint.setColor(ContextCompat.getColor(getContext(), divergenceColor));

        legendPaint = new Paint();
        legendPaint.setColor(ContextCompat.getColor(getContext(), divergenceColor));
        legendPaint.setAntiAlias(true);
        legendPaint.setTextSize(0.03f);
        legendPaint.setTypeface(Typeface.SANS_SERIF);
        legendPaint.setTextAlign(Paint.Align.CENTER);

        percentagePaint = new Paint();
        percentagePaint.setColor(ContextCompat.getColor(getContext(), percentageLabelColor));
        percentagePaint.setAntiAlias(true);
        percentagePaint.setTextSize(0.03f);
        percentagePaint.setTypeface(Typeface.SANS_SERIF);
        percentagePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        // draw in normalized [0,1] coordinates
        canvas.scale(getWidth(), getHeight());

        drawAxis(canvas);
        drawBar(canvas, leftBarRect, leftBarPaint, leftBarValue, leftBarLegend);
        drawBar(canvas, rightBarRect, rightBarPaint, rightBarValue, rightBarLegend);
        // A target of 0, which reset restores, means no band is drawn.
        if (leftBarTarget > 0) {
            drawDivergence(canvas, leftBarRect, divergencePaint, leftBarTarget, leftBarTargetDivergence, divergenceOffset);
        }
        if(rightBarTarget > 0) {
          drawDivergence(canvas, rightBarRect, divergencePaint, rightBarTarget, rightBarTargetDivergence, divergenceOffset);
        }

        canvas.restore();
    }

    private void drawAxis(Canvas canvas) {
        canvas.save(Canvas.MATRIX_SAVE_FLAG);

        // Example: the axis height is 0.85, so each step is 0.085. With maxValue 20, the labels
        // read 0, 2, ... 20.
        float valueHeight = (axisRect.bottom - axisRect.top) / valuesCount;
        float valueInc = maxValue / valuesCount;

        float offsetXAxis = axisRect.left + barOffsetX;
        float yStart = axisRect.bottom;
        float board = axisRect.top;

        canvas.drawLine(offsetXAxis, yStart, offsetXAxis, board, axisPaint);
        canvas.drawLine(offsetXAxis, yStart, axisRect.right, yStart, axisPaint);

        float textLabel = 0f;

        // Walks from the axis bottom upward, drawing a label and a tick at each step.
        for(float y = yStart; y >= board; y -= valueHeight){

            drawScaledText(canvas, String.format(Locale.ENGLISH, "%1$,.2f", textLabel), axisRect.left, y, axisPaint, 1);
            canvas.drawCircle(offsetXAxis, y, 0.005f, axisPaint);

            textLabel += valueInc;
            // half-step tick, only while the next label is still within range
            if (textLabel <= maxValue) {
                canvas.drawCircle(offsetXAxis, y - (valueHeight * 0.5f), 0.005f, axisPaint);
            }
        }

        canvas.restore();
    }

    private void drawBar(Canvas canvas, RectF barRect, Paint barPaint, float value, String legend) {
        canvas.save(Canvas.MATRIX_SAVE_FLAG);

        final float barHeight = barRect.bottom - barRect.top;

        // Fraction of the bar left empty at the top. Example: value 15 with maxValue 20 gives
        // 0.25, so the filled part starts at 0.05 + 0.85 × 0.25 = 0.2625 and runs to 0.90.
        final float heightScale = 1 - (value / maxValue);

        String percentage = calculateWeightPercentage(value);

        canvas.drawRect(barRect.left, barRect.top + (barHeight * heightScale), barRect.right, barRect.bottom, barPaint);

        // The legend sits just below the axis baseline. The white percentage sits the same
        // distance above it, inside the bar's foot.
        drawScaledText(canvas, legend, barRect.left + ((barRect.right - barRect.left) * 0.5f), axisRect.bottom + barOffsetY, legendPaint, 1);

        drawScaledText(canvas, percentage, barRect.left + ((barRect.right - barRect.left) * 0.5f), axisRect.bottom - barOffsetY, percentagePaint, 1);

        canvas.restore();

    }

    private void drawDivergence(Canvas canvas, RectF barRect, Paint strokePaint, float target, float divergence, float offset){
        canvas.save(Canvas.MATRIX_SAVE_FLAG);

        final float barHeight = barRect.bottom - barRect.top;

        // The band spans target ± divergence on the bar's scale. Example: target 10, divergence 2
        // and maxValue 20 give scales 0.4 and 0.6, so the outline runs from y 0.39 to y 0.56.
        final float divergenceTopScale = 1 - ((target + divergence) / maxValue);
        final float divergenceBottomScale = 1 - ((target - divergence) / maxValue);

        final float divergenceTop = barRect.top + (barHeight * divergenceTopScale);
        final float divergenceBottom = barRect.top + (barHeight * divergenceBottomScale);

        // Widens the outline by offset on both sides so it stands clear of the bar fill.
        final float left = barRect.left - offset;
        final float right = barRect.right + offset;

        canvas.drawRect(left, divergenceTop, right, divergenceBottom, strokePaint);

        canvas.restore();
    }

    public String calculateWeightPercentage(float barValue){

        // Share of the two bars' combined value. Example: left 30 and right 10 give 75% and 25%. A
        // zero sum yields NaN, which fails the check below, as do negative shares, so an empty
        // label is drawn instead.
        float percentage = ( barValue / (leftBarValue + rightBarValue) ) * 100;
        if (percentage > 0 ) {

            return Integer.toString(Math.round(percentage)) + "%";
        }
        else
        {
            return "";
        }
    }

    public static void drawScaledText(Canvas canvas, String text, float x, float y, Paint paint, float expectedTextSize) {
        final float currentStrokeWidth = paint.getStrokeWidth();
        final float currentTextSize = paint.getTextSize();

        // Example: with paint size 0.03, scale is about 333. The paint is temporarily set to size
        // 10 and the canvas shrunk by expectedTextSize / scale. Coordinates are multiplied by
        // scale, so the text lands at (x, y) with an on-screen size of expectedTextSize × the
        // paint's own size.
        float scale = 10 / currentTextSize;
        // scale the paint
        paint.setStrokeWidth(scale * currentStrokeWidth);
        paint.setTextSize(scale * currentTextSize);
        canvas.save();
        // scale the canvas
        float canvasScale = expectedTextSize / scale;
        canvas.scale(canvasScale, canvasScale);
        // draw the text
        canvas.drawText(text, (x * scale), (y * scale), paint);
        canvas.restore();
        // restore the paint
        paint.setStrokeWidth(currentStrokeWidth);
        paint.setTextSize(currentTextSize);

    }

    private void checkValue(float value){

        // grow the axis maximum to the next multiple of 10 above the value
        if (value > maxValue){
            // Raises the maximum to the next multiple of 10 above the value. Example: 23 has
            // offset 3, giving 30. An exact multiple such as 20 still moves up to 30.
            float offset = value % 10;
            maxValue = 10 - offset + value;
        }

        // Runs even when the maximum is unchanged, so every setter triggers a redraw.
        invalidate();
    }

    public void reset(){

        this.leftBarValue = 0;
        this.leftBarTarget = 0;
        this.leftBarTargetDivergence = 0;

        this.rightBarValue = 0;
        this.rightBarTarget = 0;
        this.rightBarTargetDivergence = 0;

        // Used for its redraw. A value of 0 never exceeds maxValue, so the axis maximum keeps its
        // earlier size.
        checkValue(0);
    }

}
