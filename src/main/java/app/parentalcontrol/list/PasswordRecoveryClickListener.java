/*
 * Click listener for the password recovery control on the parental control list screen. It
 * forwards each click to the activity's onPasswordRecoveryClick, while the Butterknife base class
 * drops repeated clicks that arrive too quickly.
 */
package app.parentalcontrol.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity;
import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity_ViewBinding;

public class PasswordRecoveryClickListener extends DebouncingOnClickListener {

  public final ParentalControlListActivity_ViewBinding binding;
  public final ParentalControlListActivity activity;

  public PasswordRecoveryClickListener(ParentalControlListActivity_ViewBinding binding,
      ParentalControlListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onPasswordRecoveryClick();
  }
}
