/*
 * ButterKnife binding for MusicPlayerView, layered on SimpleMediaPlayerView_ViewBinding. The
 * constructor lets the parent binding run first, then looks up nine more view fields by id. unbind
 * nulls those nine and then calls the parent's unbind.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class MusicPlayerView_ViewBinding extends SimpleMediaPlayerView_ViewBinding {
    public MusicPlayerView target;

    public MusicPlayerView_ViewBinding(MusicPlayerView target, View source) {
        // The parent binding runs before this class's own lookups.
        super(target, source);

        this.target = target;

        // findRequiredView returns a plain View for the container fields, while the AsType variant
        // also checks the view's class.
        target.thumbnailSeekbarContainer = Utils.findRequiredView(source, R.id.thumbnail_seekbar_container, "field 'thumbnailSeekbarContainer'");
        target.detailsContainer = Utils.findRequiredView(source, R.id.details_container, "field 'detailsContainer'");
        target.minVolume = Utils.findRequiredViewAsType(source, R.id.minVolume, "field 'minVolume'", ImageView.class);
        target.maxVolume = Utils.findRequiredViewAsType(source, R.id.maxVolume, "field 'maxVolume'", ImageView.class);
        target.repeatShuffleView = Utils.findRequiredView(source, R.id.repeatShuffleView, "field 'repeatShuffleView'");
        target.btnRepeat = Utils.findRequiredViewAsType(source, R.id.btnRepeat, "field 'btnRepeat'", TextView.class);
        target.btnShuffle = Utils.findRequiredViewAsType(source, R.id.btnShuffle, "field 'btnShuffle'", TextView.class);
        // The field names differ from the ids: albumArt comes from albumThumbnail and
        // artistAlbumLabel from artistAlbum.
        target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumThumbnail, "field 'albumArt'", ImageView.class);
        target.artistAlbumLabel = Utils.findRequiredViewAsType(source, R.id.artistAlbum, "field 'artistAlbumLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        MusicPlayerView target = this.target;
        // A second unbind throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnailSeekbarContainer = null;
        target.detailsContainer = null;
        target.minVolume = null;
        target.maxVolume = null;
        target.repeatShuffleView = null;
        target.btnRepeat = null;
        target.btnShuffle = null;
        target.albumArt = null;
        target.artistAlbumLabel = null;

        // The parent's fields are released only after this class's own fields are cleared.
        super.unbind();
    }
}
