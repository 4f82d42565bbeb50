/*
 * A list cell showing a media item's cover, title and artist. It is inflated from
 * syladex_media_cell and bound to its views through ButterKnife when constructed. bind fills it
 * from a Media item: HTML entities in the title and artist are unescaped, an empty text hides its
 * TextView, and the cover is loaded through MediaUtils with a no-artwork fallback. A null item
 * shows a placeholder instead.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;

import app.ui.MediaUtils;
import app.model2.Media;
import app.model2.Song;

public class MediaCellView extends RelativeLayout {
    public ImageView songCover;
    public TextView songTitle;
    public TextView songArtist;

    public MediaCellView(Context context) {
        super(context);
        init();
    }

    public MediaCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        AppHolder.getLayoutInflater().inflate(R.layout.syladex_media_cell, this);
        // Must follow inflate, because the generated binding looks up songCover, songTitle and
        // songArtist by id and throws if one is missing.
        ButterKnife.bind(this);
    }

    public void bind(Media media, PicassoManager mediaManager) {
        if (media != null) {
            // Turns entities into characters, so "Rock &amp; Roll" becomes "Rock & Roll"; null
            // input stays null.
            String title = org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(media.getTitle());
            String artist = org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(media.getArtistName());

            // A radio-stream song with no title but with an artist shows the artist on the title
            // line and hides the artist line. For example, title "" and artist "Evening Mix" shows
            // "Evening Mix" as the title.
            if (isCompact(media) && TextUtils.isEmpty(title) && !TextUtils.isEmpty(artist)) {
                setTextOrHide(songTitle, artist);
                songArtist.setVisibility(GONE);
            } else {
                setTextOrHide(songTitle, title);
                setTextOrHide(songArtist, artist);
            }
            loadCover(media.getCover(), mediaManager);
        } else {
            // Only the title and cover are set, and songArtist keeps whatever text and visibility
            // it had before.
            showPlaceholder();
        }
    }

    public final boolean isCompact(Media media) {
        return (media instanceof Song) && ((Song) media).isRadioStream();
    }

    public final void setTextOrHide(TextView tv, String text) {
        // TextUtils.isEmpty treats null and "" alike, and GONE removes the view from the layout.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
            tv.setVisibility(VISIBLE);
        } else {
            tv.setVisibility(GONE);
        }
    }

    public final void loadCover(String coverUrl, PicassoManager mediaManager) {
        // The cover goes into songCover at normal Picasso priority, with the no-artwork drawable
        // as the fallback image.
        MediaUtils.loadImage(
                coverUrl,
                songCover,
                100,
                R.drawable.icon_home_no_artwork,
                mediaManager,
                Picasso.Priority.NORMAL
        );
    }

    public final void showPlaceholder() {
        songTitle.setText("-");
        songTitle.setVisibility(VISIBLE);
        songCover.setImageResource(R.drawable.icon_home_no_artwork);
    }

    public void setTextColor(int color) {
        songTitle.setTextColor(color);
        songArtist.setTextColor(color);
    }
}
