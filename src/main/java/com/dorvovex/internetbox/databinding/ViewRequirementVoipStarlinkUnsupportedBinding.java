/*
 * Declares the binding type for the VoIP unsupported layout. It exposes firstButton and
 * secondButton and holds a RequiredViewInterface model that the concrete subclass stores through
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
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementVoipStarlinkUnsupportedBinding extends ViewDataBinding {
    protected RequiredViewInterface mRequirement;
    public final ExButton firstButton;
    public final ExButton secondButton;

    protected ViewRequirementVoipStarlinkUnsupportedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExButton firstButton
        , ExButton secondButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Delegates with the default binding component. The four-argument overload inflates
     * view_requirement_voip_starlink_unsupported through ViewDataBinding.inflateInternal and casts
     * the inflated binding.
     */
    public static ViewRequirementVoipStarlinkUnsupportedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRequirementVoipStarlinkUnsupportedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewRequirementVoipStarlinkUnsupportedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_voip_starlink_unsupported, root, attachToRoot, component);
    }

    public abstract void setRequirement(RequiredViewInterface requirement);
}
