// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart 3.0.x, not served):
// keeps the data, axes, legend and description it is given and draws each data set as a
// polyline inside its axes; a tap reports the nearest entry to the listeners.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart, whose LineChart builds on BarLineChartBase and Chart, this stub extends
 * ViewGroup directly and offers only the members written here, with no animations, zooming or
 * drawn highlights.
 */
public class LineChart extends ViewGroup {

    private static final int MAX_LABELS = 50;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewX = -Float.MAX_VALUE;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;

    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float downX;
    private float downY;

    // Ranges of the last layout of the data, in chart values.
    private float xLow;
    private float xHigh;
    private float leftLow;
    private float leftHigh;
    private float rightLow;
    private float rightHigh;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description desc) {
        description = desc;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Stored but never read in this stub, so a drag never pans the chart, whereas MPAndroidChart
     * moves the visible range with the finger when dragging is enabled.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Stored but never read here, as is the pinch flag below: no gesture zooms this stub, while
     * MPAndroidChart scales the chart on a pinch when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    /** Moves the left edge of the visible x range to xValue, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        viewX = xValue;
        postInvalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        gestureListener = l;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static boolean hasEntries(LineData data) {
        return data != null && data.getEntryCount() > 0;
    }

    private void computeRanges() {
        boolean entries = hasEntries(data);
        float dataXMin = entries ? data.getXMin() : 0f;
        float dataXMax = entries ? data.getXMax() : 1f;
        float min = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : dataXMin;
        float max = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : dataXMax;
        if (max <= min) {
            max = min + 1f;
        }
        if (max - min > visibleXRangeMaximum) {
            float left = Math.max(min, Math.min(viewX, max - visibleXRangeMaximum));
            min = left;
            max = left + visibleXRangeMaximum;
        }
        xLow = min;
        xHigh = max;
        float[] left = yRange(axisLeft, entries);
        leftLow = left[0];
        leftHigh = left[1];
        float[] right = yRange(axisRight, entries);
        rightLow = right[0];
        rightHigh = right[1];
    }

    private float[] yRange(YAxis axis, boolean entries) {
        float dataMin = entries ? data.getYMin(axis.getAxisDependency()) : 0f;
        float dataMax = entries ? data.getYMax(axis.getAxisDependency()) : 1f;
        float space = Math.abs(dataMax - dataMin) * 0.1f;
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin - space;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax + space;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[] {min, max};
    }

    private float toPixelX(float x) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (x - xLow) / (xHigh - xLow) * content.width();
    }

    private float toPixelY(float y, YAxis.AxisDependency axis) {
        RectF content = viewPortHandler.getContentRect();
        float low = axis == YAxis.AxisDependency.LEFT ? leftLow : rightLow;
        float high = axis == YAxis.AxisDependency.LEFT ? leftHigh : rightHigh;
        return content.bottom - (y - low) / (high - low) * content.height();
    }

    private List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                LegendEntry entry = new LegendEntry();
                entry.label = set.getLabel();
                entry.formColor = set.getColor();
                entries.add(entry);
            }
        }
        entries.addAll(legend.getExtraEntries());
        return entries;
    }

    private void computeContentRect(List<LegendEntry> legendEntries) {
        float textSize = dp(10f);
        float left = getPaddingLeft() + dp(5f);
        float top = getPaddingTop() + dp(5f);
        float right = getWidth() - getPaddingRight() - dp(5f);
        float bottom = getHeight() - getPaddingBottom() - dp(5f);
        if (!legendEntries.isEmpty()) {
            if (legend.getPosition() == Legend.LegendPosition.LEFT_OF_CHART) {
                left += Math.min(getWidth() / 4f, dp(100f));
            } else {
                bottom -= textSize * 2f;
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += dp(35f);
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            right -= dp(35f);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= textSize * 1.8f;
            } else {
                top += textSize * 1.8f;
            }
        }
        viewPortHandler.getContentRect().set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            if (!TextUtils.isEmpty(noDataText)) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        List<LegendEntry> legendEntries = legendEntries();
        computeContentRect(legendEntries);
        computeRanges();
        RectF content = viewPortHandler.getContentRect();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }

        drawLimitLines(canvas, true);
        canvas.save();
        canvas.clipRect(content);
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(canvas, sets.get(i), i);
        }
        canvas.restore();
        drawLimitLines(canvas, false);

        drawLegend(canvas, legendEntries);
        if (description != null && !TextUtils.isEmpty(description.getText())) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(8f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(10f),
                    getHeight() - getPaddingBottom() - dp(10f), textPaint);
        }
    }

    private static float step(AxisBase axis, float range, int labelCount) {
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        return (float) step;
    }

    private static String label(AxisBase axis, float value, float step) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        int decimals = step >= 1f ? 0 : (int) Math.ceil(-Math.log10(step));
        return String.format("%." + decimals + "f", value);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = viewPortHandler.getContentRect();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float low = left ? leftLow : rightLow;
        float high = left ? leftHigh : rightHigh;
        float step = step(axis, high - low, 5);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(10f));
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        paint.setStyle(Paint.Style.STROKE);
        float first = (float) Math.ceil(low / step) * step;
        for (int k = 0; k <= MAX_LABELS && first + k * step <= high + step / 1000f; k++) {
            float v = first + k * step;
            float y = toPixelY(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                // Grid, label and axis-line colours of both axes are fixed in this stub, while
                // MPAndroidChart reads each from its axis, so a colour set on an axis changes
                // nothing here.
                paint.setColor(Color.rgb(222, 222, 222));
                paint.setStrokeWidth(dp(1f));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? content.left - dp(5f) : content.right + dp(5f);
                canvas.drawText(label(axis, v, step), x, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF content = viewPortHandler.getContentRect();
        // Every position other than BOTTOM is drawn as TOP here; MPAndroidChart also draws labels
        // on both sides or inside the content for its other positions.
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float step = step(xAxis, xHigh - xLow, 6);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(10f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        float first = (float) Math.ceil(xLow / step) * step;
        for (int k = 0; k <= MAX_LABELS && first + k * step <= xHigh + step / 1000f; k++) {
            float v = first + k * step;
            float x = toPixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(222, 222, 222));
                paint.setStrokeWidth(dp(1f));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                float y = bottom ? content.bottom + textPaint.getTextSize() * 1.3f : content.top - textPaint.getTextSize() * 0.5f;
                canvas.drawText(label(xAxis, v, step), x, y, textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        RectF content = viewPortHandler.getContentRect();
        // Only the limit lines of the two y axes are drawn; MPAndroidChart also draws limit lines
        // added to the x axis.
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                float y = toPixelY(line.getLimit(), axis.getAxisDependency());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(dp(line.getLineWidth()));
                paint.setPathEffect(line.getDashPathEffect());
                path.reset();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
                if (!TextUtils.isEmpty(line.getLabel())) {
                    textPaint.setColor(Color.BLACK);
                    textPaint.setTextSize(dp(line.getTextSize()));
                    // Any label position other than LEFT_BOTTOM lands at the top right, and the
                    // text is always black, while MPAndroidChart places labels in all four corners
                    // and takes the colour from the limit line.
                    boolean leftBottom = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                    textPaint.setTextAlign(leftBottom ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float x = leftBottom ? content.left + dp(4f) : content.right - dp(4f);
                    float textY = leftBottom ? y + textPaint.getTextSize() + dp(2f) : y - dp(4f);
                    canvas.drawText(line.getLabel(), x, textY, textPaint);
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        YAxis.AxisDependency axis = set.getAxisDependency();
        RectF content = viewPortHandler.getContentRect();
        path.reset();
        // Points are always joined by straight segments; the cubic and stepped modes that
        // MPAndroidChart offers for a line data set are not followed.
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY(), axis);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), content.bottom);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            // A fixed alpha, whereas MPAndroidChart applies the data set's own fill alpha.
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);

        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY(), axis);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                // The hole is always white and always drawn when circles are; MPAndroidChart takes
                // the hole colour from the data set and can turn the hole off.
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, viewPortHandler)
                        : String.format(e.getY() == Math.rint(e.getY()) ? "%.0f" : "%.1f", e.getY());
                // Value text is always black here; MPAndroidChart uses the data set's value text
                // colour.
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                float offset = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : dp(2f);
                canvas.drawText(text, x, y - offset - dp(2f), textPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, List<LegendEntry> entries) {
        if (entries.isEmpty()) {
            return;
        }
        float textSize = dp(10f);
        float form = dp(8f);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        boolean leftOfChart = legend.getPosition() == Legend.LegendPosition.LEFT_OF_CHART;
        float x = getPaddingLeft() + dp(5f);
        float y = leftOfChart ? getPaddingTop() + dp(5f) + textSize : getHeight() - getPaddingBottom() - dp(5f) - textSize * 0.5f;
        for (LegendEntry entry : entries) {
            paint.setColor(entry.formColor);
            canvas.drawRect(x, y - form, x + form, y, paint);
            String text = entry.label != null ? entry.label : "";
            canvas.drawText(text, x + form + dp(3f), y, textPaint);
            if (leftOfChart) {
                y += textSize * 1.5f;
            } else {
                x += form + dp(10f) + textPaint.measureText(text);
            }
        }
    }

    /**
     * Only a tap is recognised: a press and release within the touch slop reports a single tap and
     * a selection, and every other event is consumed with no effect, whereas MPAndroidChart also
     * handles drag, zoom, fling, double tap and long press.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean tap = Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop;
                if (tap) {
                    if (gestureListener != null) {
                        gestureListener.onChartSingleTapped(event);
                    }
                    selectNearest(event.getX(), event.getY());
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, tap ? ChartTouchListener.ChartGesture.SINGLE_TAP : ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            default:
                return true;
        }
    }

    private void selectNearest(float px, float py) {
        if (selectionListener == null) {
            return;
        }
        Entry nearest = null;
        float nearestDistance = dp(500f);
        if (data != null) {
            computeContentRect(legendEntries());
            computeRanges();
            List<ILineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                ILineDataSet set = sets.get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = (float) Math.hypot(toPixelX(e.getX()) - px, toPixelY(e.getY(), set.getAxisDependency()) - py);
                    if (distance < nearestDistance) {
                        nearestDistance = distance;
                        nearest = e;
                    }
                }
            }
        }
        if (nearest != null) {
            // MPAndroidChart passes a Highlight holding the entry's x, y and data-set index and
            // marks the value on the chart; this stub builds a Highlight with no arguments and
            // draws no mark.
            selectionListener.onValueSelected(nearest, new Highlight());
        } else {
            selectionListener.onNothingSelected();
        }
    }
}
