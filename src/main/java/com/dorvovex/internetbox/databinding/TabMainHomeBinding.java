/*
 * Gives typed access to the tab_main_home layout and adds a HomeTabView variable set through the
 * abstract setter. The layout holds a TabLayout, a separator view and a TabViewPager inside a
 * RelativeLayout root. The static inflate methods build the binding from that layout, with the
 * three-argument form using DataBindingUtil's default component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.HomeTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

/**
 * TabMainHomeBinding
 */
public abstract class TabMainHomeBinding extends ViewDataBinding {
    public final View separator;
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    public final TabViewPager viewPager;
    /**
     * Set only through setHomeTabView. Subclasses read it from here.
     */
    protected HomeTabView homeTabView;

    protected TabMainHomeBinding(Object bindingComponent, View root, int localFieldCount
            , View separator
            , TabLayout tabLayout
            , RelativeLayout rootLayout
            , TabViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    public abstract void setHomeTabView(@Nullable HomeTabView homeTabView);

    @NonNull
    public static TabMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the inflateInternal result for R.layout.tab_main_home.
        return (TabMainHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_main_home, root, attachToRoot, bindingComponent);
    }
}
