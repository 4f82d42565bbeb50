package app.parentalcontrol.list;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity;
import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity_ViewBinding;

/**
 * Forwards the click to the activity's password recovery handler. The binding is only stored and
 * never read here.
 */
public class PasswordRecoveryClickListener extends b_2 {

  public final ParentalControlListActivity_ViewBinding binding;
  public final ParentalControlListActivity activity;

  public PasswordRecoveryClickListener(ParentalControlListActivity_ViewBinding binding,
      ParentalControlListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void a(View view) {
    activity.onPasswordRecoveryClick();
  }
}
