/*
 * Attaches the thumbnail ImageView of a thumb grid item to its holder by looking up a required
 * view by id, and on unbind clears that reference again.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ThumbsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ThumbsAdapter.ViewHolder target;

  public ThumbsAdapter$ViewHolder_ViewBinding(ThumbsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThumbsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
  }
}
