/*
 * Square view that draws a grid, a basket icon that follows reported positions and an optional
 * marker icon, all in coordinates normalised to 0..1 and scaled to the view size when drawn. After
 * prepareView, the first NUMBER_SAMPLES positions are gathered to compute a median offset that
 * recentres later y values. Each updatePosition stores the icon bounds, adds to a dwell timer
 * while they overlap the marker, and emits the marker on collisionSubject once the marker's
 * threshold is reached. showVisitedNodes switches drawing from the two icons to a path through
 * every stored position.
 */
package com.peltenia.kforce.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.annimon.stream.Stream;
import com.peltenia.kforce.R;
import com.peltenia.kforce.services.Marker;
import com.peltenia.kforce.utils.DrawableUtils;
import com.peltenia.kforce.utils.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class BalanceMarkerView extends View {
    private static final String TAG = "BalanceMarkerView";
    /**
     * Positions collected before the calibration offset is computed and the mode switches to
     * RENDER.
     */
    private static final int NUMBER_SAMPLES = 10;
    /**
     * GATHER_SAMPLES collects calibration samples while still drawing; RENDER draws the icons;
     * RENDER_VISITED_POSITIONS draws the travelled path instead of the icons.
     */
    public enum Mode {
        GATHER_SAMPLES, RENDER, RENDER_VISITED_POSITIONS
    }

    private static final int axisColor = android.R.color.black;
    private static final int visitedNodesColor = android.R.color.holo_green_dark;

    private static final int lineColor = android.R.color.holo_green_light;
    private static final int TOTAL_LINES = 10;
    private Bitmap marker;
    private float markerScale;
    /**
     * Null until calibration finishes; only its second value (the y shift) is applied in
     * getPositionBounds.
     */
    private Pair<Float,Float> positionOffset;
    /**
     * Bounds from every updatePosition call, including calibration samples; emptied only by
     * prepareView.
     */
    private List<RectF> visitedPositions = new ArrayList<>();
    private List<Pair<Float,Float>> samples = new ArrayList<>();
    private Mode mode = Mode.GATHER_SAMPLES;
    /**
     * Emits the current marker each time its dwell threshold is reached.
     */
    private PublishSubject<Marker> collisionSubject = PublishSubject.create();
    private Marker currentMarker;

    public PublishSubject<Marker> getCollisionSubject() {
        return collisionSubject;
    }

    private RectF axisRect;
    private Paint axisPaint;
    private Paint linePaint;
    private Paint markerPaint;
    private Matrix markerMatrix;

    private Bitmap position;
    private float positionScale;
    private Matrix positionMatrix;
    private RectF positionBounds;
    /**
     * Overlap time accumulated so far; it is not reset when an overlap ends, only when the
     * threshold fires or the marker is removed.
     */
    private long milisColliding;
    /**
     * Time of the previous overlapping update; 0 means there is none to measure from.
     */
    private long lastMilisCollided;
    private Paint positionPaint;
    private Paint visitedNodesPaint;
    private RectF currentMarkerBounds;

    public BalanceMarkerView(Context context) {
        this(context, null);
    }

    public BalanceMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalanceMarkerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.BalanceMarkerView, defStyle, 0);

        init(a);
        a.recycle();
    }


    private void init(TypedArray a) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        initDrawingTools();

    }


    private void initDrawingTools() {
        // Grid in normalised units, leaving a 5% border on every side once onDraw scales the
        // canvas to the view size.
        axisRect = new RectF(0.05f,0.05f,0.95f,0.95f);

        axisPaint = new Paint();
        axisPaint.setColor(ContextCompat.getColor(getContext(),axisColor));
        axisPaint.setAntiAlias(true);
        axisPaint.setTextSize(0.03f);
        axisPaint.setTypeface(Typeface.SANS_SERIF);
        axisPaint.setTextAlign(Paint.Align.RIGHT);

        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(getContext(),lineColor));
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(0.03f);
        linePaint.setTypeface(Typeface.SANS_SERIF);
        linePaint.setTextAlign(Paint.Align.RIGHT);

        markerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        markerMatrix = new Matrix();

        positionPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        positionMatrix = new Matrix();

        Drawable drawable = getContext().getDrawable(R.drawable.ic_basket);
        position = DrawableUtils.drawableToBitmap(drawable);
        // Sizes the basket to 0.125 * 2/3 = 1/12 of the view width; for a 96 px bitmap the scale
        // is about 0.000868, and 96 * 0.000868 ≈ 0.083.
        positionScale = 2 * ((1f / position.getWidth()) * 0.125f) / 3.f;
        positionMatrix.setScale(positionScale,positionScale);

        visitedNodesPaint = new Paint();
        visitedNodesPaint.setColor(ContextCompat.getColor(getContext(),visitedNodesColor));
        visitedNodesPaint.setAntiAlias(true);
        visitedNodesPaint.setTextSize(0.03f);
        visitedNodesPaint.setTypeface(Typeface.SANS_SERIF);
        visitedNodesPaint.setTextAlign(Paint.Align.RIGHT);
    }


    /**
     * Drops the offset, the marker with its dwell timers, and the current position, but keeps the
     * stored path, the samples and the mode.
     */
    public void clear(){
        positionOffset = null;
        removeMarker();
        removePosition();
        invalidate();
    }

    /**
     * Restarts calibration so the next NUMBER_SAMPLES updates are collected again.
     */
    public void prepareView() {
        visitedPositions.clear();
        samples.clear();
        mode = Mode.GATHER_SAMPLES;
        invalidate();
    }

    public void showVisitedNodes() {
        mode = Mode.RENDER_VISITED_POSITIONS;
        invalidate();
    }

    /**
     * The y axis points up here. The bounds for the sample that completes calibration already use
     * the new offset, because calcPositionOffset runs first.
     */
    public void updatePosition(float x, float y) {
        if(Mode.GATHER_SAMPLES.equals(mode)) {
            samples.add(new Pair<>(x, y));
            if (samples.size() >= NUMBER_SAMPLES) {
                calcPositionOffset();
                mode= Mode.RENDER;
            }
        }
        positionBounds = getPositionBounds(x, y);
        visitedPositions.add(positionBounds);
        checkCollision();
        invalidate();
    }

    private void calcPositionOffset() {
        // Both coordinate lists are sorted before being handed to MathUtils.median.
        Float[] xs = Stream.of(samples).map(sample -> sample.first).sorted().toArray(Float[]::new);
        Float[] ys = Stream.of(samples).map(sample -> sample.second).sorted().toArray(Float[]::new);
        float medianX = MathUtils.median(xs);
        float medianY = MathUtils.median(ys);
        // The offset moves the median to the centre; a median y of 0.3 gives 0.2, so a later y of
        // 0.3 is drawn at 0.5.
        positionOffset = new Pair<>(0.5f - medianX, 0.5f - medianY);
        Log.i(TAG, "calcPositionOffset: " + medianX + ", " + medianY);
     }

    private RectF getPositionBounds(float x, float y) {
        // x is the icon's centre. y is flipped because canvas y grows downward. With no offset, x
        // = y = 0.5 and width 1/12 give left = top ≈ 0.458, a box centred on the view.
        float adjustedY = positionOffset!=null ? y + positionOffset.second : y;
        float xPos = x - (position.getWidth() * positionScale / 2);
        float yPos = 1.0f - (adjustedY + (position.getHeight() * positionScale / 2));
        return new RectF(xPos, yPos, xPos + position.getWidth() * positionScale, yPos + position.getHeight() * positionScale);
    }

    /**
     * A hidden marker clears it together with its dwell timers. A shown marker replaces the
     * current one without resetting milisColliding.
     */
    public void handleMarker(Marker marker) {
        if (!marker.getShow()) {
            removeMarker();
        } else {
            currentMarker = marker;
            Pair<Float,Float> xy = new Pair<>(marker.getX(),marker.getY());
            Drawable drawable = getContext().getDrawable(marker.getIcon());
            this.marker = DrawableUtils.drawableToBitmap(drawable);
            markerScale = (1f / this.marker.getWidth()) * 0.125f * 2 / 3.f;
            markerMatrix.setScale(markerScale, markerScale);
            // Marker coordinates are halved and shifted by 0.5, so -1..1 maps onto 0..1. For
            // example, x = 0 centres the icon at 0.5. Unlike the position, y is not flipped.
            float xPos = xy.first / 2 + (0.5f - (this.marker.getWidth() * markerScale / 2));
            float yPos = xy.second / 2 + (0.5f - (this.marker.getHeight() * markerScale / 2));
            currentMarkerBounds = new RectF(xPos, yPos, xPos + this.marker.getWidth() * markerScale, yPos + this.marker.getHeight() * markerScale);
        }
        invalidate();
    }

    private void checkCollision() {
        // positionBounds is set by updatePosition just before this call. The first overlapping
        // update only records a timestamp; later ones add the time since the previous update. With
        // a 1000 ms threshold and overlapping updates at 0, 400, 800 and 1100 ms, the total
        // reaches 1100 on the last update and emits.
        if(currentMarkerBounds != null && RectF.intersects(positionBounds, currentMarkerBounds)) {
            long nowMilis = System.currentTimeMillis();
            if (lastMilisCollided > 0) {
                milisColliding = milisColliding + (nowMilis - lastMilisCollided);
                // Reaching the marker's threshold resets the counter and its timestamp and emits
                // once. currentMarker is non-null here because it is set and cleared together with
                // currentMarkerBounds.
                if (milisColliding >= currentMarker.getCollidingMillisThreshold()) {
                    milisColliding = 0;
                    lastMilisCollided = 0;
                    handleCollision();
                    return;
                }
            }
            lastMilisCollided = nowMilis;
        } else {
            // Leaving the marker stops time from accruing across the gap, but the total already
            // accumulated is kept.
            lastMilisCollided = 0;
        }
    }

    private void handleCollision() {
        // PublishSubject delivers to subscribers synchronously, inside the updatePosition call.
        collisionSubject.onNext(currentMarker);
    }

    private void removePosition() {
        positionBounds = null;
    }


    private void removeMarker() {
        currentMarker = null;
        currentMarkerBounds = null;
        milisColliding = 0;
        lastMilisCollided =0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // From here on every coordinate is in 0..1; the view is square, so both axes scale
        // equally.
        canvas.scale(getWidth(),getHeight());
        drawAxis(canvas);
        if(Mode.RENDER_VISITED_POSITIONS.equals(mode)) {
            drawVisitedNodes(canvas);
        } else {
            drawPosition(canvas);
            drawMarker(canvas);

        }
        canvas.restore();
    }

    private void drawVisitedNodes(Canvas canvas) {
        if(!visitedPositions.isEmpty()) {
            canvas.save();

            // Half the icon size, so lines join icon centres rather than top-left corners.
            final float offX = position.getWidth()*positionScale/2;
            final float offY = position.getHeight()*positionScale/2;

            RectF previousBounds = visitedPositions.get(0);
            List<Float> pointsList = new ArrayList<>();
            // Each consecutive pair of positions becomes one segment of four floats, so n
            // positions give 4(n-1) floats, and a single position draws nothing.
            for(int i = 1; i < visitedPositions.size(); i++) {
                RectF currentBounds = visitedPositions.get(i);
                pointsList.add(previousBounds.left + offX);
                pointsList.add(previousBounds.top + offY);
                pointsList.add(currentBounds.left + offX);
                pointsList.add(currentBounds.top + offY);
                previousBounds = currentBounds;
            }
            final float[] points = new float[pointsList.size()];
            for(int i = 0; i < pointsList.size(); i++) {
                points[i] = pointsList.get(i);
            }
            canvas.drawLines(points, visitedNodesPaint);
            canvas.restore();
        }
    }

    private void drawAxis(Canvas canvas) {
        canvas.save();
        // Ten cells per side, each 0.09 wide. Only the middle line (i = 5) uses axisPaint; the
        // border lines at i = 0 and 10 and the rest use linePaint.
        float stepX = (axisRect.right - axisRect.left) / TOTAL_LINES;
        float stepY = (axisRect.bottom - axisRect.top) / TOTAL_LINES;
        float div = 5;
        int thickFreq = Math.round(div);
        for(int i = 0; i <= TOTAL_LINES; i++) {
            Paint paint = ((i == 0 || i == TOTAL_LINES) || i % thickFreq != 0) ? linePaint : axisPaint;
            canvas.drawLine(axisRect.left, axisRect.top + i * stepY, axisRect.right, axisRect.top + i * stepY,paint);
            canvas.drawLine(axisRect.left + i * stepX, axisRect.top, axisRect.left + i * stepX, axisRect.bottom, paint);
        }
        canvas.restore();
    }

    private void drawPosition(Canvas canvas) {
        if(positionBounds!=null) {
            canvas.save();
            // Moves to the box's top-left corner; the matrix then shrinks the bitmap to its
            // normalised size.
            canvas.translate(positionBounds.left, positionBounds.top);
            canvas.drawBitmap(position, positionMatrix, positionPaint);
            canvas.restore();
        }
    }

    private void drawMarker(Canvas canvas) {
        if(currentMarkerBounds!=null) {
            canvas.save();
            canvas.translate(currentMarkerBounds.left, currentMarkerBounds.top);
            canvas.drawBitmap(marker, markerMatrix, markerPaint);
            canvas.restore();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specSizeWidth;
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int specSizeHeight;
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width = chooseDimension(specModeWidth, specSizeWidth);
        int height = chooseDimension(specModeHeight, specSizeHeight);

        // The view is kept square
        int finalSize = Math.min(width, height);

        setMeasuredDimension(finalSize,finalSize);

    }

    private int chooseDimension(int mode, int size) {
        // AT_MOST and EXACTLY take the offered size; UNSPECIFIED falls back to the preferred 300
        // px, and onMeasure then uses the smaller side for both.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
            return size;
        } else { // (mode == MeasureSpec.UNSPECIFIED)
            return getPreferredSize();
        }
    }

    // In case there is no size specified
    private int getPreferredSize() {
        return 300;
    }

}
