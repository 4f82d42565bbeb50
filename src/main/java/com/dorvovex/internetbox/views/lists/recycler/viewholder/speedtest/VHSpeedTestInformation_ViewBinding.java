/*
 * Assigns the four views of a VHSpeedTestInformation by id from the inflated card view; unbind
 * clears them along with its own target reference.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSpeedTestInformation_ViewBinding implements Unbinder {
  public VHSpeedTestInformation target;

  public VHSpeedTestInformation_ViewBinding(VHSpeedTestInformation target, View source) {
    this.target = target;

    // findRequiredView is used without a type because topColorView is a plain View and only its
    // background colour is set.
    target.topColorView = Utils.findRequiredView(source, R.id.top_color_view, "field 'topColorView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.information_text, "field 'content'", TextView.class);
    // All four lookups must succeed; a missing id raises an error naming the field before the
    // holder can be bound.
    target.link = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'link'", TextView.class);
  }

  @Override
  public void unbind() {
    VHSpeedTestInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.topColorView = null;
    target.title = null;
    target.content = null;
    target.link = null;
  }
}
