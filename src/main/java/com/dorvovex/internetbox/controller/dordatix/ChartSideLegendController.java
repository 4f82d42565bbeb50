/*
 * Turns the data controller's value range into a column of rounded y-axis labels and measures the
 * widest one, so the caller can reserve that much left padding. It also draws horizontal grid
 * lines with those labels at the canvas's left edge. measureLabels fills the labels list that
 * drawLegend reads, so it must run after the range is known and before drawing;
 * ChartsDataController calls it at the end of each update. Both paints and the data controller
 * must be set first, which isNotReady checks.
 */
package com.dorvovex.internetbox.controller.dordatix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dorvovex.internetbox.views.widgets.dordatix.ChartLayoutData;
import com.weldenor.commonutilityandroid.log.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class  ChartSideLegendController {

  /**
   * Filled by measureLabels with the top value first; it stays null until the first measurement,
   * and drawLegend draws nothing while it is null.
   */
  private List<String> labels;


  private ChartsDataController dataController;


  private Paint          linePaint;
  private Paint          textPaint;

  /**
   * Scratch bounds reused for every label measured in measureLabels.
   */
  private Rect           textBounds  = new Rect();

  private DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
  private DecimalFormat        decimalFormat;


  public ChartSideLegendController() {
    formatSymbols.setDecimalSeparator('.');
    decimalFormat = new DecimalFormat("#.0", formatSymbols);
  }


  public void setLineStyle(final int color, final int width) {

    if (linePaint == null) {
      linePaint = new Paint();
      linePaint.setAntiAlias(true);
    }

    linePaint.setColor(color);
    linePaint.setStrokeWidth(width);
  }

  public void setTextStyle(final Typeface typeface, final int color, final float textSize) {

    if (textPaint == null) {
      textPaint = new Paint();
      textPaint.setAntiAlias(true);
    }

    textPaint.setTypeface(typeface);
    textPaint.setColor(color);
    textPaint.setTextSize(textSize);

  }


  public void setDataController(ChartsDataController controller) {

    this.dataController = controller;

  }


  /**
   * Returns null instead of a width while any dependency is missing, so no padding is derived from
   * an unconfigured controller.
   */
  public Integer getLabelWidth() {

    if (isNotReady()) {
      Log.d(this, "<ENCODED>I9tn480Jz8mMkxQHB3wOH9x8+kvikEs0SIQTq6mIcbA=</ENCODED>", dataController, linePaint, textPaint);
      return null;
    }

    return measureLabels();

  }

  /**
   * Measure width of longest label
   *
   * @return width in pixels
   */
  public int measureLabels() {

    // leave space for upper end cap
    final double vert = dataController.getChartValueTypeData().topMargin;
    double maxVal = dataController.getMaxVal();
    double minVal = dataController.getMinVal();

    // Labels start at maxVal plus the top margin and step down rowCount times. For example, max
    // 10, min 0, margin 2 and a rowCount of 4 give step 3 and labels 12, 9, 6, 3. A step below 1
    // is raised to 1, so small ranges never print the same rounded integer twice.
    double step = (maxVal - minVal + vert) / ChartLayoutData.rowCount;
    if (step < 1.0) {
      step = 1.0;
    }

    labels = new ArrayList<String>();
    double currentVal = maxVal + vert;

    int tWidth = 0;

    for (int i = 0; i < ChartLayoutData.rowCount; i++) {


      String label = String.valueOf(Math.round(currentVal));
      labels.add(label);
      textPaint.getTextBounds(label, 0, label.length(), textBounds);

      if (textBounds.width() > tWidth) {
        tWidth = textBounds.width();
      }
      currentVal -= step;

    }

    return tWidth;

  }


  /**
   * These grid lines run from the left padding to the full right edge, across the plot, while
   * drawRightLegend covers only the label column, from labelRect.left to the padding.
   */
  public void drawLeftLegend(Canvas canvas) {
    drawLegend(canvas, ChartsMainController.layoutData.getLeftPadding(),
        ChartsMainController.layoutData.fullRect.right);
  }

  public void drawRightLegend(Canvas canvas) {
    drawLegend(canvas, ChartsMainController.layoutData.labelRect.left,
        ChartsMainController.layoutData.getLeftPadding());
  }


  private void drawLegend(Canvas canvas, int lineStart, int lineEnd) {

    if (dataController.isEmpty() || labels == null) {
      return;
    }

    // The unit label sits at the top line raised by 0.6 of its text height, and each value label
    // sits 1.4 text heights below its line, so the two don't overlap at the top line.
    int y = ChartsMainController.layoutData.labelRect.top;

    // There is one more line than labels: each of the rowCount labels hangs under its line, and
    // the last line closes the bottom row without a label.
    int count = ChartLayoutData.rowCount + 1;

    // draw top axis label
    drawLabel(y, dataController.getChartValueTypeData().unitLabel, canvas, -0.6f);

    for (int i = 0; i < count; i++) {

      canvas.drawLine(lineStart, y, lineEnd, y, linePaint);

      if (i < labels.size()) {
        drawLabel(y, labels.get(i), canvas, 1.4f);
      }

      y += ChartsMainController.layoutData.tickHeight;

    }

  }

  /**
   * Draw y axis label
   *
   * @param y        vertical position
   * @param text     axis label text
   * @param canvas   canvas
   * @param vertical vertical offset
   * @return text bounds which were just drawn
   */
  private Rect drawLabel(int y, String text, Canvas canvas, float vertical) {

    // Text is drawn from x = 0 with its baseline offset from y by the given multiple of its own
    // height; a negative multiple lifts it above y.
    String label = String.valueOf(text);
    Rect textBounds = new Rect();

    // calculate text bounds
    textPaint.getTextBounds(label, 0, label.length(), textBounds);

    // draw text
    canvas.drawText(label, 0, y + textBounds.height() * vertical, textPaint);

    return textBounds;
  }

  /**
   * Checks only configuration; drawLegend separately checks for data and measured labels.
   */
  public boolean isNotReady() {
    return dataController == null || linePaint == null || textPaint == null;
  }
}
