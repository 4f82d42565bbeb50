/*
 * Declares the binding type for the second tab layout. It exposes the root layout, a
 * SegmentedGroup containing two radio buttons, and a TabViewPager, and it holds a SecondTabView.
 * The SecondTabView supplies button texts and content descriptions and receives check changes once
 * the concrete subclass binds it.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class ViewSecondTabBinding extends ViewDataBinding {
    protected SecondTabView mTabView;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final SegmentedGroup segmentedGroup;
    public final ConstraintLayout rootLayout;
    public final TabViewPager viewpager;

    /**
     * The parameter order matches the base fields. The subclass supplies these views from bindings
     * slots 2, 3, 1, 0 and 4 respectively.
     */
    protected ViewSecondTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton firstRadioButton
        , RadioButton secondRadioButton
        , SegmentedGroup segmentedGroup
        , ConstraintLayout rootLayout
        , TabViewPager viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.segmentedGroup = segmentedGroup;
        this.rootLayout = rootLayout;
        this.viewpager = viewpager;
    }

    /**
     * Delegates with the default binding component. The four-argument overload inflates
     * view_second_tab through ViewDataBinding.inflateInternal and casts the inflated binding.
     */
    public static ViewSecondTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSecondTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewSecondTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_second_tab, root, attachToRoot, component);
    }

    public abstract void setTabView(SecondTabView tabView);
}
