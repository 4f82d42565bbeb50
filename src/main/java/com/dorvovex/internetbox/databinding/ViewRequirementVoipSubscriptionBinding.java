/*
 * Declares the binding type for the VoIP subscription layout. It exposes no views publicly and
 * holds a RequiredViewInterface model that the concrete subclass stores through setRequirement.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;

public abstract class ViewRequirementVoipSubscriptionBinding extends ViewDataBinding {
    protected RequiredViewInterface mRequirement;

    protected ViewRequirementVoipSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Delegates with the default binding component. The four-argument overload inflates
     * view_requirement_voip_subscription through ViewDataBinding.inflateInternal and casts the
     * inflated binding.
     */
    public static ViewRequirementVoipSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRequirementVoipSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewRequirementVoipSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_voip_subscription, root, attachToRoot, component);
    }

    public abstract void setRequirement(RequiredViewInterface requirement);
}
