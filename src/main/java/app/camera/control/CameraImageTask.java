/*
 * Stores each successfully loaded bitmap as the last image of the camera given at construction and
 * logs it, while the feedback callback is only handed on to the ErrorConsumer superclass.
 */
package app.camera.control;

import android.graphics.Bitmap;

import com.dorvovex.internetbox.model.retrofit.Camera;
import com.weldenor.commonutilityandroid.log.Log;

import app.json.ErrorConsumer;

public class CameraImageTask extends ErrorConsumer<Bitmap> {
    public final QBeeCameraController host;
    public final Camera camera;

    public CameraImageTask(QBeeCameraController host, ErrorConsumer.Callback2 feedback, Camera camera) {
        super(feedback);
        this.host = host;
        this.camera = camera;
    }

    @Override
    public void onSuccess(Bitmap object) {
        camera.setLastImage(object);
        Log.v(this, "<ENCODED>zq6JXiyiO5PoEi6cH0aUi5gZCEBBzJ+5femRytxRy5Sg+TLr0isJ7g2fNrJRnxzB</ENCODED>");
    }

}
