/*
 * ButterKnife binding for MediaCellView. The constructor fills its three view fields from the
 * inflated source by id, and unbind nulls them.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class MediaCellView_ViewBinding implements Unbinder {
    public MediaCellView target;

    public MediaCellView_ViewBinding(MediaCellView target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name goes
        // into that error message.
        target.songCover = Utils.findRequiredViewAsType(source, R.id.syladex_media_cover, "field 'songCover'", ImageView.class);
        target.songTitle = Utils.findRequiredViewAsType(source, R.id.syladex_media_title, "field 'songTitle'", TextView.class);
        target.songArtist = Utils.findRequiredViewAsType(source, R.id.syladex_media_artist, "field 'songArtist'", TextView.class);
    }

    @Override
    public void unbind() {
        MediaCellView target = this.target;
        // Unbinding works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.songCover = null;
        target.songTitle = null;
        target.songArtist = null;
    }
}
