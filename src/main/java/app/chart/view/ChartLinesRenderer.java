/*
 * Draws the time series as a stroked line with a filled area under it, plus date labels along the
 * bottom of the bar frame. draw checks readiness, then drawLines walks the sorted entries to find
 * the visible index range. It builds path segments that split wherever a value is null and closes
 * each segment with drawFill. It returns the value at the time axis's current time, interpolated
 * between neighbouring entries when no entry matches exactly. path, firstPoint and lastPoint are
 * shared between drawLines and drawFill and are reset per segment.
 */
package app.chart.view;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dorvovex.internetbox.model.ChartEntry;
import com.weldenor.commonutilityandroid.log.Log;

public class ChartLinesRenderer {
    public ChartsDataController dataController;
    public TimeAxis timeController;
    public Paint linePaint;
    public Paint fillPaint;
    public Paint labelPaint;

    public Point lastPoint=new Point();
    public Point firstPoint=new Point();
    public Path path=new Path();


    public void setTimeController(TimeAxis timeController) {
        this.timeController = timeController;
    }

    /**
     * Labels are placed at addUnits(start, i) for i from 0, each centred on timeToX of that time
     * along the bar frame's bottom.
     */
    public final void drawLabels(Canvas canvas){
        long start=timeController.getRangeStart();
        int steps=timeController.getUnit().calendarField+timeController.unitCount;
        Rect boundaries= ChartViewController.config.barFrame;
        Log.d("<ENCODED>mklKpU9J/LdGC5ijlUriYxz1hTl1EFKhTdfqgfvP1t6lvluSy492bInQkPDZjWx+</ENCODED>",
                "<ENCODED>/JeX5boaBdjEyO9L8oCN2GX5166H/PX8+q582Q1G9IwaxqE+IoHXLELFpabjuYmx</ENCODED>",
                timeController.getUnit().calendarField,
                "<ENCODED>li4SL5Yh5YVR4AeIaYdaIlLSjL0sQqoGQFI19my6lVg=</ENCODED>", steps);
        long dx;
        for (int i = 0; i < steps; i++) {
            dx=timeController.addUnits(start,i);
            int position=timeController.timeToX(dx);
            Log.d("<ENCODED>EmHuHmkyy+uUSyZcjZ6wHDg3LKXmQGddVhg26GrXF9o=</ENCODED>",
                    String.valueOf(position) + "<ENCODED>JkikO3Do6wqWtGhWb1ozi4g/s4x44vN+azNRge/F/tY=</ENCODED>" + dx);
            drawLabel(position,boundaries.bottom,dx,canvas);
        }
    }

    /**
     * The outline is stroked before the two bottom edges are added, so the stroked line never runs
     * down to or along the baseline; the reset empties the shared path for the next segment.
     */
    public final void drawFill(Point firstPoint, Point lastPoint, Canvas canvas){
        // close the path along the bottom of the bar frame and fill it
        canvas.drawPath(path,linePaint);
        path.lineTo(lastPoint.x, ChartViewController.config.barFrame.bottom);
        path.lineTo(firstPoint.x, ChartViewController.config.barFrame.bottom);
        canvas.drawPath(path, fillPaint);

        path.reset();
    }

    public final Double drawLines(Canvas canvas) {
        // find viewport start-index
        int viewportStartIndex = -1;
        // find viewport stop-index
        int viewportStopIndex = -1;
        Double lastValue = null;
        int i;
        for (i = 0; i < dataController.getEntryCount(); i++) {
            ChartEntry currEntry = dataController.getEntry(i);
            // The start index is the last entry at or before the viewport start, so the line
            // enters from the left edge. For times 10, 20, 30 and a start of 15, the scan hits 20
            // at i 1 and picks index 0; an exact match at 15 would pick that entry itself.
            if (viewportStartIndex == -1) {
                if (timeController.getViewportStart() < currEntry.time) {
                    viewportStartIndex = i == 0 ? 0 : i - 1;
                } else {
                    if (currEntry.time == timeController.getViewportStart()) {
                        viewportStartIndex = i;
                    }
                }
            }
            if (viewportStopIndex == -1) {
                // The first entry later than the current time ends the stop search. With entries
                // at 10 valued 2 and 20 valued 6 and a current time of 15, the stop index is 0 and
                // lastValue is interpolated to 4; if the very first entry is already later, no
                // value is produced.
                if (currEntry.time > timeController.currentTime) {
                    viewportStopIndex =  i == 0 ? 0 : i - 1;
                    if (i > 0) {
                        lastValue = interpolate(dataController.getEntry(viewportStopIndex),
                                dataController.getEntry(viewportStopIndex+1), timeController.currentTime);
                    }
                } else if (currEntry.time == timeController.currentTime) {
                    lastValue = dataController.getValueOf(currEntry);
                    viewportStopIndex = i;
                }
            }
            // Breaking here leaves i at the first entry past the viewport end, which is still
            // drawn so the line leaves the right edge.
            if (timeController.getViewportEnd() < currEntry.time) {
                break;
            }
        }

        // no entry lies past the viewport end: draw up to the last one
        if (i >= dataController.getEntryCount()) {
            i = dataController.getEntryCount() - 1;
        }

        Log.d(this,"<ENCODED>nJRg459mN/l3vgV6Xief76YxnCTBOdnJcBRrWDpznzyQ6XTFzUo5ReTPe7tWFB8R</ENCODED>"+viewportStopIndex
                +"<ENCODED>3XJy57P5mu3XbbVcX9PCm9Y1aJ170hC5/r2uZb10Gqs=</ENCODED>"+viewportStartIndex
                +"<ENCODED>SEV7YmyLEDZRnrsOU1QrvNJNvZC4B0DMw51SvBU+V60=</ENCODED>"+i);
        // No start index means every entry lies before the viewport start, so nothing is drawn but
        // the found value is still returned.
        if (viewportStartIndex == -1) {
            return lastValue;
        }
        path.reset();
        firstPoint = null;
        for (int index = viewportStartIndex; index <= i; index++) {
            ChartEntry currEntry = dataController.getEntry(index);


            Double val = dataController.getValueAt(index);
            // A null value ends the open segment, so each gap closes and fills the area drawn so
            // far, and the next value starts a new segment with moveTo.
            if (val == null && firstPoint != null) {
                drawFill(firstPoint,lastPoint,canvas);
                firstPoint = null;
            } else if (val != null) {
                if (firstPoint == null) {
                    // firstPoint holds its own copy, so the object mapToPoint returns, which later
                    // calls receive as lastPoint, cannot shift the segment start.
                    firstPoint=new Point(timeController.mapToPoint(lastPoint,val,currEntry.time));
                    path.moveTo(firstPoint.x, firstPoint.y);
                } else {
                    lastPoint=timeController.mapToPoint(lastPoint,val,currEntry.time);
                    path.lineTo(lastPoint.x, lastPoint.y);
                }
            }
        }

        // Closes the segment still open when the last drawn entry has a value.
        if (firstPoint != null) {
            drawFill(firstPoint,lastPoint,canvas);
        }
        return lastValue;
    }

    public void setDataController(ChartsDataController dataController) {
        this.dataController = dataController;
    }

    public void setLabelStyle(float textSize,Typeface typeface,int color) {
        if (labelPaint == null) {
            labelPaint = new Paint();
            labelPaint.setAntiAlias(true);
        }
        labelPaint.setColor( color);
        labelPaint.setTypeface(typeface);
        labelPaint.setTextSize(textSize);
    }

    public void setLineStyle(int lineWidth,int lineColor) {
        // The paint and its rounding, stroke style and round caps are set up once; later calls
        // only change width and colour.
        if (linePaint == null) {
            linePaint = new Paint();
            // line corner rounding
            CornerPathEffect effect = new CornerPathEffect(2);
            linePaint.setPathEffect(effect);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setAntiAlias(true);
        }
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
    }

    public void setFillColor(int fillColor) {
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
        }
        fillPaint.setColor(fillColor);
    }

    /**
     * Returns null when not ready or without entries; otherwise it draws the labels too and
     * returns the current-time value from drawLines.
     */
    public Double draw(Canvas canvas) {
        if (isNotReady() || dataController.isEmpty()) {
            Log.d(this, "isNotReady", timeController,
                    timeController == null ? null : timeController.isNotReady(),
                    ChartViewController.config, linePaint, fillPaint, labelPaint);
            return null;
        } else {
            Double retval=drawLines(canvas);
            drawLabels(canvas);
            return retval;
        }
    }

    public final void drawLabel(int x, int y, long time, Canvas canvas) {
        Rect boundaries=new Rect();
        String runner = timeController.formatDate(time);
        labelPaint.getTextBounds(runner, 0, runner.length(), boundaries);
        // Shifting by the bounds' centre centres the date text on x.
        x -= boundaries.centerX();
        //calculated BaseLine
        float baseLine = y + ChartViewController.config.padding * 0.6f;
        canvas.drawText(runner, x, baseLine, labelPaint);
    }

    /**
     * Linear interpolation by the timestamp's fraction of the way from source to target; it
     * returns null if either end lacks a value for the current type.
     */
    public final Double interpolate(ChartEntry source, ChartEntry target, long timestamp) {
        long sourceVal = source.time;
        double delta = (double) (timestamp - sourceVal) / (target.time - sourceVal);
        if (dataController.getValueOf(source) == null || dataController.getValueOf(target) == null) {
            return null;
        }
        double a,b;
        a=(dataController.getValueOf(source));
        b=(dataController.getValueOf(target));
        return a +(b-a)  * delta;
    }

    public boolean isNotReady() {
        return   timeController == null || timeController.isNotReady() ||
                dataController == null ||
                dataController.getMaxVal() == null ||
                dataController.getMinVal() == null ||
                ChartViewController.config == null ||
                linePaint == null ||
                fillPaint == null ||
                labelPaint == null;
    }


}
