package com.dorvovex.internetbox.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.log.Log;

/**
 * This class is used to simply bind and unbind to the {@link MediaPlayerService} provided by an {@link InternetBoxApplication}
 * and save a boolean to memory remembering if the player was active or not
 */
public class MediaPlayerServiceConnector implements ServiceConnection {
    /**
     * Static so that getMediaPlayerService() and isMediaPlayerActive() work without a connector
     * instance. It is null until onServiceConnected runs, and null again after stopMediaPlayer().
     */
    private static MediaPlayerService mediaPlayerService;
    private InternetBoxApplication application;
    private boolean bound;
    /**
     * Playing state saved by stopMediaPlayer() and handed back to the service on the next
     * connection. It is false before any stop.
     */
    private boolean wasPlaying;

    /**
     * Constructor
     *
     * @param application the {@link InternetBoxApplication} application instance used to bind the service
     *                    and handed to the media player service once it is connected
     */
    public MediaPlayerServiceConnector(InternetBoxApplication application) {
        this.application = application;
    }

    /**
     * Used to access to the media player service instance
     *
     * @return the instance of the media player service
     */
    public static MediaPlayerService getMediaPlayerService() {
        return mediaPlayerService;
    }

    /**
     * Gets if the media player is currently active and playing
     *
     * @return boolean that is true when the media player is playing
     */
    public static boolean isMediaPlayerActive() {
        // The null check covers both the time before the first connection and the time after
        // stopMediaPlayer().
        return mediaPlayerService != null && mediaPlayerService.isPlaying();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iService) {
        Log.d(this, "<ENCODED>Iv4z4JxSAd3r/IQVGAxI8EpmzvKG8jqsnNlPBxm5xmi+hzRF+VidGHGswE0jqDQ+</ENCODED>");
        // This cast holds only for the binder returned by MediaPlayerService. Binding this
        // connector to another service would throw ClassCastException here.
        MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) iService;
        mediaPlayerService = binder.getService();
        // The application is handed over before the state is restored, and the ready event is sent
        // last. Listeners reacting to it see a service with both already applied.
        mediaPlayerService.initialize(application);
        mediaPlayerService.setShuffle(wasPlaying);
        application.broadcastAction("com.dorvovex.internetbox.mediaPlayerServiceReady");
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Log.d(this, "<ENCODED>6guOPAdfddBzDXFugfjg3waxKHt+owPec8EKB0DRrr6pFVOCXuD3/RYoDo99VQoBkJvxSgJb4YQ4SdBerQFcNQ==</ENCODED>");
    }

    /**
     * Used to bind to the media player service. The service will be simply bound using this connector as its callback
     */
    private void bindMediaPlayerService() {
        Log.d(this, "<ENCODED>n0D1bYfLlN7wR+MIB9YvnyTi3x4PhXvu3ZJwNHPI9g6KX/7Q7AqggULwdMzljNxy</ENCODED>");
        application.bindService(new Intent(application, MediaPlayerService.class), this, Context.BIND_AUTO_CREATE);
        // This records that a bind was requested, so unbindMediaPlayerService() can unbind even
        // before onServiceConnected has run.
        bound = true;
    }

    /**
     * Unbinds from the media player service, calls {@link com.dorvovex.internetbox.InternetBoxApplication#unbindService(ServiceConnection)}  to unbind the service
     * from the application
     */
    private void unbindMediaPlayerService() {
        // Guards against unbinding twice, since unbinding a connection that is not bound throws
        // IllegalArgumentException.
        if (this.bound) {
            Log.d(this, "<ENCODED>kSOjs3vj4qJcDeUEH4Jf+iY9F3kttuIM4/QziPlT24ZtiXEByQpI/5HcPDW/RMKm</ENCODED>");
            application.unbindService(this);
            this.bound = false;
        }
    }

    /**
     * Used to start the media player service.
     * The service will be binded and will remain persistant until being stopped by {@link MediaPlayerServiceConnector#stopMediaPlayer()}
     */
    public synchronized void startMediaPlayer() {
        Log.d(this, "<ENCODED>9GmheVXZ0bEVaYB9ItWzaR6HX3N9yMByfTi3+15SstiX9zHDkytmdknv95pTlvmUKrICvojENHkqlO4exGB+sQ==</ENCODED>");
        // The service is both bound and started, so it keeps running after unbinding until
        // stopService is called. Both steps are skipped once an instance is held.
        if (mediaPlayerService == null) {
            Log.d(this, "<ENCODED>ba4Da2vQmXg3PW+uqiaJFS+UuT2g/G2dMRGOraIdS4ibEGw/iAa8Og9bBExlRRWF</ENCODED>");
            bindMediaPlayerService();
            application.startService(new Intent(application, MediaPlayerService.class));
        }
    }

    /**
     * Used to stop the media player service.
     * The service will be unbinded and stopped.
     * The {@link #mediaPlayerService} reference will equal NULL.
     * The player state will be saved prior to stopping
     *
     * @see MediaPlayerService#isShuffle()
     */
    public synchronized void stopMediaPlayer() {
        if (mediaPlayerService != null || bound) {
            Log.d(this, "<ENCODED>XpAO41h9yV9OHst8tqaHTCxgbPZg5QuxXf7Y3p9u6n9lMM24Fy8VP9aw88piZrBn</ENCODED>");
            // Read while the service is still reachable; the value is restored on the next
            // connection.
            wasPlaying = mediaPlayerService != null ? mediaPlayerService.isShuffle() : wasPlaying;
            unbindMediaPlayerService();
            // Needed because the service was also started; unbinding alone would leave it running.
            application.stopService(new Intent(application, MediaPlayerService.class));
            // Cleared last, so the next startMediaPlayer() call binds again.
            mediaPlayerService = null;
        }
    }
}
