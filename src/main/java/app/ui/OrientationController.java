/*
 * Keeps the screen in one target orientation, landscape or portrait, and decides what to do with
 * each configuration change. applyConfiguration compares the new configuration with the target. On
 * a mismatch it either lets the host keep the change or suspends and asks the host for the target
 * orientation. When the configuration matches and a force is pending, the accelerometer is
 * watched, and once the device is physically held that way the force is released to an unspecified
 * orientation. The suspended and forced flags, the handler and the sensor registration are shared
 * with the inner sensor listener.
 */
package app.ui;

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

public class OrientationController {

    public OrientationHost client;
    public Orientation orientation;
    /**
     * While true, a mismatching configuration is overridden instead of being offered to the host;
     * resume clears it.
     */
    public boolean suspended;
    public boolean forced;
    public SensorOrientationListener sensorListener;
    public SensorManager sensorManager;
    /**
     * Created on the constructing thread, so the delayed clearForce posted by the sensor listener
     * runs on that thread's looper.
     */
    public Handler handler = new Handler();

    public OrientationController(@NonNull OrientationHost forcerClient, @NonNull Orientation correctOrientation, boolean suspended, boolean forceUpdate) {
        // Checked explicitly so isLandscapeTarget and the host callbacks can dereference both
        // later without guards.
        if (forcerClient == null) {
            throw new NullPointerException("forcerClient");
        }
        if (correctOrientation == null) {
            throw new NullPointerException("correctOrientation");
        }

        this.client = forcerClient;
        this.suspended = suspended;
        orientation = correctOrientation;
        this.forced = forceUpdate;

        sensorListener = new SensorOrientationListener();
        sensorManager = (SensorManager) AppHolder.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Stops the accelerometer, and every later mismatching configuration is overridden until
     * resume.
     */
    public void suspend() {
        suspended = true;
        setSensorListening(false);
    }

    /**
     * Returns true only when the configuration matches the target. False means either the host
     * accepted the mismatch itself or a request for the target orientation was just sent.
     */
    public boolean applyConfiguration(Configuration newConfig) {
        Log.d("<ENCODED>bpHQr0GjdrOZumVsHMLncjWxKbnt3WV8hU+tK8bnF/k=</ENCODED>",
                "<ENCODED>JyKAYANf3poM12ZdCzbXd9SkZcl6sy3LUgutXHB2E+JfnvzhVuNq7/vOas3ZKkfe</ENCODED>",
                newConfig.orientation);
        if (!matchesConfiguration(newConfig)) {
            Log.d("<ENCODED>d5TAUU6DukP346K2UER1c6kfZBO6EuRCakBgwf+C+oQ=</ENCODED>",
                    "<ENCODED>m3g4KusNNUpee5YYsDK2PmwLxO9a+ZvvC08zfRyug6u1gr8sqB9vxyYYWb4Gk8FQQ6MQIas+Xo7dg2ucSewN0g==</ENCODED>",
                    suspended);
            // When not suspended the host decides; if it refuses the change, the controller
            // suspends itself and falls through to the forcing branch.
            if (!suspended) {
                if (client.canChangeOrientation()) {
                    return false;
                }

                suspended = true;
            }

            if (suspended) {
                // while suspended we force updating the layout
                Log.d("<ENCODED>4a6xEFQrZ5lbUdxDJX0MYyfPRLO5O6XZa834VDKcKpc=</ENCODED>",
                        "<ENCODED>rD9tUqkI49EFp6RSd0ni+xUUjEDhSN+Tgs3JjipkVORdo1dOQUKIHdSHZYaZ/9GiI9M+crF6DkmKRtHWsm3eiw==</ENCODED>");
                // Example: target LANDSCAPE with a portrait configuration requests
                // SCREEN_ORIENTATION_LANDSCAPE, which holds until clearForce asks for UNSPECIFIED.
                client.setRequestedOrientation(isLandscapeTarget()
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                return false;
            }
        } else if (forced) {
            setSensorListening(true);
        }

        return true;
    }

    /**
     * Suspension is cleared before reapplying, so a mismatching configuration is first offered to
     * the host again.
     */
    public void resume(Configuration configuration) {
        Log.d("<ENCODED>EFiD6Jq1ZAbc2+2Evfg/yAt2G3eNytBS1PI0ld8nyaA=</ENCODED>",
                "<ENCODED>E7prgcXABJkMVWARMFkCp44AHk2Qq+xzUZ/CvM/UqDLIcgyhN53AATB7Q+dta4HP</ENCODED>", this);

        suspended = false;
        applyConfiguration(configuration);
    }

    public final boolean matchesConfiguration(Configuration newConfig) {
        return AndroidUtils.isLandscape(newConfig) == isLandscapeTarget();
    }

    /**
     * Drops the force, stops the sensor and hands the choice back to the system with
     * SCREEN_ORIENTATION_UNSPECIFIED.
     */
    public final void clearForce() {
        forced = false;
        setSensorListening(false);
        client.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final void setSensorListening(boolean listening) {
        if (listening) {
            Log.d("<ENCODED>qE5e4ftQBBQ2TRaYh1StK7JY0nhkcCadG6nhpZQXZ/s=</ENCODED>",
                    "<ENCODED>nsMWoBadfU/WoXFaj8/iZlEmf+6nxLIsprlQizGoq+dK8NjjWjeEJTHokwPBiMIgIOswgwh/jNH3yAoXFtlOSQ==</ENCODED>");
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        } else {
            Log.d("<ENCODED>JzLgkfKg09KAYLwmSNrLjpiz4/hljvNN/QT8D4QJj4o=</ENCODED>",
                    "<ENCODED>uHmZf+16WCZG0dXP3cT3/5aJFBwQdRBjwRR8ElJJioaFwRuMymrAX97iE3FEuEkEr8te7T1HeiDi5m8t3Zr9Gw==</ENCODED>");
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public final boolean isLandscapeTarget() {
        return orientation.equals(Orientation.LANDSCAPE);
    }

    public final boolean matchesOrientation(Orientation targetOrientation) {
        return orientation != null && orientation.equals(targetOrientation);
    }


    public enum Orientation {
        LANDSCAPE, PORTRAIT
    }

    /**
     * setRequestedOrientation receives ActivityInfo SCREEN_ORIENTATION_* values;
     * canChangeOrientation returning true lets a mismatch stand while the controller is not
     * suspended.
     */
    public interface OrientationHost {
        void setRequestedOrientation(int requestedOrientation);

        boolean canChangeOrientation();
    }

    /**
     * Inner class, so it reads the enclosing controller's forced flag and posts through its
     * handler.
     */
    class SensorOrientationListener implements SensorEventListener {

        public Orientation lastOrientation;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // values[1] is acceleration along the device's y axis in m/s². Example: held upright,
            // gravity gives about 9.8, outside the ±6.5 band, so PORTRAIT; on its side or lying
            // flat y is near 0, so LANDSCAPE.
            float y = event.values[1];
            if (y < 6.5f && y > -6.5f) {
                updateOrientation(Orientation.LANDSCAPE);
            } else {
                updateOrientation(Orientation.PORTRAIT);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        /**
         * Acts only on a change from lastOrientation, which starts null so the first event always
         * counts; readings within one band do not repost the release.
         */
        public final void updateOrientation(Orientation orientation) {
            if (lastOrientation != orientation) {
                boolean isFinalOrientationState = false;
                if (forced && matchesOrientationOf(OrientationController.this, orientation)) {
                    isFinalOrientationState = true;
                }

                Log.d("<ENCODED>jojCRdEuS8Lw8f1ZeXmslzMwim6IRAxPYUZKzPPfIrc=</ENCODED>",
                        "<ENCODED>xO8ST4bYKVxgxsPvX7erCAAdnWxynHeZlsTkv+mySlYp5GCGLtxPxzTRNbfaAtxr</ENCODED>", orientation);
                lastOrientation = orientation;

                // When the device reaches the forced target, clearForce runs 300 ms later on the
                // handler's thread rather than inside this callback.
                if (isFinalOrientationState) {
                    getHandler(OrientationController.this).postDelayed(() ->
                    {
                        Log.d("<ENCODED>hrFhhccBMaBLSMSZlW9sEHtWKQtnSqOqmQOMTlmbypA=</ENCODED>",
                                "<ENCODED>5h5CHMw4HeL6Rw8CGbSjSyC0TC04uLWkTCh+YBYPSI18h5DsjtVuOmMyFea4M4k7mRXpS3eqbavVj2wTtBNuoQ==</ENCODED>",
                                orientation);

                        clearForceOf(OrientationController.this);
                    }, 300);
                }
            }
        }
    }

    // static accessors for the sensor listener
    public static boolean isForced(OrientationController controller) {
        return controller.forced;
    }

    public static Handler getHandler(OrientationController controller) {
        return controller.handler;
    }

    public static void clearForceOf(OrientationController controller) {
        controller.clearForce();
    }

    public static boolean matchesOrientationOf(OrientationController controller, Orientation target) {
        return controller.matchesOrientation(target);
    }
}
