/*
 * Sends a debounced click to the holder's switchToGridView and passes along the clicked view. The
 * ButterKnife base class filters repeated clicks before calling doClick.
 */
package camera.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder_ViewBinding;

public class GridViewSwitchClick extends DebouncingOnClickListener {
  public final CameraWithMenuViewHolder_ViewBinding binding;
  public final CameraWithMenuViewHolder holder;

  public GridViewSwitchClick(CameraWithMenuViewHolder_ViewBinding view, CameraWithMenuViewHolder target) {
    this.binding = view;
    this.holder = target;
  }

  /**
   * The clicked view goes to the holder, so it can tell which view triggered the switch.
   */
  @Override
  public void doClick(View view) {
    this.holder.switchToGridView(view);
  }
}
