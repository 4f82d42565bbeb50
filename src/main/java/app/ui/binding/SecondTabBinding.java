/*
 * Declares the binding for view_second_tab. It exposes two radio buttons inside a SegmentedGroup,
 * the root layout and a TabViewPager, plus a TwoTabLayout variable set through setViewModel. The
 * static inflate methods create the concrete binding through ViewDataBinding.inflateInternal, with
 * the three-argument form using the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

import ui.tabs.TwoTabLayout;

public abstract class SecondTabBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabViewPager viewPager;

  /**
   * Holds the TwoTabLayout passed to setViewModel and may be null until it is set.
   */
  @Nullable
  public TwoTabLayout mViewModel;

  /**
   * The views are supplied already cast by the concrete binding's constructor.
   */
  public SecondTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstRadioButton, RadioButton secondRadioButton, SegmentedGroup segmentedGroup,
      ConstraintLayout rootLayout, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.segmentedGroup = segmentedGroup;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TwoTabLayout viewModel);

  @NonNull
  public static SecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondTabBinding>inflateInternal(inflater, R.layout.view_second_tab, root, attachToRoot, component);
  }
}
