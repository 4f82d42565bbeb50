/*
 * Declares the binding for main_navigation_content: five bottom-navigation tabs, their container,
 * a divider, the root layout and a TabViewPager. It also holds a MainTabView variable that the
 * concrete class reads when handling tab clicks. The static inflate methods create the concrete
 * binding through ViewDataBinding.inflateInternal. The three-argument form uses the default
 * component.
 */
package app.ui.binding;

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

public abstract class MainNavigationContentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationItemView firstTab;

  @NonNull
  public final BottomNavigationItemView secondTab;

  @NonNull
  public final BottomNavigationItemView thirdTab;

  @NonNull
  public final BottomNavigationItemView fourthTab;

  @NonNull
  public final BottomNavigationItemView fifthTab;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabViewPager viewPager;

  /**
   * Set only through setTabView; while it is null, taps and long presses on the tabs do nothing.
   */
  @Nullable
  public MainTabView mTabView;

  /**
   * The views are passed in already cast by the concrete constructor from its bindings array.
   */
  public MainNavigationContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationItemView firstTab, BottomNavigationItemView secondTab,
      BottomNavigationItemView thirdTab, BottomNavigationItemView fourthTab,
      BottomNavigationItemView fifthTab, LinearLayout bottomNavigation, View divider,
      ConstraintLayout rootLayout, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public abstract void setTabView(@Nullable MainTabView tabView);

  @NonNull
  public static MainNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainNavigationContentBinding>inflateInternal(inflater, R.layout.main_navigation_content, root, attachToRoot, component);
  }
}
