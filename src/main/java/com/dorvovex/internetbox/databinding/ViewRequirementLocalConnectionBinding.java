/*
 * Declares the abstract binding for the local-connection requirement layout. It keeps a
 * RequirementConnectionState for the click handlers and exposes the connect button as a public
 * final field. The static inflate overloads build the views from
 * R.layout.view_requirement_local_connection via inflateInternal and cast the result to this type.
 * The subclass supplies the state setter and the rebinding logic.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementLocalConnectionBinding extends ViewDataBinding {

    /**
     * Stays null until setRequirementConnectionState is called. The subclass consults it at click
     * time, and a null value turns each click into a no-op.
     */
    protected RequirementConnectionState mRequirementConnectionState;
    
    /**
     * Assigned in the constructor from bindings index 2 of the subclass's mapped views.
     */
    public final ExButton connectButton;
    
    protected ViewRequirementLocalConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExButton connectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
    }

    public abstract void setRequirementConnectionState(RequirementConnectionState requirementConnectionState);

    /**
     * Overload that fills in DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static ViewRequirementLocalConnectionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bindingComponent goes to inflateInternal with the layout id, and the returned binding is
     * cast to this type.
     */
    @Deprecated
    public static ViewRequirementLocalConnectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ViewRequirementLocalConnectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_local_connection, root, attachToRoot, bindingComponent);
    }
}
