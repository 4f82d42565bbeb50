/*
 * Declares the typed handle for the requirement backup/restore layout. It exposes a single
 * ExButton and a protected RequirementRedisBackupRestoreState variable that a concrete subclass
 * assigns through setRequirementState. The two inflate methods build the binding from the
 * view_requirement_backup_restore layout, either with the default binding component or with one
 * passed by the caller.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementRedisBackupRestoreState;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementBackupRestoreBinding extends ViewDataBinding {
    /**
     * The only view handed to the constructor, so it is the only view this handle exposes.
     */
    public final ExButton button;

    /**
     * Not passed to the constructor; it remains null until setRequirementState is called on the
     * concrete binding.
     */
    protected RequirementRedisBackupRestoreState requirementState;

    protected ViewRequirementBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  ExButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * Abstract, so how a new state reaches the button is decided by the concrete binding.
     */
    public abstract void setRequirementState(RequirementRedisBackupRestoreState requirementState);

    public static ViewRequirementBackupRestoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRequirementBackupRestoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only when this layout is paired with a subclass of this binding.
        return (ViewRequirementBackupRestoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_backup_restore, root, attachToRoot, bindingComponent);
    }
}
