/*
 * Debounced click listener that passes an accept click on to the license activity's onClickAccept.
 * The ButterKnife base class filters repeated clicks before doClick runs.
 */
package app.licenses;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.licenses.AbstractLicenseActivity;
import com.dorvovex.internetbox.activities.licenses.AbstractLicenseActivity_ViewBinding;

/**
 * Click listener that accepts the license
 */
public class LicenseAcceptClickListener extends DebouncingOnClickListener {

  public final AbstractLicenseActivity_ViewBinding binding;
  public final AbstractLicenseActivity activity;

  /**
   * Both references are held strongly and final, so the activity stays reachable for as long as
   * this listener is.
   */
  public LicenseAcceptClickListener(
      AbstractLicenseActivity_ViewBinding binding, AbstractLicenseActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }


  @Override
  public void doClick(View v) {
    activity.onClickAccept();
  }
}
