/*
 * Declares the abstract binding for the NAS-stargate-connected requirement layout, holding a
 * RequiredViewInterface and no public view fields. The static inflate overloads build the views
 * from R.layout.view_requirement_nas_stargate_connected via inflateInternal and cast the result to
 * this type. The short overload fills in the default binding component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;

public abstract class ViewRequirementNasStargateConnectedBinding extends ViewDataBinding {

    /**
     * Consulted by the subclass on each click, and ignored while null.
     */
    protected RequiredViewInterface mRequiredView;
    
    
    /**
     * Passes no view to the superclass, since this binding stores none as a field.
     */
    protected ViewRequirementNasStargateConnectedBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRequiredView(RequiredViewInterface requiredView);

    /**
     * Overload that passes DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static ViewRequirementNasStargateConnectedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Sends bindingComponent with the layout id to inflateInternal and casts the returned binding
     * to this type.
     */
    @Deprecated
    public static ViewRequirementNasStargateConnectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ViewRequirementNasStargateConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_nas_stargate_connected, root, attachToRoot, bindingComponent);
    }
}
