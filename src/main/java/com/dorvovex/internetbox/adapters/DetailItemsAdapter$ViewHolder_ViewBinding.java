/*
 * Fills the file-entry holder's image container, thumbnail, name, description, progress bar,
 * disabled overlay and checkbox from the row layout, and nulls them all on unbind.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DetailItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DetailItemsAdapter.ViewHolder target;

  public DetailItemsAdapter$ViewHolder_ViewBinding(DetailItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.entryImages = Utils.findRequiredViewAsType(source, R.id.entry_images, "field 'entryImages'", RelativeLayout.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.entryName = Utils.findRequiredViewAsType(source, R.id.entry_name, "field 'entryName'", TextView.class);
    target.entryDescription = Utils.findRequiredViewAsType(source, R.id.entry_description, "field 'entryDescription'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The overlay is looked up as a plain View, with no type check.
    target.overlay = Utils.findRequiredView(source, R.id.disabled_overlay, "field 'overlay'");
    // The checkbox is optional: a layout without checkBox_file_selected leaves it null, which is
    // why getView checks it before use.
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkBox_file_selected, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DetailItemsAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entryImages = null;
    target.thumbnail = null;
    target.entryName = null;
    target.entryDescription = null;
    target.progress = null;
    target.overlay = null;
    target.checkBox = null;
  }
}
