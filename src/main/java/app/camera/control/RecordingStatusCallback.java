/*
 * Applies each poll cycle's map of camera id to recording flag to the presenter's cameras. A
 * camera is updated, and openRecordingSettings is called for its id, only when it has no recording
 * change pending, its id is in the map and the value differs; for example, camera 3 not recording
 * with {3: true} becomes recording. A null or empty map changes nothing.
 */
package app.camera.control;

import com.dorvovex.internetbox.model.retrofit.Camera;

import app.json.ErrorConsumer;

import java.util.Map;

public class RecordingStatusCallback extends ErrorConsumer<Map<Integer, Boolean>> {
    private final QBeeCameraController.CameraPollTask pollTask;

    public RecordingStatusCallback(QBeeCameraController.CameraPollTask pollTask, Callback2 errorHandler) {
        super(errorHandler);
        this.pollTask = pollTask;
    }

    @Override
    public void onSuccess(Map<Integer, Boolean> items) {
        if (items != null && !items.isEmpty()) {
            for(Camera camera : pollTask.controller.getCameras().values()){
                int id = camera.getCameraId();
                Boolean recording = items.get(id);
                if(!camera.isRecordingChange() && recording != null && !recording.equals(camera.isRecording())){
                    camera.setRecording(recording);
                    pollTask.controller.getPresenter().openRecordingSettings(id);
                }
            }
        }
    }
}
