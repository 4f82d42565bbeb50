/*
 * Defers refreshColors on a device colors selector until a layout pass gives the selector a
 * nonzero height, then unregisters so the refresh happens only once.
 */
package app.camera.feed;

import android.view.ViewTreeObserver;

import com.dorvovex.internetbox.views.widgets.WidgetDeviceColorsSelector;

public class DeviceColorsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WidgetDeviceColorsSelector selector;

    public DeviceColorsLayoutListener(WidgetDeviceColorsSelector selector){
        this.selector = selector;
    }

    @Override
    public void onGlobalLayout() {

        // Layout passes with height 0 are ignored, and the listener stays registered until a real
        // size exists.
        if (selector.getHeight() > 0) {

            selector.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            selector.refreshColors();
        }
    }
}
