/*
 * Looks up the test row's views by id and stores them in a BriviVikTestHolder, then clears them
 * again on unbind. The constructor fills every field from the given root view.
 * findRequiredViewAsType throws with the field's name if an id is missing or refers to a view of
 * the wrong type.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import pl.droidsonroids.gif.GifImageView;

public class BriviVikTestEpoxyModel$BriviVikTestHolder_ViewBinding implements Unbinder {
  public BriviVikTestEpoxyModel.BriviVikTestHolder target;

  /**
   * view must be the inflated row layout that contains all six ids.
   */
  public BriviVikTestEpoxyModel$BriviVikTestHolder_ViewBinding(BriviVikTestEpoxyModel.BriviVikTestHolder target, View view) {
    this.target = target;
    target.signalImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_test_image_signal, "field 'signalImageView'", ImageView.class);
    target.wifiImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_test_image_wifi, "field 'wifiImageView'", ImageView.class);
    target.progressImageView = Utils.findRequiredViewAsType(view, R.id.wlan_test_test_progress, "field 'progressImageView'", GifImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(view, R.id.wlan_test_test_title, "field 'titleTextView'", TextView.class);
    target.linkTextView = Utils.findRequiredViewAsType(view, R.id.wlan_test_test_link, "field 'linkTextView'", TextView.class);
    target.buttonView = Utils.findRequiredViewAsType(view, R.id.wlan_test_test_button, "field 'buttonView'", Button.class);
  }

  @Override
  public void unbind() {
    BriviVikTestEpoxyModel.BriviVikTestHolder briviVikTestHolder = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (briviVikTestHolder == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // Dropping target and every view reference means the holder no longer keeps the row's views
    // reachable.
    this.target = null;
    briviVikTestHolder.signalImageView = null;
    briviVikTestHolder.wifiImageView = null;
    briviVikTestHolder.progressImageView = null;
    briviVikTestHolder.titleTextView = null;
    briviVikTestHolder.linkTextView = null;
    briviVikTestHolder.buttonView = null;
  }
}
