/*
 * Base binding for the VoIP Starlink unsupported requirement layout, exposing its two ExButton
 * views and a TileHost view model. The inflate methods inflate that layout through the
 * data-binding library and return the concrete subclass it creates. setViewModel is left to that
 * subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.TileHost;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class VoipStarlinkUnsupportedBinding extends ViewDataBinding {
  @NonNull
  public final ExButton primaryButton;

  @NonNull
  public final ExButton secondaryButton;

  /**
   * Null until assigned.
   */
  public TileHost viewModel;

  public VoipStarlinkUnsupportedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExButton primaryButton, ExButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(@Nullable TileHost viewModel);

  @NonNull
  public static VoipStarlinkUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoipStarlinkUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the data-binding library mapping this layout to a subclass of this type.
    return (VoipStarlinkUnsupportedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_voip_starlink_unsupported, root, attachToRoot, component);
  }
}
