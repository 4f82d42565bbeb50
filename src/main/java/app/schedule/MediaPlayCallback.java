/*
 * Dialog button callback for the media player view that holds a URL and a title. The negative
 * button opens the URL as video through the view's context, and the positive button stops the
 * presenter's player.
 */
package app.schedule;

import android.net.Uri;

import com.dorvovex.internetbox.views.PreviewView;
import com.dorvovex.internetbox.views.SimpleMediaPlayerView;

import app.browse.BaseMediaPlayer;
import com.afollestad.materialdialogs.MaterialDialog;

public class MediaPlayCallback extends MaterialDialog.ButtonCallback {

    public final String url;
    public final String title;
    public final SimpleMediaPlayerView view;

    public MediaPlayCallback(SimpleMediaPlayerView view, String url, String title) {
        this.view = view;
        this.url = url;
        this.title = title;
    }

    /**
     * The view's context must implement PreviewView.PreviewHost, or the cast throws.
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
        ((PreviewView.PreviewHost) view.getContext()).openUri(Uri.parse(url), title, "video/*", false);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        ((BaseMediaPlayer) view.presenter).stop();
    }
}
