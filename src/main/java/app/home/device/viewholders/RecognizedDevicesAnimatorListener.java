/*
 * Completes a show or hide animation of the recognized-devices section. After a hide it removes
 * the inner view from layout, and after either direction it tells the section's listener that the
 * content height changed.
 */
package app.home.device.viewholders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices;

public class RecognizedDevicesAnimatorListener extends AnimatorListenerAdapter {

    public final VHRecognizedDevices devices;
    public final boolean visible;

    public RecognizedDevicesAnimatorListener(VHRecognizedDevices devices, boolean visible) {
        super();
        this.devices = devices;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Hiding sets GONE only at the end so the animation stays visible while it plays. Showing
        // leaves the visibility as it was.
        if (!visible) {
            devices.innerView.setVisibility(View.GONE);
        }

        // This runs on every end, so the listener can adjust after either direction.
        if (VHRecognizedDevices.getListener(devices) != null) {
            VHRecognizedDevices.getListener(devices).onContentHeightAdjusted();
        }
    }

}
