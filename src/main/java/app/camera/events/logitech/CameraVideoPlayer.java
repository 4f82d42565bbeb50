/*
 * Plays a camera event video over HTTP through ExoPlayer and keeps the downloaded bytes in an
 * on-disk cache that every instance shares. The calls go in order: attachView builds a player and
 * binds it to a view, prepare loads a URL at the saved position with playback held, and play or
 * pause toggle it. buildMediaSource fills the shared request properties with the Accept and auth
 * headers, and the inner factory copies them into each data source it creates. release stores the
 * position so that a later attachView and prepare resume from it.
 */
package app.camera.events.logitech;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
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
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;

import app.contacts.AuthHeaders;
import app.ui.AppAccessor;

import java.io.File;
import java.io.IOException;

public final class CameraVideoPlayer implements MediaSourceEventListener {

  // 200 MiB
  public static int maxCacheBytes = 209715200;
  // 100 MiB
  public static int maxCacheBytesSmall = 104857600;

  /**
   * Acts both as the DataSource.Factory for media sources and as the holder of the HTTP request
   * properties that buildMediaSource fills.
   */
  public final PlayerCacheFactory cacheFactory;

  /**
   * Null before attachView and after release; pause, play, isPlaying and prepare need it to be
   * non-null.
   */
  public ExoPlayer player;
  /**
   * Milliseconds saved by release and applied by prepare's seekTo; it starts at 0, so a first
   * prepare plays from the beginning.
   */
  public long playbackPosition;
  /**
   * One cache for all instances, created lazily under the class lock in createDataSource and left
   * in place when a player is released.
   */
  private static SimpleCache cache;

  public CameraVideoPlayer(Context context) {
    this.cacheFactory = new PlayerCacheFactory(context, maxCacheBytes, maxCacheBytesSmall);
  }

  /**
   * Builds a new player on each call, with adaptive track selection, and uses the current activity
   * as context rather than the view's.
   */
  public void attachView(PlayerView view) {
    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(AppAccessor.getCurrentActivity(), videoTrackSelectionFactory);
    player = new ExoPlayer.Builder(AppAccessor.getCurrentActivity()).setTrackSelector(trackSelector).build();
    view.setPlayer(player);
  }

  public void pause() {
    player.setPlayWhenReady(false);
  }

  public void play() {
    player.setPlayWhenReady(true);
  }

  /**
   * Extra calls, or calls before attachView, do nothing because of the null check.
   */
  public void release() {
    if (player != null) {
      // Read before releasing, so the next prepare can resume from this point.
      playbackPosition = player.getCurrentPosition();
      player.release();
      player = null;
    }
  }

  /**
   * Logs the cancel with the player's state, or a fixed string once the player has been released.
   */
  @Override public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    Log.d(this, "<ENCODED>UDe9cKsD+Ti2mpGvmt2kbq/DGDCdhvTkQQ5bh30eue8=</ENCODED>", player != null ? player.getPlaybackState() : "<ENCODED>dMpAX0E158Jayu4qhwUyOP9yp+JkpaRg1C0xhr/TwdE=</ENCODED>");
  }

  /**
   * Returns the play-when-ready flag set by play and pause, so it is true right after play even
   * while the player is still buffering.
   */
  public boolean isPlaying() {
    return player.getPlayWhenReady();
  }

  /**
   * Seeks first and passes false as resetPosition, so the saved position survives the source
   * change: after a release at 12000 ms, the next prepare starts at 12000 ms. Playback then waits
   * for play.
   */
  public void prepare(String path) {
    player.seekTo(playbackPosition);
    player.setMediaSource(buildMediaSource(Uri.parse(path)), false);
    player.prepare();
    player.setPlayWhenReady(false);
  }

  public MediaSource buildMediaSource(Uri uri) {
    // The callback returns false and handles nothing itself; the handler only ties listener calls
    // to the looper of the thread that runs this method.
    Handler mainHandler = new Handler((Message msg) -> false);
    // Returns the factory's shared request-property object, not a factory; headers set here reach
    // only the data sources created after this point, because createDataSource takes a snapshot.
    HttpDataSource.RequestProperties rh = cacheFactory.createHttpDataSourceFactory();
    rh.set("Accept", "video/mp4");
    AuthHeaders.addAuthHeaders(rh);
    MediaSource source = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(MediaItem.fromUri(uri));
    source.addEventListener(mainHandler, this);
    return source;
  }

  @Override public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    Log.d(this, "<ENCODED>xc9zGevu096yF1u6PhuQqQhCcEa6gjeRCL5ZuOWH/Zk=</ENCODED>", player != null ? player.getPlaybackState() : "<ENCODED>ikGGkcRr066LrjARr63DRN4Sw0ELB84DrdUwwZkKJKE=</ENCODED>");
  }

  @Override public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    Log.d(this, "<ENCODED>ZL0S7cCxApe9UGDRSzX4WWpvILKVMilm8c2sHjRkUjXd/Ghde1ta2lsx4uj75I0n</ENCODED>", player != null ? player.getPlaybackState() : "<ENCODED>VgkcVqB1pEbLeEEP5aR7yezs1L2zTyHuGz4Pl1vIM9c=</ENCODED>");
  }

  @Override public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean canceled) {
    Log.d(this, "<ENCODED>yKT1+99SFOfHvC8Cqi+vbl79/KA836T+ZvPWg8nfaB0=</ENCODED>", player != null ? player.getPlaybackState() : "<ENCODED>druu7ag44sr1rqBhgjZGySYwVK2HyQAdqQYHP1FvtBE=</ENCODED>");
  }

  @Override public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

  }

  /**
   * DataSource.Factory that returns cache-backed sources: cache hits are read from files, and
   * misses are fetched over HTTP with the shared headers and written back into the cache.
   */
  class PlayerCacheFactory implements DataSource.Factory {

    public final Context context;
    /**
     * Limit for the least-recently-used evictor; since the cache is static, only the factory that
     * first creates it has its limit applied.
     */
    public final long maxCacheSize;
    /**
     * Passed with the cache to the CacheDataSink, 104857600 bytes by default.
     */
    public final long cacheSize;
    public final DefaultHttpDataSource.Factory httpDataSourceFactory;
    public final HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();

    public PlayerCacheFactory(Context context, long maxCacheSize, long cacheSize) {
      this.context = context;
      this.maxCacheSize = maxCacheSize;
      this.cacheSize = cacheSize;
      String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
      httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
    }

    @Override public DataSource createDataSource() {
      // One evictor and cache serve every call: the directory admits only one cache at a time.
      synchronized (CameraVideoPlayer.class) {
        if (cache == null) {
          cache = new SimpleCache(new File(context.getCacheDir(), "media"), new LeastRecentlyUsedCacheEvictor(maxCacheSize), new StandaloneDatabaseProvider(context));
        }
      }
      // The snapshot copies the headers present at this moment onto the HTTP factory, replacing
      // the earlier defaults.
      httpDataSourceFactory.setDefaultRequestProperties(requestProperties.getSnapshot());
      // On a miss the HTTP source is read and the sink stores the data in the same cache in
      // fragments of cacheSize bytes; on a hit FileDataSource reads the stored data.
      return new CacheDataSource(cache, httpDataSourceFactory.createDataSource(), new FileDataSource(), new CacheDataSink(cache, cacheSize), 3, null);
    }

    public HttpDataSource.RequestProperties createHttpDataSourceFactory() {
      return requestProperties;
    }
  }
}
