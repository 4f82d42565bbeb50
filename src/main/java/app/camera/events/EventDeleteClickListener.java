package app.camera.events;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent_ViewBinding;

/**
 * Routes a delete click to the detail row's handleDeleteClicked. The clicked view is not passed
 * on.
 */
public class EventDeleteClickListener extends b_2 {
  public final VHCameraDetailEvent_ViewBinding binding;
  public final VHCameraDetailEvent target;

  public EventDeleteClickListener(VHCameraDetailEvent_ViewBinding binding, VHCameraDetailEvent target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.handleDeleteClicked();
  }
}
