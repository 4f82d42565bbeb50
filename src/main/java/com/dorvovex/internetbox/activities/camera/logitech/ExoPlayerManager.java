/*
 * Plays a remote MP4 over HTTP in a PlayerView, reading through an on-disk cache that every
 * instance shares. The constructor builds the caching data-source factory, and attachToView
 * creates the player and binds it to the view. loadUrl then prepares a source paused at the saved
 * position. release saves that position and frees the player, so a later attachToView followed by
 * loadUrl resumes there. Request headers live in one mutable set on the factory, and each new data
 * source copies them. Load events from each source are logged with the player's state.
 */
package com.dorvovex.internetbox.activities.camera.logitech;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.dorvovex.internetbox.http.RequestParamsFactory;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonclient.R;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.File;
import java.io.IOException;

public final class ExoPlayerManager implements MediaSourceEventListener {
   /**
    * Cap for the whole cache: 200 × 1024 × 1024 = 209,715,200 bytes, with the least recently used
    * content evicted first.
    */
   private static int MAX_CACHE_BYTES = 200 * 1024 * 1024;
   /**
    * Fragment size handed to CacheDataSink: a stream larger than 104,857,600 bytes is written as
    * several cache files.
    */
   private static int MAX_FILE_BYTES = 100 * 1024 * 1024;
   private final CacheDataSourceFactory dataSourceFactory;
   private ExoPlayer player;
   /**
    * Milliseconds saved by release and applied by the next loadUrl; it starts at 0.
    */
   private long playbackPosition;
   /**
    * Static because a cache folder can be owned by only one SimpleCache at a time. It is created
    * lazily in createDataSource and is not released in this class.
    */
   private static SimpleCache cache;

   public ExoPlayerManager(Context context) {
      this.dataSourceFactory = new CacheDataSourceFactory(context, MAX_CACHE_BYTES, MAX_FILE_BYTES);
   }

   /**
    * Both the selector and the player are built on the activity IBAppHolder reports as current,
    * not on the view's context. This must run before play, pause, isPlaying or loadUrl, which use
    * the player without a null check.
    */
   public void attachToView(PlayerView view) {
      AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(IBAppHolder.getCurrentActivity(), trackSelectionFactory);
      this.player = new ExoPlayer.Builder(IBAppHolder.getCurrentActivity()).setTrackSelector(trackSelector).build();
      view.setPlayer(this.player);
   }

   /**
    * Returning false lets the Handler fall back to its own handling. The Handler exists only so
    * source events arrive on the thread that built the source, which must have a Looper.
    */
   private static boolean handleMessage(Message message) {
      return false;
   }

   /**
    * Reports the play-when-ready flag, so it is already true while buffering right after play().
    */
   public boolean isPlaying() {
      return this.player.getPlayWhenReady();
   }

   public void play() {
      this.player.setPlayWhenReady(true);
   }

   public void pause() {
      this.player.setPlayWhenReady(false);
   }

   public void loadUrl(String url) {
      // The seek comes before the source is set, and setMediaSource is told not to reset the
      // position. For example, after release at 12,000 ms, the next loadUrl starts at 12,000 ms,
      // paused until play() is called.
      this.player.seekTo(this.playbackPosition);
      MediaSource mediaSource = this.buildMediaSource(Uri.parse(url));
      this.player.setMediaSource(mediaSource, false);
      this.player.prepare();
      this.player.setPlayWhenReady(false);
   }

   /**
    * A second call does nothing, because the player is nulled after the first.
    */
   public void release() {
      if (this.player != null) {
         this.playbackPosition = this.player.getCurrentPosition();
         this.player.release();
         this.player = null;
      }

   }

   public MediaSource buildMediaSource(Uri uri) {
      Handler handler = new Handler(ExoPlayerManager::handleMessage);
      // These properties are the factory's shared set, so the headers stay in place for every
      // later source. Accept is set before applyHeaders, so applyHeaders can overwrite it.
      HttpDataSource.RequestProperties properties = this.dataSourceFactory.getRequestProperties();
      properties.set("Accept", "video/mp4");
      RequestParamsFactory.applyHeaders(properties);
      ProgressiveMediaSource mediaSource = (new ProgressiveMediaSource.Factory(this.dataSourceFactory)).createMediaSource(MediaItem.fromUri(uri));
      mediaSource.addEventListener(handler, this);
      return mediaSource;
   }

   @Override
   public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

   }

   @Override
   public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      // The playback state is logged as an int when a player exists, and fixed text is logged
      // otherwise.
      Object[] args = new Object[]{this.player != null ? this.player.getPlaybackState() : "<ENCODED>lKfiQUa0RHk1WRsXa/iofP1Bc+vX8f0/ziLDkoXHf7w=</ENCODED>"};
      Log.d(this, "<ENCODED>3iTc1nne+wVbG/XvVmOnGN4oY6rOu3EUNnhUePiy5S0=</ENCODED>", args);
   }

   @Override
   public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      Object[] args = new Object[]{this.player != null ? this.player.getPlaybackState() : "<ENCODED>+7R3m7ZoZu0dHTGUMQAG0X6G1yVTAeQUh9qobmGi83Y=</ENCODED>"};
      Log.d(this, "<ENCODED>gLKuZFuL4VcqWbDQSbu7u8FBNk/Xr33/KwyQATzw16/F5eZ2ULf5+9hK9hbOg+lL</ENCODED>", args);
   }

   @Override
   public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      Object[] args = new Object[]{this.player != null ? this.player.getPlaybackState() : "<ENCODED>abkw3dalV/qmBFQrupn7yrE6JT6ZDqhdYa7i8LdDN34=</ENCODED>"};
      Log.d(this, "<ENCODED>0g8yOHcXu3gf8crT39sCsmjgu+TZGsAzZWZraGcY780=</ENCODED>", args);
   }

   @Override
   public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
      Object[] args = new Object[]{this.player != null ? this.player.getPlaybackState() : "<ENCODED>SETY5M4nMSPCcNAf1blN0HZj0otJ89MXEqcaww7tgGY=</ENCODED>"};
      Log.d(this, "<ENCODED>zb64rj2nADEsMPtiB0544sRvqT2JXGzTN67obftIJEQ=</ENCODED>", args);
   }

   /**
    * Each data source reads from the cache first and from HTTP on a miss, and writes fetched bytes
    * back into the cache.
    */
   class CacheDataSourceFactory implements DataSource.Factory {
      private final long fileSize;
      private final DefaultHttpDataSource.Factory httpFactory;
      /**
       * Mutable until each createDataSource call, which takes a snapshot of it.
       */
      private final HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();
      private final long maxCacheBytes;
      private final Context context;

      CacheDataSourceFactory(Context context, long maxCacheBytes, long fileSize) {
         this.context = context;
         this.maxCacheBytes = maxCacheBytes;
         this.fileSize = fileSize;
         String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
         this.httpFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
      }

      public HttpDataSource.RequestProperties getRequestProperties() {
         return this.requestProperties;
      }

      @Override
      public DataSource createDataSource() {
         // One evictor and cache over the "media" folder under the app cache directory serve every
         // call: the folder admits only one cache at a time.
         synchronized (ExoPlayerManager.class) {
            if (cache == null) {
               cache = new SimpleCache(new File(this.context.getCacheDir(), "media"), new LeastRecentlyUsedCacheEvictor(this.maxCacheBytes), new StandaloneDatabaseProvider(this.context));
            }
         }
         // Copies the current headers into the HTTP factory, so a change made afterwards only
         // affects data sources created later.
         this.httpFactory.setDefaultRequestProperties(this.requestProperties.getSnapshot());
         // Flags 3 combine FLAG_BLOCK_ON_CACHE (1) and FLAG_IGNORE_CACHE_ON_ERROR (2): a read
         // waits for a locked cache span, and after a cache error it bypasses the cache. Cached
         // bytes are read through FileDataSource, and no cache event listener is attached.
         return new CacheDataSource(cache, this.httpFactory.createDataSource(), new FileDataSource(), new CacheDataSink(cache, this.fileSize), 3, null);
      }
   }
}
