/*
 * Abstract binding for the tab_main_phone layout, with final fields for the separator, tab
 * switcher, root layout and view pager. Its inflate helpers resolve a binding component and hand
 * this layout id to ViewDataBinding.inflateInternal. The subclass gets the mapped views through
 * the constructor and implements setViewModel for a CallsTabLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import ui.tabs.CallsTabLayout;

/**
 * Binding of the tab_main_phone layout. Hosts a tab switcher {@link TabLayout} and the tabs
 * content {@link TabViewPager}
 */
public abstract class TabMainPhoneBinding extends ViewDataBinding {
  // views
  public final View separator;
  public final TabLayout tabLayout;
  public final RelativeLayout rootLayout;
  public final TabViewPager viewPager;
  // variables
  public CallsTabLayout viewModel;

  /**
   * The views are set once here; _localFieldCount is passed on to the base class for its
   * field-observer tracking.
   */
  public TabMainPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TabLayout tabLayout, RelativeLayout rootLayout, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public static TabMainPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabMainPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // attachToParent decides whether the inflated root is added to container; either way,
    // container gives its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tab_main_phone, container, attachToParent,
        component);
  }

  public abstract void setViewModel(CallsTabLayout viewModel);
}
