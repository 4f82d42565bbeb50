/*
 * Base binding for the NAS-server-connected requirement view; it holds no views of its own, only a
 * TileHost variable. The inflate overloads build view_requirement_nas_server_connected through
 * inflateInternal, and the three-argument form supplies DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.devices.requirements.TileHost;

import com.dorvovex.internetbox.R;

import androidx.databinding.DataBindingUtil;

public abstract class AbstractNasServerConnectedBinding extends ViewDataBinding {
  public TileHost mViewModel;

  public AbstractNasServerConnectedBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TileHost viewModel);

  public static AbstractNasServerConnectedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component unchanged, so bindings inflated here use that component for any
   * adapters.
   */
  @Deprecated
  public static AbstractNasServerConnectedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_nas_server_connected, root, attachToRoot, component);
  }
}
