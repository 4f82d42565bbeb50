/*
 * Gives typed access to the main_navigation_content layout and adds a MainTabView variable. The
 * layout holds five bottom navigation items, the LinearLayout bar they sit in, a divider view, a
 * TabViewPager and the ConstraintLayout root. Subclasses implement setTabView. The static inflate
 * methods create the binding from the layout through the data binding library, with the
 * three-argument form using the default component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

/**
 * MainNavigationContentBinding
 */
public abstract class MainNavigationContentBinding extends ViewDataBinding {
    /**
     * Five items in order, tab0 to tab4. The implementation ties item n to page n of the tab view.
     */
    public final BottomNavigationItemView tab0Item;
    public final BottomNavigationItemView tab1Item;
    public final BottomNavigationItemView tab2Item;
    public final BottomNavigationItemView tab3Item;
    public final BottomNavigationItemView tab4Item;
    public final LinearLayout bottomNavigation;
    public final View devider;
    @NonNull
    public final ConstraintLayout root;
    public final TabViewPager viewPager;
    /**
     * The implementation's click and very long tap callbacks read this when they fire, not at bind
     * time.
     */
    protected MainTabView tabView;

    protected MainNavigationContentBinding(Object bindingComponent, View root, int localFieldCount
            , BottomNavigationItemView tab0Item
            , BottomNavigationItemView tab1Item
            , BottomNavigationItemView tab2Item
            , BottomNavigationItemView tab3Item
            , BottomNavigationItemView tab4Item
            , LinearLayout bottomNavigation
            , View devider
            , ConstraintLayout rootLayout
            , TabViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tab0Item = tab0Item;
        this.tab1Item = tab1Item;
        this.tab2Item = tab2Item;
        this.tab3Item = tab3Item;
        this.tab4Item = tab4Item;
        this.bottomNavigation = bottomNavigation;
        this.devider = devider;
        this.root = rootLayout;
        this.viewPager = viewPager;
    }

    /**
     * May be null. The implementation's callbacks then do nothing.
     */
    public abstract void setTabView(@Nullable MainTabView tabView);

    @NonNull
    public static MainNavigationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainNavigationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the inflateInternal result for R.layout.main_navigation_content.
        return (MainNavigationContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_navigation_content, root, attachToRoot, bindingComponent);
    }
}
