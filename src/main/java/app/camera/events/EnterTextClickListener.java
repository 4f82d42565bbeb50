/*
 * Debounced click handler for a text-entry list row. It passes the clicked view to the holder's
 * handleClickEditText, so the holder can tell which view was tapped.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText_ViewBinding;

public class EnterTextClickListener extends DebouncingOnClickListener {
  public final VHListItemEnterText_ViewBinding binding;
  public final VHListItemEnterText target;

  public EnterTextClickListener(VHListItemEnterText_ViewBinding binding, VHListItemEnterText target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // Unlike most sibling listeners, this one forwards the clicked view.
    target.handleClickEditText(p0);
  }
}
