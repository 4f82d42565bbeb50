/*
 * Looks up the required description text view for a VHAdvancedInfo and clears it again on unbind,
 * which throws if called a second time.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHAdvancedInfo_ViewBinding implements Unbinder {
  public VHAdvancedInfo target;

  public VHAdvancedInfo_ViewBinding(VHAdvancedInfo target, View source) {
    this.target = target;

    target.actionInfoDescription = Utils.findRequiredViewAsType(source, R.id.action_info_description, "field 'actionInfoDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    VHAdvancedInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionInfoDescription = null;
  }
}
