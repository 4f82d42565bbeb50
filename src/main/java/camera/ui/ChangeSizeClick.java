/*
 * Forwards a debounced click to the holder's changeSize. The ButterKnife base class filters out
 * repeated clicks and then calls doClick.
 */
package camera.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder_ViewBinding;

public class ChangeSizeClick extends DebouncingOnClickListener {
  public final CameraWithMenuViewHolder_ViewBinding binding;
  public final CameraWithMenuViewHolder holder;

  public ChangeSizeClick(CameraWithMenuViewHolder_ViewBinding view, CameraWithMenuViewHolder target) {
    this.binding = view;
    this.holder = target;
  }

  /**
   * Ignores the clicked view and acts only on the holder stored at construction.
   */
  @Override
  public void doClick(View view) {
    this.holder.changeSize();
  }
}
