/*
 * Plays the bundled ringtones through one shared MediaPlayer and manages ring volume, ringer mode
 * and audio focus through the system AudioManager. A ringtone's file name is resolved to a raw
 * resource id, and a new player is created for each playback after the previous one is released.
 * One-shot playback releases its player when it completes. lowerVolume saves the ring volume that
 * restoreVolume later writes back, and isRingerNormal refreshes the cached ringer mode that the
 * other ringer getters read. RequestAudioFocusTask retries a transient focus request until it is
 * granted, and AudioFocusListener feeds focus gains and losses back into that task.
 */
package com.dorvovex.internetbox.utils;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Ringtone;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

public class AudioController {

    private int ringerMode;
    private int savedVolume;
    private MediaPlayer mediaPlayer;

    /**
     * playRingtoneIndex and playRingtoneIndexLooped pick entries by position, so reordering or
     * inserting entries changes which tone an index plays, and any index outside 0..13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Ringtone[] RINGTONES = new Ringtone[]{
            new Ringtone(R.string.audio_ringtone_bora, "bora_bora"),
            new Ringtone(R.string.audio_ringtone_chill, "chill_chill"),
            new Ringtone(R.string.audio_ringtone_club_beats, "club_beats"),
            new Ringtone(R.string.audio_ringtone_cool_house, "cool_house"),
            new Ringtone(R.string.audio_ringtone_drring, "drring_drring"),
            new Ringtone(R.string.audio_ringtone_french_touch, "french_touch"),
            new Ringtone(R.string.audio_ringtone_fun_times, "fun_times"),
            new Ringtone(R.string.audio_ringtone_funky_tone, "funky_tone"),
            new Ringtone(R.string.audio_ringtone_jamaica_sun, "jamaica_sun"),
            new Ringtone(R.string.audio_ringtone_jazzy_blue, "jazzy_blue"),
            new Ringtone(R.string.audio_ringtone_little_bells, "little_bells"),
            new Ringtone(R.string.audio_ringtone_soft_guitar, "soft_guitar"),
            new Ringtone(R.string.audio_ringtone_swiss_alps, "swiss_alps"),
            new Ringtone(R.string.audio_ringtone_swiss_folk, "swiss_folk")
    };

    /**
     * Looks the file name up as a raw resource in the app's own package. getIdentifier returns 0
     * when no such resource exists; that case is logged and the 0 is still returned to the caller.
     */
    public static int getRingtoneResId(Ringtone ringtone, Context context) {
        int resourceId = context.getResources().getIdentifier(ringtone.getFileName(), "raw", context.getPackageName());
        if (resourceId == 0) {
            Log.e("AudioController", "<ENCODED>aSzEOQQinjiIoupCK31AziMxPmOCcnuX2HuvLe5cbkdUdWoMr4LC0ZAHmm5RiDkMxgbl/tCV5/BSUhV4LWpTJw==</ENCODED>" + ringtone.getFileName());
        }
        return resourceId;
    }

    /**
     * Releases any previous player before creating the next, so only one MediaPlayer holds native
     * resources. MediaPlayer.create returns null when it cannot create or prepare a player for the
     * resource.
     */
    private void createPlayer(int resourceId) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(AppHolder.getContext(), resourceId);
    }

    public void playRingtoneIndex(int index) {
        playRingtoneIndexLooped(index, false);
    }

    public void playRingtoneIndexLooped(int index, boolean looping) {
        // Looped playback runs at a player gain of 1.0 and one-shot playback at 0.35. These values
        // scale the player relative to its stream volume and do not change the system ring volume.
        playRingtone(RINGTONES[index], looping ? 1.0f : 0.35f, looping);
    }

    /**
     * Sets STREAM_RING to the given index with no flags, so no volume UI is shown. A
     * SecurityException is caught and only logged, leaving the volume as it was.
     */
    private void setSystemVolume(int index) {
        try {
            AudioManager audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, index, 0);
        } catch (SecurityException e) {
            Log.d(this, "<ENCODED>cW0fFNgIWQSpeYrJat2ooh9HLzwpZQtcfOjDinVpZT4L6sKV1yn+Ydv7Nx/qKN2u</ENCODED>");
        }
    }

    public boolean isRingerNormal() {
        // Also caches the ringer mode that isRingerSilent and getRingerMode read, so call this
        // first to make them current.
        ringerMode = ((AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
        return ringerMode == AudioManager.RINGER_MODE_NORMAL;
    }

    private int getSystemVolume() {
        return ((AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_RING);
    }

    /**
     * A null ringtone is only logged: nothing new plays, and any current player keeps running.
     */
    public void playRingtone(Ringtone ringtone, float volume, boolean loop) {
        if (ringtone != null) {
            startPlayer(getRingtoneResId(ringtone, AppHolder.getContext()), volume, loop);
        } else {
            Log.e(this, "<ENCODED>UKrhoh2Qvpmq8AzZvQHnV55QSD4TYN8RsvGZ0rUhxkz4aS61exygqc68jEu8FY83</ENCODED>");
        }
    }

    /**
     * Synchronized like stopPlayback, so replacing, starting and releasing the shared player
     * cannot interleave between threads.
     */
    private synchronized void startPlayer(int resId, float volume, boolean loop) {
        createPlayer(resId);
        startPlayback(volume, loop);
    }

    private void startPlayback(float volume, boolean loop) {
        mediaPlayer.setLooping(loop);
        mediaPlayer.setVolume(volume, volume);
        // Only one-shot playback gets a completion listener, which releases the player when the
        // tone ends. A looping player never completes and runs until stopPlayback is called.
        if (!loop) {
            mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
        }
        // On error the player is reset and false is returned. MediaPlayer then calls the
        // completion listener, so a one-shot player is released through onPlaybackCompleted.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                if (player != null) {
                    player.reset();
                }
                Log.w(this, "<ENCODED>xRkdndwV3bxFaXBvWMlwKonR6azDaHz2eMSrV0N8omagK+a/OFu0TujOK2MpFfC4I5njSzdQRSGfEmNRpJGAvg==</ENCODED>", Integer.valueOf(what), "<ENCODED>Wkd73g6+dI2Df06/4O1vjVhoxfrM1EYj5kEB6iH25zM=</ENCODED>", Integer.valueOf(extra));
                return false;
            }
        });
        mediaPlayer.start();
        Log.d(this, "<ENCODED>q7j2iPqfhul1feMuoYaY9vZS49wdneiYbtt0pi6fmLs=</ENCODED>");
    }

    private void onPlaybackCompleted(MediaPlayer mp) {
        stopPlayback();
    }

    /**
     * The finally block clears the field even if stop or release throws, so later calls see no
     * player.
     */
    public synchronized void stopPlayback() {
        Log.d(this, "<ENCODED>97iG0JpholKfwpVK9cWG269KiiMMMx2RTijMHm8gWvM=</ENCODED>");
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } finally {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Reads the mode cached by the last isRingerNormal or setRingerMode call, not the live system
     * value. The field starts at 0, which equals RINGER_MODE_SILENT, so this returns true until a
     * mode is first cached.
     */
    public boolean isRingerSilent() {
        return ringerMode == AudioManager.RINGER_MODE_SILENT;
    }

    /**
     * Writes back the volume saved by lowerVolume. Without an earlier lowerVolume call,
     * savedVolume is still 0 and the ring volume is set to 0.
     */
    public void restoreVolume() {
        setSystemVolume(savedVolume);
    }

    // Saves the current ring volume and sets it to 70% of the maximum
    public void lowerVolume() {
        savedVolume = getSystemVolume();
        // Example: with a maximum ring volume of 7, 7 * 0.7 = 4.9 is truncated to 4 by the int
        // cast. A second call before restoreVolume overwrites the saved volume with the already
        // lowered one.
        setSystemVolume((int) (((AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_RING) * 0.7));
    }

    public int getRingerMode() {
        return ringerMode;
    }

    public void setRingerMode(int ringerMode) {
        this.ringerMode = ringerMode;
    }

    /**
     * Requests transient focus on STREAM_MUSIC and returns true only when the request is granted.
     * A null context returns false without making a request.
     */
    public static boolean requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener focusChangeListener) {
        if (context != null) {
            // The context is only null-checked, and the service comes from AppHolder.
            if (((AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.d("AudioController", "<ENCODED>3QQG9Kq/pRYDhEFlIB8C+RFCUC8h+EerziCs1S19t+5OMLZum/lWMB6jaUqzbPZN</ENCODED>");
                return true;
            }
            Log.e("AudioController", "<ENCODED>hMtpSF9RgIEpWxFUIzmb1LkxGotZG/LBraF8Ukrkw19tfZ4xQ6wM4mqI9XxPwTsU</ENCODED>");
        }
        return false;
    }

    /**
     * The AudioManager matches the request to drop by listener, so this must be the same instance
     * that was passed to requestAudioFocus.
     */
    public static void abandonAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener focusChangeListener) {
        if (context != null) {
            ((AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusChangeListener);
        }
    }

    /**
     * Calls repeat() until focus is granted or isFocusRequired returns false. The application is
     * static and shared by all tasks, so call setApplication first. While it is null,
     * requestAudioFocus returns false and the task keeps repeating.
     */
    public static abstract class RequestAudioFocusTask extends KillableRunnableOnUI {
        private static Application application;
        protected boolean focusGranted;
        /**
         * Each task owns one listener instance, which is used both to request and to abandon focus
         * so the AudioManager can match the two calls.
         */
        private AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

        protected abstract boolean isFocusRequired();

        protected void onFocusGranted() {
            focusGranted = true;
        }

        /**
         * Losing focus clears the flag and goes through ensureFocus, which starts the task again
         * if it is not already running.
         */
        protected void onFocusLost() {
            focusGranted = false;
            ensureFocus();
        }

        /**
         * When focus is already held this calls onFocusGranted again, so subclasses get the
         * callback once more. Otherwise it starts the task, unless it is already running, so it is
         * never started twice.
         */
        public void ensureFocus() {
            if (focusGranted) {
                onFocusGranted();
            } else if (!isStarted()) {
                resetAndRun();
            }
        }

        /**
         * Clearing the flag means a later ensureFocus requests focus again instead of reporting it
         * as held.
         */
        public void releaseFocus() {
            abandonAudioFocus(application, focusListener);
            focusGranted = false;
        }

        public boolean hasFocus() {
            return focusGranted;
        }

        @Override
        protected void doWork() {
            // Returning without calling repeat ends the loop, which happens once focus is no
            // longer required or is already held.
            if (!isFocusRequired() || focusGranted) {
                return;
            }

            Log.d(this, "<ENCODED>+wDRiisWAYIcRPS79GtzF3BDe+4jo/S4YH4dFuHwT3N5b6/wMyqC7EFaEwakK179</ENCODED>");

            // canRequestFocus returns true by default. A subclass can override it to defer
            // requests, and the task then just repeats.
            if (canRequestFocus()) {
                focusGranted = requestAudioFocus(application, focusListener);
                Log.d(this, "<ENCODED>VsM8RP4cnvXy3HLnEFFfyWYt1gBr5CAdu6D7GYIrqBRg6Voun5Tx7NLpbyAig2KY</ENCODED>", focusGranted);
                if (focusGranted)
                    onFocusGranted();
                else
                    repeat();
            } else {
                repeat();
            }
        }

        protected boolean canRequestFocus() {
            return true;
        }

        public RequestAudioFocusTask() {
            super(500L);
        }

        public static void setApplication(Application app) {
            application = app;
        }

    }

    /**
     * Turns AudioManager focus changes into calls on the owning task. Both gain codes mark focus
     * as granted, and all three loss codes, including transient and duckable loss, clear it and
     * restart the request loop. Other codes, such as AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, are
     * ignored.
     */
    static class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        private RequestAudioFocusTask task;

        public AudioFocusListener(RequestAudioFocusTask task) {
            this.task = task;
        }


        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(this, "<ENCODED>+yAH8eSJ5e3WSF09Yh1gYAVFeDYfCldqYjNCleBM4FnMNasCMK8DmMLoz3JDSZZ5</ENCODED>");
                    task.onFocusGranted();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(this, "<ENCODED>VELw4u2N+j6sAuvsGbTFJSFJ/P5ptR++g/r1uop0iPWQ8Vj3EO+tBSsO4M5ApJX/</ENCODED>");
                    task.onFocusLost();
                    break;
            }

        }
    }

}
