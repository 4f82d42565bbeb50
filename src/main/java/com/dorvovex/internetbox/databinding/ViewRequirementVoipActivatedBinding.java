/*
 * Declares the binding type for the VoIP activated layout. It exposes activateButton and holds a
 * VoipActivationInterface, which the subclass in this package calls when that button is clicked.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.VoipActivationInterface;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementVoipActivatedBinding extends ViewDataBinding {
    protected VoipActivationInterface mVoipActivation;
    public final ExButton activateButton;

    protected ViewRequirementVoipActivatedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExButton activateButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activateButton = activateButton;
    }

    /**
     * Delegates with the default binding component. The four-argument overload inflates
     * view_requirement_voip_activated through ViewDataBinding.inflateInternal and casts the
     * inflated binding.
     */
    public static ViewRequirementVoipActivatedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRequirementVoipActivatedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewRequirementVoipActivatedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_voip_activated, root, attachToRoot, component);
    }

    public abstract void setVoipActivation(VoipActivationInterface voipActivation);
}
