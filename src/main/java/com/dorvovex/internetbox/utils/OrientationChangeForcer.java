/*
 * Forces an activity into one expected orientation, then releases the lock once the user
 * physically turns the device that way. While the current configuration differs,
 * handleConfigurationChange asks the client for the fixed orientation. Once the configuration
 * matches and the sensor option is on, an accelerometer listener watches the device. When that
 * listener sees the device held in the expected orientation, it waits 300 ms, resets the request
 * to unspecified and turns the sensor off for good.
 */
package com.dorvovex.internetbox.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import lombok.NonNull;

public class OrientationChangeForcer {

    /**
     * True while a forced orientation request is outstanding; while it is set, a mismatching
     * configuration is corrected without consulting isBlocked.
     */
    private boolean pendingRequest;
    /**
     * Cleared permanently by restoreOrientation, so after one release, later configuration changes
     * no longer start the sensor.
     */
    private boolean sensorEnabled;

    private ForcerClient client;
    private ChangeOrientationListener orientationListener;
    protected CorrectOrientation correctOrientation;
    private Handler handler = new Handler();
    private SensorManager sensorManager;

    public interface ForcerClient {
        void setRequestedOrientation(int value);

        boolean isBlocked();
    }

    public enum CorrectOrientation {
        LANDSCAPE, PORTRAIT
    }

    /**
     * The explicit null checks back the NonNull annotations and throw with the argument's name.
     * The object must be built on a thread with a Looper, because the Handler field binds to the
     * constructing thread.
     */
    public OrientationChangeForcer(@NonNull ForcerClient forcerClient,
                                   @NonNull CorrectOrientation correctOrientation,
                                   boolean pendingRequest, boolean useSensor) {
        if (forcerClient == null) {
            throw new NullPointerException("forcerClient");
        }
        if (correctOrientation == null) {
            throw new NullPointerException("correctOrientation");
        }
        this.client = forcerClient;
        this.pendingRequest = pendingRequest;
        this.correctOrientation = correctOrientation;
        this.sensorEnabled = useSensor;
        orientationListener = new ChangeOrientationListener();
        sensorManager = (SensorManager) AppHolder.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Requests the expected orientation when the configuration does not match it.
     *
     * @param newConfig New Configuration.
     * @return <code>true</code> if the configuration already has the expected orientation.
     */
    public boolean handleConfigurationChange(Configuration newConfig) {
        Log.d("<ENCODED>GNECNFkA4BpiSQjFsAWkSVJ4sJ7DOKw429Zzj5hfQug=</ENCODED>",
                "<ENCODED>rMscMSYXu4qdXPCuv+Yno1Tw3zBeZ9WDSZ3bjrtK1MWjx+Q80DbEnnuGaN5ZmfoW</ENCODED>",
                newConfig.orientation);
        if (!matchesOrientation(newConfig)) {
            Log.d("<ENCODED>VoQSCXdJ2vIdSMA4n1JQ9Ibtxlg12hxuMtF1RTHHo5I=</ENCODED>",
                    "<ENCODED>cekHo9gCSLvoHbpzlC0/78hGx6zrqtlNMAYaFwealaZVehGRX52Eb9onjDz56AsXo6PTtk9Wi40ZgJL87SO0TQ==</ENCODED>",
                    pendingRequest);
            // With no request outstanding, a blocked client gets nothing and the method returns
            // false; otherwise a request begins and is remembered.
            if (!pendingRequest) {
                if (client.isBlocked()) {
                    return false;
                }
                pendingRequest = true;
            }
            if (pendingRequest) {
                Log.d("<ENCODED>Ns5v6Zol6lRdP9iIYgDIEI2Dod6jAkPZS0aPOS6FMxM=</ENCODED>",
                        "<ENCODED>fV62U5FdHI+FdLeujRX7H9PYXB/rI0kJFzq127/2dAVNcy4P/XcSX4d7SPu+5aNgbDOAON3dTj+6fo5U/fRBoA==</ENCODED>");
                // Returns false because the configuration is still wrong; a later call with a
                // matching configuration returns true.
                client.setRequestedOrientation(isLandscapeExpected() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            }
        } else {
            // Listening starts only once the forced orientation is in effect, so the release logic
            // runs only after the screen already shows the expected layout.
            if (sensorEnabled) {
                setSensorListening(true);
            }
        }
        return true;
    }

    /**
     * Clears the pending request and handles the configuration again.
     *
     * @param newConfig New Configuration.
     */
    public void reapplyConfiguration(Configuration newConfig) {
        Log.d("<ENCODED>72YtfhnOC7r9oU0/3BDYMl+BfWtXiDhgh3rPo5wOehw=</ENCODED>",
                "<ENCODED>Uj+iYZM2PsjUOBlCk1/StMcxfc+MGRqp0wJ8fEp3c3bnZxOb92U1Rf8lCJOi6zhg</ENCODED>", this);
        // Dropping the pending flag makes the blocked check apply again to this configuration.
        pendingRequest = false;
        handleConfigurationChange(newConfig);
    }

    /**
     * Stop listening to the sensor and mark a request as pending.
     */
    public void suspend() {
        // Marking a request pending means the next mismatching configuration is forced even if the
        // client reports itself blocked.
        setSensorListening(false);
        pendingRequest = true;
    }

    private void setSensorListening(boolean value) {
        if (value) {
            Log.d("<ENCODED>iI/G3P8nGCgg8cGYeebdQPF5wEWc5LBTu0gh5JpsYio=</ENCODED>",
                    "<ENCODED>2+IrC/oatKR290bjiNv9i7SzDValn6n+0GddWCWyJ1Y6EW7RUALYdTQeasbFLy0PjFDqJNrb562MM9v8GS4bAA==</ENCODED>");
            // SENSOR_DELAY_UI gives a rate suited to UI updates; the listener reads only the
            // accelerometer's y axis.
            sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        } else {
            Log.d("<ENCODED>OPhzwFP/mKh85ui5s3dRhG/8LpGeNGmZPRchh1+Y8c0=</ENCODED>",
                    "<ENCODED>12iAl1DPhmQwFUGkWuS1yI/ea+4gLGGoHSSy16lOJkgxfODS57OH25lyNpmca88l8FD1KJhC61izlzMeIMBIHw==</ENCODED>");
            sensorManager.unregisterListener(orientationListener);
        }
    }

    /**
     * Clearing the sensor flag first means a reading delivered afterwards cannot schedule another
     * restore. SCREEN_ORIENTATION_UNSPECIFIED then lets the activity follow the device again.
     */
    private void restoreOrientation() {
        sensorEnabled = false;
        setSensorListening(false);
        client.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    private boolean matchesOrientation(Configuration newConfig) {
        // True when the configuration's landscape state equals the expectation; for example, a
        // portrait configuration with LANDSCAPE expected gives false.
        return AndroidUtils.isLandscape(newConfig) == isLandscapeExpected();
    }

    private boolean isLandscapeExpected() {
        return correctOrientation.equals(CorrectOrientation.LANDSCAPE);
    }

    private boolean isExpectedOrientation(CorrectOrientation orientation) {
        // A null argument gives false.
        return correctOrientation != null && correctOrientation.equals(orientation);
    }

    /**
     * Keeps the last classified orientation, so only transitions trigger logging and a possible
     * restore.
     */
    class ChangeOrientationListener implements SensorEventListener {

        /**
         * Starts as null, so the first reading always counts as a change.
         */
        CorrectOrientation lastOrientation;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The y axis acceleration decides between landscape and portrait.
            float value = event.values[1];
            // Readings are in m/s². Holding the device upright puts most of gravity (about 9.8) on
            // the y axis, which reads as PORTRAIT, while values strictly between -6.5 and 6.5 read
            // as LANDSCAPE; for example, 9.6 gives PORTRAIT and 2.0 gives LANDSCAPE.
            if (value < 6.5 && value > -6.5) {
                updateOrientation(CorrectOrientation.LANDSCAPE);
            } else {
                updateOrientation(CorrectOrientation.PORTRAIT);
            }
        }

        private void updateOrientation(CorrectOrientation newOrientation) {
            if (lastOrientation != newOrientation) {
                // A restore happens only when the device now sits in the expected orientation and
                // the sensor option is still on; a turn away from it only updates lastOrientation.
                boolean restore = sensorEnabled && isExpectedOrientation(newOrientation);
                Log.d("<ENCODED>ZS9uxmFlZUCpnXQCtA+U5LBUM0re+QzRGOFOuj/cx74=</ENCODED>",
                        "<ENCODED>TIfRZt7YrXNuqVP6tJVKxj9yisQGgBP3i6JDPomXhCLkwHtnFGuW3D61S2wyfToh</ENCODED>", newOrientation);
                lastOrientation = newOrientation;
                // The restore is posted to the handler with a 300 ms delay and runs on that
                // handler's looper thread.
                if (restore) {
                    //Restore original state with delay.
                    handler.postDelayed(() -> restoreAfterDelay(newOrientation), 300L);
                }
            }
        }

        /**
         * The orientation argument is used only in the log call; the restore itself does not
         * depend on it.
         */
        private void restoreAfterDelay(CorrectOrientation orientation) {
            Log.d("<ENCODED>KAB5u/r97qoxqWkGYW5aPk60cIbQ5nUbXOwlQHFT2bM=</ENCODED>",
                    "<ENCODED>5J5AGjLvwSLsWOhXYbXARBKk0bK0GsrgGUEgwJLWR0rmDlLror96u7b1ueiuY3s0ZzZrev/haXsF2OV4nm6ISQ==</ENCODED>",
                    orientation);
            restoreOrientation();
        }

        /**
         * Accuracy changes are ignored; only the raw y values matter.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
