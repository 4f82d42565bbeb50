/*
 * Declares the abstract binding for the authorized local-connection requirement layout, which
 * exposes a GIF preloader view and holds a RequirementConnectionState. The static inflate
 * overloads inflate R.layout.view_requirement_local_connection_authorized through inflateInternal
 * and cast the result to this type. The short overload supplies the default binding component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState;

import pl.droidsonroids.gif.GifImageView;

public abstract class ViewRequirementLocalConnectionAuthorizedBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter. The subclass's executeBindings does not read it.
     */
    protected RequirementConnectionState mRequirementConnectionState;
    
    /**
     * GIF view that the subclass takes from bindings index 1, where mapBindings puts it by its
     * R.id.
     */
    public final GifImageView preloader;
    
    protected ViewRequirementLocalConnectionAuthorizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GifImageView preloader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preloader = preloader;
    }

    public abstract void setRequirementConnectionState(RequirementConnectionState requirementConnectionState);

    /**
     * Overload that supplies DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static ViewRequirementLocalConnectionAuthorizedBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes bindingComponent and the layout id to inflateInternal and casts the returned binding
     * to this type.
     */
    @Deprecated
    public static ViewRequirementLocalConnectionAuthorizedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ViewRequirementLocalConnectionAuthorizedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_local_connection_authorized, root, attachToRoot, bindingComponent);
    }
}
