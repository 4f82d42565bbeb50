/*
 * Wires a VHSyladexShuffle to its view. It fills the text and icon fields used by bindView and
 * installs a click listener on the parent view, which is kept so unbind can detach it. The
 * holder's item field is left to bindView.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.SyladexShuffleClickListener;

public class VHSyladexShuffle_ViewBinding implements Unbinder {
  public VHSyladexShuffle target;

  public View cellView;

  public VHSyladexShuffle_ViewBinding(final VHSyladexShuffle target, View source) {
    this.target = target;

    View view;
    target.shuffleText = Utils.findRequiredViewAsType(source, R.id.syladex_song_shuffle_text, "field 'shuffleText'", TextView.class);
    target.shuffleIcon = Utils.findRequiredViewAsType(source, R.id.syladex_song_shuffle_icon, "field 'shuffleIcon'", ImageView.class);
    // The string argument only labels a lookup failure; the listener is built with this binding
    // and the holder.
    view = Utils.findRequiredView(source, R.id.parent, "method 'onCellClicked'");
    cellView = view;
    view.setOnClickListener(new SyladexShuffleClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHSyladexShuffle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shuffleText = null;
    target.shuffleIcon = null;

    // Detaching the listener first means taps on the old view no longer reach this binding after
    // unbind.
    cellView.setOnClickListener(null);
    cellView = null;
  }
}
