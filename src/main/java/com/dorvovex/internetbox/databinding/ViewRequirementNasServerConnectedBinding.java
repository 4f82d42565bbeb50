/*
 * Declares the abstract binding for the NAS-server-connected requirement layout. It holds a
 * RequiredViewInterface rather than a connection state and exposes no views as public fields. The
 * static inflate overloads inflate R.layout.view_requirement_nas_server_connected through
 * inflateInternal and cast the result to this type, the short form using the default component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;

public abstract class ViewRequirementNasServerConnectedBinding extends ViewDataBinding {

    /**
     * Read by the subclass at click time, where a null value makes the click do nothing.
     */
    protected RequiredViewInterface mRequiredView;
    
    
    /**
     * Unlike the connection bindings, no view is passed up, since this class keeps none as a
     * field.
     */
    protected ViewRequirementNasServerConnectedBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRequiredView(RequiredViewInterface requiredView);

    /**
     * Overload that passes DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static ViewRequirementNasServerConnectedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Forwards bindingComponent and the layout id to inflateInternal and casts the result to this
     * type.
     */
    @Deprecated
    public static ViewRequirementNasServerConnectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ViewRequirementNasServerConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_nas_server_connected, root, attachToRoot, bindingComponent);
    }
}
