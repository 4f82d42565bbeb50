/*
 * Connects a BottomNavigationItemView to its inflated layout by finding the icon, text and badge
 * views by id and storing them in the item's public fields. unbind clears those fields again and
 * can run only once per binding.
 */
package com.dorvovex.internetbox.views.bottomnavigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BottomNavigationItemView_ViewBinding implements Unbinder {
  public BottomNavigationItemView target;

  public BottomNavigationItemView_ViewBinding(BottomNavigationItemView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.devicesFoundCountBadge = Utils.findRequiredViewAsType(source, R.id.newDevicesFoundBadge, "field 'devicesFoundCountBadge'", NumbersBadge.class);
  }

  @Override
  public void unbind() {
    BottomNavigationItemView target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.devicesFoundCountBadge = null;
  }
}
