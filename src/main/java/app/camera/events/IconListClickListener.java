/*
 * Debounced click handler for an icon-list row. It hands the clicked view to the holder's
 * onItemListClick so the holder can tell which entry was tapped.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList_ViewBinding;

public class IconListClickListener extends DebouncingOnClickListener {
  public final VHListItemIconList_ViewBinding binding;
  public final VHListItemIconList target;

  public IconListClickListener(VHListItemIconList_ViewBinding binding, VHListItemIconList target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The view is forwarded because one holder serves several clickable entries.
    target.onItemListClick(p0);
  }
}
