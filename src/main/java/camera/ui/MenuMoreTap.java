/*
 * Sends a debounced tap to onMenuMoreClick, with the same effect as MenuMoreClick. The ButterKnife
 * base class filters repeated taps before calling doClick.
 */
package camera.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder_ViewBinding;

public class MenuMoreTap extends DebouncingOnClickListener {
  public final CameraWithMenuViewHolder_ViewBinding binding;
  public final CameraWithMenuViewHolder holder;

  public MenuMoreTap(CameraWithMenuViewHolder_ViewBinding view, CameraWithMenuViewHolder target) {
    this.binding = view;
    this.holder = target;
  }

  /**
   * Passes the tapped view to the holder stored at construction.
   */
  @Override
  public void doClick(View view) {
    this.holder.onMenuMoreClick(view);
  }
}
