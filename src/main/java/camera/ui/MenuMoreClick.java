/*
 * Sends a debounced click to the holder's onMenuMoreClick along with the clicked view. The
 * ButterKnife base class filters repeated clicks before calling doClick.
 */
package camera.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder_ViewBinding;

public class MenuMoreClick extends DebouncingOnClickListener {
  public final CameraWithMenuViewHolder_ViewBinding binding;
  public final CameraWithMenuViewHolder holder;

  public MenuMoreClick(CameraWithMenuViewHolder_ViewBinding view, CameraWithMenuViewHolder target) {
    this.binding = view;
    this.holder = target;
  }

  /**
   * The view is passed through so the holder can tell which view was clicked.
   */
  @Override
  public void doClick(View view) {
    this.holder.onMenuMoreClick(view);
  }
}
