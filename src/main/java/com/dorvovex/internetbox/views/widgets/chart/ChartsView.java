/*
 * Hosts a chart drawn by a ChartViewController, together with a date label, a value label and an
 * indicator line inflated from a layout. Construction inflates and binds the child views and
 * creates the controller with the temperature format. It then lays out the chart at once if the
 * view already has a size, or else registers a global layout listener. layoutChart turns the
 * screen width and dimension resources into pixel sizes and writes them into the controller's
 * static config, so every instance shares that config. Data, time range and format setters forward
 * to the controller, and onDraw hands the canvas to it.
 */
package com.dorvovex.internetbox.views.widgets.chart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ChartEntry;

import app.chart.axis.ChartLayoutListener;
import app.chart.axis.ChartView;
import app.chart.axis.ColorPair;
import app.chart.axis.scale.ChartValueFormat;
import app.chart.axis.scale.TimeScale;
import app.chart.view.ChartViewController;
import app.ui.MobileUtils;

import java.util.List;

public class ChartsView extends ConstraintLayout implements ChartView {

    /**
     * Bound by ButterKnife in initView; its text is set through setCurrentTimeText.
     */
    public TextView tvCurrentDate;

    public TextView tvCurrentValue;

    public View blueLine;

    /**
     * Created in initView with the temperature value format; every data, drawing and sizing call
     * on this view goes through it.
     */
    public ChartViewController chartModel;

    /**
     * Set by the caller; when non-null it is told to stop intercepting touches on every event this
     * view dispatches.
     */
    public ViewGroup parentContainer;

    /**
     * Last value passed to setIndicatorAlignment; any value other than RIGHT is laid out centered.
     */
    public IndicatorAlignment indicatorAlignment = IndicatorAlignment.CENTER;

    public ChartsView(Context context) {
        super(context);
        initView(context);
    }

    public ChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor body, after the layoutListener field initializer has run, so the
     * listener registered on the not-ready path is never null. A freshly built view has zero width
     * and height, so that path is the usual one.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.chart_layout, this);
        ButterKnife.bind(this);
        chartModel = new ChartViewController(this, ChartValueFormat.TEMPERATURE);

        if (isReady())
            layoutChart();
        else
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void clearChart() {
        // Goes through setChartPointsData with null so the label and line visibility follow the
        // controller's emptiness check, then invalidates the controller.
        setChartPointsData(null);
        chartModel.invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asking on every event, not only the down event, keeps a scrolling parent from taking
        // over a drag that runs across the chart.
        if (parentContainer != null)
            parentContainer.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isReady() {
        // Both sides must be positive; before the first layout pass they are zero.
        return getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        chartModel.draw(canvas);
    }

    public void setChartConfig(ColorPair colorPair) {
        chartModel.setValueFormat(colorPair);
    }

    public void setChartPointsData(List<ChartEntry> chartEntryList) {
        chartModel.setChartEntries(chartEntryList);
        // The value label becomes INVISIBLE, so it keeps its layout space and the bottom edge that
        // layoutChart reads, while the line becomes GONE and frees its space.
        tvCurrentValue.setVisibility(chartModel.isEmpty() ? INVISIBLE : VISIBLE);
        blueLine.setVisibility(chartModel.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void setCurrentTimeText(String currentTimeText) {
        tvCurrentDate.setText(currentTimeText);
    }

    @Override
    public void setCurrentValueText(String currentValueText) {
        tvCurrentValue.setText(currentValueText);
    }

    @Override
    public void setHeight(int height) {
        // Requires layout params to exist already, as they do once the view is in a parent;
        // setting them back requests a new layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public void setIndicatorAlignment(IndicatorAlignment alignment) {
        // The constraints are cloned from the line's parent, which must be a ConstraintLayout,
        // edited, then applied back in one step.
        ConstraintLayout constraintLayout = (ConstraintLayout) blueLine.getParent();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        indicatorAlignment = alignment;
        if (IndicatorAlignment.RIGHT.equals(indicatorAlignment)) {
            int margin_end = 6; // dp
            // For example, 6 dp at density 2 gives 12 px, so the line
            // gets a 12 px top margin and the text a 12 px end margin.
            int margin_end_px = (int) MobileUtils.dpToPx(margin_end, getContext());
            // RIGHT pins the line to the parent's end with a top margin and clears its start, and
            // moves the value text to the end with the same margin.
            constraintSet.connect(blueLine.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(blueLine.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin_end_px);
            constraintSet.clear(blueLine.getId(), ConstraintSet.START);
            constraintSet.clear(tvCurrentValue.getId(), ConstraintSet.START);
            constraintSet.connect(tvCurrentValue.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin_end_px);
        } else {
            // Joining both start and end to the parent centers the line and the text horizontally.
            constraintSet.connect(blueLine.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(blueLine.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);

            constraintSet.connect(tvCurrentValue.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(tvCurrentValue.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        }
        constraintSet.applyTo(constraintLayout);
    }

    public void setTimeScale(TimeScale timeScale) {
        chartModel.setTimeRange(timeScale);
    }

    @Override
    public void setTouchListener(OnTouchListener listener) {
        setOnTouchListener(listener);
    }

    public void setValueTypeData(ChartValueFormat entryType) {
        chartModel.setChartDataSource(entryType);
    }

    private Integer getCanvasWidthIncludingMargins() {
        Context context = getContext();
        WindowManager windowManager = null;
        // Walks the wrapper chain because the view's context can wrap the Activity; a context that
        // is not a wrapper, or a chain with no Activity, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                windowManager = ((Activity) context).getWindowManager();
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (windowManager == null)
            return null;

        Point screenSize = new Point();
        // For example, a 1080 px wide display with 32 px left and right margins gives 1016 px.
        windowManager.getDefaultDisplay().getSize(screenSize);

        // The cast assumes the parent supplies margin-capable layout params.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        return screenSize.x - marginLayoutParams.leftMargin - marginLayoutParams.rightMargin;
    }

    public void layoutChart() {
        int width = getCanvasWidthIncludingMargins();
        // Resource dimensions are converted to whole pixels by rounding.
        int graph_height = Math.round(getResources().getDimension(R.dimen.chart_graph_area_height));
        int axis_height = Math.round(getResources().getDimension(R.dimen.chart_x_axis_area_height));
        int distance_between_graph_and_box = Math.round(getResources().getDimension(R.dimen.chart_distance_between_graph_and_value_box));
        // The graph area starts below the value label: a label bottom of 40 px and a gap of 8 px
        // put it at 48 px.
        int value_box_top = tvCurrentValue.getBottom() + distance_between_graph_and_box;

        // The config is static and shared by all instances; it is written before refresh and
        // updateSize are called.
        ChartViewController.config.setup(width, graph_height, axis_height, value_box_top);
        chartModel.refresh();
        chartModel.updateSize();
    }

    /**
     * Handed to the view tree observer by initView when the view has no size yet; it is built with
     * this view.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ChartLayoutListener(this);

    public enum IndicatorAlignment {
        CENTER,
        RIGHT;
    }
}
