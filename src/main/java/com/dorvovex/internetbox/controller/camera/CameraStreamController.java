/*
 * Starts and stops camera streams for a stream helper. CircleCamera holders first run a task that
 * fetches a streaming address through the Logitech API and registers it as a proxy device with the
 * home monitor, and only then play. Other cameras play at once. At most one fetch task is kept in
 * videoTask, and starting a new one kills the previous one. Stopping a stream releases it, clears
 * the interface's stream fields and, for CircleCamera, removes its proxy device.
 */
package com.dorvovex.internetbox.controller.camera;

import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.camerastreamlibrary.helpers.CameraStreamHelper;
import com.weldenor.camerastreamlibrary.interfaces.CameraStreamInterface;
import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.commonclient.Stream;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import io.reactivex.disposables.Disposable;

public class CameraStreamController implements CameraStreamHelper.CameraStreamController {

    /**
     * Passed as the timeout of each new fetch task.
     */
    private static int taskTimeoutMs = 500;
    private HomeMonitorController homeMonitor;
    private StartVideoFromLogitechTask videoTask;

    public CameraStreamController(HomeMonitorController homeMonitor) {
        this.homeMonitor = homeMonitor;
    }

    @Override
    public void startStream(BaseCameraViewHolder holder) {
        if (holder.getCamera() instanceof CircleCamera) {
            // Killing the pending task makes its late answer fail the isKilled check, so an older
            // request cannot register a proxy or play after a newer one starts.
            stopVideoTask();
            videoTask = new StartVideoFromLogitechTask(taskTimeoutMs, holder);
            videoTask.resetAndRun();
        } else {
            holder.playStream();
        }
    }

    @Override
    public void stopStream(CameraStreamInterface csi) {
        try {
            Stream stream = csi.getStream();
            if (stream != null) {
                // Detaches the surface before stopping. Any exception in this block is logged and
                // swallowed, so fields after the failing step stay as they were.
                stream.remove_surface();
                stream.stop();
            }
            csi.setStream(null);
            csi.setStreaming(false);

            if (csi instanceof CircleCamera) {
                stopVideoTask();
                // The camera id is read here, before the local id is reset to -1 below.
                int camId = csi.getCameraId();
                homeMonitor.removeProxyDevice(camId);
            }

            csi.setLocalHmId(-1);

        } catch (Exception e) {
            Log.e(this, e);
        }
    }

    private void stopVideoTask() {
        if (videoTask != null) {
            videoTask.kill();
            videoTask = null;
        }
    }

    @Override
    public boolean isBusy() {
        // Returns false whether or not a fetch task is running.
        return false;
    }

    /**
     * Runs the Logitech address lookup for one holder and can be killed by stopVideoTask.
     */
    class StartVideoFromLogitechTask extends KillableRunnable {

        private Disposable subscription;
        private BaseCameraViewHolder holder;

        public StartVideoFromLogitechTask(long timeoutMs, BaseCameraViewHolder holder) {
            super(timeoutMs);
            this.holder = holder;
        }


        @Override
        protected void doWork() {
            // Without a refresh token no request is made; the task logs and calls repeat()
            // instead.
            String refreshToken = IBAppHolder.getLogitechController().getRefreshToken();

            if (refreshToken != null) {
                final CommonCamera camera = (CommonCamera) holder.getCamera();
                // Disposes this task's earlier request, so a repeated run keeps only one
                // subscription.
                DisposableUtils.dispose(subscription);
                subscription = LogitechAPIRetrofitAPIHelper.getRtspUri(camera.getAddress())
                        .subscribe(new RetrofitResponseListener<String>() {
                            @Override
                            public void onSuccess(String s) {
                                if (!StartVideoFromLogitechTask.this.isKilled) {
                                    String originalUrl = s;
                                    if (originalUrl != null) {
                                        // addProxyDevice returns null while the home monitor is
                                        // idle, and then the camera gets no id and the holder does
                                        // not play.
                                        Integer hmCamId = homeMonitor.addProxyDevice(originalUrl);
                                        if (hmCamId != null) {
                                            camera.setHmId(hmCamId);
                                            holder.playStream();
                                        }
                                    }
                                }
                            }
                        });

            } else {
                Log.d(this, "<ENCODED>jJc1IHYbzcBueLKnpcpJKqd3iUN0a1+UUDth9RL7pDDVAdLHDXTjuwkCZR8qtV/H</ENCODED>");
                repeat();
            }
        }
    }
}
