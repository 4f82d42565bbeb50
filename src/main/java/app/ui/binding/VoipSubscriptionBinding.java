/*
 * Declares the binding for view_requirement_voip_subscription, which binds a TileHost view model
 * but exposes no views of its own. The static inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal, the three-argument form using the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

import app.devices.requirements.TileHost;

public abstract class VoipSubscriptionBinding extends ViewDataBinding {
  /**
   * Set through setViewModel and read by the concrete binding when the offers button is clicked.
   */
  public TileHost mViewModel;

  public VoipSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TileHost viewModel);

  @NonNull
  public static VoipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoipSubscriptionBinding>inflateInternal(inflater, R.layout.view_requirement_voip_subscription, root, attachToRoot, component);
  }
}
