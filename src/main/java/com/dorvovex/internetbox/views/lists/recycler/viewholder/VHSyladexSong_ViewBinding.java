/*
 * Attaches a VHSyladexSong to its inflated row by casting the required media cell into
 * mediaCellView and giving the required parent view a SyladexSongClickListener. The parent view is
 * kept so that unbind can detach that listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.MediaCellView;

import app.camera.events.SyladexSongClickListener;

/**
 * Binds the media cell and the click target of a VHSyladexSong. The click listener is built with
 * both this binding and the holder.
 */
public class VHSyladexSong_ViewBinding implements Unbinder {
  public VHSyladexSong target;

  public View parentView;

  public VHSyladexSong_ViewBinding(final VHSyladexSong target, View source) {
    this.target = target;

    View view;
    target.mediaCellView = Utils.findRequiredViewAsType(source, R.id.syladex_media_cell, "field 'mediaCellView'", MediaCellView.class);
    view = Utils.findRequiredView(source, R.id.parent, "method 'onCellClicked'");
    parentView = view;
    view.setOnClickListener(new SyladexSongClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHSyladexSong target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaCellView = null;

    // Removing the click listener also drops the listener's references to this binding and the
    // holder.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
