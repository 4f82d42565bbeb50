/*
 * Typed binding for the different-stargate requirement layout, which declares no views and no
 * variables. The three-argument inflate passes the default component to the four-argument
 * overload. That overload inflates R.layout.view_requirement_different_stargate through the base
 * class and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

public abstract class RequirementDifferentStargateBinding extends ViewDataBinding {
  /**
   * Only passes its arguments on; the subclass keeps its own view references.
   */
  public RequirementDifferentStargateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RequirementDifferentStargateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the component taken from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequirementDifferentStargateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RequirementDifferentStargateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_different_stargate, root, attachToRoot, component);
  }
}
