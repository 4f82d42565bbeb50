package app.camera.events;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDayBrief;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDayBrief_ViewBinding;

/**
 * Routes a click on the day brief row to onEventClick. The clicked view is dropped.
 */
public class CameraBriefClickListener extends b_2 {
  public final VHCameraDayBrief_ViewBinding binding;
  public final VHCameraDayBrief target;

  public CameraBriefClickListener(VHCameraDayBrief_ViewBinding binding, VHCameraDayBrief target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.onEventClick();
  }
}
