/*
 * Typed binding for the backup and restore requirement layout, exposing the restore button and a
 * RestoreTile view model. The static inflate methods create instances. The three-argument inflate
 * passes the default component to the four-argument one, which inflates
 * R.layout.view_requirement_backup_restore through the base class and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.devices.requirements.RestoreTile;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class RequirementBackupRestoreBinding extends ViewDataBinding {
  public final ExButton backupRestoreButton;

  public RestoreTile mViewModel;

  public RequirementBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExButton backupRestoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupRestoreButton = backupRestoreButton;
  }

  public abstract void setViewModel(RestoreTile viewModel);

  public static RequirementBackupRestoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the component taken from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequirementBackupRestoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the base class returns a binding of this type for the layout; any
    // other result throws ClassCastException here.
    return (RequirementBackupRestoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_backup_restore, root, attachToRoot, component);
  }
}
