/*
 * Debounced click handler for the delete control of a camera event detail row. It calls the
 * holder's handleDeleteClicked and drops repeated taps that arrive before the first click is
 * released.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent_ViewBinding;

public class EventDeleteClickListener extends DebouncingOnClickListener {
  public final VHCameraDetailEvent_ViewBinding binding;
  public final VHCameraDetailEvent target;

  public EventDeleteClickListener(VHCameraDetailEvent_ViewBinding binding, VHCameraDetailEvent target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is ignored; the holder knows which event it shows.
    target.handleDeleteClicked();
  }
}
