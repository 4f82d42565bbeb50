/*
 * Wires a VHSyladexFavorite to its view. It fills mediaCellView and check, and installs a click
 * listener on the parent view, which is kept so unbind can detach it. The holder's picasso,
 * listener and position fields are not set here; bindFavorite sets them.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.MediaCellView;

import app.camera.events.SyladexFavoriteClickListener;

public class VHSyladexFavorite_ViewBinding implements Unbinder {
  public VHSyladexFavorite target;

  public View cellView;

  public VHSyladexFavorite_ViewBinding(final VHSyladexFavorite target, View source) {
    this.target = target;

    View view;
    target.mediaCellView = Utils.findRequiredViewAsType(source, R.id.syladex_media_cell, "field 'mediaCellView'", MediaCellView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.syladex_song_check, "field 'check'", ImageView.class);
    // The method name in the string only labels a lookup failure; the listener receives both this
    // binding and the holder.
    view = Utils.findRequiredView(source, R.id.parent, "method 'onCellClicked'");
    cellView = view;
    view.setOnClickListener(new SyladexFavoriteClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHSyladexFavorite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaCellView = null;
    target.check = null;

    // Removing the listener before dropping cellView means later clicks on that view reach
    // nothing.
    cellView.setOnClickListener(null);
    cellView = null;
  }
}
