/*
 * Declares the binding for the main_navigation layout, whose only exposed view is a MainTabView.
 * The static inflate methods create the concrete binding through ViewDataBinding.inflateInternal.
 * The three-argument form passes DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;

public abstract class MainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final MainTabView tabView;

  public MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainTabView tabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabView = tabView;
  }

  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainNavigationBinding>inflateInternal(inflater, R.layout.main_navigation, root, attachToRoot, component);
  }
}
