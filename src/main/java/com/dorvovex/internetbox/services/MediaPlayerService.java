/*
 * Plays a list of DirEntry items through one MediaPlayer as a bound Android service, with next and
 * previous, shuffle, repeat, seeking, volume, a notification and lock-screen transport controls.
 * initialize must run first, because it creates the player, notification views, audio manager and
 * progress ticker that most methods use without checks. playEntries or playEntriesFrom store a
 * list; a surface callback reaches attachSurface, which posts prepareAndPlay; onPrepared leads to
 * startPlayback and resumePlayback, which waits for audio focus through PlaybackCallback.
 * Completion or a skip calls loadTrack, which moves the index, copies the entry's fields in
 * loadCurrentEntry and prepares again. The player callbacks coordinate through public flags such
 * as preparing, needsReset, errored, errorPending and playWhenReady, which they set and clear.
 */
package com.dorvovex.internetbox.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.receivers.MusicIntentReceiver;
import com.dorvovex.internetbox.receivers.NotificationIntentReceiver;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.NasService;
import media.playback.BufferingListener;
import media.playback.MediaInfoListener;
import app.callbacks.PlayerControls;
import app.ui.AppAccessor;
import app.ui.AudioController;
import app.ui.MediaProgressTask;
import app.ui.MediaUtils;
import app.ui.NavigationUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the player, surface and progress listener interfaces so that initialize can register
 * this one instance on the MediaPlayer, and the progress task can report back to it.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaProgressTask.ProgressListener {

    /**
     * Created in initialize and set to null by releasePlayer; only isPlaying, surfaceDestroyed,
     * attachSurface, skipTrack and seekToPercent test it for null before use.
     */
    public MediaPlayer player;
    public final IBinder binder = new LocalBinder();
    /**
     * Built during field initialisation, so prepareDeferred and the error path in prepareAndPlay
     * post their work to the thread that constructed the service.
     */
    public Handler handler = new Handler();

    public List<DirEntry> entries;
    /**
     * Position in entries; moveToNext and moveToPrevious wrap it modulo the list size, and
     * currentEntry returns null once it is at or past the end.
     */
    public int index;

    public String id;
    /**
     * Fraction of the duration moved by seekForward and seekBack, e.g. 0.02 of 300000 ms is 6000
     * ms.
     */
    public double seekStep = 0.02;
    public String label;
    public String artist;
    public String album;
    /**
     * A value of -1 makes getDurationMs ask the player instead.
     */
    public int durationMs;
    public String downloadPath;
    public String name;
    public String extension;

    /**
     * Set by prepareAndPlay and cleared by resetPlayer; attachSurface does not start a second
     * prepare while it is true, and onCompletion only moves on or rewinds while it is true.
     */
    public boolean preparing;
    /**
     * True from setDataSource until onPrepared; resumePlayback refuses to start while it is set,
     * and onCompletion and skipTrack reset the player first when they find it set.
     */
    public boolean needsReset;
    public boolean paused;
    /**
     * Once true, canAutoAdvance is false, so ProgressWatcher acts at most once per track;
     * loadCurrentEntry clears it only outside queue mode.
     */
    public boolean suppressAutoplay;
    /**
     * Marks a track whose error onError has already handled; later errors then only clear the
     * loading state, and skipTrack always loads another track.
     */
    public boolean errored;
    /**
     * Set when onError passes an error on; it lets onCompletion keep navigatingBack, so a failing
     * track is skipped in the same direction.
     */
    public boolean errorPending;
    /**
     * When true, onError does not show the error view and instead lets completion move to another
     * track.
     */
    public boolean playWhenReady;
    /**
     * Makes onCompletion resume the current track instead of loading the next one.
     */
    public boolean repeatTrack;
    public boolean shuffle;

    public PlayerControls playerView;

    public ComponentName receiverName;
    public RemoteControlClient remoteClient;
    /**
     * Constructed with 100, the same value resumePlayback passes to resetAndRun when it restarts
     * this watcher.
     */
    public ProgressWatcher progressWatcher = new ProgressWatcher();

    public PlaybackCallback playbackCallback = new PlaybackCallback();
    /**
     * Created in initialize with the player and this service as listener; its ticks arrive in
     * onProgress.
     */
    public MediaProgressTask progressTicker;

    /**
     * Order of the list as it was passed in, copied in playEntriesFrom, so that restoreEntries can
     * undo a shuffle.
     */
    public List<DirEntry> unshuffledEntries;
    /**
     * A percentage of the duration, applied once by startPlayback and reset to 0 in onPrepared.
     */
    public int startPosition;
    /**
     * When true, startPlayback seeks and updates the view but does not call resumePlayback;
     * onPrepared clears it.
     */
    public boolean manualStart;
    /**
     * Read once by the next loadCurrentEntry: when true, that call keeps the view running and
     * suppresses autoplay. playEntries clears it straight away, so only direct callers of
     * playEntriesFrom keep it.
     */
    public boolean queueMode;
    public boolean navigatingBack;
    /**
     * Lets checkStall pause only once; loadCurrentEntry clears it outside queue mode.
     */
    public boolean stalled;

    public NotificationCompat.Builder notificationBuilder;
    public RemoteViews notificationViews;

    public InternetBoxApplication app;
    public AudioManager audioManager;

    public int maxVolume;
    /**
     * Volume restored whenever setMuted(false) runs; VolumeObserver refreshes it while a view is
     * attached but not playing.
     */
    public int savedVolume;

    /**
     * As a BehaviorSubject it replays the latest progress value, so a view attached later gets the
     * current value at once.
     */
    public BehaviorSubject<Integer> downloadProgress = BehaviorSubject.create();
    public Disposable downloadSubscription;
    /**
     * Holds the cancel-cache calls; onDestroy clears it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public VolumeObserver volumeObserver;
    /**
     * Observes every Settings.System change, registered in initialize and unregistered in
     * releasePlayer, and passes music-stream volume changes on to the view.
     */
    public class VolumeObserver extends ContentObserver {
        public int lastVolume;

        /**
         * In initialize this runs before audioManager is assigned, so on the first call lastVolume
         * starts at 0 and the first change to a nonzero volume is forwarded.
         */
        public VolumeObserver(Handler h) {
            super(h);
            if (audioManager != null)
                lastVolume = getVolume();
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Any system setting change lands here, so the volume is read again and compared with
            // lastVolume; e.g. 5 to 7 calls applyVolume(7), while an unrelated change leaves 5 and
            // does nothing.
            super.onChange(selfChange);
            int volume = getVolume();
            if (playerView != null && !playerView.isPlaying())
                savedVolume = volume;
            if (lastVolume - volume != 0)
                applyVolume(volume);
        }

        public final void applyVolume(int volume) {
            lastVolume = volume;
            if (playerView != null)
                playerView.setVolume(volume);
        }
    }

    /**
     * Checks playback every time it runs while canAutoAdvance holds. Within the first 1000 ms it
     * only calls repeat() and returns. After that, if no music is active on the device, it pauses
     * and tells the view through onAudioInactive; otherwise it unmutes. Either way it then sets
     * suppressAutoplay, so the check is not made again for this track.
     */
    private class ProgressWatcher extends KillableRunnableOnUI {
        public ProgressWatcher() {
            super(100);
        }

        @Override
        public void doWork() {
            MediaPlayer pl = player;
            if (pl == null)
                return;
            Log.d(this, "<ENCODED>vHCNBbO83jVx5+DfITGxQDNTg6dFACeK1o/rOVqAcCY=</ENCODED>", pl.getCurrentPosition());
            if (canAutoAdvance()) {
                if (player.getCurrentPosition() <= 1000) {
                    repeat();
                    return;
                }
                if (!isMusicActive()) {
                    Log.d(this, "<ENCODED>Ts7KXAlHmt8cm3Xu9JPFj+bPtHpSqh+Il3LnfJla1Gkjxw+m6D0PJ43h9CMjpHRC</ENCODED>");
                    pausePlayback();
                    if (playerView != null)
                        playerView.onAudioInactive(downloadPath, extension);
                } else
                    setMuted(false);
                suppressAutoplay = true;
            }
        }
    }

    /**
     * Returned from onBind so that clients in the same process can reach this instance through
     * getService.
     */
    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    public int getIndex() {
        return index;
    }

    public int getMaxVolume() {
        return maxVolume;
    }

    /**
     * True only while a view is attached.
     */
    @Override
    public boolean isActive() {
        return playerView != null;
    }

    public List<DirEntry> getEntries() {
        return entries;
    }

    /**
     * Uses the entry's duration unless it was -1, in which case the player's duration is used,
     * which needs a prepared player.
     */
    public final int getDurationMs() {
        if (durationMs == -1)
            return player.getDuration();
        return durationMs;
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Called once from initialize; updateNotification and ArtworkTarget later change these same
     * RemoteViews. The four broadcasts share request code 0 and one receiver class, and they stay
     * distinct PendingIntents only because their actions differ. FLAG_UPDATE_CURRENT replaces the
     * extras of an existing match. The notification is ongoing and not auto-cancelled, so only
     * cancelNotification removes it.
     */
    public final void buildNotification() {
        notificationViews = new RemoteViews(getPackageName(), R.layout.music_notification);
        Intent nextIntent = new Intent(this, NotificationIntentReceiver.class);
        nextIntent.setAction("com.dorvovex.internetbox.NEXT");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationViews.setOnClickPendingIntent(R.id.notification_next, nextPendingIntent);

        Intent prevIntent = new Intent(this, NotificationIntentReceiver.class);
        prevIntent.setAction("com.dorvovex.internetbox.PREV");
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(this, 0, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationViews.setOnClickPendingIntent(R.id.notification_prev, prevPendingIntent);

        Intent pauseIntent = new Intent(this, NotificationIntentReceiver.class);
        pauseIntent.setAction("com.dorvovex.internetbox.PAUSE_PLAY");
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(this, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationViews.setOnClickPendingIntent(R.id.notification_play_pause, pausePendingIntent);

        Intent closeIntent = new Intent(this, NotificationIntentReceiver.class);
        closeIntent.setAction("com.dorvovex.internetbox.CLOSE");
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(this, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationViews.setOnClickPendingIntent(R.id.notification_close, closePendingIntent);

        Intent notificationIntent = new Intent(this, NavigationUtils.getMainNavigationClass());
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationViews.setOnClickPendingIntent(R.id.notification_cover, pendingIntent);

        notificationBuilder = new NotificationCompat.Builder(this, "music");
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_notif);
        notificationBuilder.setContent(notificationViews);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
    }

    /**
     * Needs entries to be non-empty and index to be in range, because the entry is read without a
     * null check. It kills both runners first, so callbacks from the previous track stop acting on
     * the new one. If no view is attached, the cover art is loaded into the notification; if an
     * unmuted view is attached, that view is released.
     */
    public void loadCurrentEntry() {
        DirEntry entry = currentEntry();
        id = entry.getId();
        name = entry.getName();
        extension = entry.getExtension();
        label = entry.getLabel();
        artist = entry.getArtist();
        album = entry.getAlbum();
        durationMs = entry.getDurationMs();
        downloadPath = entry.getDownloadPath();
        progressWatcher.kill();
        playbackCallback.kill();
        if (!queueMode) {
            suppressAutoplay = false;
            stalled = false;
            if (playerView != null)
                playerView.stop();
        } else {
            suppressAutoplay = true;
        }
        queueMode = false;
        updateNotification();
        setMuted(false);
        updateRemoteControl();
        if (isViewUnavailable()) {
            if (playerView != null) {
                playerView.release();
            } else {
                loadCoverArt();
            }
        }
        Log.d(this, "<ENCODED>TAu4eThyfzmB75lp2NJY7MioXP6Ia5HNZh+HcVBYYZM=</ENCODED>", name,
                "<ENCODED>tiAiGaiQjRt3ct98yewSZLEC+qLRECm7mmInpYcXOjI=</ENCODED>", downloadPath,
                "<ENCODED>yW6NFB6/oqyZz4YkrKEf0tLPPyQqZ2Yi/2aWEOCviUs=</ENCODED>");
    }

    /**
     * Clearing queueMode after the call means the next loadCurrentEntry stops the view and allows
     * autoplay again.
     */
    public void playEntries(PlayerControls playerView, List<DirEntry> entries, int startIndex) {
        playEntriesFrom(playerView, entries, startIndex, 0, false);
        queueMode = false;
    }

     /**
      * Only stores the list and start options after resetting the player; it neither copies the
      * entry's fields nor prepares, so playback begins later through attachSurface or loadTrack.
      * The list is kept by reference, and only unshuffledEntries is a copy.
      */
     public void playEntriesFrom(PlayerControls playerView, List<DirEntry> entries, int startIndex, int startPosition, boolean manualStart) {
        resetPlayer();
        setPlayerView(playerView);
        this.entries = entries;
        this.unshuffledEntries = new ArrayList<>(entries);
        this.index = startIndex;
        this.startPosition = startPosition;
        this.manualStart = manualStart;
        queueMode = true;
    }

    /**
     * Cancels caching for whatever downloadPath holds at the moment of the call, so loadTrack
     * calls it before loadCurrentEntry replaces the path.
     */
    public final void cancelCacheRequest() {
        disposables.add(NasService.getInstance().cancelCache(downloadPath)
                .subscribe(() -> Log.d(this, "Cancel cache request success"),
                        error -> Log.e(this, "<ENCODED>QmV8sXVWeWUiTrgEs88Be3qdqkiK2IYMnoju1Q9PdDklx+9EF6hX7MsFDHhO1KW6</ENCODED>", error.getMessage())));
    }

    /**
     * Adding size keeps the result non-negative: index 0 with size 5 gives (0 - 1 + 5) % 5 = 4. An
     * empty list makes the modulo throw ArithmeticException.
     */
    public final void moveToPrevious() {
        navigatingBack = true;
        int size = entries.size();
        index = (index - 1 + size) % size;
    }

    /**
     * Wraps from the last entry to the first, e.g. index 4 with size 5 gives 0; clearing
     * navigatingBack makes later automatic advances go forward.
     */
    public final void moveToNext() {
        navigatingBack = false;
        index = (index + 1) % entries.size();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * True when no view is attached or the attached view is not muted; this decides whether the
     * notification or the view shows the state.
     */
    public boolean isViewUnavailable() {
        return playerView == null || !playerView.isMuted();
    }

    private ArtworkTarget pendingArtworkTarget;

    /**
     * Picasso keeps Targets only weakly, so the field keeps a strong reference to the target until
     * the load finishes. Entries without a thumbnail, or that do not support one, get the
     * placeholder at once.
     */
    public void loadThumbnail(Integer wMax, Integer hMax, ArtworkTarget artworkTarget) {
        DirEntry entry = currentEntry();
        if (entry.getThumb() != null && entry.supportsThumbnails()) {
            pendingArtworkTarget = artworkTarget;
            InternetBoxApplication.getTertiaryPicassoManager().picasso.load(buildThumbUrl(entry, wMax, hMax)).into(artworkTarget);
        } else {
            artworkTarget.showPlaceholder();
        }
    }

    public void loadThumbnailInto(ImageView target, Integer wMax, Integer hMax, int placeholderResId) {
        loadThumbnail(wMax, hMax, new ImageViewTarget(target, placeholderResId));
    }

    /**
     * Appends the bounds as extra query parameters, e.g. "...?id=7" with 200 and 200 becomes
     * "...?id=7&wmax=200&hmax=200&querypath=yes". If either bound is null, the URL is returned
     * unchanged.
     */
    public final String buildThumbUrl(DirEntry entry, Integer wMax, Integer hMax) {
        String thumb = entry.getThumb();
        if (thumb != null && wMax != null && hMax != null) {
            return thumb + "&wmax=" + wMax + "&hmax=" + hMax + "&querypath=yes";
        }
        return thumb;
    }
    /**
     * Pausing first stops the ticker and sets the paused controls before reset puts the player
     * back in the idle state. Clearing preparing and errored lets the next attachSurface or
     * loadTrack prepare again.
     */
    public void resetPlayer() {
        pausePlayback();
        player.reset();
        preparing = false;
        errored = false;
        cancelNotification();
        refreshMusicBar();
    }

    /**
     * The finally block sets the field to null even if stop or release throws. Cancelling the
     * cache, the observer and the download subscription come after that and run even when there
     * was no player.
     */
    public void releasePlayer() {
        if (player != null) {
            try{
                player.stop();
                player.release();
            } finally {
                player = null;
            }
            cancelCacheRequest();
        }
        cancelNotification();
        app.getContentResolver().unregisterContentObserver(volumeObserver);
        DisposableUtils.dispose(downloadSubscription);
    }

    public void seekForward() {
        seekByFraction(this.seekStep);
    }

    public void seekBack() {
        seekByFraction(-this.seekStep);
    }

    /**
     * All five conditions must hold. Because isViewUnavailable must be false here, the
     * hasVideoSize part reduces to the player reporting a width and height above zero.
     */
    public final boolean canAutoAdvance() {
        return !suppressAutoplay && !isViewUnavailable() && hasVideoSize() && playbackCallback.isFocusHeld() && isPlaying();
    }

    /**
     * Without an attached muted view this is always true. Otherwise it needs a non-zero video
     * size, which audio-only media does not report, so onPrepared then routes through onError.
     */
    public boolean hasVideoSize() {
        return isViewUnavailable() || (player.getVideoWidth() > 0 && player.getVideoHeight() > 0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Synchronized with skipTrack and prepareAndPlay. It also runs after onError returns false,
     * and from the error path in prepareAndPlay. When a prepare was under way and no error was
     * handled, it either repeats the track, loads the next or previous track (returning with
     * loading still shown until that track is prepared), or rewinds for a muted view. Otherwise it
     * only refreshes the music bar.
     */
    @Override
    public synchronized void onCompletion(MediaPlayer mediaPlayer) {
        if (!errored)
            setLoading(true);
        if (this.needsReset) {
            player.reset();
            needsReset = false;
        }
        // navigatingBack survives only after a passed-on error, so a failing track is skipped in
        // the direction the user was moving.
        if (!errorPending)
            navigatingBack = false;
        playWhenReady = false;
        errorPending = false;
        pausePlayback();
        if (preparing && !errored) {
            if (repeatTrack)
                resumePlayback();
            else if (isViewUnavailable()) {
                playWhenReady = true;
                loadTrack(!navigatingBack);
                return;
            } else {
                player.seekTo(0);
                restartProgress();
            }
        } else
            refreshMusicBar();

        if (!errored)
            setLoading(false);
    }

    /**
     * The runners are killed before pausing and releasing the player so that neither can start
     * playback again, and focus is released last.
     */
    @Override
    public void onDestroy() {
        Log.d(this, "<ENCODED>541r0O/GkIn7MQgXekQKVVe2v1JpFmNQ6z9Pbs4MXXs4kCEG9hPHc75JkF0sZddP</ENCODED>");
        DisposableUtils.clear(disposables);
        this.progressWatcher.kill();
        this.playbackCallback.kill();
        pausePlayback();
        releasePlayer();
        refreshMusicBar();
        playbackCallback.releaseFocus();
        super.onDestroy();
    }

    /**
     * Returning false lets MediaPlayer call onCompletion, which moves to another track; returning
     * true ends the error there. The first error of a track with a view attached and playWhenReady
     * false is classified: a system or unsupported error shows the error view and asks the view to
     * open the file itself; a timeout is ignored; a progressive-playback error finishes in the
     * view when the BaseUtils checks pass. Every other case marks errorPending and passes the
     * error on.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Resetting first puts the player back in the idle state, whichever branch follows.
        mediaPlayer.reset();
        if (errored) {
            setLoading(false);
        } else if (!playWhenReady && playerView != null) {
            errored = true;
            Log.w(this, "<ENCODED>ZxDj6RceXmZBJmsJkEnN7dMzRFheu7ZvscVfwHS8IqLECOo4XnT9aO7SBzVMu4HJ</ENCODED>" + what
                    + "<ENCODED>LIBivl/9E+J9B6tnbWgDC/N+3dRHiGIrTVpBok4rKVc=</ENCODED>" + extra);
            DirEntry currentEntry = currentEntry();
            boolean playType = currentEntry != null &&
                    BaseUtils.canDisplayFile(this, currentEntry.getExtension(), false) &&
                    BaseUtils.checkSDCard();
            boolean handledError = false;
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    Log.d(this, "<ENCODED>iH+idheInCXHe27W/h10pqpGkzqx0LU3GI7VhqFISMRbnWUb5+Z4xCt6hcIoMHTB</ENCODED>");
                    switch (extra) {
                        case MediaPlayer.MEDIA_ERROR_SYSTEM:
                        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                            Log.w(this, "<ENCODED>N3ZqRZ6Dw17p7Ts9C8lQXTUyliXypETVmF9t3F3Se8tVunw2yJ2j1cwh89yNdW8d</ENCODED>");
                            handledError = true;
                            break;
                        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                            Log.w(this, "<ENCODED>KA6ohRSGiL/NYFQOv2s455qt3P4c6rlr5lZ/3noSYaDQok94Em2T5yOx8dxjJcA3</ENCODED>");

                            errored = false;
                            setLoading(false);
                            return true;
                    }
                    break;
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    Log.d(this, "<ENCODED>cNmm4dhXUUbiWWVW32zOr3EOAhrhYAypPSJT/gDIWh4mXD9iCCSbOUYjdLmhin+u</ENCODED>");
                    break;
                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                    Log.d(this, "<ENCODED>ypMb5gxVRzcqGQLKx8kkmFo5bIvDU5iV6XDxtONhnBHHjHydoWWtTasE+vGNC7H2YsOIUVlVcgMtS2hhCuJgg0t5giknKnb+U/85oz3mczo=</ENCODED>");
                    if (playType) {
                        playerView.onCompleted();
                        setLoading(false);
                        return true;
                    }
                    break;
            }
            playerView.setErrorView(handledError);
            if (handledError) {
                // If the view cannot open the media itself, the loading state is cleared here,
                // since nothing else will end it.
                if (!playerView.openMedia(Uri.parse(downloadPath), extension, false)) {
                    setLoading(false);
                }
            } else {
                setLoading(false);
            }

        } else {
            errorPending = true;
            setLoading(false);
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(this, "<ENCODED>w5Z4xr/156P04wb9WULC8b5htoFhkA6viJFNZEAxdwo=</ENCODED>");
        this.needsReset = false;
        if (hasVideoSize()) {
            Log.d(this, "<ENCODED>x6cA9aPTeEoJqOaJYmQf75LunyLKek4sjA6VilJChCR7YmFj98cYZTpIgwXp9dx7</ENCODED>");
            startPlayback();
        } else
            onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_SYSTEM);
        this.manualStart = false;
        startPosition = 0;
    }

    @Override
    public void onProgress(int cpos, int total, int percentBuffer) {
        if (playerView != null)
            playerView.setTime(cpos, total, percentBuffer);
    }

    /**
     * Disposes the previous subscription so that only one is ever live. The filter reads the field
     * at emission time, so progress is dropped while no view is attached, and the BehaviorSubject
     * sends the last value to the new view at once.
     */
    public void setPlayerView(PlayerControls playerView) {
        this.playerView = playerView;
        DisposableUtils.dispose(downloadSubscription);
        downloadSubscription = downloadProgress
                .filter(progress -> this.playerView != null)
                .subscribe(progress -> this.playerView
                        .setDownloadProgress(progress)
                        , error -> Log.e(this, "<ENCODED>yxHentErSg/JUjSdtgWKVqFb5aETAIQen7Kqpkw8MrwOBtBohgTbzAD7bFT0CgR/</ENCODED>", error.getMessage()));
    }

    /**
     * With focus held, it starts the player, starts the watcher only when canAutoAdvance holds,
     * and updates the controls, remote client and notification. Without focus it starts
     * PlaybackCallback, whose markFocusGained calls this method again once focus is granted.
     */
    public void resumePlayback() {
        if (!needsReset) {
            Log.d(this, "<ENCODED>QD80+b4uZCvy/CoVOw9rebFaiCCz62D4oR7FILmCr+6ORvUYx1W6/i88CyH5s/+x</ENCODED>");
            if (this.playbackCallback.isFocusHeld()) {
                this.playbackCallback.kill();
                player.start();
                if (canAutoAdvance())
                    this.progressWatcher.resetAndRun(100);
                restartProgress();
                if (playerView != null)
                    playerView.setPlayPauseControl(false);
                if (remoteClient != null)
                    remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                updateNotification();
            } else
                this.playbackCallback.startOrResume();
        } else
            Log.d(this, "<ENCODED>ng3Alh9vy8SaCAINLxUQpIfzulmdFcyLznHAlzwtLEioQJotl1V4p56GQ1ur7Ga5IlLr94Wxz7O9oixkN/gDWg==</ENCODED>");
    }

    /**
     * The seek comes before resumePlayback so that playback starts at the saved point; e.g.
     * startPosition 50 on a 200000 ms track seeks to 100000 ms.
     */
    public final void startPlayback() {
        if (playerView != null)
            playerView.toggleFullscreen();
        if (startPosition > 0)
            seekToPercent(startPosition);
        if (!manualStart)
            resumePlayback();
        if (playerView != null)
            playerView.onPlaybackStarted();
        else
            refreshMusicBar();
        setLoading(false);
    }

    public void cancelProgress() {
        if (this.progressTicker != null)
            this.progressTicker.kill();
    }

    public void restartProgress() {
        this.progressTicker.resetAndRun();
    }

    /**
     * Can be called in any state: pause is only issued while the player is playing, and the
     * controls, remote client and notification are set to paused either way.
     */
    public void pausePlayback() {
        cancelProgress();
        if (isPlaying()) {
            player.pause();
        }
        if (playerView != null) {
            playerView.setPlayPauseControl(true);
        }
        if (this.remoteClient != null) {
            remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
        }
        updateNotification();
    }

    /**
     * The id must match the one updateNotification posts with, or the notification would stay.
     */
    public final void cancelNotification() {
        AppAccessor.getNotificationManager().cancel(53254552);
    }

    /**
     * Changes the caller's list in place, because entries is the same object that was passed to
     * playEntriesFrom. The index follows the current entry through indexOf, which picks the first
     * equal element and gives -1 when it is absent.
     */
    public final void restoreEntries() {
        DirEntry currentEntry = currentEntry();
        entries.clear();
        entries.addAll(unshuffledEntries);
        index = entries.indexOf(currentEntry);
    }

    /**
     * The condition holds only when no view is attached; a ClassCastException from MediaUtils is
     * logged and ignored.
     */
    public final void refreshMusicBar() {
        try {
            if (isViewUnavailable() && playerView == null) {
                MediaUtils.updateMusicBar();
            }
        } catch (ClassCastException e) {
            Log.d(this, e);
        }
    }

    /**
     * The title is "Artist - Name" when there is an artist, e.g. "A - B", or just the name
     * otherwise. The icon follows isPlaying at the time of the call.
     */
    public final void updateNotification() {
        DirEntry entry = currentEntry();
        if (isViewUnavailable() && entry != null) {
            String name = entry.getArtist() != null ? entry.getArtist() + " - " : "";
            name += entry.getName();
            notificationViews.setTextViewText(R.id.notification_title, name);
            if (isPlaying()) {
                notificationViews.setImageViewResource(R.id.notification_play_pause, R.drawable.icon_001_pause);
            } else
                notificationViews.setImageViewResource(R.id.notification_play_pause, R.drawable.icon_dorvovex_247_start);
            AppAccessor.getNotificationManager().notify(53254552, notificationBuilder.build());
        } else
            cancelNotification();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRepeatTrack() {
        return repeatTrack;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    /**
     * Needs an attached view; a null holder leaves the current display in place.
     */
    public void setDisplayFromView() {
        SurfaceHolder surfaceHolder = playerView.getSurfaceHolder();
        if (surfaceHolder != null)
            player.setDisplay(surfaceHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
        Log.d(this, "<ENCODED>E4HyEUv0Ps3fyB8izUOuE9qskVtmigs4+A3PjhKFpf2oJucHGCpeU96VOzsoftq4</ENCODED>");
        attachSurface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(this, "<ENCODED>EacTJanFRJjqTGsdZYiw2dgyvLG6M2ace5rQTL3PeS/ff0OitORVcPrfUj/soOmI</ENCODED>");
        attachSurface();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(this, "<ENCODED>eEFiyrdJF7zyaiwrZ8zuFRRUvRDItULfeAPFzzZm1eeuRWXY6x+09EKzXGTftdvC</ENCODED>");
        if (player != null)
            player.setDisplay(null);
    }

    /**
     * Reattaches the display on every surface callback, but starts a prepare only when none is
     * under way.
     */
    public void attachSurface() {
        if (playerView != null) {
            if (this.player != null)
                this.player.setDisplay(playerView.getSurfaceHolder());
            if (!preparing)
                prepareDeferred();
        }
    }

    /**
     * Posting with no delay runs prepareAndPlay after the current callback returns, and loading is
     * shown in the meantime.
     */
    public void prepareDeferred() {
        setLoading(true);
        handler.postDelayed(this::prepareAndPlay, 0);
    }

    /**
     * Passing no bounds requests the unresized thumbnail, and the plain ArtworkTarget draws it
     * into the notification cover.
     */
    public void loadCoverArt() {
        loadThumbnail(null, null, new ArtworkTarget());
    }

    public boolean isMusicActive() {
        return audioManager.isMusicActive();
    }

    public void playNext() {
        Log.d(this, "<ENCODED>fqwvFQFS6n/YO6XLV/8zOZiXpqmmeLuthqSKwrfZ0f8=</ENCODED>");
        skipTrack(true);
    }

    public void playPrevious() {
        Log.d(this, "<ENCODED>i60zrMILUdk99aJDY54fLAnEjZUQC9jx2XQShjdkDUs=</ENCODED>");
        skipTrack(false);
    }

    /**
     * Ignored while loading, so repeated presses during a load are dropped. playWhenReady is true
     * with no view or a fullscreen view, which makes onError pass errors on to completion. The
     * position is read before the seek to 0, so the 3 s rule uses the pre-skip position: going
     * back at 5000 ms restarts the track, while at 2000 ms it loads the previous one. An errored
     * track always loads another.
     */
    public final synchronized void skipTrack(boolean playNext) {
        if (player == null) {
            Log.d(this, "<ENCODED>jDbCby7Q3E8f3oVSCGhPcirbWm+Jjs5vbIhjw+BMd2418i99nq9OnFqMSMMKoiT0</ENCODED>");
            return;
        }
        if (loading) {
            Log.d(this, "<ENCODED>25RvTF5IiPLNFdn9fD1g5mDbjIbVcGR8hc1ONKZZhTw=</ENCODED>");
            return;
        }
        setLoading(true);
        playWhenReady = playerView == null || playerView.isFullscreen();
        int currentPosition = player.getCurrentPosition();
        if (this.needsReset) {
            Log.d(this, "<ENCODED>UkG4nC68rdadSNu/ToLAZ+30pRdc8rsHgMn5dNrt6tmKUfEpA351yoGQWaNpHnbt</ENCODED>");
            player.reset();
            needsReset = false;
        }
        pausePlayback();
        if (!errored) {
            Log.d(this, "<ENCODED>Ae5Q5HP3AD8FK2rdY2Y0Rm95Z8r0ira1PGla30VIDdM=</ENCODED>");
            player.seekTo(0);
        }
        // A single entry, or "previous" after more than 3 s of playback, restarts the current track
        if (errored || (entries.size() != 1 && (playNext || currentPosition <= 3000))) {
            Log.d(this, "<ENCODED>i03cq+4xM1dSacZwZF7D24ET0y9x+tl1FeLzY9URCso=</ENCODED>");
            if (errored && playerView != null) {
                playerView.showBuffering();
            }
            loadTrack(playNext);
        } else {
            Log.d(this, "<ENCODED>s1ZzLO+eq6hfPcSAaNOu8PTY0ZxeBrwVuAppuaV6F4A=</ENCODED>");
            resumePlayback();
            setLoading(false);
        }
    }

    public void togglePlayPause() {
        if (isPlaying())
            pausePlayback();
        else
            resumePlayback();
    }

    /**
     * With a view attached it can only pause, never resume; without one it calls resumeDeviceSync.
     * The notification is cancelled in both cases.
     */
    public void handlePlayPause() {
        if (playerView != null) {
            if (isPlaying())
                togglePlayPause();
        } else
            app.resumeDeviceSync();
        cancelNotification();
    }

    /**
     * The media button receiver is registered on every call, but the RemoteControlClient is
     * created only once. editMetadata(true) clears the old metadata before the current entry's
     * artist, album and name are written, and it needs a non-null current entry.
     */
    public final void updateRemoteControl() {
        audioManager.registerMediaButtonEventReceiver(receiverName);
        if (remoteClient == null) {
            Intent buttonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            buttonIntent.setComponent(receiverName);
            remoteClient = new RemoteControlClient(PendingIntent.getBroadcast(this, 0, buttonIntent, 0));
            audioManager.registerRemoteControlClient(remoteClient);
            if (isPlaying())
                remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
            else
                remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
        }
        remoteClient.setTransportControlFlags(
                RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS |
                        RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE |
                        RemoteControlClient.FLAG_KEY_MEDIA_NEXT
        );

        RemoteControlClient.MetadataEditor editor = remoteClient.editMetadata(true);
        editor.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, currentEntry().getArtist());
        editor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, currentEntry().getAlbum());
        editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, currentEntry().getName());
        editor.apply();
        Log.i("<ENCODED>ljwPtOtpEDbRzu4t0dqgJmN7aA1l4ToCxTlVm8VoPg8=</ENCODED>",
                "<ENCODED>dYJ2IctcoI1hxs0fyIFQxE57X0dcNDwNmF5FQXrkeUwIho4kUKT2evfn1mrX1STJ</ENCODED>");
    }

    /**
     * Resets before moving the index, and cancels caching while downloadPath still names the old
     * track; loadCurrentEntry then replaces it. prepareAndPlay runs right away rather than waiting
     * for a surface callback.
     */
    public final void loadTrack(boolean forward) {
        resetPlayer();
        cancelCacheRequest();
        if (forward)
            moveToNext();
        else
            moveToPrevious();

        if (playerView != null) {
            playerView.setProgress(index);
        }
        loadCurrentEntry();
        prepareAndPlay();
    }

    /**
     * Returns null when the list is missing or index is at or past its end.
     */
    public DirEntry currentEntry() {
        if (entries != null && entries.size() > index) {
            return entries.get(index);
        }
        return null;
    }

    public void setErrored(boolean errored) {
        this.errored = errored;
    }

    /**
     * Pauses only once per track and not while the call controller is active; it needs an attached
     * view.
     */
    public final void checkStall() {
        if (!stalled && !app.isCallControllerActive()) {
            this.stalled = true;
            pausePlayback();
            playerView.setDurationLabel(R.string.VideoStalled);
        }
    }

    /**
     * Unmuting restores savedVolume, while muting leaves the stream volume as it was.
     */
    public void setMuted(boolean muted) {
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, muted);
        if (playerView != null)
            playerView.setMuted(muted);
        if (!muted)
            setVolume(savedVolume);
    }

    public void setRepeatTrack(boolean repeat_track) {
        this.repeatTrack = repeat_track;
    }

    /**
     * The flag is stored even for a missing or empty list, where nothing is reordered.
     */
    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
        if (entries == null || entries.isEmpty())
            return;
        if (shuffle)
            shuffleEntries();
        else
            restoreEntries();
        if (playerView != null) {
            playerView.setProgress(index);
        }
    }

    /**
     * Shuffles the list in place while unshuffledEntries keeps the original order, and index
     * follows the current entry so playback continues on the same track.
     */
    public final void shuffleEntries() {
        DirEntry currentEntry = currentEntry();
        Collections.shuffle(entries);
        index = entries.indexOf(currentEntry);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Clamps to the range from 0 to the duration: at 10000 ms of 200000 with 0.02 it seeks to
     * 14000 ms, and at 1000 ms going back it seeks to 0 rather than -3000.
     */
    public final void seekByFraction(double fraction) {
        cancelProgress();
        int cpos = player.getCurrentPosition();
        int duration = getDurationMs();
        int seekPos = Math.min(Math.max(0, cpos + (int) (duration * fraction)), duration);
        player.seekTo(seekPos);
        restartProgress();
    }
    public void seekToPercent(int p) {
        if (player != null) {
            cancelProgress();
            int seekPos = percentOfDuration(p, getDurationMs());
            player.seekTo(seekPos);
            restartProgress();
        }
    }

    /**
     * Rounds to the nearest millisecond, e.g. 25 percent of 180000 gives 45000.
     */
    public final int percentOfDuration(int percent, int duration) {
        return (int) Math.round(duration * (percent / 100.0));
    }

    /**
     * Calls the parent first, so the notification cover is updated as well as the ImageView.
     */
    class ImageViewTarget extends ArtworkTarget {
        public ImageView target;
        public int placeholderRes;

        public ImageViewTarget(ImageView target, int placeholderRes) {
            super();
            this.target = target;
            this.placeholderRes = placeholderRes;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            super.onBitmapLoaded(bitmap, from);
            target.setImageBitmap(bitmap);
        }

        @Override
        public void showPlaceholder() {
            super.showPlaceholder();
            target.setImageResource(placeholderRes);
        }
    }


    /**
     * Changes the notification's RemoteViews but does not post them again, so the new cover is
     * only shown after the next updateNotification.
     */
    class ArtworkTarget implements Target {

        public int coverViewId = R.id.notification_cover;
        public int placeholderResId = R.drawable.list_music_album;

        public ArtworkTarget() {}

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Log.d(this, "<ENCODED>RFNcRbC0mnThnjvSUVPReNHmB4Ykc+dX9tMH/Ys6xvrxK/7cKP0UeGNiGvIowRfE</ENCODED>");
            notificationViews.setImageViewBitmap(coverViewId, bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Log.d(this, "<ENCODED>0gb+iFSaCuDoPeegfFkjch2Sk3/tg1HIrUWjiXQ5kcUJ0RAdMHYSNxwZuZQMXSAg</ENCODED>");
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            Log.d(this, "<ENCODED>DkMTLAg+CeErBkmoap2tMkrjLoQK4JPAIo7LDGGQDhM=</ENCODED>");
            showPlaceholder();
        }

        public void showPlaceholder() {
            notificationViews.setImageViewResource(coverViewId, placeholderResId);

        }
    }

    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * skipTrack reads this flag to drop skips during a load; true hides the view's controls and
     * false calls the view's onPrepared.
     */
    public void setLoading(boolean b) {
        loading = b;
        if (b && playerView != null)
            playerView.hideControls();
        else if (playerView != null) {
            playerView.onPrepared();
        }
    }

    public boolean loading;

    /**
     * START_STICKY asks the system to recreate the service after it is killed, with a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    /**
     * setDataSource needs an idle player, which callers get through resetPlayer or reset
     * beforehand. needsReset is set at once so resumePlayback waits for onPrepared. If setting up
     * fails, onError is called with fixed codes, and when it returns false onCompletion is posted
     * to run later, but only if the player still exists.
     */
    public synchronized void prepareAndPlay() {
        try {
            this.preparing = true;
            this.needsReset = true;
            player.setDataSource(downloadPath);
            player.prepareAsync();
            player.setOnVideoSizeChangedListener((mp, width, height) -> {
                if (playerView != null)
                    playerView.toggleFullscreen();
            });
        } catch (Exception e) {
            if (!onError(player, -38, 0))
                handler.post(() -> {
                    if (player != null)
                        onCompletion(player);
                });
        }
    }

    /**
     * Must run before the other methods. The observer is registered before audioManager exists,
     * the progress ticker needs the new player, and the stream type is set before any prepare,
     * which MediaPlayer requires.
     */
    public void initialize(InternetBoxApplication app) {
        this.app = app;
        volumeObserver = new VolumeObserver(new Handler());
        app.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
        buildNotification();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(new MediaInfoListener(this));
        player.setOnBufferingUpdateListener(new BufferingListener(this));
        progressTicker = new MediaProgressTask(player, this);
        audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = getVolume();
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        receiverName = new ComponentName(MediaPlayerService.this, MusicIntentReceiver.class);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * When the app's task is removed, it calls resumeDeviceSync if the service was initialized.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (app != null)
            app.resumeDeviceSync();
    }

    /**
     * Gets audio focus for resumePlayback. On gaining focus it sets full player volume and
     * resumes; on losing focus while playing it pauses and starts waiting again, so playback can
     * come back when focus returns.
     */
    class PlaybackCallback extends AudioController.AudioFocusRunnable {

        public PlaybackCallback() {}

        @Override
        public boolean shouldPlay() {
            return player != null;
        }

        @Override
        public void markFocusGained() {
            super.markFocusGained();
            float volume = 1.0f;
            player.setVolume(volume, volume);
            resumePlayback();
            refreshMusicBar();
        }

        @Override
        public void onFocusLost() {
            focusHeld = false;
            if (isPlaying()) {
                pausePlayback();
                refreshMusicBar();
                startOrResume();
            }
        }

        @Override
        public boolean isReadyToPlay() {
            // music waits while other audio plays or a phone call is going on
            return !audioManager.isMusicActive() && !app.getCallController().hasActiveCall();
        }
    }

}
