/*
 * Binds the view's link field to the TextView with the link id in the source, failing if that view
 * is missing or of another type, and clears the field on unbind.
 */
package nl.symevan.homengti.internal.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class IconInfoView_ViewBinding implements Unbinder {
  private IconInfoView target;

  public IconInfoView_ViewBinding(IconInfoView target, View source) {
    this.target = target;

    target.link = Utils.findRequiredViewAsType(source, R.id.link_icon_info, "field 'link'", TextView.class);
  }

  @Override
  public void unbind() {
    IconInfoView target = this.target;
    // A second unbind throws, since the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.link = null;
  }
}
