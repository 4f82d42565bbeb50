package app.camera.events.logitech;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;

import app.contacts.AuthHeaders;
import app.ui.AppAccessor;

import d.f.a.a.I;
import d.f.a.a.g.o;
import d.f.a.a.i.d_2;
import d.f.a.a.k.a.b_2;
import d.f.a.a.k.a.c_2;
import d.f.a.a.l.C;

import java.io.File;
import java.io.IOException;

/**
 * play, pause, prepare and isPlaying use the player field without a null check. They need
 * attachView first and fail after release.
 */
public final class CameraVideoPlayer implements o {

  // 200 MiB
  public static int maxCacheBytes = 209715200;
  // 100 MiB
  public static int maxCacheBytesSmall = 104857600;

  public final PlayerCacheFactory cacheFactory;

  public I player;
  /**
   * Saved in release and restored in prepare, so a reattached view resumes where playback stopped.
   */
  public long playbackPosition;

  public CameraVideoPlayer(Context context) {
    this.cacheFactory = new PlayerCacheFactory(context, maxCacheBytes, maxCacheBytesSmall);
  }

  public void attachView(SimpleExoPlayerView view) {
    d.f.a.a.k.j_2 bandwidthMeter = new d.f.a.a.k.j_2();
    d.f.a.a.i.a_2.a_3 videoTrackSelectionFactory = new d.f.a.a.i.a_2.a_3(bandwidthMeter);
    d_2 trackSelector = new d_2(videoTrackSelectionFactory);
    // The player is built from the current activity, not from the view's context.
    player = d.f.a.a.j_2.a(AppAccessor.getCurrentActivity(), trackSelector);
    view.setPlayer(player);
  }

  public void pause() {
    player.b(false);
  }

  public void play() {
    player.b(true);
  }

  public void release() {
    if (player != null) {
      // The position is captured before the player is torn down. prepare seeks back to it.
      playbackPosition = player.i();
      player.a();
      // Clearing the field makes repeated release calls do nothing. It also sends the log
      // callbacks to their fallback argument.
      player = null;
    }
  }

  @Override public void b(d.f.a.a.k.g_2 spec, int dataType, int trackType, Format format, int reason, Object data, long startMs, long endMs, long elapsedMs, long durationMs, long bytes) {
    Log.d(this, "<ENCODED>UDe9cKsD+Ti2mpGvmt2kbq/DGDCdhvTkQQ5bh30eue8=</ENCODED>", player != null ? player.b() : "<ENCODED>dMpAX0E158Jayu4qhwUyOP9yp+JkpaRg1C0xhr/TwdE=</ENCODED>");
  }

  public boolean isPlaying() {
    return player.f();
  }

  public void prepare(String path) {
    // Seeks before setting the media source. Playback stays paused until play is called.
    player.a(playbackPosition);
    player.a(buildMediaSource(Uri.parse(path)));
    player.b(false);
  }

  public d.f.a.a.g.i_2 buildMediaSource(Uri uri) {
    Handler mainHandler = new Handler((Message msg) -> false);
    d.f.a.a.k.o.f_2 rh = cacheFactory.createHttpDataSourceFactory();
    rh.a("Accept", "video/mp4");
    AuthHeaders.addAuthHeaders(rh);
    // Passes this object as the listener, so the overridden callbacks receive this source's load
    // events.
    return new d.f.a.a.g.g_2.a_2(cacheFactory).a(uri, mainHandler, this);
  }

  @Override public void a(d.f.a.a.k.g_2 spec, int dataType, int trackType, Format format, int reason, Object data, long startMs, long endMs, long elapsedMs) {
    Log.d(this, "<ENCODED>xc9zGevu096yF1u6PhuQqQhCcEa6gjeRCL5ZuOWH/Zk=</ENCODED>", player != null ? player.b() : "<ENCODED>ikGGkcRr066LrjARr63DRN4Sw0ELB84DrdUwwZkKJKE=</ENCODED>");
  }

  @Override public void a(d.f.a.a.k.g_2 spec, int dataType, int trackType, Format format, int reason, Object data, long startMs, long endMs, long elapsedMs, long durationMs, long bytes) {
    Log.d(this, "<ENCODED>ZL0S7cCxApe9UGDRSzX4WWpvILKVMilm8c2sHjRkUjXd/Ghde1ta2lsx4uj75I0n</ENCODED>", player != null ? player.b() : "<ENCODED>VgkcVqB1pEbLeEEP5aR7yezs1L2zTyHuGz4Pl1vIM9c=</ENCODED>");
  }

  @Override public void a(d.f.a.a.k.g_2 spec, int dataType, int trackType, Format format, int reason, Object data, long startMs, long endMs, long elapsedMs, long durationMs, long bytes, IOException error, boolean canceled) {
    Log.d(this, "<ENCODED>yKT1+99SFOfHvC8Cqi+vbl79/KA836T+ZvPWg8nfaB0=</ENCODED>", player != null ? player.b() : "<ENCODED>druu7ag44sr1rqBhgjZGySYwVK2HyQAdqQYHP1FvtBE=</ENCODED>");
  }

  /**
   * Left empty. This callback is not logged.
   */
  @Override public void a(int trackType, Format format, int reason, Object data, long timeMs) {

  }

  /**
   * Builds cached data sources over the "media" folder in the app cache directory.
   */
  class PlayerCacheFactory implements d.f.a.a.k.e_2.a_2 {

    public final Context context;
    /**
     * Feeds the evictor, 209715200 bytes by default. The int argument widens to long.
     */
    public final long maxCacheSize;
    /**
     * Passed with the cache to b_2, 104857600 bytes by default.
     */
    public final long cacheSize;
    public final d.f.a.a.k.l_2 httpDataSourceFactory;

    public PlayerCacheFactory(Context context, long maxCacheSize, long cacheSize) {
      this.context = context;
      this.maxCacheSize = maxCacheSize;
      this.cacheSize = cacheSize;
      // The user agent is derived from the app name string.
      String userAgent = C.a(context, context.getString(R.string.app_name));
      httpDataSourceFactory = new d.f.a.a.k.l_2(userAgent, new d.f.a.a.k.j_2());
    }

    @Override public d.f.a.a.k.e_2 a() {
      // A new evictor and cache are created on every call, all over the same directory.
      d.f.a.a.k.a.i_2 cacheEvictor = new d.f.a.a.k.a.i_2(maxCacheSize);
      d.f.a.a.k.a.k_2 cache = new d.f.a.a.k.a.k_2(new File(context.getCacheDir(), "media"), cacheEvictor);
      return new c_2(cache, httpDataSourceFactory.a(), new d.f.a.a.k.m(), new b_2(cache, cacheSize), 3, null);
    }

    public d.f.a.a.k.o.f_2 createHttpDataSourceFactory() {
      return httpDataSourceFactory.b();
    }
  }
}
