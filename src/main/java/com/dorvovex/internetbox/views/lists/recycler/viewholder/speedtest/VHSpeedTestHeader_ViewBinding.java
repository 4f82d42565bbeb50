/*
 * Assigns the title TextView and the two ImageViews of a VHSpeedTestHeader by id from the inflated
 * header view; unbind nulls those three fields and its own target reference.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSpeedTestHeader_ViewBinding implements Unbinder {
  public VHSpeedTestHeader target;

  public VHSpeedTestHeader_ViewBinding(VHSpeedTestHeader target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that id, so the layout
    // must contain all three ids.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.headerInfoImage = Utils.findRequiredViewAsType(source, R.id.header_info_image, "field 'headerInfoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    VHSpeedTestHeader target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerImage = null;
    target.headerInfoImage = null;
  }
}
