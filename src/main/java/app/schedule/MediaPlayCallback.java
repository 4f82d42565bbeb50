package app.schedule;

import android.net.Uri;

import com.dorvovex.internetbox.views.PreviewView;
import com.dorvovex.internetbox.views.SimpleMediaPlayerView;

import app.browse.BaseMediaPlayer;
import d.b.a.m;

public class MediaPlayCallback extends m.b_2 {

    public final String url;
    public final String title;
    public final SimpleMediaPlayerView view;

    public MediaPlayCallback(SimpleMediaPlayerView view, String url, String title) {
        this.view = view;
        this.url = url;
        this.title = title;
    }

    @Override
    public void b(m dialog) {
        ((PreviewView.PreviewHost) view.getContext()).openUri(Uri.parse(url), title, "video/*", false);
    }

    /**
     * On d, the player is stopped instead.
     */
    @Override
    public void d(m dialog) {
        ((BaseMediaPlayer) view.player).stop();
    }
}
