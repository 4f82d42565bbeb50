/*
 * Holds the sorted chart entries and derives from them what the other chart controllers read: the
 * rounded value range, first and last times, and each entry's value for the selected
 * ChartValueFormat. loadChartEntries does all the derivation in one pass, pushes the time range to
 * the time axis and recomputes the legend labels, so it must run again after the value type or
 * unit changes. Lombok @Data generates the accessors, but maxVal, minVal and chartsData have no
 * setter, so only loadChartEntries changes them.
 */
package app.chart.view;

import com.dorvovex.internetbox.model.ChartEntry;
import com.weldenor.commonutilityandroid.log.Log;

import app.chart.axis.AxisLayout;
import app.chart.axis.scale.ChartValueFormat;
import app.chart.axis.scale.TimeScale;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class ChartsDataController {

    public TimeAxis chartsTimeController;
    public ChartLegendController chartSideLegendController;
    public ChartValueFormat chartValueTypeData;

    @Setter(value = AccessLevel.NONE)
    public List<ChartEntry> chartsData;

    //caches for repeated operations
    @Setter(value = AccessLevel.NONE)
    public Double maxVal;
    @Setter(value = AccessLevel.NONE)
    public Double minVal;

    /**
     * Throws if no list was loaded; callers check isEmpty first.
     */
    public int getEntryCount() {
        return chartsData.size();
    }

    public ChartEntry getFirstEntry() {
        if (chartsData == null || chartsData.size() == 0) {
            return null;
        } else {
            return chartsData.get(0);
        }
    }

    public ChartEntry getLastEntry() {
        return chartsData == null || chartsData.size() == 0 ?
                null : chartsData.get(chartsData.size() - 1);
    }

    /**
     * Returns 0 for a missing or empty list, as getLastTime does.
     */
    public long getFirstTime() {
        return getFirstEntry()==null?0:getFirstEntry().time;
    }

    public long getLastTime() {
      return getLastEntry()==null?0:getLastEntry().time;
    }

    public boolean isNotReady() {
        if (chartsTimeController == null ||
                chartValueTypeData == null ||
                chartsTimeController.getUnit() == null) {
            return true;
        }
        return false;
    }

    public boolean isEmpty() {
        return chartsData == null || chartsData.size() == 0;
    }

    // expects entries sorted by their times
    public boolean loadChartEntries(List<ChartEntry> chartEntries) {
        // The list is kept even when the controller is not ready and false is returned.
        this.chartsData = chartEntries;
        if (isNotReady()) {
            Log.d(this, "isNotReady", chartsTimeController, chartEntries,
                    chartEntries == null ? null : chartEntries.isEmpty(), chartValueTypeData,
                    chartsTimeController == null ? null : chartsTimeController.getUnit());
            return false;
        }
        minVal = Double.MAX_VALUE;
        maxVal = -Double.MAX_VALUE;
        // Starting from the first entry's time makes the first gap 0; entries without a value are
        // skipped before last moves.
        long last = getFirstTime();
        long diff;
        Long maxRangeGap;
        Long rng=chartsTimeController.getUnit().maxInterval;
        maxRangeGap=(rng);
        if (chartEntries != null) {
            for (ChartEntry chartEntry : chartEntries) {
                Double value = getValueOf(chartEntry);
                if (value == null) {
                    continue;
                }

                diff = Math.abs(chartEntry.time - last);
                last = chartEntry.time;
                // With a max interval of 60 and valued entries at 0, 30 and 120, the gap of 90
                // clears the value at 120, editing the caller's entry; the renderer then breaks
                // the line there.
                if(maxRangeGap !=null && diff>maxRangeGap) {
                    // drop the value that follows a gap longer than the unit's max interval
                    setValueOf(chartEntry,null);
                } else {
                    if (value < minVal) {
                        minVal = value;
                    }
                    if (value > maxVal) {
                        maxVal = value;
                    }
                }
            }
            if (maxVal < minVal) {
                // no entry had a value for this type, so centre the range on zero
                minVal = 0.0;
                maxVal = 0.0;
            }
            // force value range to cover at least heightDivisor steps
            // remove min/max value discrepancy for beautiful data rounding
            maxVal= Math.ceil(maxVal);
            minVal=Math.floor(minVal);
            // Example with a divisor of 4: values from 3.2 to 4.7 round out to 3 and 5, the
            // midpoint is 4, and the range widens to 2 through 6.
            if(maxVal-minVal<AxisLayout.heightDivisor){
                double delta=(maxVal-minVal)/2;
                double hlf=minVal+delta;
                maxVal=Math.ceil(AxisLayout.heightDivisor/2.0+hlf);
                minVal=Math.floor(hlf-AxisLayout.heightDivisor/2.0);
            }
        }
        chartsTimeController.setRange(getFirstTime(), getLastTime());
        long range= getLastTime() - getFirstTime();
        //set minInterval bounds
        TimeScale.ALL.range=range;
        // Mutates the shared ALL scale so its intervals fit this data's span.
        TimeScale.ALL.minInterval=(range)/(TimeScale.ALL.calendarField-1);
        TimeScale.ALL.stepCount=3;

        // Relies on the legend's label paint, which ChartViewController's constructor sets before
        // any entries load.
        chartSideLegendController.computeLabels();
        return chartEntries == null ? false : true;
    }

    public ChartEntry getEntry(int i) {
        return chartsData.get(i);
    }

    /**
     * Null when the entry has no value for the current type, including values cleared by the gap
     * rule.
     */
    public Double getValueAt(int i) {
        return chartsData.get(i).values.get(chartValueTypeData);
    }


    public Double getValueOf(ChartEntry chartEntry) {
        return chartEntry.values.get(chartValueTypeData);
    }

    public void setValueOf(ChartEntry chartEntry,Double value) {
        chartEntry.values.put(chartValueTypeData,value);
    }


    public String formatValue(Double value) {
        return chartValueTypeData.format(value);
    }
}
