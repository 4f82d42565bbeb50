/*
 * Declares the abstract binding for the storage-connected requirement layout. It holds a
 * RequirementStorageConnected value and exposes the connect button as a public final field. The
 * static inflate overloads build the views from R.layout.view_requirement_storage_connected via
 * inflateInternal and cast the result to this type, the short form using the default binding
 * component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementStorageConnected;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementStorageConnectedBinding extends ViewDataBinding {

    /**
     * Set through setRequirementStorageConnected. It stays null until that setter has been called.
     */
    protected RequirementStorageConnected mRequirementStorageConnected;
    
    /**
     * Assigned once in the constructor from the view passed in by the implementing class.
     */
    public final ExButton connectButton;
    
    protected ViewRequirementStorageConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExButton connectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
    }

    /**
     * Abstract, so how the value reaches views and whether a rebind follows is decided by the
     * implementing class.
     */
    public abstract void setRequirementStorageConnected(RequirementStorageConnected requirementStorageConnected);

    /**
     * Overload that fills in DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static ViewRequirementStorageConnectedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes bindingComponent along with the layout id to inflateInternal and casts the returned
     * binding to this type.
     */
    @Deprecated
    public static ViewRequirementStorageConnectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ViewRequirementStorageConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_storage_connected, root, attachToRoot, bindingComponent);
    }
}
