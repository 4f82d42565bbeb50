/*
 * Sends a debounced click to the holder's startCameraAction with the clicked view. The ButterKnife
 * base class filters repeated clicks before calling doClick, so one press gives one action.
 */
package camera.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder_ViewBinding;

public class StartCameraAction extends DebouncingOnClickListener {
  public final CameraWithMenuViewHolder_ViewBinding binding;
  public final CameraWithMenuViewHolder holder;

  public StartCameraAction(CameraWithMenuViewHolder_ViewBinding view, CameraWithMenuViewHolder target) {
    this.binding = view;
    this.holder = target;
  }

  /**
   * The holder receives the view, so one method can serve every trigger that shares this action.
   */
  @Override
  public void doClick(View view) {
    this.holder.startCameraAction(view);
  }
}
