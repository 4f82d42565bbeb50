/*
 * Holds the chart's entries and derives the value range that the legend and graph plot against.
 * updateEntries scans the active value type's values and blanks any value that follows a time gap
 * larger than the time scale's maxGap. It then rounds and widens min and max, gives the time
 * controller its range, resizes the shared ALL time scale and has the legend remeasure its labels.
 * Each entry's values list is indexed by the value type's ordinal. Lombok's @Data supplies the
 * getters and setters used elsewhere, such as getMaxVal and getChartsData.
 */
package com.dorvovex.internetbox.controller.dordatix;

import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.dordatix.ChartLayoutData;
import com.dorvovex.internetbox.views.widgets.dordatix.enums.ChartValueTypeData;
import com.dorvovex.internetbox.views.widgets.dordatix.enums.TimeScaleData;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

import lombok.Data;

@Data
public class ChartsDataController  {

  private ChartsTimeController chartsTimeController;
  private ChartSideLegendController chartSideLegendController;
  private ChartValueTypeData chartValueTypeData;

  private List<ChartEntry> chartsData;


  /**
   * Boxed so that null means no range has been computed yet; ChartsDrawGraphController refuses to
   * draw while either is null.
   */
  private Double      maxVal;
  private Double      minVal;



  public void setLegendController(ChartSideLegendController legendController) {
    this.chartSideLegendController = legendController;
  }
  public void setTimeController(ChartsTimeController graphDataController) {
    this.chartsTimeController = graphDataController;
  }
  public void setValueType(ChartValueTypeData valueType) {
    this.chartValueTypeData = valueType;
  }

  public boolean updateEntries(List<ChartEntry> entries) {

    // Entries are stored before the readiness check, so a later call with the stored list, as
    // setValueType makes, can recompute once the dependencies are set.
    this.chartsData      = entries;

    if (isNotReady() == true) {
      Log.d(this, "isNotReady", chartsTimeController, entries, entries == null ? null : entries.isEmpty(), chartValueTypeData, chartsTimeController != null ? chartsTimeController.getTimeScale() : null);
      return false;
    }

    // Starting inverted lets the first non-null value become both min and max; if no value
    // qualifies, min stays above max and the check below resets both to 0.
    minVal      = Double.MAX_VALUE;
    maxVal      = -Double.MAX_VALUE;

    long prevTime = getFirstTime();

    Long gP = chartsTimeController.getTimeScale().maxGap;

    if (entries != null) {
      for (ChartEntry entry : entries) {
        Double value = getValue(entry);
        if (value == null) {
          continue;
        }

        // The gap is measured from the previous entry that had a value, including entries blanked
        // here; the first entry is compared with its own time and gets 0.
        long deltaT = Math.abs(entry.time - prevTime);

        prevTime = entry.time;

        // show gap to indicate missing values

        if (gP != null) {
          if (deltaT > gP) {
            // Writes null into the caller's entry, so the gap stays in the list and later scans
            // and drawing treat that value as missing.
            setValue(entry, null);
            continue;
          }
        }

        if (value <  minVal) {
          minVal = value;
        }

        if (value >  maxVal) {
          maxVal = value;
        }

      }

      if (minVal > maxVal) {
        minVal = 0d;
        maxVal = 0d;
      }

      // round values to nicer values

      maxVal =  Math.ceil(maxVal);
      minVal =  Math.floor(minVal);

      // the range between minVal and maxVal has to span at least the row count,
      // if it is smaller then extend it around its median

      if (maxVal - minVal < ChartLayoutData.rowCount) {
        // find the median
        double deltaToMin = (maxVal - minVal) / 2.0d;
        // Example: min 3 and max 5 with a rowCount of 4 give median 4, widened to 2 and 6, a span
        // of exactly the row count.
        double med = minVal + deltaToMin;
        // extend by half the row count in each direction

        maxVal = Math.ceil(med + (((double)ChartLayoutData.rowCount / 2.0d)));
        minVal = Math.floor(med - (((double)ChartLayoutData.rowCount / 2.0d)));
      }
    }

    chartsTimeController.setRange(getFirstTime(), getLastTime());

    // The ALL scale spans first to last entry, and its markers are spaced so that markerCount
    // markers reach both ends; for example, 600000 ms with 7 markers gives 100000 ms. These static
    // fields are shared by every chart.
    TimeScaleData.ALL.duration = getLastTime() - getFirstTime();
    TimeScaleData.ALL.markerInterval = TimeScaleData.ALL.duration / (TimeScaleData.ALL.markerCount - 1);
    TimeScaleData.ALL.gapFactor = 3;

    // Remeasuring here keeps the legend's labels in step with the new range before the next draw.
    chartSideLegendController.measureLabels();


    // False only for a null list here, or for missing dependencies above; ChartsMainController
    // then skips layout and redraw.
    return entries != null;


  }

  public long getFirstTime() {

    return getFirstEntry() == null ? 0 : getFirstEntry().time;

  }

  public long getLastTime() {

    return getLastEntry() == null ? 0 : getLastEntry().time;

  }

  public ChartEntry getFirstEntry() {
    if (chartsData == null || chartsData.size() == 0) {
      return null;
    }

    return chartsData.get(0);
  }

  public ChartEntry getLastEntry() {
    if (chartsData == null || chartsData.size() == 0) {
      return null;
    }

    return chartsData.get(chartsData.size() - 1);
  }

  public int getEntryCount() {
    return chartsData.size();
  }

  public ChartEntry getEntry(int index) {
    return chartsData.get(index);

  }

  public Double getValue(int index) {
    // The active value type's ordinal picks which of the entry's values is plotted.
    return chartsData.get(index).getValues().get(chartValueTypeData.ordinal());
  }

  public Double getValue(ChartEntry entry) {
    return entry.getValues().get(chartValueTypeData.ordinal());
  }

  public void setValue(ChartEntry entry, Double value) {
    entry.getValues().set(chartValueTypeData.ordinal(), value);
  }

  /**
   * Format a value according to the active value type
   *
   * @param value the value to be formatted
   * @return Formatted value as string
   */
  public String formatValue(Double value) {

    return chartValueTypeData.format(value);
  }

  /**
   * Range computation needs the time scale for maxGap, and reading values needs the value type.
   */
  public boolean isNotReady() {
    return chartsTimeController == null || chartValueTypeData == null || chartsTimeController.getTimeScale() == null;
  }


  public boolean isEmpty() {

    return chartsData == null || chartsData.size() == 0;
  }

}
