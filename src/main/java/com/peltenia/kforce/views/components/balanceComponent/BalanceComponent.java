/*
 * Draws a bar with a shaded target zone, a scale of eleven ticks labelled with complementary
 * percentages, and a tinted indicator bitmap, laid out horizontally or vertically. init turns
 * styled attributes or defaults into pixel sizes, paints and the indicator bitmap. onMeasure fixes
 * the size across the bar and the label text height. onSizeChanged builds the bar and target
 * rectangles and then the indicator rectangle, and onDraw paints scale, bar and indicator in that
 * order. Position and target point are offsets from the bar centre where -1 and 1 reach its ends,
 * and the public setters store the value, recompute dependent rectangles and invalidate.
 */
package com.peltenia.kforce.views.components.balanceComponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.utils.DrawableUtils;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.utils.graphics.Bitmaps;

public class BalanceComponent extends View {
    /**
     * onMeasure, calculateDimensions, calculatePosition and drawScale compare against HORIZONTAL,
     * so any other value, null included, takes their vertical path.
     */
    private BalanceComponentOrientation orientation;

    /**
     * Bar rectangle in view pixels; calculatePosition and the draw methods read it, and
     * setPosition checks it for null.
     */
    private RectF bar;
    /**
     * Thickness of the bar across its length, in pixels.
     */
    private float barWeight;
    private float barCornerRadius;
    private Paint barPaint;

    private float scaleToTextDistance;
    /**
     * Gap between the two labels of one tick, in pixels: side by side when horizontal, above and
     * below the tick centre when vertical.
     */
    private float scaleValuesDistanceDp;

    /**
     * Written by onMeasure and read by drawScale to place label baselines; it stays 0 until the
     * first measure.
     */
    private int measuredTextHeight;

    private RectF barTargetArea;

    /**
     * Insets in pixels, with each RectF side holding the inset for that edge.
     */
    private RectF padding;

    /**
     * How far each tick reaches past the outer edge of the bar.
     */
    private float scaleLength;
    /**
     * Thickness of each tick along the bar.
     */
    private float scaleWeight;

    /**
     * The left paint draws 100 minus the tick percentage and the right paint draws the percentage
     * itself.
     */
    private Paint leftTextPaint;
    private Paint rightTextPaint;
    private Paint targetPaint;

    private RectF positionRect;
    /**
     * Indicator offset from the bar centre: -1 at the start, 0 at the centre, 1 at the end. It is
     * not clamped, so 1.5 on a 960 px bar lands 240 px past the end.
     */
    private float position;
    /**
     * Side length in pixels that the indicator bitmap is resized to.
     */
    private float positionWeight;
    private Bitmap positionDrawable;
    /**
     * Tint for the indicator. setPositionDrawable unboxes it, so it must be set before that call.
     */
    @ColorInt
    private Integer positionDrawableColor;

    /**
     * Width of the target zone as a fraction of bar length; 0.2 covers a fifth of the bar, centred
     * on targetPoint.
     */
    private float targetTolerance;
    /**
     * Centre of the target zone, on the same -1 to 1 scale as position.
     */
    private float targetPoint;


    public BalanceComponent(Context context) {
        this(context, null);
        init(null);
    }

    public BalanceComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalanceComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chain ends here.
     */
    public BalanceComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Orientation is settled first because it chooses the default padding, the default label gap
     * and whether the indicator is rotated.
     */
    private void init(AttributeSet attrs) {
        final BalanceComponentOrientation defaultOrientation = BalanceComponentOrientation.HORIZONTAL;

        // Default insets in dp as left, top, right, bottom; they are converted to pixels below.
        Rect defaultPadding = new Rect(20, 0, 20, 0);
        final Rect defaultVerticalPadding = new Rect(0, 16, 0, 24);

        final int defaultBarBackground = ContextCompat.getColor(getContext(), R.color.gray31);
        final int defaultLeftTextColor = ContextCompat.getColor(getContext(), R.color.colorLeft);
        final int defaultRightTextColor = ContextCompat.getColor(getContext(), R.color.colorRight);
        final int defaultTargetPaintColor = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);
        final int defaultPositionDrawableColor = ContextCompat.getColor(getContext(), R.color.colorAccent);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (attrs != null) {
            // The numeric indices below are positions within the R.styleable.BalanceComponent
            // array, so they must follow that array's order.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BalanceComponent, 0, 0);

            // A value matching no constant yields null. The != HORIZONTAL checks treat null like
            // vertical, while the == VERTICAL check in setPositionDrawable does not rotate for it.
            orientation = BalanceComponentOrientation.fromValue(a.getInt(6, defaultOrientation.value));
            if (orientation != BalanceComponentOrientation.HORIZONTAL) {
                defaultPadding = defaultVerticalPadding;
            }
            padding = new RectF();
            padding.top = a.getDimension(1, UiUtils.convertDpToPixel(defaultPadding.top));
            padding.bottom = a.getDimension(3, UiUtils.convertDpToPixel(defaultPadding.bottom));
            padding.left = a.getDimension(0, UiUtils.convertDpToPixel(defaultPadding.left));
            padding.right = a.getDimension(2, UiUtils.convertDpToPixel(defaultPadding.right));
            // Fallback values in this branch get the same dp conversion as when attrs is null.
            barWeight = a.getDimension(7, UiUtils.convertDpToPixel(120));
            barCornerRadius = a.getDimension(5, UiUtils.convertDpToPixel(16));
            final int barColor = a.getColor(4, defaultBarBackground);
            scaleLength = a.getDimension(13, UiUtils.convertDpToPixel(16));
            scaleWeight = a.getDimension(18, UiUtils.convertDpToPixel(2));
            // The vertical default of 0 makes each tick's two stacked labels meet at the tick
            // centre.
            scaleValuesDistanceDp = a.getDimension(17, UiUtils.convertDpToPixel(orientation == BalanceComponentOrientation.HORIZONTAL ? 4 : 0));
            scaleToTextDistance = a.getDimension(16, UiUtils.convertDpToPixel(4));
            float textSize = a.getDimension(15, UiUtils.convertSpToPixels(16));
            leftTextPaint.setTextSize(textSize);
            rightTextPaint.setTextSize(textSize);
            leftTextPaint.setColor(a.getColor(12, defaultLeftTextColor));
            rightTextPaint.setColor(a.getColor(14, defaultRightTextColor));
            positionWeight = a.getDimension(11, UiUtils.convertDpToPixel(120));
            // Colour, size and orientation must all be set before setPositionDrawable, which
            // tints, resizes and possibly rotates using them.
            positionDrawableColor = a.getColor(9, defaultPositionDrawableColor);
            position = a.getFloat(8, 0);
            Drawable drawable = a.getDrawable(10);
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_balance_indicator);
            }
            setPositionDrawable(drawable);
            targetPoint = a.getFloat(20, 0);
            targetTolerance = a.getFloat(21, 0.2f);
            final int targetPaintColor = a.getColor(19, defaultTargetPaintColor);

            // All reads happen before this point; the TypedArray must not be read after recycle.
            a.recycle();

            barPaint.setColor(barColor);
            targetPaint.setColor(targetPaintColor);
        } else {
            // Without attributes the view is always horizontal, so only the horizontal defaults
            // are used.
            orientation = defaultOrientation;
            padding = new RectF(UiUtils.convertDpToPixel(defaultPadding.left), UiUtils.convertDpToPixel(defaultPadding.top), UiUtils.convertDpToPixel(defaultPadding.right), UiUtils.convertDpToPixel(defaultPadding.bottom));
            barWeight = UiUtils.convertDpToPixel(120);
            barCornerRadius = UiUtils.convertDpToPixel(16);
            barPaint.setColor(defaultBarBackground);
            scaleLength = UiUtils.convertDpToPixel(16);
            scaleWeight = UiUtils.convertDpToPixel(2);
            scaleToTextDistance = UiUtils.convertDpToPixel(4);
            float textSize = UiUtils.convertSpToPixels(16);
            scaleValuesDistanceDp = UiUtils.convertDpToPixel(4);
            leftTextPaint.setTextSize(textSize);
            rightTextPaint.setTextSize(textSize);
            leftTextPaint.setColor(defaultLeftTextColor);
            rightTextPaint.setColor(defaultRightTextColor);
            position = 0;
            positionWeight = UiUtils.convertDpToPixel(120);
            positionDrawableColor = defaultPositionDrawableColor;
            setPositionDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_balance_indicator));
            targetPoint = 0;
            targetTolerance = 0.2f;
            targetPaint.setColor(defaultTargetPaintColor);
        }

        // Applies to both branches, after the text sizes and colours are set.
        leftTextPaint.setFakeBoldText(true);
        rightTextPaint.setFakeBoldText(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        // Only the axis across the bar is computed; the axis along it takes the spec size whatever
        // its mode.
        if (orientation == BalanceComponentOrientation.HORIZONTAL) {
            //Must be this size
            width = MeasureSpec.getSize(widthMeasureSpec);

            //Measure Height
            String testText = "1234567890";
            // Digits only, because every label is a number; their bounds give the label height.
            Rect textBounds = new Rect();
            leftTextPaint.getTextBounds(testText, 0, testText.length(), textBounds);
            measuredTextHeight = textBounds.height();

            // The parts stack below the top padding. For example, padding 0 and 0, bar 120, ticks
            // 16, gap 4 and text 12 give a height of 152.
            height = Math.round(padding.top + barWeight + scaleLength + scaleToTextDistance + measuredTextHeight + padding.bottom);
        } else {
            // The height spec alone decides the length here, and the width is computed instead.
            height = MeasureSpec.getSize(heightMeasureSpec);

            //Measure text bounds
            final String testText = "80 80";
            Rect textBounds = new Rect();
            leftTextPaint.getTextBounds(testText, 0, testText.length(), textBounds);
            int measuredTextWith = textBounds.width();
            measuredTextHeight = textBounds.height();

            //Calculate minimum width
            width = Math.round(padding.left + barWeight + scaleLength + scaleToTextDistance + measuredTextWith + padding.right);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The scale is drawn first so the bar, drawn in the same paint, covers the inner half of
        // each tick and only the part beyond the bar edge shows.
        drawScale(canvas);
        drawBar(canvas);
        drawPosition(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // calculatePosition reads bar, so calculateDimensions must run first.
        calculateDimensions();
        calculatePosition();
    }

    private void drawBar(Canvas canvas) {
        // The target zone is painted over the bar as a plain rectangle, so it keeps square corners
        // inside the rounded bar.
        canvas.drawRoundRect(bar, barCornerRadius, barCornerRadius, barPaint);
        canvas.drawRect(barTargetArea, targetPaint);
    }

    private void drawPosition(Canvas canvas) {
        // positionRect is null until the first size change, so nothing is drawn before then.
        if (positionRect == null) return;

        // The bitmap is drawn at its own size from the rectangle's top-left corner, and a null
        // paint draws it unfiltered.
        canvas.drawBitmap(positionDrawable, positionRect.left, positionRect.top, null);
    }

    private void drawScale(Canvas canvas) {
        // Ten parts give eleven ticks, at 0 through 100 percent.
        int partCount = 10;
        float startPos = orientation == BalanceComponentOrientation.HORIZONTAL ? bar.left : bar.top;
        // Subtracting the tick thickness makes the last tick end flush with the bar. For a bar
        // from 20 to 980 with 2 px ticks, delta is 95.8, and the last tick spans 978 to 980.
        float endPos = (orientation == BalanceComponentOrientation.HORIZONTAL ? bar.right : bar.bottom) - scaleWeight;
        float delta = (endPos - startPos) / partCount;

        for (int index = 0; index <= partCount; index++) {
            RectF scaleRect;

            if (orientation == BalanceComponentOrientation.HORIZONTAL) {
                // Each tick starts at the bar centre line and extends scaleLength past the far
                // edge.
                scaleRect = new RectF(bar.left + index * delta, bar.centerY(),
                        bar.left + index * delta + scaleWeight, bar.bottom + scaleLength);
            } else {
                scaleRect = new RectF(bar.centerX(), bar.top + index * delta,
                        bar.right + scaleLength, bar.top + index * delta + scaleWeight);
            }

            canvas.drawRect(scaleRect, barPaint);

            // For index 3 this gives percent 30, so the labels read 70 on the left and 30 on the
            // right.
            int percent = index * (100 / partCount);

            String leftPercentText = String.valueOf(100 - percent);
            String rightPercentText = String.valueOf(percent);

            float leftTextWidth = leftTextPaint.measureText(leftPercentText);
            float rightTextWidth = rightTextPaint.measureText(rightPercentText);

            if (orientation == BalanceComponentOrientation.HORIZONTAL) {

                // The two labels and the gap between them are centred as one block under the tick.
                float textWidth = leftTextWidth + scaleValuesDistanceDp + rightTextWidth;

                // The baseline sits one gap plus one text height below the tick end, so the text
                // top lies about one gap below it.
                canvas.drawText(leftPercentText, scaleRect.centerX() - textWidth / 2,
                        scaleRect.bottom + scaleToTextDistance + measuredTextHeight, leftTextPaint);
                canvas.drawText(rightPercentText, scaleRect.centerX() - textWidth / 2 + leftTextWidth + scaleValuesDistanceDp,
                        scaleRect.bottom + scaleToTextDistance + measuredTextHeight, rightTextPaint);
            } else {
                // Both labels sit beside the tick end, the left one above the tick centre and the
                // right one below it.
                canvas.drawText(leftPercentText, scaleRect.right + scaleToTextDistance,
                        scaleRect.centerY() - scaleValuesDistanceDp / 2, leftTextPaint);
                canvas.drawText(rightPercentText, scaleRect.right + scaleToTextDistance,
                        scaleRect.centerY() + scaleValuesDistanceDp / 2 + measuredTextHeight, rightTextPaint);
            }
        }
    }

    /**
     * Before the first layout, the width and height are 0, so a bar built then is provisional
     * until onSizeChanged runs.
     */
    private void calculateDimensions() {
        final int height = getHeight();
        final int width = getWidth();

        float barRectTop = padding.top;
        // Horizontal bars span the width inside the side padding with barWeight thickness;
        // vertical bars span the height inside the top and bottom padding.
        float barRectBottom = orientation == BalanceComponentOrientation.HORIZONTAL ? barRectTop + barWeight : height - padding.bottom;
        float barRectLeft = padding.left;
        float barRectRight = orientation == BalanceComponentOrientation.HORIZONTAL ? width - padding.right : barRectLeft + barWeight;

        bar = new RectF(barRectLeft, barRectTop, barRectRight, barRectBottom);

        if (orientation == BalanceComponentOrientation.HORIZONTAL) {
            // The target zone maps onto the bar, as the indicator does. For example, with a bar
            // from 0 to 1000, targetPoint 0 and tolerance 0.2, the center is 500 and the zone spans
            // 400 to 600; with targetPoint 0.5 the center moves to 750.
            float barCenter = bar.centerX() + targetPoint * bar.width() / 2f;
            float barTargetAreaLeft = barCenter - targetTolerance / 2 * bar.width();
            float barTargetAreaRight = barCenter + targetTolerance / 2 * bar.width();
            barTargetArea = new RectF(barTargetAreaLeft, bar.top, barTargetAreaRight, bar.bottom);
        } else {
            // Same mapping along Y: a positive targetPoint moves the zone towards the bottom.
            float barCenter = bar.centerY() + targetPoint * bar.height() / 2f;
            float barTargetAreaTop = barCenter - targetTolerance / 2 * bar.height();
            float barTargetAreaBottom = barCenter + targetTolerance / 2 * bar.height();
            barTargetArea = new RectF(bar.left, barTargetAreaTop, bar.right, barTargetAreaBottom);
        }
    }

    /**
     * Rebuilds the indicator rectangle, centred on the mapped point and sized to the bitmap.
     */
    private void calculatePosition() {
        if (orientation == BalanceComponentOrientation.HORIZONTAL) {
            // Position maps onto the bar. For example, with a bar from 20 to 980, position -1
            // gives 20, 0 gives 500 and 1 gives 980.
            float positionX = bar.centerX() + position * bar.width() / 2f;
            float positionY = bar.centerY();
            float positionRectLeft = positionX - positionDrawable.getWidth() / 2f;
            float positionRectTop = positionY - positionDrawable.getHeight() / 2f;
            float positionRectRight = positionX + positionDrawable.getWidth() / 2f;
            float positionRectBottom = positionY + positionDrawable.getHeight() / 2f;
            positionRect = new RectF(positionRectLeft, positionRectTop, positionRectRight, positionRectBottom);
        } else {
            float positionX = bar.centerX();
            // Vertically, -1 maps to the bar top and 1 to the bar bottom.
            float positionY = bar.centerY() + position * bar.height() / 2f;
            float positionRectLeft = positionX - positionDrawable.getWidth() / 2f;
            float positionRectTop = positionY - positionDrawable.getHeight() / 2f;
            float positionRectRight = positionX + positionDrawable.getWidth() / 2f;
            float positionRectBottom = positionY + positionDrawable.getHeight() / 2f;
            positionRect = new RectF(positionRectLeft, positionRectTop, positionRectRight, positionRectBottom);
        }
    }

    public float getTargetPoint() {
        return targetPoint;
    }

    /**
     * The whole bar is rebuilt, not only the target zone.
     */
    public void setTargetPoint(float targetPoint) {
        this.targetPoint = targetPoint;
        calculateDimensions();
        invalidate();
    }

    public void setTargetTolerance(float targetTolerance) {
        this.targetTolerance = targetTolerance;
        calculateDimensions();
        invalidate();
    }

    /**
     * calculatePosition reads bar, so it is deferred until a size change has created it.
     */
    public void setPosition(float position) {
        this.position = position;
        if (bar != null) calculatePosition();
        invalidate();
    }

    /**
     * Only init calls this, so later changes to positionWeight or the tint colour do not re-render
     * the bitmap.
     */
    private void setPositionDrawable(Drawable drawable) {
        DrawableCompat.setTint(drawable, positionDrawableColor);
        positionDrawable = DrawableUtils.drawableToBitmap(drawable);
        // The bitmap is resized to a square positionWeight pixels on each side.
        positionDrawable = Bitmaps.resize(positionDrawable, Math.round(positionWeight), Math.round(positionWeight), true);
        if (orientation == BalanceComponentOrientation.VERTICAL) {
            Matrix matrix = new Matrix();
            // A negative angle turns the bitmap a quarter turn counter-clockwise so the indicator
            // faces across a vertical bar.
            matrix.postRotate(-90f);
            positionDrawable = Bitmap.createBitmap(positionDrawable, 0, 0, positionDrawable.getWidth(),
                    positionDrawable.getHeight(), matrix, true);
        }
    }
}
