/*
 * Sends a debounced click to the holder's openSettings with the clicked view. The ButterKnife base
 * class filters repeated clicks before calling doClick, so only one settings request is sent per
 * press.
 */
package camera.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder_ViewBinding;

public class OpenSettingsClick extends DebouncingOnClickListener {
  public final CameraWithMenuViewHolder_ViewBinding binding;
  public final CameraWithMenuViewHolder holder;

  public OpenSettingsClick(CameraWithMenuViewHolder_ViewBinding view, CameraWithMenuViewHolder target) {
    this.binding = view;
    this.holder = target;
  }

  /**
   * Passes the clicked view to the holder stored at construction.
   */
  @Override
  public void doClick(View view) {
    this.holder.openSettings(view);
  }
}
