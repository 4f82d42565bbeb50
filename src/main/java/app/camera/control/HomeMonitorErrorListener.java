/*
 * Turns each HomeMonitor error into applyFlag(code, false) on the CameraManager; the error string
 * is not passed on.
 */
package app.camera.control;

import com.weldenor.commonclient.HomeMonitor;
import com.weldenor.commonutilityandroid.log.Log;

public class HomeMonitorErrorListener implements HomeMonitor.ErrorCallback {
    private final CameraManager presenter;

    public HomeMonitorErrorListener(CameraManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s, int i) {
        Log.d(this, "<ENCODED>y8dcQUI5G+sl6KDODMoO2HjYJmkf6SCMrOxhhkFWy3cWsvQAb0rFzf5lpbuOC2rE</ENCODED>");
        presenter.applyFlag(i, false);
    }
}
