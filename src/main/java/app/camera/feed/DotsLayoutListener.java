/*
 * Waits for a dots indicator to be laid out with nonzero height, then unregisters itself and calls
 * refreshDots once.
 */
package app.camera.feed;

import android.view.ViewTreeObserver;

import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;

public class DotsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WidgetDotsIndicator indicator;

    public DotsLayoutListener(WidgetDotsIndicator indicator){
        this.indicator = indicator;
    }

    @Override
    public void onGlobalLayout() {

        if (indicator.getHeight() > 0) {

            // Removing the listener before refreshing stops later layout passes from redrawing the
            // dots again.
            indicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            WidgetDotsIndicator.refreshDots(indicator);
        }
    }
}
