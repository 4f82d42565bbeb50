/*
 * Forwards HomeMonitor connection status changes to the CameraManager, passing the integer and the
 * boolean unchanged to applyFlag after a debug log line.
 */
package app.camera.control;

import com.weldenor.commonclient.HomeMonitor;
import com.weldenor.commonutilityandroid.log.Log;

public class ConnectionStatusListener implements HomeMonitor.ConnectionStatusCallback {
    private final CameraManager presenter;

    public ConnectionStatusListener(CameraManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(int i, boolean b) {
        Log.d(this, "<ENCODED>fShH8d7SlD8xKbsl5E6QCHgOC+m998e86G1cBSm3NsKlXF1YlLx9kFw6M+F8uomSnBF3oXYjwFmEIuVTF2P5XQ==</ENCODED>");
        presenter.applyFlag(i, b);
    }
}
