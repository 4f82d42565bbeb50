/*
 * Declares the binding for a row of seven day-selection buttons, Monday through Sunday, tied to
 * one WidgetSelectDay value. A concrete subclass passes the located buttons to the constructor and
 * receives the value through setSelectDay. Callers create an instance through the inflate
 * overloads, which inflate the widget_select_days_layout resource.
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
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay;
import com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton;

public abstract class WidgetSelectDaysLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WidgetSelectDayButton mondayButton;

  @NonNull
  public final WidgetSelectDayButton tuesdayButton;

  @NonNull
  public final WidgetSelectDayButton wednesdayButton;

  @NonNull
  public final WidgetSelectDayButton thursdayButton;

  @NonNull
  public final WidgetSelectDayButton fridayButton;

  @NonNull
  public final WidgetSelectDayButton saturdayButton;

  @NonNull
  public final WidgetSelectDayButton sundayButton;

  /**
   * Holds the value that setSelectDay is declared to deliver; it is protected so subclasses can
   * read it when binding.
   */
  protected WidgetSelectDay mSelectDay;

  protected WidgetSelectDaysLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetSelectDayButton mondayButton,
      WidgetSelectDayButton tuesdayButton, WidgetSelectDayButton wednesdayButton,
      WidgetSelectDayButton thursdayButton, WidgetSelectDayButton fridayButton,
      WidgetSelectDayButton saturdayButton, WidgetSelectDayButton sundayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mondayButton = mondayButton;
    this.tuesdayButton = tuesdayButton;
    this.wednesdayButton = wednesdayButton;
    this.thursdayButton = thursdayButton;
    this.fridayButton = fridayButton;
    this.saturdayButton = saturdayButton;
    this.sundayButton = sundayButton;
  }

  public abstract void setSelectDay(@Nullable WidgetSelectDay selectDay);

  @NonNull
  public static WidgetSelectDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSelectDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, root supplies layout params and, when attachToRoot is true, also
    // receives the inflated view. The cast relies on this layout producing a
    // WidgetSelectDaysLayoutBinding.
    return (WidgetSelectDaysLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_select_days_layout, root, attachToRoot, component);
  }
}
