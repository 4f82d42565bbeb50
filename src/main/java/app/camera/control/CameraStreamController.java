/*
 * Starts and stops camera streams for view holders, with a separate path for CircleCamera devices.
 * For those, startStream replaces any running StreamRetryTask. The task waits until a token is
 * available, then looks up a streaming URL for the camera address and hands the result to
 * HmIdLookupCallback. That callback registers a proxy device through the CameraManager and only
 * then starts the holder's stream. Other cameras start streaming at once. stopStream tears down
 * the stream, and for CircleCamera states it also kills the retry task, whose killed flag the
 * callback checks, and removes the proxy device.
 */
package app.camera.control;

import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.commonclient.Stream;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import app.api.LogitechApi;
import app.ui.AppAccessor;

import camera.model.CameraState;
import camera.stream.CameraStreamHelper;

import io.reactivex.disposables.Disposable;

public class CameraStreamController implements CameraStreamHelper.StreamController {
    /**
     * Passed to every new StreamRetryTask as the delay given to KillableRunnable.
     */
    private static int cooldownMs = 500;
    private CameraManager presenterRef;
    /**
     * At most one retry task is held at a time; a new one replaces the old one and is never added
     * alongside it.
     */
    private StreamRetryTask streamTask;

    public CameraStreamController(CameraManager presenter){
        presenterRef = presenter;
    }

    /**
     * Kills and forgets the current task; HmIdLookupCallback consults that task's killed flag
     * before acting on a lookup result.
     */
    private void cancelStreamTask(){
        if(streamTask != null){
            streamTask.kill();
            streamTask = null;
        }
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public void startStream(BaseCameraViewHolder holder) {
        // Killing the previous task first means that when two calls come quickly, only the task
        // created by the latest one is still alive when its lookup returns.
        if (holder.getCamera() instanceof CircleCamera) {
            cancelStreamTask();
            streamTask = new StreamRetryTask(cooldownMs, holder);
            streamTask.resetAndRun();
        }
        else {
            holder.startStream();
        }
    }

    @Override
    public void stopStream(CameraState state) {
        // The surface is removed before the stream is stopped. If the stream is null, those two
        // steps are skipped and every later step still runs, including the hmId
        // reset.
        try{
            Stream stream = state.getStream();
            if (stream != null) {
                stream.remove_surface();
                stream.stop();
            }
            state.setStream(null);
            state.setStreaming(false);

            // Only CircleCamera states get a retry task and a proxy device in startStream, so only
            // they need this extra cleanup.
            if (state instanceof CircleCamera) {
                cancelStreamTask();
                int id = state.getCameraId();
                getPresenter().removeProxyDevice(id);
            }

            // Reached only when no earlier step threw; all steps share one try block, so an
            // exception above is logged and leaves the local hmId unchanged.
            state.setLocalHmId(-1);
        }
        catch (Exception e){
            Log.e(this, e);
        }
    }

    CameraManager getPresenter(){
        return presenterRef;
    }

    class StreamRetryTask extends KillableRunnable{
        final CameraStreamController controller = CameraStreamController.this;
        BaseCameraViewHolder holder;
        private Disposable lookupDisposable;

        public StreamRetryTask(long retryDelay, BaseCameraViewHolder holder) {
            super(retryDelay);
            this.holder = holder;
        }

        boolean isTaskKilled() {
            return isKilled;
        }

        @Override
        public void doWork() {
            // Without a token the task logs and calls repeat() to try again; with one it starts a
            // single lookup and does not repeat, leaving HmIdLookupCallback to start the stream.
            if(AppAccessor.getScheduleStore().getTokenSubject().getValue() != null) {
                CommonCamera camera = (CommonCamera)holder.getCamera();
                // Disposing the previous subscription keeps at most one lookup in flight for this
                // task.
                DisposableUtils.dispose(lookupDisposable);
                lookupDisposable = LogitechApi.getStreamingUrl(camera.getAddress()).subscribe(new HmIdLookupCallback(this, camera));
            }
            else{
                Log.d(this, "<ENCODED>6GwKI13/WTjXDVCmv4bb150nFYL+ReQMoU9AcUTPjKBF2MzeZOOVKUa0pMgmCUig</ENCODED>");
                repeat();
            }
        }
    }
}
