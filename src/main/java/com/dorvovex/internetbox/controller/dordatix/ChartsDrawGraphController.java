/*
 * Draws the value line and its filled area for the visible time window, places time labels below
 * the plot, and reports the value at the current time position. drawSegments first walks the
 * entries to find the visible index range and the entry at the position. It then turns each run of
 * consecutive non-null values into one path, which is stroked, then closed down to the plot bottom
 * and filled. Screen positions come from the time controller and plot bounds from
 * ChartsMainController's shared layout data. Both controllers, all three paints and a computed
 * value range are required before anything is drawn.
 */
package com.dorvovex.internetbox.controller.dordatix;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.dordatix.ChartLayoutData;
import com.weldenor.commonutilityandroid.log.Log;

public class ChartsDrawGraphController {

  private ChartsTimeController timeController;

  private ChartsDataController dataController;


  private Paint  textPaint;
  private Paint  strokePaint;
  private Paint  fillPaint;

  /**
   * previousPoint holds the last point added to the open path and is passed to every toScreenPoint
   * call; segmentStart holds the open run's first point, or null between runs.
   */
  private Point previousPoint = new Point();
  private Point segmentStart  = new Point();

  /**
   * Reused for every run; fillSegment resets it once a run has been drawn.
   */
  private Path    path        = new Path();

  public void setTimeController(ChartsTimeController timeController) {
    this.timeController = timeController;
  }

  public void setDataController(ChartsDataController dataController) {
    this.dataController = dataController;
  }

  public void setTextStyle(final float textSize, final Typeface typeface, final int textColor) {

    if (textPaint == null) {
      textPaint = new Paint();
      textPaint.setAntiAlias(true);
    }

    textPaint.setColor(textColor);
    textPaint.setTypeface(typeface);
    textPaint.setTextSize(textSize);

  }

  public void setLineStyle(final int width, final int color) {
    if (strokePaint == null) {
      strokePaint = new Paint();
      // Rounds the path's corners with radius 2, softening joins between data points.
      CornerPathEffect pathEffect = new CornerPathEffect(2);
      strokePaint.setPathEffect(pathEffect);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      strokePaint.setAntiAlias(true);
    }

    strokePaint.setStrokeWidth(width);
    strokePaint.setColor(color);
  }

  public void setFillColor(final int fillColor) {

    if (fillPaint == null) {
      fillPaint = new Paint();
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setAntiAlias(true);
    }

    fillPaint.setColor(fillColor);

  }


  /**
   * Draw graph
   *
   * @param canvas     canvas
   * @return value at the current time position
   */
  public Double drawGraph(Canvas canvas) {

    // An empty data set returns null, so no value is shown.
    if (isNotReady() || dataController.isEmpty()) {
      Log.d(this, "isNotReady", timeController, timeController == null ? null : timeController.isUninitialized(), ChartsMainController.layoutData, strokePaint, fillPaint, textPaint);
      return null;
    }

    // draw segments
    Double currentEntry = drawSegments(canvas);

    drawTimeLabels(canvas);

    return currentEntry;

  }

  private Double drawSegments(Canvas canvas) {

    int startIdx = -1;
    int timeEndIdx   = -1;

    Double currentEntry = null;

    int i = 0;

    for (i = 0; i < dataController.getEntryCount(); i++) {

      ChartEntry entry = dataController.getEntry(i);

      // The first entry after viewStart makes the entry before it the start, so the line enters
      // from beyond the left edge instead of beginning at the first visible point; an exact time
      // match starts right there.
      if (startIdx == -1) {
        if (timeController.getViewStart() < entry.time) {
          startIdx = i == 0 ? 0 : i - 1;
        }

        else if (entry.time == timeController.getViewStart()) {
          startIdx = i;
        }

      }

      // timeEndIdx is the last entry at or before the position; the value there is interpolated
      // linearly toward the next entry, or taken directly on an exact time match.
      if (timeEndIdx == -1) {
        if (entry.time > timeController.position) {
          timeEndIdx = i == 0 ? 0 : i - 1;
          currentEntry = interpolate(dataController.getEntry(timeEndIdx), dataController.getEntry(timeEndIdx + 1), timeController.position);
        } else if (entry.time == timeController.position) {
          currentEntry = dataController.getValue(entry);
          timeEndIdx = i;
        }

      }

      // abort when we reached the end
      if (timeController.getViewEnd() < entry.time) {
        // The first entry past viewEnd is kept as the end, so the line also runs off the right
        // edge. If the position lies beyond that entry, no value is found and null is returned.
        // Without a break, i ends equal to the entry count, and endIdx falls back to the last
        // index.
        break;
      }

    }

    // when the loop did not abort, we went beyond the end
    int endIdx = i == dataController.getEntryCount() ? dataController.getEntryCount() - 1 : i;

    Log.d(this, "<ENCODED>QTbAYhsrw5qDZve50kkXH2NsBhbx5dbl10y7ftTlb0Qhwor/KiF9rQcw4VUl9krZ</ENCODED>" + timeEndIdx
        + "<ENCODED>/J1hPWCuKlefLWsxfjyutYDAzvt1W4QJBMJiuXFHQWo=</ENCODED>" + startIdx
        + "<ENCODED>OYC58nYO0uQ2X39i+86Ascr0B2nK5gDXDzE2rXjX3AY=</ENCODED>" + endIdx);

    // Every entry lies before the view start, so nothing is drawn, but the value found for the
    // position is still returned.
    if (startIdx == -1) {
      return currentEntry;
    }

    path.reset();
    // Null means no run is open; the next non-null value opens one with moveTo.
    segmentStart = null;


    for (i = startIdx; i <= endIdx; i++) {
      ChartEntry entry = dataController.getEntry(i);
      Double value = dataController.getValue(i);

      // A null value ends the open run, so runs on either side of a blanked gap are filled
      // separately and the gap stays empty.
      if (value == null && segmentStart != null) {
        fillSegment(segmentStart, previousPoint, canvas);
        segmentStart = null;
      } else if (value != null) {
        // convert value and time to screen point
        if (segmentStart == null) {
          // 1. find segment start point
          segmentStart = new Point(timeController.toScreenPoint(previousPoint, value, entry.time));
          path.moveTo(segmentStart.x, segmentStart.y);
        } else {
          // 2. extend line
          previousPoint = timeController.toScreenPoint(previousPoint, value, entry.time);
          path.lineTo(previousPoint.x, previousPoint.y);
        }
      }

    }

    // Finishes the run that is still open when the range ends.
    if (segmentStart != null) {
      fillSegment(segmentStart, previousPoint, canvas);
    }

    return currentEntry;

  }

  /**
   * The stroke is drawn before the path is extended to the bottom, so only the data line is
   * outlined and not the vertical and bottom edges. The fill then covers the area under the line,
   * with the fill closing the contour back to the start point.
   */
  private void fillSegment(Point start, Point end, Canvas canvas) {
    // draw path
    canvas.drawPath(path, strokePaint);

    // create closed loop

    // 3. extend to to bottom
    path.lineTo(end.x, ChartsMainController.layoutData.plotRect.bottom);
    // 4. extend to start point bottom
    path.lineTo(start.x, ChartsMainController.layoutData.plotRect.bottom);

    // 5. fill segement
    canvas.drawPath(path, fillPaint);

    // Clears the path so the next run starts with its own moveTo.
    path.reset();

  }


  private void drawTimeLabels(Canvas canvas) {

    long startDate = timeController.getAlignedStart();
    // Each zoom level adds one more marker on top of the scale's marker count.
    int  count     = timeController.getTimeScale().markerCount + timeController.zoomLevel;

    Rect plotRect = ChartsMainController.layoutData.plotRect;

    Log.d("<ENCODED>1WdrVIwqkhSHpIBPuH5fwVBfnld4pbsxM05P2zUfM0nGdIPujZpslvu0S5ZOwPcW</ENCODED>",
        "<ENCODED>r6VXLfM6Qk2hbNTfqB1+hlBAdTung4BdzgKoxOETMl+5+M8X8jADNzY3X2SZRGZv</ENCODED>",
        timeController.getTimeScale().markerCount,
        "<ENCODED>I2oBP8ZEuiSx5pRL1yDDLvAEhbIqqXXQaKzJZBhcdZw=</ENCODED>", count);

    for (int i = 0; i < count; i++) {

      // move i time units ahead of the start
      long shownDate = timeController.shiftTime(startDate, i);

      // calculate time label position
      int x = timeController.toScreenX(shownDate);

      Log.d("<ENCODED>b5uKDp39S5ipUv37ocLdBbtkV8h6HjAuveYEpw1Ig4c=</ENCODED>",
          String.valueOf(x) + "<ENCODED>Om8i8xVWFxGkQUEcyCPYIDbLvJfr1B8mm6xu98EV640=</ENCODED>" + shownDate);

      drawTimeLabel(x, plotRect.bottom, shownDate, canvas);

    }

  }

  private void drawTimeLabel(int x, int y, long date, Canvas canvas) {

    Rect textBound = new Rect();

    String label = timeController.formatLabel(date);
    // Bounds are measured per label, because label widths vary with the formatted date.
    textPaint.getTextBounds(label, 0, label.length(), textBound);

    // draw time label below plot
    // center the label
    float deltaX = x - textBound.centerX();
    // Subtracting the bounds' centre x, which is measured from the text origin, centres the label
    // on x; the baseline sits 0.6 of the time-label height below the plot bottom.
    canvas.drawText(label, deltaX, y + ChartLayoutData.timeLabelHeight * 0.6f, textPaint);

  }

  private Double interpolate(ChartEntry prev, ChartEntry next, long time) {

    if (dataController.getValue(prev) == null || dataController.getValue(next) == null) {
      return null;
    }


    // Linear interpolation: for prev at time 0 with value 10 and next at time 100 with value 20,
    // time 25 gives weight 0.25 and returns 12.5.
    final double step = (double)(time - prev.time);
    final double multi = next.time - prev.time;
    final double weight = step / multi;

    double startV = dataController.getValue(prev);
    double endV   = dataController.getValue(next);
    double v      = weight * (endV - startV);

    return startV + v;

  }


  /**
   * The min and max values stay null until ChartsDataController.updateEntries has run successfully
   * once.
   */
  public boolean isNotReady() {
    return timeController == null ||
        timeController.isUninitialized() ||
        dataController == null ||
        dataController.getMaxVal() == null ||
        dataController.getMinVal() == null ||
        ChartsMainController.layoutData == null ||
        strokePaint == null ||
        fillPaint == null ||
        textPaint == null;
  }
}
