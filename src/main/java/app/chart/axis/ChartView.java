/*
 * Operations a chart host exposes: readiness, its context, height, current time and value labels,
 * and touch handling.
 */
package app.chart.axis;

import android.content.Context;
import android.view.View;

public interface ChartView {
    boolean isReady();

    Context getContext();

    void setHeight(int height);

    void setCurrentTimeText(String text);

    void setCurrentValueText(String text);

    void setTouchListener(View.OnTouchListener listener);
}
