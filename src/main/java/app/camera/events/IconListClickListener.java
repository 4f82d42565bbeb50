package app.camera.events;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList_ViewBinding;

/**
 * Routes a click to the bound row's onItemListClick and passes the clicked view along.
 */
public class IconListClickListener extends b_2 {
  public final VHListItemIconList_ViewBinding binding;
  public final VHListItemIconList target;

  public IconListClickListener(VHListItemIconList_ViewBinding binding, VHListItemIconList target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.onItemListClick(p0);
  }
}
