/*
 * Wires a VHQrCode to its inflated item view. The constructor looks up the image and text views by
 * id and stores them in the holder's public fields, and unbind clears them again, so showQrCode
 * and setDescription only work between the two calls.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHQrCode_ViewBinding implements Unbinder {
  public VHQrCode target;

  public VHQrCode_ViewBinding(VHQrCode target, View source) {
    this.target = target;

    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    VHQrCode target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcode = null;
    target.description = null;
  }
}
