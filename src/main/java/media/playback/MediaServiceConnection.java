/*
 * Binds to and starts MediaPlayerService for the application, and exposes the connected instance
 * through a static field read by the static accessors. start() binds and starts the service only
 * while no instance is held. The instance arrives asynchronously in onServiceConnected, which
 * initializes it, applies the saved shuffle flag and broadcasts a ready action. stop() saves the
 * shuffle flag, unbinds, stops the service and clears the reference, so the next connection
 * restores the same shuffle setting.
 */
package media.playback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.weldenor.commonutilityandroid.log.Log;

public class MediaServiceConnection implements ServiceConnection {
    /**
     * Static, so it is shared by every connection object; it stays null until onServiceConnected
     * runs and becomes null again after stop().
     */
    public static MediaPlayerService service;
    public InternetBoxApplication application;
    public boolean bound;
    /**
     * Holds the shuffle state saved by stop() and applied to the next connected service.
     */
    public boolean resumeOnConnect;

    public MediaServiceConnection(InternetBoxApplication application) {
        this.application = application;
    }

    public static MediaPlayerService getService() {
        return service;
    }

    public static boolean isPlaying() {
        return service != null && service.isPlaying();
    }

    public final void bind() {
        Log.d(this, "<ENCODED>Dmxb6rnRmZwCYbiJLJZZ32bixVtffnVqHsdkAZEs++TvtJJR4DsO35/EchzeSQJn</ENCODED>");
        application.bindService(new Intent(application, MediaPlayerService.class), this, Context.BIND_AUTO_CREATE);
        // Marks the bind as requested; unbind() calls unbindService only while this is true, so
        // repeated unbinds are no-ops.
        bound = true;
    }

    public final void unbind() {
        if (bound) {
            Log.d(this, "<ENCODED>atqEPj/RDOHKiCe0aHsOJH9lI48H6J5UtK/uLiH3aeVhrS5yLxHn1cPaszD2fJ1a</ENCODED>");
            application.unbindService(this);
            bound = false;
        }
    }

    public synchronized void start() {
        Log.d(this, "<ENCODED>RkJVHFYlT6Ig8hW6cxrsO2SsAspb60OvvqMH5hQfmmK65fgmPvX/vzKgZeM4L4eGruNB65rnHY73Gs5D8v0ebQ==</ENCODED>");
        // Skipped once a service is connected; the field is filled later by onServiceConnected,
        // not by bind() itself.
        if (service == null) {
            Log.d(this, "<ENCODED>KEuejU/4w90cyMcc/+3iYkJKEUlZ/TCE/1LLmVUUmcpNqN6zHTkNlrGUvU7odDUL</ENCODED>");
            bind();
            application.startService(new Intent(application, MediaPlayerService.class));
        }
    }

    public synchronized void stop() {
        // Also runs when only a bind is pending, so stopping before the connection arrives still
        // unbinds and stops the service.
        if (service != null || bound) {
            Log.d(this, "<ENCODED>7em8uPyK2qPwgDRoYAUe8jcXyv6OCCkEhCtwjo6yww5Z/Pp0SHzc+oHSDUwjmVAV</ENCODED>");
            if (service != null) {
                resumeOnConnect = service.isShuffle();
            }
            unbind();
            application.stopService(new Intent(application, MediaPlayerService.class));
            // Cleared here because onServiceDisconnected only logs and leaves the field set.
            service = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        Log.d(this, "<ENCODED>6AsadFjW/ufMxkONvwdNX8tudqzN0SvhQHgy90tjANM+hqb9Qsg5LkyPp6sJEa7y</ENCODED>");

        // We've bound to the service, cast the IBinder and get the service instance
        MediaPlayerService.LocalBinder localBinder = (MediaPlayerService.LocalBinder) binder;
        service = localBinder.getService();
        // Initialization and the shuffle flag are applied before the broadcast, so receivers of
        // the ready action find a prepared service.
        service.initialize(application);
        service.setShuffle(resumeOnConnect);

        application.broadcastAction("com.dorvovex.internetbox.mediaPlayerServiceReady");
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        Log.d(this, "<ENCODED>CYXyzSmFlFudeFbhEiFje4QcYsSJXV95Wz7zBEhQGK3XMiRZi0TgCqzgzeFyMclZX1ollqSGKUiW2QdzIbqATQ==</ENCODED>");
    }
}
