/*
 * Plays the app's bundled ringtones through a single MediaPlayer, and manages the ring-stream
 * volume, a cached ringer mode and transient audio focus. A request by index goes from the
 * ringtones table to getRingtoneResId, which resolves the raw resource. playResource then runs
 * loadResource and startPlayer under the instance lock. stopRingtone, or the completion listener
 * of a one-shot play, stops and releases the player and clears it. duckVolume stores the current
 * ring volume that restoreVolume later writes back, so the two are meant to be called in that
 * order. AudioFocusRunnable retries a focus request until it succeeds, and AudioFocusListener
 * passes focus changes back to it.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Ringtone;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

public class AudioController {

    /**
     * The only player; null when nothing is loaded. loadResource sets it and stopRingtone clears
     * it, and the synchronized readers check for null first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Cached ringer mode. isSilent and getRingerMode read this cache without asking the system, so
     * it is only as fresh as the last isRingerNormal or setRingerMode call.
     */
    public int ringerMode;
    /**
     * Ring-stream volume captured by duckVolume. It stays 0, the int default, until duckVolume has
     * run once.
     */
    public int savedVolume;

    /**
     * The array position is the index that playRingtone(int...) accepts, 0 to 13 for these
     * fourteen entries. Each entry pairs a display string with the raw file name that
     * getRingtoneResId looks up.
     */
    public static final Ringtone[] ringtones = {
            new Ringtone(R.string.BoraBoraRingtone, "bora_bora"),
            new Ringtone(R.string.ChillChillRingtone, "chill_chill"),
            new Ringtone(R.string.ClubBeatsRingtone, "club_beats"),
            new Ringtone(R.string.CoolHouseRingtone, "cool_house"),
            new Ringtone(R.string.DrringDrringRingtone, "drring_drring"),
            new Ringtone(R.string.FrenchTouchRingtone, "french_touch"),
            new Ringtone(R.string.FunTimesRingtone, "fun_times"),
            new Ringtone(R.string.FunkyToneRingtone, "funky_tone"),
            new Ringtone(R.string.JamaicaSunRingtone, "jamaica_sun"),
            new Ringtone(R.string.JazzyBlueRingtone, "jazzy_blue"),
            new Ringtone(R.string.LittleBellsRingtone, "little_bells"),
            new Ringtone(R.string.SoftGuitarRingtone, "soft_guitar"),
            new Ringtone(R.string.SwissAlpsRingtone, "swiss_alps"),
            new Ringtone(R.string.SwissFolkRingtone, "swiss_folk"),
    };

    /**
     * Returns the resource ID of the given ringtone
     *
     * @param ringtone Ringtone that identifies the sound file to load.
     * @return Resource ID of the given ringtone or 0 if it cannot be found.
     */
    public static int getRingtoneResId(Ringtone ringtone, Context context) {
        // Looks the name up at run time under the "raw" type instead of through R. Each file name
        // must therefore match a raw resource name exactly; for example "bora_bora" resolves to
        // raw/bora_bora.
        int resource = context.getResources().getIdentifier(ringtone.getFileName(), "raw", context.getPackageName());
        // This only logs; the 0 still goes back to the caller.
        if (resource == 0)
            Log.e("AudioController", "<ENCODED>xttpLpqjgrpaLlfWbxcEISiyc3XA0Upwby4vCo3iUaX81oJ4ttUHuTYDAKbTplYJ1/gpXk/ClWil3YNTMaKecg==</ENCODED>" + ringtone.getFileName());
        return resource;
    }

    /**
     * Returns whether the device is currently in 'silent' mode.
     */
    public boolean isSilent() {
        return ringerMode == AudioManager.RINGER_MODE_SILENT;
    }

    /**
     * The volume is an absolute index on STREAM_RING, from 0 to getStreamMaxVolume. Flags 0 shows
     * no volume UI and plays no sound.
     */
    public final void setRingVolume(int volume) {
        try {
            AudioManager audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
        } catch (SecurityException ex) {
            // User didn't grant DND access
            Log.d(this, "<ENCODED>9bo5OV4nfIJ3lktClaB+2fzV4TqrEVl1JZLITtgIY5a1VwQcIOOekeKjZONfgEw3</ENCODED>");
        }
    }

    public void restoreVolume() {
        // Writes back the value stored by the most recent duckVolume, or 0 if duckVolume was never
        // called.
        setRingVolume(savedVolume);
    }

    public void duckVolume() {
        // The volume is saved before it changes so restoreVolume can undo it. Calling duckVolume
        // twice in a row saves the already ducked level.
        savedVolume = getRingVolume();
        AudioManager audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        // Sets 70% of the maximum, truncated by the int cast: a maximum of 7 gives 4 (4.9), and a
        // maximum of 15 gives 10 (10.5).
        setRingVolume((int) (max * 0.7));
    }

    /**
     * Stops playing the ringtone.
     */
    public synchronized void stopRingtone() {
        Log.d(this, "<ENCODED>VPaAvbVgzqRgtaEtABmzoMYd3yKythRMWJdmwv7rmvw=</ENCODED>");
        // With nothing loaded, only the log line runs.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } finally {
                // The field is cleared even if stop or release throws. isRinging then reports
                // false, and the next loadResource does not touch the old player.
                mediaPlayer = null;
            }
        }
    }

    public int getRingerMode() {
        return ringerMode;
    }

    /**
     * In vibrate mode a ringtone that is playing goes on without sound, so isRinging stays true.
     */
    public synchronized void onVibrateModeSet() {
        if (mediaPlayer != null) {
            // The player keeps running at zero gain. Nothing here restores the gain; only a later
            // startPlayer sets it again.
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    public synchronized boolean isRinging() {
        // A finished one-shot ringtone has already been cleared by its completion listener, so
        // this returns false for it.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setRingerMode(int mode) {
        // Changes only the cache, not the device ringer mode.
        ringerMode = mode;
    }

    public static boolean requestAudioFocus(Context context,
                                            OnAudioFocusChangeListener listener) {
        // A null context returns false without asking the system. The AudioManager itself comes
        // from AppHolder, not from the context.
        if (context == null) {
            return false;
        }
        AudioManager am = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
        // Asks for short-term focus, so other apps are told of a transient loss. Any result other
        // than GRANTED makes the method return false.
        int result = am.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d("AudioController", "<ENCODED>G7MC23WeOEPrNSve63GFnQJQIfg4N16Cu31UwNjSWdGv7Ott8hUDBp7UfpFYNX6P</ENCODED>");
            return true;
        } else {
            Log.e("AudioController", "<ENCODED>SAxv6tPvEYVwy+2rYsEAlWWeqIUhAbN5FcTFWp3fCuQDXqjN4h3sJzSabRrK3ZQD</ENCODED>");
            return false;
        }
    }

    /**
     * Releases the previous player before creating the next, so at most one native player is held.
     * This method is not synchronized itself; playResource calls it under the lock.
     */
    public final void loadResource(int resource) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // MediaPlayer.create returns an already prepared player, which is why startPlayer can
        // start it directly.
        mediaPlayer = MediaPlayer.create(AppHolder.getContext(), resource);
    }

    public boolean isRingerNormal() {
        AudioManager audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
        // Querying the system also refreshes the cache as a side effect, so isSilent reflects the
        // device afterwards.
        ringerMode = audioManager.getRingerMode();
        return ringerMode == AudioManager.RINGER_MODE_NORMAL;
    }

    public void playRingtone(int index) {
        playRingtone(index, false);
    }

    public void playRingtone(int index, boolean play) {
        // When play is true the ringtone loops at full gain; when false it plays once at 0.35. For
        // example, playRingtone(2) plays club_beats once at 35%.
        float percentage = play ? 1.0f : 0.35f;
        // An index outside 0 to 13 throws ArrayIndexOutOfBoundsException.
        playRingtone(ringtones[index], percentage, play);
    }

    public final int getRingVolume() {
        AudioManager audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
        // Returns the current step index, not a percentage.
        return audioManager.getStreamVolume(AudioManager.STREAM_RING);
    }

    /**
     * Plays the given sound as a ringtone for the given percentage of the ring
     * volume, looping if repeat is set to true.
     *
     * @param ringtone ringtone to play
     * @param percentage     Percentage of the ring volume.
     * @param repeat    Whether or not the ringtone should be played repeated.
     */
    public void playRingtone(Ringtone ringtone, float percentage, boolean repeat) {

        // With a null ringtone nothing is loaded, so any current player stays as it is.
        if (ringtone != null) {
            int resource = getRingtoneResId(ringtone, AppHolder.getContext());
            // The percentage is applied as MediaPlayer gain from 0 to 1, on top of the current
            // ring-stream volume.
            playResource(resource, percentage, repeat);
        } else {
            Log.e(this, "<ENCODED>FLolVj666JzdPI32A2H5ZqX6YXDGCGht4C/XTUM6CEkAAlEgSM74G2pZeK2p7Vtc</ENCODED>");
        }
    }

    /**
     * Plays the given resource as a ringtone for the given percentage of the
     * ring volume, looping if repeat is set to true.
     *
     * @param resource  Resource ID of the sound to play.
     * @param percentage     Percentage of the ring volume.
     * @param repeat    Whether or not the ringtone should be played repeated.
     */
    public final synchronized void playResource(int resource, float percentage, boolean repeat) {
        // Loading and starting happen under one lock, so another synchronized call cannot stop or
        // swap the player between the two steps.
        loadResource(resource);
        startPlayer(percentage, repeat);
    }

    /**
     * Requires mediaPlayer to have been set by loadResource.
     */
    public final void startPlayer(float percentage, boolean repeat) {
        mediaPlayer.setLooping(repeat);
        mediaPlayer.setVolume(percentage, percentage);
        // A looping player never completes, so only a one-shot play gets a listener that stops and
        // releases it when it ends.
        if (!repeat){
            mediaPlayer.setOnCompletionListener((mp) -> stopRingtone());
        }
        // Each load creates a new player, so the error listener has to be attached again on every
        // start.
        mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
        mediaPlayer.start();
        Log.d(this, "<ENCODED>t/+TQjd8xTp71VNP4BpmNrJwx2yroP8zFiYsOmRrX+M=</ENCODED>");
    }

    /**
     * The listener must be the same instance passed to requestAudioFocus. A null context returns
     * without abandoning focus.
     */
    public static void abandonAudioFocus(Context context, OnAudioFocusChangeListener listener) {
        if (context == null) {
            return;
        }
        AudioManager am = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(listener);
    }

    /**
     * Focus-request loop run through KillableRunnableOnUI. While shouldPlay is true and focus is
     * not held, each doWork asks for focus and calls repeat() on failure. focusHeld records the
     * outcome, and this instance's own listener updates it.
     */
    public static abstract class AudioFocusRunnable extends KillableRunnableOnUI {
        /**
         * Shared by every instance and must be set through setApplication first. While it is null,
         * requestAudioFocus returns false and doWork keeps repeating.
         */
        public static Application application;
        public boolean focusHeld;
        /**
         * Created once per runnable, so the request and the abandon calls pass the same listener
         * instance.
         */
        public AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

        public AudioFocusRunnable() {
            super(500);
        }

        public static void setApplication(Application application) {
            AudioFocusRunnable.application = application;
        }

        /**
         * Override to indicate whether or not the sound should currently be
         * played.
         *
         * @return Whether or not sounds should be played at this moment.
         */
        public abstract boolean shouldPlay();

        public boolean isReadyToPlay() {
            return true;
        }

        public void releaseFocus() {
            AudioController.abandonAudioFocus(application, focusListener);
            // The flag is cleared even when abandonAudioFocus returned early because application
            // was null.
            focusHeld = false;
        }

        public void startOrResume() {
            // If focus is held, this only re-marks it. If the loop is not started, it restarts the
            // loop. If the loop is running without focus, it does nothing and lets the loop retry.
            if (focusHeld) {
                markFocusGained();
            } else if (!isStarted()) {
                resetAndRun();
            }
        }

        @Override
        public void doWork() {
            // If shouldPlay is false or focus is already held, neither repeat nor markFocusGained
            // is called.
            if (shouldPlay() && !focusHeld) {
                Log.d(this, "<ENCODED>/a4TOMyzlR9jT3INMcyx7oFSqSYFtWor7xDbKOWrOchK0iraTDjgJ4q8WF3p5+Ks</ENCODED>");
                if (isReadyToPlay()) {
                    focusHeld = AudioController.requestAudioFocus(application, focusListener);
                    Log.d(this, "<ENCODED>iMQCJux2wP1rFQTSFgTrLo60WzKmUrgB2TBylcK/ITyB0Twj59Al4WlhQMsXidsn</ENCODED>",
                            focusHeld);
                    if (focusHeld) {
                        markFocusGained();
                    } else {
                        // Retries for as long as shouldPlay stays true and focus is refused.
                        repeat();
                    }
                } else {
                    repeat();
                }
            }
        }

        public boolean isFocusHeld() {
            return focusHeld;
        }

        public void markFocusGained() {
            focusHeld = true;
        }

        public void onFocusLost() {
            // Clearing the flag first makes startOrResume skip the focus-held branch and restart
            // the request loop.
            focusHeld = false;
            startOrResume();
        }
    }

    /**
     * All three loss kinds go to onFocusLost, and AUDIOFOCUS_GAIN and AUDIOFOCUS_GAIN_TRANSIENT go
     * to markFocusGained. Any other code, such as AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE, is ignored.
     */
    static class AudioFocusListener implements OnAudioFocusChangeListener {
        public AudioController.AudioFocusRunnable owner;

        public AudioFocusListener(AudioController.AudioFocusRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // A loss that allows ducking is treated as a full loss; no ducking happens here.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(this, "<ENCODED>CnOww65/Bm7B9oYp9x7XSDuG4HTVB1rvd15pD0yLBYWtfxV8fzsGqNUPV3dx2otd</ENCODED>");
                    owner.onFocusLost();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(this, "<ENCODED>/H9e+4op6KqwaKq3sbh81TgHIP0KnKGahOTqH1+cjKG1u26rXB4jMUOFMARNnLjt</ENCODED>");
                    owner.markFocusGained();
                    break;
            }

        }

    }
}
