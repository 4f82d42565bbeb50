/*
 * Declares the typed view handle for the Phone tab's main layout. It exposes the separator, the
 * tab strip, the root RelativeLayout and the view pager as final fields filled by the subclass
 * constructor, with a protected PhoneTabView slot. Both inflate methods delegate to
 * ViewDataBinding.inflateInternal with a fixed layout id; the four-argument one takes an explicit
 * binding component. Assigning the variable is abstract here.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorvovex.internetbox.tabs.newdesign.PhoneTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class TabMainPhoneBinding extends ViewDataBinding {
    public final View separator;

    public final TabLayout tabLayout;

    /**
     * Stays null until setTabView runs, because the constructor does not receive it.
     */
    protected PhoneTabView tabView;

    public final RelativeLayout rootLayout;

    public final TabViewPager viewPager;

    protected TabMainPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View separator, TabLayout tabLayout, RelativeLayout rootLayout,
                                  TabViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabView(PhoneTabView tabView);

    /**
     * Fills in the default binding component so most callers can use the three-argument form.
     */
    public static TabMainPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabMainPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // A ClassCastException here means the layout id is not bound to a subclass of this type.
        return (TabMainPhoneBinding)ViewDataBinding.inflateInternal(inflater, 2131624344, root, attachToRoot, bindingComponent);
    }
}
