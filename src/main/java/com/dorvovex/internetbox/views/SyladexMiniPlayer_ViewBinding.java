/*
 * Binds SyladexMiniPlayer's media cell and play view and routes play taps to onPlayClicked. A
 * single lookup of the play view serves both the field and the click listener, and playView keeps
 * the view so unbind can remove the listener after the target's field is nulled. A second unbind
 * call throws.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.schedule.SyladexMiniPlayClick;

public class SyladexMiniPlayer_ViewBinding implements Unbinder {
    public SyladexMiniPlayer target;

    public View playView;

    public SyladexMiniPlayer_ViewBinding(final SyladexMiniPlayer target, View source) {
        this.target = target;

        View view;
        target.mediaCell = Utils.findRequiredViewAsType(source, R.id.syladex_media_cell, "field 'mediaCell'", MediaCellView.class);
        view = Utils.findRequiredView(source, R.id.syladex_song_mini_play, "field 'play' and method 'onPlayClicked'");
        // castView checks that the view already found is an ImageView, without a second lookup.
        target.play = Utils.castView(view, R.id.syladex_song_mini_play, "field 'play'", ImageView.class);
        playView = view;
        view.setOnClickListener(new SyladexMiniPlayClick(this, target));
    }

    @Override
    public void unbind() {
        SyladexMiniPlayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaCell = null;
        target.play = null;

        // Uses playView because target.play was just nulled above.
        playView.setOnClickListener(null);
        playView = null;
    }
}
