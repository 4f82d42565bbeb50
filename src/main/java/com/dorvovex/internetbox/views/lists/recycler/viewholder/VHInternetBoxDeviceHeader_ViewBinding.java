/*
 * Attaches the header row's title view to the holder's field and releases it on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHInternetBoxDeviceHeader_ViewBinding implements Unbinder {
  public VHInternetBoxDeviceHeader target;

  public VHInternetBoxDeviceHeader_ViewBinding(VHInternetBoxDeviceHeader target, View source) {
    this.target = target;

    // The quoted text names the field in the error reported when the title view is missing or not
    // a TextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.list_header_title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    VHInternetBoxDeviceHeader target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
