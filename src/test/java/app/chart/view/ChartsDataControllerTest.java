/*
 * Checks that loading chart entries whose value type differs from the controller's chosen type
 * still yields a finite value range, here -2 to 2. The controller is wired by hand with a time
 * axis on the hour-of-day unit, the temperature format and a legend before the load.
 */
package app.chart.view;

import static org.junit.Assert.assertEquals;

import com.dorvovex.internetbox.model.ChartEntry;

import app.chart.axis.scale.ChartValueFormat;
import app.chart.axis.scale.TimeScale;

import java.util.Collections;

import org.junit.Test;

public class ChartsDataControllerTest {

    @Test
    public void entriesWithoutValueForTheTypeGiveAFiniteRange() {
        ChartsDataController data = new ChartsDataController();
        TimeAxis time = new TimeAxis();
        time.setUnit(TimeScale.HOUR_OF_THE_DAY);
        data.chartsTimeController = time;
        data.chartValueTypeData = ChartValueFormat.TEMPERATURE;
        // The legend's computeLabels returns 0, so label counting adds nothing to the load.
        data.chartSideLegendController = new ChartLegendController() {
            @Override
            public int computeLabels() {
                return 0;
            }
        };

        data.loadChartEntries(Collections.singletonList(
                new ChartEntry(1000L, ChartValueFormat.HUMIDITY, 40.0)));

        // No entry carries a temperature value, so the test expects the fixed range -2 to 2 rather
        // than an unbounded min or max.
        assertEquals(-2.0, data.getMinVal(), 0.0);
        assertEquals(2.0, data.getMaxVal(), 0.0);
    }
}
