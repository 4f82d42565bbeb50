/*
 * Waits through global layout passes until the chart view is ready, then unregisters itself and
 * lays out the chart once.
 */
package app.chart.axis;

import android.view.ViewTreeObserver;

import com.dorvovex.internetbox.views.widgets.chart.ChartsView;

public class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChartsView chartsView;

    public ChartLayoutListener(ChartsView chartsView) {
        this.chartsView = chartsView;
    }

    @Override
    public void onGlobalLayout() {
        if (chartsView.isReady()) {
            ViewTreeObserver observer = chartsView.getViewTreeObserver();
            // Removed before layoutChart, so layouts that layoutChart triggers don't call back in.
            observer.removeOnGlobalLayoutListener(this);
            chartsView.layoutChart();
        }
    }
}
