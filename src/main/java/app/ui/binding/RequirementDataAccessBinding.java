/*
 * Typed binding for the data-access-on-the-move requirement layout; it declares no view fields,
 * only a TileHost view model set through the subclass. Both static inflate methods end in the
 * four-argument overload. It inflates R.layout.view_requirement_data_access_on_the_move_enabled
 * via the base class and casts the result, with the three-argument form supplying the default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.devices.requirements.TileHost;

import com.dorvovex.internetbox.R;

public abstract class RequirementDataAccessBinding extends ViewDataBinding {
  public TileHost mViewModel;

  /**
   * The local field count is passed unchanged to the base class.
   */
  public RequirementDataAccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TileHost viewModel);

  public static RequirementDataAccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the component taken from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequirementDataAccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RequirementDataAccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_data_access_on_the_move_enabled, root, attachToRoot, component);
  }
}
