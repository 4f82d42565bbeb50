/*
 * Connects the four TelephonySubView fields to children of the source view: image_view,
 * description1, description2, and description3, which is stored in linkDescription. unbind drops
 * target before it nulls the fields, and a second call throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class TelephonySubView_ViewBinding implements Unbinder {
  public TelephonySubView target;

  public TelephonySubView_ViewBinding(TelephonySubView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.description1 = Utils.findRequiredViewAsType(source, R.id.description1, "field 'description1'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.description2, "field 'description2'", TextView.class);
    // The id and the field name differ here: the description3 view becomes linkDescription, which
    // setOnLinkClickListener uses.
    target.linkDescription = Utils.findRequiredViewAsType(source, R.id.description3, "field 'linkDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    TelephonySubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.description1 = null;
    target.description2 = null;
    target.linkDescription = null;
  }
}
