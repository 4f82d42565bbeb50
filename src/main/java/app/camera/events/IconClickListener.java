/*
 * Debounced click handler for a list row's icon. It forwards the tap to the holder's onIconClick
 * and drops repeated taps until the first is released.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon_ViewBinding;

public class IconClickListener extends DebouncingOnClickListener {
  public final VHListItemIcon_ViewBinding binding;
  public final VHListItemIcon target;

  public IconClickListener(VHListItemIcon_ViewBinding binding, VHListItemIcon target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is not passed; onIconClick takes no arguments.
    target.onIconClick();
  }
}
