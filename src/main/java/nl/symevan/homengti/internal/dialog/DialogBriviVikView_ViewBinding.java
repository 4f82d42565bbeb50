/*
 * Connects DialogBriviVikView's button and four labels to the views of the inflated layout by
 * resource id, and clears them again on unbind. The constructor does all the lookups at once, so
 * every id must exist in the layout passed as source.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

/**
 * Binds the button and the four value labels of DialogBriviVikView. unbind() nulls them so the
 * fragment holds no views after teardown.
 */
public class DialogBriviVikView_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this is how a second unbind is detected.
   */
  private DialogBriviVikView target;

  public DialogBriviVikView_ViewBinding(DialogBriviVikView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // type; the quoted field name appears in that error.
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_button, "field 'dialogButton'", Button.class);
    target.wlanQualityTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_quality, "field 'wlanQualityTextView'", TextView.class);
    target.signalTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_signal, "field 'signalTextView'", TextView.class);
    target.frequencyTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_frequency, "field 'frequencyTextView'", TextView.class);
    target.channelTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_channel, "field 'channelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields so that a repeated unbind() fails at the null check.
    DialogBriviVikView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogButton = null;
    target.wlanQualityTextView = null;
    target.signalTextView = null;
    target.frequencyTextView = null;
    target.channelTextView = null;
  }
}
