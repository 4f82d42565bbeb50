package app.camera.events;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon_ViewBinding;

/**
 * Routes a click to the bound row's onIconClick. The clicked view is not passed on.
 */
public class IconClickListener extends b_2 {
  public final VHListItemIcon_ViewBinding binding;
  public final VHListItemIcon target;

  public IconClickListener(VHListItemIcon_ViewBinding binding, VHListItemIcon target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.onIconClick();
  }
}
