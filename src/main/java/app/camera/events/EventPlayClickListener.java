package app.camera.events;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent_ViewBinding;

/**
 * Play clicks share handlePlayOrSnapshotClicked with snapshot clicks, so the row itself decides
 * which action applies.
 */
public class EventPlayClickListener extends b_2 {
  public final VHCameraDetailEvent_ViewBinding binding;
  public final VHCameraDetailEvent target;

  public EventPlayClickListener(VHCameraDetailEvent_ViewBinding binding, VHCameraDetailEvent target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.handlePlayOrSnapshotClicked();
  }
}
