package app.camera.events;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem_ViewBinding;

/**
 * Routes a click to the room row's onDeleteButtonClick. The clicked view is dropped.
 */
public class RoomDeleteClickListener extends b_2 {
  public final VHRoomItem_ViewBinding binding;
  public final VHRoomItem target;

  public RoomDeleteClickListener(VHRoomItem_ViewBinding binding, VHRoomItem target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.onDeleteButtonClick();
  }
}
