/*
 * Handles the streaming URL lookup started by StreamRetryTask. If the task is still alive, the
 * returned string is registered as a proxy device, the resulting local id becomes the camera's
 * hmId, and the holder's stream starts. A null result or a null local id leaves the stream
 * unstarted, and the task does not retry.
 */
package app.camera.control;

import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import app.json.ErrorConsumer;

public class HmIdLookupCallback extends ErrorConsumer<String> {
    private final CameraStreamController.StreamRetryTask task;
    private final CommonCamera camera;

    public HmIdLookupCallback(CameraStreamController.StreamRetryTask task, CommonCamera camera) {
        this.task = task;
        this.camera = camera;
    }

    @Override
    public void onSuccess(String item) {
        if(!task.isTaskKilled()) {
            String id = item;
            if (id != null) {
                Integer localId = task.controller.getPresenter().addProxyDevice(id);
                if (localId != null) {
                    camera.setHmId(localId);
                    task.holder.startStream();
                }
            }
        }
    }
}
