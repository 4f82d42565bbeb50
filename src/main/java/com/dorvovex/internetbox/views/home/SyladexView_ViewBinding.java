/*
 * Connects a SyladexView to the views of its inflated layout: the base binding runs first, then
 * each media control is looked up by id, cast to its widget type and stored in a field of the
 * view. Eight of the controls also get a click listener that is built from this binding and the
 * target. The binding keeps its own reference to each clickable view, so unbind can still detach
 * the listeners after the target's fields have been cleared. The target field is nulled on the
 * first unbind, and a second unbind throws.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.seekbarhint.SeekBarHint;

import app.home.views.listeners.SyladexFavoritesClickListener;
import app.home.views.listeners.SyladexNextClickListener;
import app.home.views.listeners.SyladexGroupClickListener;
import app.home.views.listeners.SyladexPauseClickListener;
import app.home.views.listeners.SyladexPlayClickListener;
import app.home.views.listeners.SyladexPreviousClickListener;
import app.home.views.listeners.SyladexQueueClickListener;
import app.home.views.listeners.SyladexShuffleClickListener;

/**
 * Binds SyladexView's controls after the base binding has bound its own. unbind clears this class's
 * fields first and then calls the base, so the two stay paired.
 */
public class SyladexView_ViewBinding extends BaseControlDeviceView_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; unbind treats a null value as proof that the
   * bindings are already cleared.
   */
  public SyladexView target;

  /**
   * This field and the seven below it hold the clickable views so that unbind can remove their
   * listeners without reading the target's fields, which unbind nulls earlier.
   */
  public View browseFavoritesView;

  public View playSongView;

  public View pauseSongView;

  public View shuffleIconView;

  public View queueIconView;

  public View btnSongPrevView;

  public View btnSongNextView;

  public View groupButtonView;

  public SyladexView_ViewBinding(SyladexView target, View source) {
    // The base binding has to run first so that the inherited controls are bound before the ones
    // added here.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id, so every id used below must
    // exist in SyladexView's layout. The description string names the field and the click method in
    // that failure.
    view = Utils.findRequiredView(source, R.id.syladexBrowseMusicButton, "field 'browseFavorites' and method 'onFavoritesClicked'");
    // castView throws if the view found under this id is not a TextView, so a change of widget
    // type in the layout has to be matched here.
    target.browseFavorites = Utils.castView(view, R.id.syladexBrowseMusicButton, "field 'browseFavorites'", TextView.class);
    browseFavoritesView = view;
    // Each listener is given both this binding and the target, so a click goes to the matching
    // handler on the view that was bound here.
    view.setOnClickListener(new SyladexFavoritesClickListener(this, target));
    // noMusicInfo is stored as a plain View with no cast, so any widget type is accepted for this
    // id.
    target.noMusicInfo = Utils.findRequiredView(source, R.id.syladex_no_music_info, "field 'noMusicInfo'");
    target.songCover = Utils.findRequiredViewAsType(source, R.id.syladexArtCover, "field 'songCover'", ImageView.class);
    target.songTitle = Utils.findRequiredViewAsType(source, R.id.syladexSongTitleLabel, "field 'songTitle'", TextView.class);
    target.songAlbum = Utils.findRequiredViewAsType(source, R.id.syladexArtistRadioBroadcastLabel, "field 'songAlbum'", TextView.class);
    target.songProgress = Utils.findRequiredViewAsType(source, R.id.syladexSongProgressSlider, "field 'songProgress'", SeekBar.class);
    target.songActualTime = Utils.findRequiredViewAsType(source, R.id.syladex_song_time, "field 'songActualTime'", TextView.class);
    target.songRemainingTime = Utils.findRequiredViewAsType(source, R.id.syladex_song_remaining_time, "field 'songRemainingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.syladexPlayButton, "field 'playSong' and method 'onButtonPlayClicked'");
    target.playSong = Utils.castView(view, R.id.syladexPlayButton, "field 'playSong'", ImageView.class);
    playSongView = view;
    view.setOnClickListener(new SyladexPlayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.syladexPauseButton, "field 'pauseSong' and method 'onButtonPauseClicked'");
    target.pauseSong = Utils.castView(view, R.id.syladexPauseButton, "field 'pauseSong'", ImageView.class);
    pauseSongView = view;
    view.setOnClickListener(new SyladexPauseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.syladexShuffleButton, "field 'shuffleIcon' and method 'onShuffleClick'");
    target.shuffleIcon = Utils.castView(view, R.id.syladexShuffleButton, "field 'shuffleIcon'", ImageView.class);
    shuffleIconView = view;
    view.setOnClickListener(new SyladexShuffleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.syladexQueueButton, "field 'queueIcon' and method 'onQueueClicked'");
    target.queueIcon = Utils.castView(view, R.id.syladexQueueButton, "field 'queueIcon'", ImageView.class);
    queueIconView = view;
    view.setOnClickListener(new SyladexQueueClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.syladexPreviousTrackButton, "field 'btnSongPrev' and method 'onPreviousSongClicked'");
    target.btnSongPrev = Utils.castView(view, R.id.syladexPreviousTrackButton, "field 'btnSongPrev'", ImageView.class);
    btnSongPrevView = view;
    view.setOnClickListener(new SyladexPreviousClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.syladexNextTrackButton, "field 'btnSongNext' and method 'onNextSongClicked'");
    target.btnSongNext = Utils.castView(view, R.id.syladexNextTrackButton, "field 'btnSongNext'", ImageView.class);
    btnSongNextView = view;
    view.setOnClickListener(new SyladexNextClickListener(this, target));
    // The volume slider is bound without a click listener.
    target.syladexVolume = Utils.findRequiredViewAsType(source, R.id.syladexVolumeSlider, "field 'syladexVolume'", SeekBarHint.class);
    view = Utils.findRequiredView(source, R.id.syladex_group_button, "field 'groupButton' and method 'onGroupButtonClicked'");
    // groupButton is likewise kept as a plain View, while it still gets a click listener below.
    target.groupButton = view;
    groupButtonView = view;
    view.setOnClickListener(new SyladexGroupClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target has been
    // nulled.
    SyladexView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseFavorites = null;
    target.noMusicInfo = null;
    target.songCover = null;
    target.songTitle = null;
    target.songAlbum = null;
    target.songProgress = null;
    target.songActualTime = null;
    target.songRemainingTime = null;
    target.playSong = null;
    target.pauseSong = null;
    target.shuffleIcon = null;
    target.queueIcon = null;
    target.btnSongPrev = null;
    target.btnSongNext = null;
    target.syladexVolume = null;
    target.groupButton = null;

    // Listeners are detached through the views cached by this binding, because the target's fields
    // were nulled above.
    browseFavoritesView.setOnClickListener(null);
    browseFavoritesView = null;
    playSongView.setOnClickListener(null);
    playSongView = null;
    pauseSongView.setOnClickListener(null);
    pauseSongView = null;
    shuffleIconView.setOnClickListener(null);
    shuffleIconView = null;
    queueIconView.setOnClickListener(null);
    queueIconView = null;
    btnSongPrevView.setOnClickListener(null);
    btnSongPrevView = null;
    btnSongNextView.setOnClickListener(null);
    btnSongNextView = null;
    groupButtonView.setOnClickListener(null);
    groupButtonView = null;

    // The base unbind runs last, which reverses the order used in the constructor.
    super.unbind();
  }
}
