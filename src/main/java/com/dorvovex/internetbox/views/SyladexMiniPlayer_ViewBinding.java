package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.a.d_2;

import com.dorvovex.internetbox.R;

import app.schedule.SyladexMiniPlayClick;

public class SyladexMiniPlayer_ViewBinding implements Unbinder {
    public SyladexMiniPlayer target;

    public View playView;

    public SyladexMiniPlayer_ViewBinding(final SyladexMiniPlayer target, View source) {
        this.target = target;

        View view;
        target.mediaCell = d_2.c(source, R.id.syladex_media_cell, "field 'mediaCell'", MediaCellView.class);
        // One view is both the 'play' field and the click target, so it is looked up once and then
        // typed.
        view = d_2.a(source, R.id.syladex_song_mini_play, "field 'play' and method 'onPlayClicked'");
        target.play = d_2.a(view, R.id.syladex_song_mini_play, "field 'play'", ImageView.class);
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

        // Detaches the listener that was built with target.
        playView.setOnClickListener(null);
        playView = null;
    }
}
