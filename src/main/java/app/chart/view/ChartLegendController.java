/*
 * Builds and draws the chart's value axis. computeLabels turns the data controller's min, max and
 * format offset into evenly spaced rounded labels from the top down and reports the widest one;
 * drawGrid draws horizontal grid lines with those labels plus the unit text. Both style setters
 * must run before getLegendWidth, because computeLabels measures text with labelPaint. drawLegend
 * draws the grid from labelFrame.left to the layout's current value, and drawLabels draws it from
 * there to the frame's right edge.
 */
package app.chart.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.weldenor.commonutilityandroid.log.Log;

import app.chart.axis.AxisLayout;
import app.chart.axis.scale.ChartValueFormat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class ChartLegendController {
    public ChartsDataController dataController;
    public List<String> labels;
    public Paint labelPaint;
    public Rect labelBounds = new Rect();
    public Paint linePaint;

    public DecimalFormat format;
    public DecimalFormatSymbols symbols = new DecimalFormatSymbols();

    public ChartLegendController() {
        super();
        // The dot separator is fixed so formatted values don't follow the device locale.
        symbols.setDecimalSeparator('.');
        format = new DecimalFormat("#.0", symbols);
    }

    public void setDataController(ChartsDataController dataController) {
        this.dataController = dataController;
    }


    /**
     * Labels start at max plus offset and fall by one step each. Example with max 50, min 10,
     * offset 0 and a divisor of 4: step is 10, labels are 50, 40, 30, 20, and the return value is
     * the pixel width of the widest.
     */
    public int computeLabels() {
        double step;
        ChartValueFormat format = dataController.getChartValueTypeData();
        double maxVal = dataController.getMaxVal() + format.offset;
        step = (dataController.getMaxVal() - dataController.getMinVal() + format.offset) / AxisLayout.heightDivisor;
        // A floor of 1 keeps narrow ranges from producing repeated labels after rounding.
        if (step < 1) {
            step = 1;
        }

        labels = new ArrayList<>();
        int maxLabelWidth = 0;
        double valueCounter = maxVal;
        for (int i = 0; i < AxisLayout.heightDivisor; i++) {
            String runner = String.valueOf(Math.round(valueCounter));
            labels.add(runner);
            labelPaint.getTextBounds(runner, 0, runner.length(), labelBounds);
            if (labelBounds.width() > maxLabelWidth) {
                maxLabelWidth = labelBounds.width();
            }
            valueCounter -= step;
        }
        return maxLabelWidth;
    }


    /**
     * Returns null instead of a width until the data controller and both paints exist.
     */
    public Integer getLegendWidth() {
        if (isNotReady()) {
            Log.d(this, "<ENCODED>qJ5Bd5tyJ75I9hqSv4olkuklWZPh4FA0d1amg4zjplQ=</ENCODED>", dataController, linePaint, labelPaint);
            return null;
        } else {
            return computeLabels();
        }
    }


    public void setLineStyle(int color, int lineWidth) {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setAntiAlias(true);
        }
        linePaint.setColor(color);
        linePaint.setStrokeWidth(lineWidth);
    }

    public void setLabelStyle(Typeface typeface, int color, float textSize) {
        if (labelPaint == null) {
            labelPaint = new Paint();
            labelPaint.setAntiAlias(true);
        }
        labelPaint.setTypeface(typeface);
        labelPaint.setColor(color);
        labelPaint.setTextSize(textSize);

    }

    public void drawLegend(Canvas canvas) {
        drawGrid(canvas, ChartViewController.config.labelFrame.left, ChartViewController.config.getCurrentValue());
    }

    public void drawLabels(Canvas canvas) {
        drawGrid(canvas, ChartViewController.config.getCurrentValue(), ChartViewController.config.frame.right);
    }

    public final void drawGrid(Canvas canvas, int left, int right) {
        if (dataController.isEmpty() || labels==null) {
            return;
        }
        int yCounter = ChartViewController.config.labelFrame.top;
        // There is one more line than labels, so the size check below leaves the bottom line
        // unlabelled.
        int divisor = AxisLayout.heightDivisor + 1;
        // A negative modifier puts the unit's baseline above the top line, while 1.4 places each
        // value label just below its line.
        drawLabel(yCounter, dataController.getChartValueTypeData().unit, canvas, -0.6f);
        for (int i = 0; i < divisor; i++) {
            canvas.drawLine(left, yCounter, right, yCounter, linePaint);
            if (i < labels.size()) {
                drawLabel(yCounter, labels.get(i), canvas, 1.4f);
            }
            yCounter += ChartViewController.config.tickSpacing;
        }

    }

    /**
     * Text always starts at x 0, with the baseline shifted from y by the text height times the
     * modifier; a null label prints as "null".
     */
    public final Rect drawLabel(int y, String label, Canvas canvas, float baseLineModifier) {
        String runner = String.valueOf(label);
        Rect boundaries = new Rect();
        labelPaint.getTextBounds(runner, 0, runner.length(), boundaries);
        canvas.drawText(runner, 0, y + boundaries.height() * baseLineModifier, labelPaint);
        return boundaries;
    }

    public boolean isNotReady() {
        return dataController == null ||
                linePaint == null ||
                labelPaint == null;
    }
}
