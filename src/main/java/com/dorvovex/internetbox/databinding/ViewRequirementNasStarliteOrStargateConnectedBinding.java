/*
 * Declares the abstract binding for the NAS starlite-or-stargate-connected requirement layout,
 * which holds a RequiredViewInterface and exposes no views as fields. The static inflate overloads
 * inflate R.layout.view_requirement_nas_starlite_or_stargate_connected through inflateInternal and
 * cast the result to this type. The short overload substitutes the default binding component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;

public abstract class ViewRequirementNasStarliteOrStargateConnectedBinding extends ViewDataBinding {

    /**
     * The subclass reads this on every click, and a null value turns the click into a no-op.
     */
    protected RequiredViewInterface mRequiredView;
    
    
    /**
     * No view argument, because this class keeps no view reference of its own.
     */
    protected ViewRequirementNasStarliteOrStargateConnectedBinding(Object _bindingComponent,
            View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRequiredView(RequiredViewInterface requiredView);

    /**
     * Overload that supplies DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static ViewRequirementNasStarliteOrStargateConnectedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Gives bindingComponent and the layout id to inflateInternal, then casts the result to this
     * type.
     */
    @Deprecated
    public static ViewRequirementNasStarliteOrStargateConnectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ViewRequirementNasStarliteOrStargateConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_nas_starlite_or_stargate_connected, root, attachToRoot, bindingComponent);
    }
}
