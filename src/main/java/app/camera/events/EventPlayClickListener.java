/*
 * Debounced click handler for the play control of a camera event detail row. It calls the same
 * holder method as the snapshot listener, handlePlayOrSnapshotClicked.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent_ViewBinding;

public class EventPlayClickListener extends DebouncingOnClickListener {
  public final VHCameraDetailEvent_ViewBinding binding;
  public final VHCameraDetailEvent target;

  public EventPlayClickListener(VHCameraDetailEvent_ViewBinding binding, VHCameraDetailEvent target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The holder decides between playing and showing a snapshot; this listener doesn't tell them
    // apart.
    target.handlePlayOrSnapshotClicked();
  }
}
