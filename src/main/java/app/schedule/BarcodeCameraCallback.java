/*
 * Camera state listener for a barcode scanning view. Once the preview has been sized, it redraws
 * the view's viewfinder. On a camera error it records an analytics navigation and shows a dialog
 * saying the camera is unavailable. The preview start, preview stop and close events are ignored.
 */
package app.schedule;

import com.journeyapps.barcodescanner.CameraPreview;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.FixedFramingRectBarcodeView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.DialogFactory;
public class BarcodeCameraCallback implements CameraPreview.StateListener {

    public final FixedFramingRectBarcodeView view;

    public BarcodeCameraCallback(FixedFramingRectBarcodeView view2) {
        view = view2;
    }

    @Override
    public void previewSized() {
        // The viewfinder may not exist yet, so the redraw is skipped when it is null.
        if (FixedFramingRectBarcodeView.getViewfinder(view) != null) {
            FixedFramingRectBarcodeView.getViewfinder(view).invalidate();
        }
    }

    @Override
    public void cameraError(final Exception exception) {
        // The analytics base path is locked with the camera-unavailable page appended, and is only
        // unlocked again when the dialog's close action fires.
        StringBuilder sb = new StringBuilder();
        sb.append(AppImmersionTrackingHelper.getPath());
        sb.append(AppHolder.getString(R.string.analytics_CameraIsNotAvailable));
        AppImmersionTrackingHelper.lockBasePath(sb.toString());
        TrackingHelper.trackNavigation();
        DialogFactory.showCameraUnavailableDialog(view -> {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Close));
            AppImmersionTrackingHelper.unlockBasePath();
        });
    }

    @Override
    public void previewStarted() {
    }

    @Override
    public void previewStopped() {
    }

    @Override
    public void cameraClosed() {
    }
}
