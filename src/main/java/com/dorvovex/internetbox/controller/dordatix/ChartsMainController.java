/*
 * Builds and wires the chart's controllers around one view, routes entries, value types, configs
 * and time scales to the right controller, and then redraws. The constructor links the time, data,
 * graph, legend and touch controllers and applies fonts, colors and sizes from resources.
 * setEntries recomputes the range, sets the left padding from the widest label and moves the time
 * position to the last entry. drawChart layers the grid and labels, the graph, a mask over the
 * label column and the labels again, then updates the view's value and time texts.
 */
package com.dorvovex.internetbox.controller.dordatix;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.dordatix.ChartConfig;
import com.dorvovex.internetbox.views.widgets.dordatix.ChartLayoutData;
import com.dorvovex.internetbox.views.widgets.dordatix.IChartsView;
import com.dorvovex.internetbox.views.widgets.dordatix.enums.ChartValueTypeData;
import com.dorvovex.internetbox.views.widgets.dordatix.enums.TimeScaleData;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public class ChartsMainController{

    private IChartsView view;

    private ChartConfig config;

    /**
     * Static and read directly by the other controllers; each constructor call replaces it, so all
     * charts share the layout created last.
     */
    public static ChartLayoutData layoutData;

    private final ChartsTouchController touchController = new ChartsTouchController();
    private final ChartsTimeController timeController   = new ChartsTimeController();
    private final ChartsDataController dataController   = new ChartsDataController();
    private final ChartsDrawGraphController graphController  = new ChartsDrawGraphController();
    private final ChartSideLegendController legendController = new ChartSideLegendController();

    private int sideMargin;
    private int gradientWidth;

    public ChartsMainController(final IChartsView view, ChartValueTypeData valueType){

        this.view = view ;
        this.config = ChartConfig.createDefault();
        layoutData = ChartLayoutData.create();

        timeController.setDataController(dataController);

        touchController.setMainController(this);
        touchController.setTimeController(timeController);

        dataController.setTimeController(timeController);

        dataController.setLegendController(legendController);

        dataController.setValueType(valueType);

        graphController.setTimeController(timeController);
        graphController.setDataController(dataController);

        legendController.setDataController(dataController);

        // Applied here so the paints exist before the first data arrives; setEntries and setConfig
        // apply them again.
        applyResources();

    }

    /**
     * Touch handling is connected only when this is called.
     */
    public void attachTouchListener() {
        view.setTouchListener(touchController.touchListener);
    }

    private void applyResources() {
        Resources resources = view.getContext().getResources();

        Typeface font = ResourcesCompat.getFont(view.getContext(), R.font.montserrat_regular);
        int textColor = ResourcesCompat.getColor(resources, R.color.black,
                null);

        float labelTextSize = resources.getDimension(R.dimen.text_size_small);

        graphController.setTextStyle(labelTextSize, font, textColor);
        // The line color comes from the config, and the area under the line uses the config's
        // background color.
        graphController.setLineStyle((int)resources.getDimension(R.dimen.chart_line),
        config.lineColor);

        graphController.setFillColor(config.backgroundColor);

        int chartsLabelGray = ResourcesCompat.getColor(resources, R.color.chart_label_gray, null);

        float lineSize = resources.getDimension(R.dimen.chart_legend);
        legendController.setLineStyle(chartsLabelGray, (int)lineSize);

        Typeface legendFont = ResourcesCompat.getFont(view.getContext(), R.font.montserrat_regular);
        int legendTextColor = ResourcesCompat.getColor(resources, R.color.black, null);
        legendController.setTextStyle(legendFont, legendTextColor,
        labelTextSize);

        sideMargin = (int) resources.getDimension(R.dimen.chart_padding);

        gradientWidth = (int) resources.getDimension(R.dimen.chart_gradient_width);

    }

    public void setEntries(List<ChartEntry> entries) {

        // A null list or a data controller that isn't ready skips layout and redraw.
        if (dataController.updateEntries(entries) == false) {
            return;
        }

        // Paints are applied again before measuring, because the label width depends on the
        // legend's text paint.
        applyResources();

        layoutData.setLeftPadding(legendController.getLabelWidth());

        // The displayed value starts at the newest entry.
        timeController.setPosition(dataController.getLastTime());

        invalidateView();


    }

    public void setConfig(final ChartConfig config) {
        this.config = config;

        applyResources();
        invalidateView();
    }

    public void setValueType(ChartValueTypeData valueType) {
        dataController.setValueType(valueType);
        // Rescans the stored entries, so the range and labels follow the new value type.
        setEntries(dataController.getChartsData());
    }

    /**
     * Update height
     */
    public void updateSize() {

        // isNotReady also requires view.isTouchActive() to be true, so resizing and drawing are
        // skipped while it reports false.
        if (isNotReady()) {
            Log.d(this, "isNotReady_updateSize", view, view == null ? null : view.isTouchActive(), dataController == null);
            return;
        }

        // calculate view heights
        view.setHeight(layoutData.fullRect.height());

    }

    /**
     * The view must also be a ViewGroup, or the cast throws ClassCastException.
     */
    public void invalidateView() {
        ((ViewGroup) view).invalidate();
    }


    public void drawChart(Canvas canvas) {

        if (isNotReady()) {
            Log.d(this, "isNotReady_handleDraw", view, view == null ? null : view.isTouchActive(), dataController, dataController == null ? null : dataController.isNotReady());
            return;
        }

        // draw legend first, so the graph is on top

        legendController.drawLeftLegend(canvas);

        // The graph covers the grid lines drawn first. drawGradient then paints a solid block from
        // x 0 to leftPadding, hiding graph parts that extend left and the first pass's labels, and
        // drawRightLegend redraws the labels and their short lines on top.
        Double currentEntry = graphController.drawGraph(canvas);

        drawGradient(canvas);

        legendController.drawRightLegend(canvas);

        // currentEntry is null when no value exists at the position, and it is passed to
        // formatValue as is.
        view.setCurrentValueText(dataController.formatValue(currentEntry));
        view.setCurrentTimeText(timeController.formatCurrentDate());

    }

    public void setTimeScale(TimeScaleData scale) {

        // Only the scale changes before the redraw; the value range isn't recomputed.
        timeController.setTimeScale(scale);
        invalidateView();
    }

    public void drawGradient(Canvas canvas){
        int leftPadding = layoutData.getLeftPadding();
        int gradientWidth = this.gradientWidth;
        Paint p = new Paint();
        Rect fullRect = layoutData.fullRect;

        p.setColor(
        view.getContext().getResources().getColor(R.color.chart_hide_gradient_left));
        // The solid block hides everything drawn left of the padding.
        canvas.drawRect(0, fullRect.top, leftPadding, fullRect.height(), p);
        // Fades from white at the padding to transparent gradientWidth pixels further right; CLAMP
        // keeps the end colors beyond that span.
        p.setShader(new LinearGradient(leftPadding, 0, leftPadding + gradientWidth, 0,
                Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(leftPadding, fullRect.top, leftPadding + gradientWidth, fullRect.height(), p);

    }

    private boolean isNotReady() {
        return view == null || !view.isTouchActive() || layoutData == null || dataController == null || dataController.isNotReady();
    }

    public boolean isEmpty() {
        return dataController.isEmpty();
    }
}
