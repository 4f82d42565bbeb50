package com.dorvovex.internetbox.activities.camera.logitech;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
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

/**
 * Drives one player bound to a view, streaming video over HTTP through an on-disk cache, and keeps
 * the playback position across release and a later attach.
 */
public final class ExoPlayerManager implements MediaSourceEventListener {
   /**
    * 200 * 1024 * 1024 = 209,715,200 bytes, the limit the least-recently-used evictor holds the
    * cache to.
    */
   private static int MAX_CACHE_BYTES = 200 * 1024 * 1024;
   /**
    * 100 * 1024 * 1024 = 104,857,600 bytes, the size handed to each cache sink.
    */
   private static int MAX_FILE_BYTES = 100 * 1024 * 1024;
   private final CacheDataSourceFactory dataSourceFactory;
   private SimpleExoPlayer player;
   private long playbackPosition;

   /**
    * Only the data source factory exists here. The player stays null until attachToView and again
    * after release, and isPlaying, play, pause and loadUrl throw NullPointerException in that
    * state.
    */
   public ExoPlayerManager(Context context) {
      this.dataSourceFactory = new CacheDataSourceFactory(context, MAX_CACHE_BYTES, MAX_FILE_BYTES);
   }

   public void attachToView(SimpleExoPlayerView view) {
      AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
      // The player is built for the activity current at attach time, not for the context given to
      // the constructor.
      this.player = ExoPlayerFactory.a(IBAppHolder.getCurrentActivity(), trackSelector);
      view.setPlayer(this.player);
   }

   /**
    * Returning false declines every message, so the Handler falls back to its own handleMessage.
    */
   private static boolean handleMessage(Message message) {
      return false;
   }

   public boolean isPlaying() {
      return this.player.d();
   }

   public void play() {
      this.player.a(true);
   }

   public void pause() {
      this.player.a(false);
   }

   public void loadUrl(String url) {
      // The position saved by the last release, 0 if there has been none, is passed to the player
      // before the new source.
      this.player.a(this.playbackPosition);
      MediaSource mediaSource = this.buildMediaSource(Uri.parse(url));
      this.player.a(mediaSource);
      this.player.a(false);
   }

   public void release() {
      if (this.player != null) {
         // The position is read before the player is released. Clearing the field makes a second
         // release do nothing and lets attachToView build a fresh player.
         this.playbackPosition = this.player.q();
         this.player.h();
         this.player = null;
      }

   }

   public MediaSource buildMediaSource(Uri uri) {
      // The Handler binds to the calling thread's Looper, so buildMediaSource must be called from
      // a thread that has one.
      Handler handler = new Handler(ExoPlayerManager::handleMessage);
      HttpDataSource.RequestProperties properties = this.dataSourceFactory.getRequestProperties();
      // Accept is set first, so applyHeaders runs after it on the same properties object. Both
      // happen before the source is built from this factory.
      properties.a("Accept", "video/mp4");
      RequestParamsFactory.applyHeaders(properties);
      ExtractorMediaSource mediaSource = (new ExtractorMediaSource.Factory(this.dataSourceFactory)).a(uri, handler, this);
      return mediaSource;
   }

   @Override
   public void a(int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeMs) {

   }

   @Override
   public void a(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs) {
      // These load callbacks only log. After release the player is null, so a fixed placeholder is
      // logged instead.
      Object[] args = new Object[]{this.player != null ? this.player.c() : "<ENCODED>lKfiQUa0RHk1WRsXa/iofP1Bc+vX8f0/ziLDkoXHf7w=</ENCODED>"};
      Log.d(this, "<ENCODED>3iTc1nne+wVbG/XvVmOnGN4oY6rOu3EUNnhUePiy5S0=</ENCODED>", args);
   }

   @Override
   public void a(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
      Object[] args = new Object[]{this.player != null ? this.player.c() : "<ENCODED>+7R3m7ZoZu0dHTGUMQAG0X6G1yVTAeQUh9qobmGi83Y=</ENCODED>"};
      Log.d(this, "<ENCODED>gLKuZFuL4VcqWbDQSbu7u8FBNk/Xr33/KwyQATzw16/F5eZ2ULf5+9hK9hbOg+lL</ENCODED>", args);
   }

   @Override
   public void b(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
      Object[] args = new Object[]{this.player != null ? this.player.c() : "<ENCODED>abkw3dalV/qmBFQrupn7yrE6JT6ZDqhdYa7i8LdDN34=</ENCODED>"};
      Log.d(this, "<ENCODED>0g8yOHcXu3gf8crT39sCsmjgu+TZGsAzZWZraGcY780=</ENCODED>", args);
   }

   @Override
   public void a(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, IOException error, boolean wasCanceled) {
      Object[] args = new Object[]{this.player != null ? this.player.c() : "<ENCODED>SETY5M4nMSPCcNAf1blN0HZj0otJ89MXEqcaww7tgGY=</ENCODED>"};
      Log.d(this, "<ENCODED>zb64rj2nADEsMPtiB0544sRvqT2JXGzTN67obftIJEQ=</ENCODED>", args);
   }

   class CacheDataSourceFactory implements DataSource.Factory {
      private final long fileSize;
      private final DefaultHttpDataSourceFactory httpFactory;
      private final long maxCacheBytes;
      private final Context context;

      CacheDataSourceFactory(Context context, long maxCacheBytes, long fileSize) {
         this.context = context;
         this.maxCacheBytes = maxCacheBytes;
         this.fileSize = fileSize;
         // The user agent given to the HTTP factory is derived from the app name resource.
         String userAgent = Util.a(context, context.getString(R.string.app_name));
         this.httpFactory = new DefaultHttpDataSourceFactory(userAgent, new DefaultBandwidthMeter());
      }

      public HttpDataSource.RequestProperties getRequestProperties() {
         return this.httpFactory.c();
      }

      @Override
      public DataSource a() {
         // Every call builds its own evictor and cache over the same "media" folder under the app
         // cache directory.
         LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(this.maxCacheBytes);
         SimpleCache cache = new SimpleCache(new File(this.context.getCacheDir(), "media"), evictor);
         // Reads come from the cache through a FileDataSource and writes go through a
         // CacheDataSink limited by fileSize. No event listener is attached.
         return new CacheDataSource(cache, this.httpFactory.b(), new FileDataSource(), new CacheDataSink(cache, this.fileSize), 3, null);
      }
   }
}
