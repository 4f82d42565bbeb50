/*
 * Looks up each of the holder's six row views by id in the inflated source view and stores it in
 * the matching holder field, and unbind() later sets those fields back to null.
 * Utils.findRequiredViewAsType puts the quoted field description into the IllegalStateException it
 * throws when an id is missing or its view has another type. A layout without one of these views
 * therefore fails in the constructor rather than leaving a field null.
 */
package nl.symevan.homengti.internal.brivivik;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

import pl.droidsonroids.gif.GifImageView;

public class BriviVikTestEpoxyModel$BriviVikTestHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind() sets it to null.
   */
  private BriviVikTestEpoxyModel.BriviVikTestHolder target;

  public BriviVikTestEpoxyModel$BriviVikTestHolder_ViewBinding(BriviVikTestEpoxyModel.BriviVikTestHolder target,
      View source) {
    this.target = target;

    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_image_signal, "field 'signalImageView'", ImageView.class);
    target.wifiImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_image_wifi, "field 'wifiImageView'", ImageView.class);
    target.progressImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_progress, "field 'progressImageView'", GifImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_title, "field 'titleTextView'", TextView.class);
    target.linkTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_link, "field 'linkTextView'", TextView.class);
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_button, "field 'buttonView'", Button.class);
  }

  @Override
  public void unbind() {
    BriviVikTestEpoxyModel.BriviVikTestHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signalImageView = null;
    target.wifiImageView = null;
    target.progressImageView = null;
    target.titleTextView = null;
    target.linkTextView = null;
    target.buttonView = null;
  }
}
