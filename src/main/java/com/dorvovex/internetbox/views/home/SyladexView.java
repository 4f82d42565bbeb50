/*
 * Controls a music-playing Syladex device: it shows the current song, a progress bar, volume and
 * playback buttons, and opens the queue, favourites and grouping screens. updateView is the
 * central refresh; it recomputes the source flags, then the song info, volume and control states,
 * and those flags decide which click handlers act. elapsedTime and songDuration hold seconds,
 * while both seek bars work in percent, converted by percentToTime. A one-second Timer advances
 * the progress while the device is on and the song has a length; it is started and stopped around
 * pause, resume, power and song changes. suppressUpdates stops device reports from overwriting the
 * song info and volume, and a delayed task posted by scheduleSeekReset is the shown path for
 * resetting it.
 */
package com.dorvovex.internetbox.views.home;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.FavoritesListActivity;
import com.dorvovex.internetbox.activities.home.QueueListActivity;
import com.dorvovex.internetbox.activities.home.SyladexGroupAddRemoveDevicesActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.seekbarhint.SeekBarHint;

import app.home.views.listeners.SyladexTouchListener;
import app.home.views.listeners.SyladexHideVolumeRunnable;
import app.home.views.listeners.SyladexSeekBarListener;
import app.home.views.listeners.SyladexPositionTimerTask;
import app.callbacks.WakeableCallback;
import app.ui.MediaUtils;
import app.device.util.DeviceUtils;
import app.ui.AppAccessor;
import app.model2.SyladexGroup;
import app.model2.Song;
import app.seekbar.hint.HintTextProvider;

import org.apache.commons.lang3.StringEscapeUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;

@SuppressLint("ViewConstructor")
public class SyladexView extends BaseControlDeviceView<DeviceSyladex> {

    /**
     * Delay in seconds before seekResetTask runs: 2 s normally, and 2 × 0.65 = 1.3 s on the
     * long-click path.
     */
    private static final int MAX_SEEK_DELAY = 2;
    private static final double MAX_LONG_CLICK_SEEK_DELAY_SECONDS = MAX_SEEK_DELAY * 0.65;

    @Override
    public int getLayoutId() {
        return R.layout.view_device_control_syladex;
    }

    public SeekBarHint syladexVolume;
    public SeekBar songProgress;
    public TextView songActualTime;
    public TextView songRemainingTime;
    public ImageView songCover;
    public ImageView queueIcon;
    public TextView songTitle;
    public TextView songAlbum;
    public View noMusicInfo;
    public ImageView btnSongPrev;
    public ImageView btnSongNext;
    public ImageView shuffleIcon;
    public View groupButton;
    public ImageView playSong;
    public ImageView pauseSong;
    public TextView browseFavorites;

    public PicassoManager picassoManager;

    public boolean isSpotify = false;
    public boolean isLiveStream = false;
    public boolean canGoPrevious = false;
    public boolean canGoNext = false;
    public boolean canPlay = false;

    /**
     * While true, updateView skips the song info and syncVolume so device reports do not move the
     * local display.
     */
    public boolean suppressUpdates = false;
    /**
     * Both values are in seconds, as formatTime and percentToTime assume.
     */
    public long elapsedTime = 0;
    public long songDuration = 0;
    public boolean paused;

    public View.OnTouchListener touchListener = new SyladexTouchListener(this);
    public Disposable subscription;
    public Timer progressTimer;
    public Handler handler;
    public Runnable seekResetTask = new SyladexHideVolumeRunnable(this);
    public HintTextProvider seekListener = new SyladexSeekBarListener(this);

    public SyladexView(String deviceId, WakeableCallback wakeableCallback) {
        super(deviceId, wakeableCallback);
    }
    
    @Override
    public void initView() {
        super.initView();

        initPicasso();
        setupSeekBars();
    }

    /**
     * Converts a percent to seconds and sends it as the seek target, e.g. a 200 s song at 25 gives
     * 50 s.
     */
    public void setSongTime(int progress) {
        elapsedTime = percentToTime(progress);
        device.setSeekTime((int) elapsedTime);
    }

    /**
     * Same conversion as setSongTime but only redraws the labels; nothing is sent to the device.
     */
    public void setSongTimePreview(int preview) {
        elapsedTime = percentToTime(preview);
        updateTimeLabels();
    }

    public void setVolumeLevel(int level) {
        device.sendVolume(level);
    }

    private void setupSongProgress(Song currentSong) {
        // Both values are taken fresh from the device on each song refresh, replacing any locally
        // advanced elapsed time.
        songDuration = currentSong.getDuration();
        elapsedTime = device.getElapsed();

        // A song of length 0 or less gets no progress update or timer change, and the bar and time
        // labels become INVISIBLE, which keeps their layout space.
        if (songDuration > 0) {
            if (device.isOn()) {
                updateProgress();
            }

            updateProgressTimer();
        }

        songProgress.setVisibility(songDuration > 0 ? View.VISIBLE : View.INVISIBLE);
        songActualTime.setVisibility(songDuration > 0 ? View.VISIBLE : View.INVISIBLE);
        songRemainingTime.setVisibility(songDuration > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void setupSongView(Song currentSong) {
        // HTML entities in the title and artist are decoded for display, e.g. "&amp;" becomes "&".
        String name = StringEscapeUtils.unescapeHtml4(currentSong.getTitle());
        String album = StringEscapeUtils.unescapeHtml4(currentSong.getArtistName());

        // When only the artist is present, it moves into the title line and the album line is
        // hidden.
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(album)) {
            name = album;
            album = "";
        }

        songTitle.setText(name);
        songAlbum.setVisibility(TextUtils.isEmpty(album) ? View.GONE : View.VISIBLE);
        songAlbum.setText(album);

        MediaUtils.loadImage(MediaUtils.resolveStreamUrl(currentSong.getCover(), device.getIpAddress()),
                songCover, 100, R.drawable.icon_home_no_artwork, picassoManager, com.squareup.picasso.Picasso.Priority.NORMAL);
    }

    public final boolean hasQueue() {
        return device.getQueue() != null && !device.getQueue().isEmpty();
    }

    /**
     * True with no queue or while a live stream plays.
     */
    public final boolean isPreviousDisabled() {
        return !hasQueue() || isLiveStream;
    }

    public final boolean canPlayQueue() {
        return hasQueue() || isLiveStream;
    }

    public final boolean hasSingleTrack() {
        return device.getQueue() != null && device.getQueue().size() == 1;
    }

    public final boolean isVolumeSupported() {
        return AppAccessor.getNetworkService().isFirmwareAbove56();
    }

    /**
     * With a single queued track there is nothing to go back to, so the song restarts by seeking
     * to 0. Updates are suppressed and the reset is scheduled on the 1.3 s path so the restart is
     * not overwritten at once.
     */
    public void onPreviousSongClicked() {
        if (!canGoPrevious) {
            return;
        }

        if (hasSingleTrack()) {
            suppressUpdates = true;
            device.setSeekTime(0);
            scheduleSeekReset(true);
        } else {
            device.prev();
        }

        resetProgress();
    }

    public void onQueueClicked() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SongQueue));
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", device.getId());
        BaseNavigationUtils.changeActivity(QueueListActivity.class, bundle);
    }

    /**
     * With a single track, next does nothing, not even the progress reset.
     */
    public void onNextSongClicked() {
        if (!canGoNext) {
            return;
        }

        if (!hasSingleTrack()) {
            device.next();
            resetProgress();
        }
    }

    public void onShuffleClick() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_PlayShuffle));
        device.changePlayMode(DeviceUtils.isShuffleMode(device) ? DeviceSyladex.PlayMode.NORMAL : DeviceSyladex.PlayMode.SHUFFLE_NOREPEAT);
    }

    public void onButtonPlayClicked() {
        togglePower();
    }

    public void onButtonPauseClicked() {
        togglePower();
    }

    /**
     * Sends the toggle, then flips the local on-state without waiting for the device so the UI
     * responds at once. Turning off stops the timer and redraws the bar at the current position;
     * turning on leaves the timer start to the next song refresh.
     */
    public final void togglePower() {
        if (!canPlay) {
            return;
        }

        device.toggle();
        device.setOn(!device.isOn());

        if (!device.isOn()) {
            stopProgressTimer();
            updateProgress();
        }
    }

    public final void resetProgress() {
        stopProgressTimer();
        elapsedTime = 0;
        updateProgress();
    }

    public final void clearSong() {
        songTitle.setText("");
        songAlbum.setText("");
        songCover.setImageResource(R.drawable.icon_home_no_artwork);
        stopProgressTimer();
        resetProgress();
    }

    /**
     * Recomputes visibility and the canGo/canPlay flags from the queue, live-stream and isSpotify
     * state. For a live stream with a queue, previous, next and shuffle are off but play stays on;
     * with isSpotify set, previous, next and play are all on. The buttons stay clickable and are
     * only tinted pale grey; the click handlers check the flags.
     */
    public final void updateControls() {
        boolean noQueue = isPreviousDisabled();
        boolean canPlayQueue = canPlayQueue();
        boolean noPlayback = isPreviousDisabled();

        boolean disableNextPrev = noPlayback || isSpotify;
        boolean showSong = canPlayQueue || isSpotify;

        if (isVolumeSupported()) {
            // The queue icon's visibility is only changed when isVolumeSupported is true.
            queueIcon.setVisibility(noQueue || isSpotify ? View.INVISIBLE : View.VISIBLE);
        }

        songTitle.setVisibility(showSong ? View.VISIBLE : View.GONE);
        songAlbum.setVisibility(showSong ? View.VISIBLE : View.GONE);
        noMusicInfo.setVisibility(showSong ? View.GONE : View.VISIBLE);
        shuffleIcon.setVisibility(disableNextPrev ? View.INVISIBLE : View.VISIBLE);
        songActualTime.setVisibility(noPlayback && !isSpotify ? View.INVISIBLE : View.VISIBLE);
        songRemainingTime.setVisibility(noPlayback && !isSpotify ? View.INVISIBLE : View.VISIBLE);
        songProgress.setVisibility(noPlayback && !isSpotify ? View.INVISIBLE : View.VISIBLE);

        canGoPrevious = !disableNextPrev;
        canGoNext = (hasQueue() && !isLiveStream) || isSpotify;
        canPlay = canPlayQueue || isSpotify;

        int disabledColor = AppHolder.getColor(R.color.pale_grey);
        int grayColor = AppHolder.getColor(R.color.main_gray_color);

        btnSongPrev.setColorFilter(canGoPrevious ? grayColor : disabledColor);
        btnSongNext.setColorFilter(canGoNext ? grayColor : disabledColor);
        playSong.setColorFilter(canPlay ? grayColor : disabledColor);
        pauseSong.setColorFilter(canPlay ? grayColor : disabledColor);
    }

    public final void setupSeekBars() {
        int grayColor = AppHolder.getColor(R.color.main_gray_color);
        // Tints the progress drawable gray; SRC_ATOP keeps its shape.
        songProgress.getProgressDrawable().setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);

        // One listener serves both the volume and the song progress bars.
        syladexVolume.setOnSeekBarChangeListener(seekListener);
        songProgress.setOnSeekBarChangeListener(seekListener);
        songProgress.setOnTouchListener(touchListener);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)songProgress.getLayoutParams();
        // Padding of one dot size on each side gives the thumb room, and the margin is cut by the
        // same amount so the track keeps the standard button margin. For example, a 16 margin and
        // a 4 dot give padding 4 and margin 12.
        int dotSizeDif = (int) AppHolder.getDimension(R.dimen.seekbar_dot_small_size);
        songProgress.setPadding(dotSizeDif, 0, dotSizeDif, 0);
        int margin = (int) AppHolder.getDimension(R.dimen.common_standard_button_margins) - dotSizeDif;
        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);
        songProgress.setLayoutParams(layoutParams);
    }

    public final void updateShuffleIcon() {
        int colorId = DeviceUtils.isShuffleMode(device) ? R.color.water_blue : R.color.main_gray_color;
        shuffleIcon.setColorFilter(AppHolder.getColor(colorId));
    }

    public final void updateSongInfo() {
        Song currentSong = device.getCurrentSong();
        if (currentSong != null) {
            setupSongView(currentSong);
            setupSongProgress(currentSong);
        } else {
            clearSong();
        }
    }

    /**
     * While playing, the pause button shows; otherwise the play button shows.
     */
    private void setPlayButton(boolean isPlaying) {
        setPlayButtonVisibility(!isPlaying);
    }

    private void setPlayButtonVisibility(boolean isPause) {
        if (isPause) {
            playSong.setVisibility(View.VISIBLE);
            pauseSong.setVisibility(View.GONE);
        } else {
            playSong.setVisibility(View.GONE);
            pauseSong.setVisibility(View.VISIBLE);
        }
    }

    public final void initPicasso() {
        picassoManager = new PicassoManager();
        picassoManager.init(getContext());
    }

    public final void syncVolume() {
        if (!suppressUpdates) {
            int deviceVolume = device.getVolume();
            syladexVolume.setProgress(deviceVolume);
        }
    }

    public void onGroupButtonClicked() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SyladexGrouping));

        // Without a device, the current activity is closed rather than opening the group screen.
        if (device == null) {
            AppHolder.getCurrentActivity().finish();
            return;
        }

        Bundle bundle = new Bundle();
        SyladexGroup group = device.getGroup();
        // masterId is only added when the device belongs to a group.
        if (group != null) {
            bundle.putString("masterId", group.getMasterId());
        }
        bundle.putString("DEVICE_ID", device.getId());

        if (device.getGroup() != null) {
            bundle.putStringArrayList("SELECTED_DEVICE_RESULT_KEY", (ArrayList<String>) device.getGroup().getAllIds());
        }

        BaseNavigationUtils.changeActivity(SyladexGroupAddRemoveDevicesActivity.class, bundle);
    }

    /**
     * Starts loading favourites on the device before the list screen opens.
     */
    public void onFavoritesClicked() {
        device.loadFavourites();

        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", device.getId());
        BaseNavigationUtils.changeActivity(FavoritesListActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppAccessor.getNetworkService().rebuildSyladexGroups();
        paused = false;

        // The timer only restarts if a device is loaded and the conditions in updateProgressTimer
        // hold.
        if (device != null) {
            updateProgressTimer();
        }
    }

    /**
     * Does nothing if a timer is already running. Otherwise it starts a task that runs at once and
     * then every 1000 ms on the Timer's own thread.
     */
    public final void startProgressTimer() {
        if (progressTimer != null) {
            return;
        }

        progressTimer = new Timer();
        progressTimer.schedule(new SyladexPositionTimerTask(this), 0, 1000);
    }

    public final void resetSeekDelay() {
        scheduleSeekReset(false);
    }

    public final void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            // A cancelled Timer cannot schedule again, so nulling it lets startProgressTimer
            // create a new one.
            progressTimer = null;
        }
    }

    public final void updateProgressTimer() {
        if (device.isOn() && songDuration > 0) {
            startProgressTimer();
        } else {
            stopProgressTimer();
        }
    }

    public final void updateTimeLabels() {
        // Posted to the UI thread because the progress timer calls this from a background thread.
        AppHolder.runOnUiThread(() -> {
            songActualTime.setText(formatTime(elapsedTime));
            // This label shows the full song duration.
            songRemainingTime.setText(formatTime(songDuration));
        });
    }

    public final void updateProgress() {
        // Percent played, e.g. 50 s of 200 s gives 25. A duration of 0 gives 0, which avoids
        // dividing by zero.
        int totalProgress = songDuration > 0 ? (int) (elapsedTime * 100 / songDuration) : 0;
        songProgress.setProgress(totalProgress);
        updateTimeLabels();
    }

    @Override
    public void updateView(String updatedField) {
        super.updateView(updatedField);
        Song currentSong = device.getCurrentSong();
        // isSpotify is recomputed on every update, but isLiveStream keeps its last value when
        // there is no current song.
        isSpotify = false;

        if (currentSong != null) {
            isSpotify = currentSong.getUri().contains("x-sonosprog-spotify");
            isLiveStream = currentSong.isRadioStream();
        }

        // For an isSpotify source the thumb is drawn with a transparent colour, so it is not seen.
        songProgress.setThumb(ContextCompat.getDrawable(getContext(),
                isSpotify ? R.color.transparent : R.drawable.seekbar_dot_small));

        setPlayButton(device.isOn());

        if (!suppressUpdates) {
            updateSongInfo();
            syncVolume();
        }

        updateControls();
        updateShuffleIcon();
        // The group button is shown only when more than one Syladex device is counted.
        ViewKt.setVisible(groupButton, AppAccessor.getNetworkService().countSyladex() > 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopProgressTimer();

        // Disposes the subscription only if one exists and is still active.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Posts seekResetTask after 1300 ms for a long click, otherwise after 2000 ms. The Handler is
     * created on first use and bound to the calling thread's looper. Earlier posts are not
     * removed, so each call adds another run.
     */
    public final void scheduleSeekReset(boolean isLongClick) {
        if (handler == null) {
            handler = new Handler();
        }

        handler.postDelayed(seekResetTask, (long) ((isLongClick ? MAX_LONG_CLICK_SEEK_DELAY_SECONDS : MAX_SEEK_DELAY) * 1000));
    }

    public final int percentToTime(int percentage) {
        // Multiplies in long before dividing, and the result is truncated, e.g. 199 s at 33 gives
        // 6567 / 100 = 65 s.
        return (int) (songDuration * percentage / 100);
    }

    public static BaseRequiredView create(String mDeviceId, WakeableCallback wakeableCallback) {
        return new BaseRequiredView(new SyladexView(mDeviceId, wakeableCallback));
    }

    public final String formatTime(long timeMilis) {
        // Seconds are scaled to milliseconds. The mm:ss pattern drops hours, so 3725 s formats as
        // "02:05".
        Date date = new Date(timeMilis * 1000);
        final String pattern = "mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // a duration, so no local time zone offset may be applied
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }
}
