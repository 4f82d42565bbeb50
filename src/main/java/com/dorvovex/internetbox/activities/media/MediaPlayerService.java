/*
 * Plays a playlist of remote media entries in a bound, sticky Android service that wraps one
 * MediaPlayer and mirrors its state to an optional activity, a lock-screen remote control client,
 * an ongoing notification and a music bar. A client binds, calls init once to create the player
 * and audio hooks, hands over a list with setPlayList, loads the current entry's fields with
 * initMedia, and then calls play. play prepares asynchronously, and onPrepared starts playback.
 * onCompletion and onError work as a pair: in automatic mode a failing item is skipped in the
 * direction last travelled. Audio focus loss pauses playback, and a retry task resumes it.
 */
package com.dorvovex.internetbox.activities.media;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.activities.HomeActivity;
import com.dorvovex.internetbox.activities.interfaces.HMInterface;
import com.dorvovex.internetbox.activities.interfaces.MediaPlayerActivityInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.receivers.MusicIntentReceiver;
import com.dorvovex.internetbox.receivers.NotificationIntentReceiver;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.dorvovex.internetboxsettingslibrary.util.SettingsLauncher;
import com.dorvovex.swisscomutils.utils.Log;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class MediaPlayerService extends Service implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener{
	private static final String TAG = "MediaPlayerService";
	/**
	 * Passed to onError from play's catch block, so exceptions from setDataSource or prepareAsync
	 * go through the normal error path.
	 */
	private static final int MEDIA_PLAYER_ILLEGAL_STATE = -38;
	/**
	 * Compared with onError's extra beside MediaPlayer.MEDIA_ERROR_UNSUPPORTED. It equals
	 * Integer.MIN_VALUE, which onPrepared passes when the video stream is unusable.
	 */
	private static final int MEDIA_ERROR_UNSUPPORTED = 0x80000000;
	private static final int MEDIA_INFO_BUFFER_END = 703;
	private static final long REQUEST_AUDIO_FOCUS_DELAY = 500;
	private static final int REQUEST_AUDIO_FOCUS_TIMEOUT = 10000;
	private static final long CHECK_AUDIO_DELAY = 100;
	/**
	 * Milliseconds. Pressing previous later than this into an item restarts it instead of moving
	 * back.
	 */
	private static final int SONG_BEGIN_TIME = 3000;
	/**
	 * Created in init and set to null in stop; isPlaying and the progress task check for null
	 * before using it.
	 */
	public MediaPlayer mp;
	private List<DirEntry> media; //media in current play order
	/**
	 * A copy in the original order, taken in setPlayList; unshuffle copies it back into media.
	 */
	protected List<DirEntry> mediaNotShuffled; //nedded for disable shuffle
	private int currentIndex;
	private UpdateProgressTask updateProgressTask = new UpdateProgressTask();
	protected MediaPlayerActivityInterface mediaPlayerActivity;
	private boolean isRepeat;
	private boolean isShuffle;
	/**
	 * A fraction of the total duration, so forward and backward jump 2% of the item per call.
	 */
	private double BACK_FWD_PERCENT = 0.02;
	/**
	 * True after the five-argument setPlayList; the next initMedia then skips the per-item audio
	 * check and the activity refresh, and clears it.
	 */
	private boolean resumed;
	/**
	 * Set on the first error reported to an activity in manual mode and cleared by reset. It
	 * suppresses repeated error views and makes onCompletion skip auto-advance.
	 */
	private boolean errorOccured;
	private AudioManager audioManager;
	/**
	 * True while the current item was reached without user interaction in an activity
	 * (auto-advance, lock screen, or no activity); onError then skips silently instead of showing
	 * an error view.
	 */
	private boolean songPlayedAutomatically;
	private int volumeBeforeMute;
	private SettingsContentObserver mSettingsContentObserver;
	private ComponentName mMediaButtonReceiverComponent;
	private int maxVolume;
	/**
	 * Applied in startMedia through changeProgress, so it is a percentage of the duration, not a
	 * time.
	 */
	private int startPosition;
	protected Handler handler = new Handler();
	protected RemoteNAS app;
	/**
	 * Direction of the last move; onCompletion keeps it after an automatic-play error, so a broken
	 * item is skipped towards where the user was heading.
	 */
	private boolean playPrev;
	private boolean errorInAutomaticPlay;
	private AudioFocusListener audioFocusListener;
	private boolean gotAudioFocus;
	private Notification.Builder notificationBuilder;
	private RemoteViews notificationViews;
	/**
	 * When true, startMedia seeks but does not start; onPrepared clears it so only the first
	 * prepared item is held.
	 */
	private boolean stopPlay;
	private boolean videoDisplayedWithInterruptionsShow;
	/**
	 * True between prepareAsync and onPrepared; handlePrevNext resets the player if a skip arrives
	 * in this window.
	 */
	private boolean preparing;
	/**
	 * Set before setDataSource so that an exception inside play still lets onCompletion advance;
	 * reset clears it and surfaceCreated uses it to start video only once.
	 */
	private boolean playerStarted;
	//for notifications
	private static final int NOTIFICATION_ID=53254552;
	/**
	 * Milliseconds from the entry; -1 makes getTotalDuration fall back to the player.
	 */
	protected int duration;
	protected String id;
	protected String label;
	protected String name;
	protected String extension;
	protected String artist;
	protected String album;
	protected String path;
	private RemoteControlClient mRemoteControlClient=null;
	private CheckAudioTask checkAudioTask=new CheckAudioTask();
	private RequestAudioFocusTask requestAudioFocusTask=new RequestAudioFocusTask();
	/**
	 * Once true, the delayed audio check for the current video stops probing.
	 */
	private boolean audioChecked;
	private final IBinder mBinder = new ServiceBinder(); //bind to activity

	public class ServiceBinder extends Binder {
		public MediaPlayerService getService() { 
			return MediaPlayerService.this;
		}
	}	

	@Override
	public IBinder onBind(Intent arg0) {
		return mBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "MediaPlayerService destroyed");
		// Pending audio check and focus retry are removed first, because both touch mp, which stop
		// sets to null.
		handler.removeCallbacks(checkAudioTask);
		handler.removeCallbacks(requestAudioFocusTask);
		// pause must come before stop, since stop releases and nulls the player that pause reads.
		pause(); //stop play before stop service
		stop();
		updateMusicBar();
		audioManager.abandonAudioFocus(audioFocusListener);
		super.onDestroy();
	}

	/**
	 * Must run before any other call: it creates the player, the audio manager and the volume
	 * observer. The observer is built before audioManager is assigned, so its previousVolume
	 * starts at 0.
	 */
	public void init(RemoteNAS app) {
		this.app = app;
		gotAudioFocus=false;
		audioFocusListener=new AudioFocusListener();
		mSettingsContentObserver = new SettingsContentObserver( new Handler() );
		// Observing the whole System settings tree with descendants lets volume changes made by
		// hardware keys reach the activity.
		app.getContentResolver().registerContentObserver(
				android.provider.Settings.System.CONTENT_URI, true,
				mSettingsContentObserver );
		mp=new MediaPlayer();
		mp.setOnPreparedListener(this);
		mp.setOnCompletionListener(this);
		mp.setOnErrorListener(this);
		mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override 
			public boolean onInfo(MediaPlayer mp, int what, int extra){
				Log.w(TAG, "onInfo: what=" + what + " extra=" + extra);

				if (mediaPlayerActivity != null && mediaPlayerActivity.hasVideoStream()){
					if (what == MEDIA_INFO_BUFFER_END){ 
						Log.d(TAG, "Internet connection too slow.");
						videoDisplayedWithInterruptions();
					}else if(what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING){
						Log.d(TAG, "The video is too complex for the decoder: it can't decode frames fast enough.");
					}
				}
				// Returning false leaves info events unhandled by this listener.
				return false;
			}
		});
		mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener(){
			private boolean complete;
			
			public void onBufferingUpdate(MediaPlayer mp, int percent){
				// The complete flag drops repeated 100% reports: with updates 40, 100, 100, 95 the
				// second 100 is skipped and 95 is reported again.
				if (!complete || percent < 100){
					complete = percent == 100;
					Log.d(TAG, "onBufferingUpdate: " + percent + "%");
					if (mediaPlayerActivity != null){
						mediaPlayerActivity.setDownloadProgress(percent);
					}
				}
			}
		});
		
		audioManager=(AudioManager)app.getSystemService(Context.AUDIO_SERVICE);
		// The starting volume is what setMute(false) restores until the observer records a later
		// nonzero value.
		volumeBeforeMute=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mMediaButtonReceiverComponent=new ComponentName(this,
				MusicIntentReceiver.class);
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Video playback drops media-button and lock-screen control; music playback registers them
	 * once and refreshes the metadata from current() on every call, so media must be set.
	 */
	private void setUpRemoteControlClient() {
		if (mediaPlayerActivity!=null && mediaPlayerActivity.hasVideoStream()){
			audioManager.unregisterMediaButtonEventReceiver(mMediaButtonReceiverComponent);
			if (mRemoteControlClient!=null){
				audioManager.unregisterRemoteControlClient(mRemoteControlClient);
				mRemoteControlClient=null;
			}
		}else {
			audioManager.registerMediaButtonEventReceiver(mMediaButtonReceiverComponent);
			if (mRemoteControlClient==null){
				Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				mediaButtonIntent.setComponent(mMediaButtonReceiverComponent);
				mRemoteControlClient = new RemoteControlClient(
						PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0) );
				audioManager.registerRemoteControlClient(mRemoteControlClient);
				if (isPlaying()) {
					mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
				} else {
					mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
				}
			}
			mRemoteControlClient.setTransportControlFlags(
					RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS |
					RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE |
					RemoteControlClient.FLAG_KEY_MEDIA_NEXT
			);

			RemoteControlClient.MetadataEditor editor = mRemoteControlClient.editMetadata(true);
			editor.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, current().getArtist());
			editor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, current().getAlbum());
			editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, current().getName());
			editor.apply();
			
			Log.i("RemoteControl", "Remote control set up");
		}
	}

	public void setPlayList(MediaPlayerActivityInterface mediaPlayerActivity, 
			List<DirEntry> media, int currentIndex){
		setPlayList(mediaPlayerActivity, media, currentIndex, 0, false);
 		// Clearing the flag after the five-argument call makes initMedia do the full per-item
 		// setup for a fresh playlist.
 		resumed=false;
	}

	public void setPlayList(MediaPlayerActivityInterface mediaPlayerActivity, 
			List<DirEntry> media, int currentIndex, int startPosition, boolean stopPlay){
		// Resets the player first so setDataSource in play finds it idle.
		reset();
		this.mediaPlayerActivity = mediaPlayerActivity;
		// The caller's list itself is kept, so shuffle reorders it in place and getMedia returns
		// it.
		this.media=media;
		this.mediaNotShuffled=new ArrayList<DirEntry>(media);
		this.currentIndex=currentIndex;
		this.startPosition=startPosition;
		this.stopPlay=stopPlay;
		resumed=true;
	}

	
	//runs play() asynchronously on the handler
	public void startPlay(){
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				play();				
			}
		}, 0);
	}
	
	/**
	 * Needs path from initMedia and a player in the idle state. Preparation is asynchronous and
	 * the result arrives in onPrepared or onError.
	 */
	public void play(){
		try {
			Log.d(TAG, "Start preparing");
			if (mediaPlayerActivity != null) {
				mediaPlayerActivity.showLoadingDialog();
			}
			playerStarted = true;
			mp.setDataSource(path);
			preparing = true;
			mp.prepareAsync();
			mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
				@Override 
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					Log.d("ResizingVideoContainer", "video size change to: " + width + " x " + height);
					if (mediaPlayerActivity != null) {
						mediaPlayerActivity.resizeVideoViewIfNeeded();
					}
				}
			});
		}
		catch (Exception e){
			Log.d(TAG, "Exception in play() path: " + path + ", msg: " + e.getMessage());
			// onError resets the player; when it returns false, onCompletion is posted so that, in
			// automatic mode, playback moves on to the neighbouring item.
			if (!onError(mp, MEDIA_PLAYER_ILLEGAL_STATE, 0)) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						onCompletion(mp);
					}
				});
			}
		}
	}
	
	@Override
	public synchronized void onCompletion(MediaPlayer arg0) {
		if (!errorInAutomaticPlay)
			playPrev=false;    
		songPlayedAutomatically=false;
		errorInAutomaticPlay=false;
		pause();
		// A failed or never-started item only refreshes the music bar, so an error shown to the
		// user does not start the next item.
		if (!playerStarted || errorOccured) {
			updateMusicBar();
		} else if (isRepeat){
			start();
		}
		else {
			Log.d(TAG, "onCompletion");
			// Only music mode advances through the list; a finished video is rewound to 0 and
			// stays paused.
			if(isMusicActivity()){
				songPlayedAutomatically=true;
				try {
					reset();
					// Example with 3 items at index 0 after a failed previous: previous() gives
					// (0-1+3)%3 = 2.
					if (playPrev) { 
						previous();
					} else {
						next();
					}
					if (mediaPlayerActivity != null) {
						mediaPlayerActivity.setCurrentIndex(currentIndex);
					}					
					initMedia();
					play();
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
			else {
				mp.seekTo(0);
				startUpdateProgress();
			}
		}
	}

	//check if activity is in music mode
	public boolean isMusicActivity() {
		// No bound activity counts as music mode, so background playback advances and shows the
		// notification.
		return mediaPlayerActivity==null || !mediaPlayerActivity.hasVideoStream();
	}

	public boolean vidoeStreamOk(){
		// In video mode a prepared stream with zero width or height is treated as broken.
		return isMusicActivity() || (mp.getVideoWidth()>0 && mp.getVideoHeight()>0);
	}

	public boolean audioStreamOk(){
		// Audio presence is judged by whether any music stream is active, not by the track itself.
		return audioManager.isMusicActive();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d(TAG, "onPrepared");
		preparing = false;
		if (vidoeStreamOk()) {
			Log.d(TAG, "onPrepared: Media start");
			startMedia();
		} else {
			// Integer.MIN_VALUE equals MEDIA_ERROR_UNSUPPORTED, so this is handled as unsupported
			// media and may open an external app.
			onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, Integer.MIN_VALUE);
		}
		stopPlay = false;
		startPosition = 0;
	}

	private void startMedia() {
		if (mediaPlayerActivity != null) {
			mediaPlayerActivity.hideProgressDialog();
			mediaPlayerActivity.resizeVideoViewIfNeeded();
		}
		// Example: startPosition 50 on a 200000 ms item seeks to 100000 ms.
		if (startPosition > 0) {
			changeProgress(startPosition);
		}
		if (!stopPlay) {
			start();
		}
		if (mediaPlayerActivity!=null)
			mediaPlayerActivity.startFullScreenTimer();
		else 
			updateMusicBar();
	}

	public void onPlayClick() {
		if (isPlaying()) {
			pause();
		} else {
			start();
		}
	}

	/**
	 * Requests focus only when it is not already held; a refused request leaves gotAudioFocus
	 * false, and start then does nothing.
	 */
	private void requestAudioFocus() {
		if (!gotAudioFocus){
			int req=audioManager.requestAudioFocus(audioFocusListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			if( req == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ){
				Log.d("RemoteControl","Audiofocus granted");
				gotAudioFocus=true;
			} else {
				Log.e("RemoteControl","Audiofocus not granted");
			}
		}
	}

	public void start() {
		requestAudioFocus();
		if (gotAudioFocus){
			// A pending focus retry is dropped because playback is resuming now.
			handler.removeCallbacks(requestAudioFocusTask);
			mp.start();
			// The audio check runs only after mp.start, because needAudioCheck requires the player
			// to be playing.
			if (needAudioCheck()) { 
				handler.postDelayed(checkAudioTask, CHECK_AUDIO_DELAY);
			}
			startUpdateProgress();
			if (mediaPlayerActivity != null) {
				mediaPlayerActivity.setPlayPauseControl(false);
			}

			if (mRemoteControlClient != null) {
				mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
			}

			if(notificationViews!=null) {
				updateNotification();
			}
		}
	}

	/**
	 * Unmuting restores volumeBeforeMute on both the stream and the activity's control; muting
	 * leaves the volume level untouched.
	 */
	public void setMute(boolean mute){
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
		if (mediaPlayerActivity != null) {
			mediaPlayerActivity.setMuted(mute);
			if (!mute){
				mediaPlayerActivity.setVolume(volumeBeforeMute);
			}
		}
		if (!mute){
			setVolume(volumeBeforeMute);
		}
	}
	
	public void onNextClick() {
		Log.d(TAG, "onNextClick");
		handlePrevNext(true);
	}

	public void onPrevClick() {
		Log.d(TAG, "onPrevClick");
		handlePrevNext(false);
	}
	
	/**
	 * Synchronized with onCompletion so a user skip and an automatic advance do not change
	 * currentIndex at the same time.
	 */
	private synchronized void handlePrevNext(boolean next) {
		try {
			// Skips from the lock screen or without an activity count as automatic, so a failing
			// target is skipped without an error view.
			songPlayedAutomatically = mediaPlayerActivity == null || mediaPlayerActivity.isLockscreen();
			// Read before pause and seek so the 3-second rule below uses where the user actually
			// was.
			int position = mp.getCurrentPosition();
			if (preparing) {
				Log.d(TAG, "Preparing unfinished");
				// Reset aborts an unfinished prepareAsync; calling pause or seek on a preparing
				// player is not valid.
				mp.reset();
				preparing = false;
			}
			pause();
			// After an error the player has already been reset, so seeking is skipped.
			if (errorOccured == false) {
				mp.seekTo(0);
			}
			// Example: at 5000 ms, previous restarts the item; at 2000 ms it moves to the previous
			// entry. A one-item list always restarts unless it failed.
			if (!errorOccured && (media.size() == 1 || (!next && position > SONG_BEGIN_TIME))) {
				Log.d(TAG, "repeat media");
				start();
			} else {
				Log.d(TAG, "change media");
				if (mediaPlayerActivity != null && errorOccured){
					mediaPlayerActivity.setPlayerView();
				}
				reset();
				if (next) {
					Log.d(TAG, "next media");
					next();
				} else {
					Log.d(TAG, "prev media");
					previous();
				}
				if (mediaPlayerActivity != null) {
					mediaPlayerActivity.setCurrentIndex(currentIndex);
				}
				// Runs before initMedia, so the cancel request carries the path of the item being
				// left.
				sendCancelCacheRequest();
				initMedia();
				play();
			}
		}
		catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	private void next(){
		playPrev=false;
		// Wraps around: with 3 items, index 2 goes to 0. An empty list would divide by zero.
		currentIndex=(currentIndex+1)%media.size();
	}

	private void previous(){
		playPrev=true;
		int size=media.size();
		currentIndex=(currentIndex-1+size)%size;
	}

	public void forward(){
		changeProgressByPercent(BACK_FWD_PERCENT);
	}

	public void backward(){
		changeProgressByPercent(-BACK_FWD_PERCENT);
	}

	private void changeProgressByPercent(double percent) {
		stopUpdateProgress();
		int currentPosition = mp.getCurrentPosition();
		int totalDuration = getTotalDuration();
		// Example: duration 200000 ms and 0.02 give an offset of 4000 ms; the result is clamped to
		// 0 and the total duration.
		int offset = (int) (totalDuration * percent);
		int position = currentPosition + offset;
		position = Math.min(Math.max(0, position), totalDuration);
		mp.seekTo(position);
		startUpdateProgress();
	}

	private void shuffle(){
		DirEntry current=current();
		Collections.shuffle(media);
		// indexOf uses equals, so with duplicate entries the first match becomes current.
		currentIndex=media.indexOf(current);
	}

	private void unshuffle(){
		DirEntry current=current();
		media.clear();
		// Restores the original order into the same list object, so callers holding media see the
		// change.
		for (DirEntry de:mediaNotShuffled)
			media.add(de);
		currentIndex=media.indexOf(current);
	}

	public void pause() {
		stopUpdateProgress();
		if (isPlaying()) {
			mp.pause();
		}
		if (mediaPlayerActivity != null) {
			mediaPlayerActivity.setPlayPauseControl(true);
		}
		if (mRemoteControlClient!=null) {
			mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
		}
		if (notificationViews!=null){
			updateNotification();
		}
	}

	public void reset() {
		pause();
		// Returns the player to idle, which setDataSource in play requires.
		mp.reset();
		playerStarted = false;
		errorOccured = false;
		closeNotifications();
		updateMusicBar();
	}

	public void stop() {
		if (mp!=null) {
			try{
				mp.stop();
				mp.release();
			}finally{
				// Set to null even if stop or release throws, so isPlaying and the progress task
				// see no player afterwards.
				mp=null;
			}
			sendCancelCacheRequest();
		}
		NotificationManager mNotificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(NOTIFICATION_ID);
		// The observer registered in init is removed here, so init must have run before stop.
		app.getContentResolver().unregisterContentObserver( mSettingsContentObserver );
	}

	public int getCurrentIndex(){
		return currentIndex;
	}

	public DirEntry current(){
		return media.get(currentIndex);
	}

	public List<DirEntry> getMedia(){
		return media;
	}

	/**
	 * Copies the current entry's fields used by play, the error path and the notification. It
	 * clears pending checks and retries from the previous item, then refreshes the notification,
	 * unmutes and sets up the remote control.
	 */
	public void initMedia() throws URISyntaxException {
		DirEntry t = current();
		id = t.getId();
		name = t.getName();
		extension = t.getExtension();
		label = t.getLabel();
		artist = t.getArtist();
		album = t.getAlbum();
		duration = t.getDurationMs();
		path = t.getDownloadPath();

		handler.removeCallbacks(checkAudioTask);
		handler.removeCallbacks(requestAudioFocusTask);
		// A resumed playlist marks audio as checked so the not-supported dialog is not shown
		// again.
		if (!resumed) {
			audioChecked = false;
			videoDisplayedWithInterruptionsShow = false;
			if(mediaPlayerActivity!=null){
				mediaPlayerActivity.updateAfterLoadMedia();
			}
		} else {
			audioChecked = true;
		}
		resumed=false;		
		updateNotification();

		//unmute audio stream
		setMute(false);
		
		//update remote control
		setUpRemoteControlClient();
		Log.d(TAG, "Media "+name+" url="+path+" initialized");
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// The player is reset before anything else, so every error leaves it idle for the next
		// setDataSource.
		mp.reset();
		// Only a user-driven error with a bound activity is shown; otherwise the flags make
		// onCompletion skip to the neighbouring item.
		if (!songPlayedAutomatically && mediaPlayerActivity != null) { 
			mediaPlayerActivity.hideProgressDialog();
			if (!errorOccured) {
				errorOccured = true;
				boolean unsupported = false;
				Log.w(TAG, "onError: what=" + what + " extra=" + extra);
				
				boolean canExitToExternalPlayer = false;
				DirEntry entry = media.get(currentIndex);
				// An external player is possible only when the app can display this extension and
				// the SD card check passes.
				if (entry != null && app.canDisplayFile(entry.getExtension(), false) && app.checkSDCard()) {
					canExitToExternalPlayer = true;
				}

				//for example if video does not have two matching streams (audio stream and video stream)
				switch (what){
				case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
					Log.d(TAG, "MEDIA_ERROR_SERVER_DIED");
					break;
				case MediaPlayer.MEDIA_ERROR_UNKNOWN:
					Log.d(TAG, "MEDIA_ERROR_UNKNOWN");
					if (extra == MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
						Log.w(TAG, "Media unsupported");
						unsupported = true;
					} else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
						Log.w(TAG, "MediaPlayer time out");
						// A time-out is swallowed: the flag is cleared and true is returned, so
						// onCompletion does not follow.
						errorOccured = false;
						return true;
					}
					break;
				case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
					Log.d(TAG, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
					if (canExitToExternalPlayer) {
						mediaPlayerActivity.onProgressivePlaybackError();
						return true;
					}
					break;
				}
				mediaPlayerActivity.setErrorView(unsupported);
				if (unsupported) {
					// Unsupported media is handed to an external app by its download path.
					mediaPlayerActivity.runFileInExternalApp(Uri.parse(path), extension, false);
				}
			}
		} else {
			errorOccured = false;
			errorInAutomaticPlay = true;
		}
		return false;
	}

	public void setVolume(int volume){
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	public int getVolume(){
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public int getMaxVolume(){
		return maxVolume;
	}

	public boolean isRepeat() {
		return isRepeat;
	}

	public void setRepeat(boolean isRepeat) {
		this.isRepeat = isRepeat;
	}

	public boolean isShuffle() {
		return isShuffle;
	}

	public void setShuffle(boolean isShuffle) {
		this.isShuffle = isShuffle;
		if (media != null && !media.isEmpty()) {
			if (isShuffle) {
				shuffle();
			}
			else {
				unshuffle();
			}
			if (mediaPlayerActivity != null) {
				mediaPlayerActivity.setCurrentIndex(currentIndex);
			}
		}
	}

	public void changeProgress(int progress) {
		stopUpdateProgress();
		int totalDuration = getTotalDuration();
		// progress is a percentage: 25 on 200000 ms seeks to 50000 ms.
		int currentPosition = progressToTimer(progress,totalDuration);
		mp.seekTo(currentPosition);
		startUpdateProgress();
	}

	private int progressToTimer(int progress, int duration) {
		return (int) Math.round((duration * (progress / 100.0)));
	}

	public void stopUpdateProgress(){
		handler.removeCallbacks(updateProgressTask);
	}

	public void startUpdateProgress(){
		// Reposts itself every 100 ms while playing; stopUpdateProgress removes it.
		handler.post(updateProgressTask);
	}

	//get duration from dirEntry, second option is duration from mediaplayer
	private int getTotalDuration() {
		// -1 from the entry means the duration is unknown, so the prepared player's value is used.
		return duration != -1 ? duration : mp.getDuration();
	}

	private boolean needAudioCheck() {
		// Only video items that have not been checked yet, with valid dimensions, held focus and a
		// playing player, need the audio probe.
		return !audioChecked && !isMusicActivity() && vidoeStreamOk() && gotAudioFocus && isPlaying();
	}

	private class UpdateProgressTask implements Runnable {
		@Override
		public void run() {
			if (mp != null) {
				int totalDuration = getTotalDuration();
				int currentDuration = mp.getCurrentPosition();
				// Negative remaining time: at 30000 of 200000 ms it is -170000.
				int timeLeft = currentDuration - totalDuration; 
				int progress = getProgressPercentage(currentDuration, totalDuration);
				if(mediaPlayerActivity!=null){
					mediaPlayerActivity.updateProgress(progress, currentDuration, timeLeft);
				}
				if (isPlaying()) {
					handler.postDelayed(this, 100);
				}
			}
		}
	}

	private int getProgressPercentage(long currentDuration, long totalDuration) {
		// The long division truncates before rounding: 1999 of 2000 ms gives 99, and an unknown or
		// zero total gives 0.
		return totalDuration > 0 ? Math.round(100l * currentDuration / totalDuration) : 0;
	}

	public void updateSurface(){
		// Needs a bound activity; the holder may be null, and then the display is left unchanged.
		SurfaceHolder sh = mediaPlayerActivity.getSurfaceHolder();
        if (sh != null) {
        	mp.setDisplay(sh);
        }
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		Log.d(TAG, "Surface changed");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "Surface created");
		if (mediaPlayerActivity != null) {
			mp.setDisplay(mediaPlayerActivity.getSurfaceHolder());
			// Video playback begins only once a surface exists; a player already started only gets
			// the new display.
			if (playerStarted == false) {
				startPlay();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "Surface destroyed");
		if (mp != null) {
			// Detaching the display keeps the player from drawing to a destroyed surface.
			mp.setDisplay(null);
		}
	}

	private class CheckAudioTask implements Runnable {
		@Override
		public void run() {
			if (mp != null){
				Log.d(TAG, "Audio check: " + mp.getCurrentPosition());
				if (needAudioCheck()) {
					// Waits until playback has actually advanced, polling every 100 ms, before
					// judging whether audio is heard.
					if (mp.getCurrentPosition() > 0) {
						if (!audioStreamOk()){
							Log.d(TAG, "Audio not supported");
							// Video without audio is paused and reported once; audioChecked stops
							// further probes.
							mp.pause();
							if(mediaPlayerActivity!=null) {
								mediaPlayerActivity.showAudioNotSupportedDialog(path, extension);
							}
						} else {
							setMute(false);
						}
						audioChecked = true;
					} else {
						handler.postDelayed(checkAudioTask, CHECK_AUDIO_DELAY);
					}
				}
			}
		}
	}

	class RequestAudioFocusTask implements Runnable {
		/**
		 * Set by init, which must run before each posting, or run reads a null time.
		 */
		private Date startTime;

		@Override
		public void run() {
			if (!isPlaying()) { //if not playing try to request
				Log.d(TAG, "try to request audio focus");
				// Focus is requested only when no other app is playing music, so it is not taken
				// back from that app.
				if(!audioManager.isMusicActive())
					requestAudioFocus();
				if (gotAudioFocus == false) {
					Date now = new Date();
					// Retries every 500 ms for up to 10000 ms after init; after that it stops
					// without starting.
					if (now.getTime() - startTime.getTime() < REQUEST_AUDIO_FOCUS_TIMEOUT) {
						handler.postDelayed(this, REQUEST_AUDIO_FOCUS_DELAY);
					}
				} else {
					// Focus regained: playback resumes and the music bar is refreshed.
					start();
					updateMusicBar();
				}
			}
			
		}

		public void init() {
			startTime = new Date();
		}
	}

	public boolean isPlaying() {
		return mp!=null && mp.isPlaying();
	}

	//observes system settings to track volume changes
	public class SettingsContentObserver extends ContentObserver {
		int previousVolume;

		public SettingsContentObserver(Handler handler) {
			super(handler);
			if(audioManager!=null)
				previousVolume = getVolume();
		}

		@Override
		public boolean deliverSelfNotifications() {
			return super.deliverSelfNotifications();
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);

			int currentVolume = getVolume();
			// A zero volume is not recorded, so unmuting restores the last audible level.
			if (currentVolume!=0){
				//update volume before mute (when unmute this value will be applied)
				volumeBeforeMute=currentVolume;
			}
			int delta = previousVolume - currentVolume;
			// Only real changes are forwarded, since any System setting change triggers onChange.
			if (delta != 0) {
				updateVolumeControlState(currentVolume);
			}
		}

		private void updateVolumeControlState(int currentVolume){
			previousVolume = currentVolume;
			if(mediaPlayerActivity!=null)
				mediaPlayerActivity.setVolume(currentVolume);
		}
	}

	private class CacheCanceler extends AsyncTask<String, Void, HttpResponse> {
		@Override
		protected HttpResponse doInBackground(String... params) {
			HttpClient client = HttpClientFactory.getDefaultClient();

			String url = params [0];
			// Appended with an ampersand, so it extends the query string already present on the
			// download path.
			url += "&cancel=true";
			HttpGet get = new HttpGet(url);

			HttpResponse response = null;
			try {
				Log.d(TAG, "Cancel cache request send");
				response = client.execute(get);
			} catch (Exception e) {
				Log.e(TAG, "Canceling cache caught with exception: " + e.toString());
			}
			// Null when the request threw; onPostExecute logs it.
			return response;
		}

		@Override
		protected void onPostExecute(HttpResponse result) {
			if(result != null) {
				Log.i(TAG, "Canceling cache returned with status " + result.getStatusLine().getStatusCode());
			} else {
				Log.e(TAG, "Canceling cache returned null");
			}
		}
	}

	private class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener{
		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				// Gaining focus only sets the flag; resuming is left to RequestAudioFocusTask.
				gotAudioFocus=true;
				Log.i("RemoteControl", "Gained audiofocus");
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			// Every kind of loss pauses, including the duckable one; a retry is scheduled only if
			// something was playing.
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				gotAudioFocus=false;
				Log.i("RemoteControl", "Lost audiofocus");
				if (isPlaying()) {
					pause();
					updateMusicBar();
					requestAudioFocusTask.init();
					handler.postDelayed(requestAudioFocusTask, REQUEST_AUDIO_FOCUS_DELAY);
				}
				break;
			}
		}
	}
	
	private void closeNotifications(){
		NotificationManager mNotificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(NOTIFICATION_ID);
	}

	private void updateNotification() {
		// Video mode never shows the notification and removes any existing one.
		if(!isMusicActivity()){
			closeNotifications();
		}
		else {
			// Views and builder are created once and reused; each call updates only the title and
			// the play/pause icon.
			if(notificationViews==null){
				//define buttons
				notificationViews = new RemoteViews(getPackageName(), R.layout.music_notification);
				// next
				Intent i=new Intent(this, NotificationIntentReceiver.class);
				i.setAction("com.dorvovex.internetbox.NEXT");
				// All pending intents use request code 0 but differ by action, so each button gets
				// its own intent.
				PendingIntent pi=PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT); 
				notificationViews.setOnClickPendingIntent(R.id.notification_next, pi);
				//prev
				i = new Intent(this, NotificationIntentReceiver.class);
				i.setAction("com.dorvovex.internetbox.PREV");
				pi=PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT); 
				notificationViews.setOnClickPendingIntent(R.id.notification_prev, pi);
				//play/pause
				i = new Intent(this, NotificationIntentReceiver.class);
				i.setAction("com.dorvovex.internetbox.PAUSE_PLAY");
				pi=PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT); 
				notificationViews.setOnClickPendingIntent(R.id.notification_play_pause, pi);
				//close
				i = new Intent(this, NotificationIntentReceiver.class);
				i.setAction("com.dorvovex.internetbox.CLOSE");
				pi=PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT); 
				notificationViews.setOnClickPendingIntent(R.id.notification_close, pi);
				//cover
				i = new Intent(this, HomeActivity.class);
				pi=PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT); 
				notificationViews.setOnClickPendingIntent(R.id.notification_cover, pi);
			}
			if(notificationBuilder==null){
				notificationBuilder = new Notification.Builder(this);
				notificationBuilder.setSmallIcon(R.drawable.app_icon);
				notificationBuilder.setContent(notificationViews);
				notificationBuilder.setAutoCancel(false);
				notificationBuilder.setOngoing(true);
			}
			//name
			notificationViews.setTextViewText(R.id.notification_title, current().getName());
			//play/pause icon
			if(isPlaying()){
				notificationViews.setImageViewResource(R.id.notification_play_pause, R.drawable.cntrl_lockscr_pause);
			} else {
				notificationViews.setImageViewResource(R.id.notification_play_pause, R.drawable.cntrl_lockscr_play);
			}
			//open
			NotificationManager mNotificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(NOTIFICATION_ID,notificationBuilder.getNotification());
		}
	}

	private void updateMusicBar(){
		// The music bar is shown only for background music playback with no activity bound and
		// settings not open.
		if(isMusicActivity() && mediaPlayerActivity==null && !SettingsLauncher.isSettingsActive()) {
			Utils.setMusicBarVisibility(app.getCurrentContext());
		}
	}

	public void setErrorOccured(boolean errorOccured) {
		this.errorOccured = errorOccured;
	}

	public boolean isErrorOccured(){
		return errorOccured;
	}
	
	public void setMediaPlayerActivity(MediaPlayerActivityInterface mediaPlayerActivity) {
		this.mediaPlayerActivity = mediaPlayerActivity;
	}
	
	public void pauseAndCancelNotification(){
		// With an activity the service stays alive and only pauses; without one the whole service
		// is stopped through the app.
		if (mediaPlayerActivity!=null){
			//pause playing
			if(isPlaying()){
				onPlayClick();
			}
		} else app.stopMediaPlayerService();
		closeNotifications();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		// Removing the app's task stops playback; app is null if init never ran.
		if (app != null) {
			app.stopMediaPlayerService();
		}
	}
	
	private void videoDisplayedWithInterruptions() {
		// Shown at most once per item, since initMedia clears the flag, and never for the local
		// tunnel type.
		if (!videoDisplayedWithInterruptionsShow && !app.isLocalTunnelType()) {
			videoDisplayedWithInterruptionsShow = true;
			pause();
			mediaPlayerActivity.showAlertDialog(R.string.VideoStalled);
		}
	}
	
	public int getVideoWidth() {
		return mp.getVideoWidth();
	}
	
	public int getVideoHeight() {
		return mp.getVideoHeight();
	}
	
	public String getPath() {
		return path;
	}
	
	private void sendCancelCacheRequest() {
		// The thread pool executor lets the cancel request run alongside other AsyncTasks instead
		// of queuing behind them.
		new CacheCanceler().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
	}
}
