/*
 * Gives typed access to the main_navigation layout, whose one kept view is a MainTabView, and
 * inflates that layout through the data binding library. The three-argument inflate uses the
 * default binding component. The four-argument form takes an explicit component and casts the
 * result of inflateInternal.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;

/**
 * MainNavigationBinding
 */
public abstract class MainNavigationBinding extends ViewDataBinding {
    /**
     * The inflated MainTabView, which the implementation also takes as the layout's root.
     */
    public final MainTabView mainTabView;

    protected MainNavigationBinding(Object bindingComponent, View root, int localFieldCount
            , MainTabView mainTabView) {
        super(bindingComponent, root, localFieldCount);
        this.mainTabView = mainTabView;
    }

    @NonNull
    public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainNavigationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_navigation, root, attachToRoot, bindingComponent);
    }
}
