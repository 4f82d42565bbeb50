package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem_ViewBinding;

/**
 * Routes a click to the room row's onDeleteButtonClick. The clicked view is dropped.
 */
public class RoomDeleteClickListener extends DebouncingOnClickListener {
  public final VHRoomItem_ViewBinding binding;
  public final VHRoomItem target;

  public RoomDeleteClickListener(VHRoomItem_ViewBinding binding, VHRoomItem target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onDeleteButtonClick();
  }
}
