/*
 * Typed binding for the devices-loading requirement layout, exposing a status icon, a title and a
 * subtitle text view along with a TileHost view model. A concrete subclass supplies the three
 * views through the constructor. The static inflate overloads inflate
 * R.layout.view_requirement_devices_loading through the base class, and the three-argument one
 * uses the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.devices.requirements.TileHost;

import com.dorvovex.internetbox.R;

public abstract class RequirementDevicesLoadingBinding extends ViewDataBinding {
  public final ImageView statusIcon;
  public final TextView titleView;
  public final TextView subtitleView;

  public TileHost mViewModel;

  /**
   * The views arrive already found, so this constructor only stores them; the subclass decides
   * which mapped slot becomes the title and which the subtitle.
   */
  public RequirementDevicesLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView statusIcon, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(TileHost viewModel);

  public static RequirementDevicesLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the component taken from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequirementDevicesLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RequirementDevicesLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_devices_loading, root, attachToRoot, component);
  }
}
