/*
 * Routes a click on a camera day-brief row to that holder's onEventClick. Extending ButterKnife's
 * DebouncingOnClickListener means a click that arrives before the previous one is released is
 * dropped.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDayBrief;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDayBrief_ViewBinding;

public class CameraBriefClickListener extends DebouncingOnClickListener {
  public final VHCameraDayBrief_ViewBinding binding;
  public final VHCameraDayBrief target;

  public CameraBriefClickListener(VHCameraDayBrief_ViewBinding binding, VHCameraDayBrief target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is not passed on.
    target.onEventClick();
  }
}
