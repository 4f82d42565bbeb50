/*
 * Owns one chart. The constructor creates the time axis, data, line and legend controllers plus
 * the touch handler, links them to each other, and loads paints and sizes from resources. Entries
 * enter through setChartEntries, which loads them into the data controller, sizes the legend
 * column and moves the current time to the last entry before asking the view to redraw; the view
 * then calls draw. The layout lives in a static field that the other controllers read through this
 * class.
 */
package app.chart.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ChartEntry;
import com.weldenor.commonutilityandroid.log.Log;

import app.chart.axis.AxisLayout;
import app.chart.axis.ChartView;
import app.chart.axis.ColorPair;
import app.chart.axis.scale.ChartValueFormat;
import app.chart.axis.scale.TimeScale;

import java.util.List;

public class ChartViewController {
    /**
     * Static and reassigned by every constructor, so all charts share the layout of the most
     * recently created controller.
     */
    public static AxisLayout config;
    public final ChartsDataController dataController;
    public final ChartLinesRenderer linesRenderer;
    public final ChartLegendController legendController;
    public final TimeAxis timeController;
    public final TimelineTouchHandler touchHandler;
    public ChartView view;
    public boolean touchLocked;
    public ColorPair valueFormat;
    public int fadeWidth;
    public int legendMargin;


    /**
     * The ChartValueFormat argument only picks the data type, and line colours start from
     * ColorPair's default. loadDimensions runs last because the renderer and legend need their
     * paints before any draw.
     */
    public ChartViewController(ChartView view,ChartValueFormat valueFormat) {
        touchHandler = new TimelineTouchHandler();
        this.timeController = new TimeAxis();
        this.dataController = new ChartsDataController();
        this.linesRenderer =new ChartLinesRenderer();
        this.legendController = new ChartLegendController();
        this.view = view;
        this.valueFormat=ColorPair.createDefault();
        config = AxisLayout.create();
        // cross link controllers
        timeController.setChart(dataController);
        touchHandler.setChart(this);
        touchHandler.setTimeAxis(timeController);
        dataController.setChartsTimeController(timeController);
        dataController.setChartSideLegendController(legendController);
        dataController.setChartValueTypeData(valueFormat);
        linesRenderer.setTimeController(timeController);
        linesRenderer.setDataController(dataController);
        legendController.setDataController(dataController);
        loadDimensions();
    }

    public void setTouchLocked(boolean isTouchLocked) {
        this.touchLocked = isTouchLocked;
        // Setting a null listener is how touch is disabled; refresh reapplies the same state.
        if (isTouchLocked) {
            view.setTouchListener(null );
        } else {
            view.setTouchListener( touchHandler.touchListener);
        }
    }

    public void refresh(){
        this.setTouchLocked(touchLocked);
    }

    public final boolean isNotReady() {
        return view == null || !view.isReady() || config == null || dataController == null ||
                dataController.isNotReady();
    }

    public boolean isEmpty(){
        return dataController.isEmpty();
    }

    /**
     * Reruns whenever entries or the colour pair change, updating the existing paints in place
     * with the current valueFormat colours.
     */
    public final void loadDimensions(){
        Resources res=view.getContext().getResources();
        Context ctxt=view.getContext();
        float textSize = view.getContext().getResources().getDimension(R.dimen.tiny_font_size);

        Resources resource=view.getContext().getResources();
        linesRenderer.setLabelStyle(
                textSize,
                ResourcesCompat.getFont(ctxt,R.font.the_sans_b4_semilight),
                ResourcesCompat.getColor(resource,R.color.warm_grey,null));

        linesRenderer.setLineStyle((int) resource.getDimension(R.dimen.chart_stroke_width), valueFormat.color);
        linesRenderer.setFillColor(valueFormat.shadow);
        //legend
        legendController.setLineStyle(
                ResourcesCompat.getColor(res,R.color.warm_grey_three,null),
                (int) res.getDimension(R.dimen.chart_legend_line_height));
        legendController.setLabelStyle(ResourcesCompat.getFont(ctxt,R.font.the_sans_b4_semilight),
                ResourcesCompat.getColor(resource,R.color.warm_grey,null),
                textSize);
        fadeWidth =(int) res.getDimension(R.dimen.chart_fade_width);
        legendMargin = (int) res.getDimension(R.dimen.chart_legend_additional_margin);
    }

    public void updateSize() {
        if (isNotReady()) {
            Log.d(this,"isNotReady_updateSize",view,view==null?null:view.isReady(),dataController==null);
            return;
        }
        view.setHeight(config.frame.height());
    }

    //rendering call from view
    public void draw(Canvas canvas) {
        if (isNotReady()) {

            Log.d(this,"isNotReady_handleDraw",view, view==null?null:view.isReady(), dataController,dataController!=null? dataController.isNotReady():null);
            return;
        }

        // Order matters: the grid right of the legend column and the lines go first, then the
        // background covers the legend column and fades the lines' left edge, and the legend grid
        // is drawn on top. The value drawLines returns becomes the value text.
        legendController.drawLabels(canvas);
        Double val = linesRenderer.draw(canvas);
        drawBackground(canvas);
        legendController.drawLegend(canvas);
        view.setCurrentValueText(dataController.formatValue(val));
        view.setCurrentTimeText(timeController.formatDisplayDate());
    }

    public void setChartEntries(List<ChartEntry> chartEntries) {
        // A failed load, when the data controller is not ready or the list is null, leaves the
        // layout and time untouched.
        if(!dataController.loadChartEntries(chartEntries)) {
            return;
        }
        loadDimensions();
        // The widest value label sets where the legend column ends and the chart area begins.
        ChartViewController.config.setCurrentValue(legendController.getLegendWidth());
        // Moving the current time to the newest entry makes the shown value the latest one.
        timeController.setCurrentTime(dataController.getLastTime());
        invalidate();
    }

    public void setValueFormat(ColorPair valueFormat){
        this.valueFormat=valueFormat;
        loadDimensions();
        invalidate();
    }

    public void setChartDataSource(ChartValueFormat valueFormat){
        dataController.setChartValueTypeData(valueFormat);
        // Reloading the same list under the new type recomputes the range, the gap filtering and
        // the labels for that type.
        this.setChartEntries(dataController.getChartsData());
    }


    /**
     * view must be a ViewGroup, or the cast throws.
     */
    public void invalidate(){
        ((ViewGroup) view).invalidate();
    }

    public void setTimeRange(TimeScale unit) {
        timeController.setUnit(unit);
        invalidate();
    }

    /**
     * Paints solid white from x 0 to the legend edge, then a white-to-transparent gradient over
     * legendMargin pixels; with the edge at 80 and a margin of 20, the fade spans 80 to 100.
     */
    public void drawBackground(Canvas canvas) {
        int vStart = ChartViewController.config.getCurrentValue();
        int vEnd =vStart+ legendMargin ;
        Paint paint = new Paint();
        Rect rect = ChartViewController.config.frame;
        int color = view.getContext().getResources().getColor(R.color.white);
        paint.setColor(color);
        canvas.drawRect(0, rect.top, vStart, rect.height(), paint);

        Shader shader = new LinearGradient(vStart, 0, vEnd, 0, Color.WHITE, 0x00000000, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Draw a rectangle using the paint with our linear gradient
        canvas.drawRect(vStart, rect.top, vEnd, rect.height(), paint);
    }
}
