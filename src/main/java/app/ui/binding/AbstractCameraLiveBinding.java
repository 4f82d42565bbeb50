/*
 * Base binding for a live camera overlay that holds a FrameLayout container, a BlinkingView and a
 * CameraViewHolder variable; the constructor passes root and local field count to ViewDataBinding
 * and keeps both views.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;
import com.weldenor.commonutilityandroid.view.BlinkingView;

public abstract class AbstractCameraLiveBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final BlinkingView blinkingView;

  public CameraViewHolder mViewHolder;

  public AbstractCameraLiveBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, FrameLayout container, BlinkingView blinkingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.blinkingView = blinkingView;
  }

  /**
   * Each subclass decides whether storing the holder also registers it for change notifications or
   * schedules a rebind.
   */
  public abstract void setViewHolder(CameraViewHolder viewHolder);
}
