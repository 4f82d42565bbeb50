/*
 * Declares the abstract data-binding class for the internet-connection requirement layout. It
 * keeps the RequirementConnectionState that clicks act on and exposes the connect button as a
 * public final field. The static inflate overloads build the view tree from
 * R.layout.view_requirement_internet_connection through ViewDataBinding.inflateInternal and cast
 * the result to this type. The subclass supplies the setter and the rebinding logic.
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

public abstract class ViewRequirementInternetConnectionBinding extends ViewDataBinding {

    /**
     * Null until setRequirementConnectionState runs. The subclass reads it on every click rather
     * than copying it into any view.
     */
    protected RequirementConnectionState mRequirementConnectionState;
    
    /**
     * Assigned once in the constructor from the view the subclass maps at bindings index 2.
     */
    public final ExButton connectButton;
    
    protected ViewRequirementInternetConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExButton connectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
    }

    public abstract void setRequirementConnectionState(RequirementConnectionState requirementConnectionState);

    /**
     * Overload that passes the result of DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static ViewRequirementInternetConnectionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands bindingComponent to inflateInternal together with the layout id, then casts the
     * returned ViewDataBinding to this type.
     */
    @Deprecated
    public static ViewRequirementInternetConnectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ViewRequirementInternetConnectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_internet_connection, root, attachToRoot, bindingComponent);
    }
}
