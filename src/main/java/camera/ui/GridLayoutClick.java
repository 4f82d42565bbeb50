/*
 * Sends a debounced click on a grid item to CameraGridItemViewHolder.onLayoutClick. The
 * ButterKnife base class filters repeated clicks before calling doClick.
 */
package camera.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.weldenor.camerastreamlibrary.viewholders.CameraGridItemViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraGridItemViewHolder_ViewBinding;

public class GridLayoutClick extends DebouncingOnClickListener {
  public final CameraGridItemViewHolder_ViewBinding binding;
  public final CameraGridItemViewHolder holder;

  public GridLayoutClick(CameraGridItemViewHolder_ViewBinding view, CameraGridItemViewHolder target) {
    this.binding = view;
    this.holder = target;
  }

  /**
   * Acts on the holder given at construction, not on the clicked view.
   */
  @Override
  public void doClick(View view) {
    this.holder.onLayoutClick();
  }
}
