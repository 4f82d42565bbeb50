/*
 * Declares the binding type for the try-again loading layout. It exposes the GifImageView
 * preloader and keeps a RequiredViewInterface model that the concrete subclass stores through
 * setRequirement.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;

import pl.droidsonroids.gif.GifImageView;

public abstract class ViewRequirementTryAgainLoadingBinding extends ViewDataBinding {
    protected RequiredViewInterface mRequirement;
    public final GifImageView preloader;

    protected ViewRequirementTryAgainLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GifImageView preloader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preloader = preloader;
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload. That
     * overload inflates view_requirement_try_again_loading through ViewDataBinding.inflateInternal
     * and casts the result to this type.
     */
    public static ViewRequirementTryAgainLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRequirementTryAgainLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewRequirementTryAgainLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_try_again_loading, root, attachToRoot, component);
    }

    public abstract void setRequirement(RequiredViewInterface requirement);
}
