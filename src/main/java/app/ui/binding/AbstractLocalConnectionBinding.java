/*
 * Base binding for the local-connection requirement view: it exposes an ExButton and a WifiTile
 * variable. Its inflate overloads build the view_requirement_local_connection layout through
 * ViewDataBinding.inflateInternal and return the resulting binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.devices.requirements.WifiTile;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import androidx.databinding.DataBindingUtil;

public abstract class AbstractLocalConnectionBinding extends ViewDataBinding {
    /**
     * Passed in by the concrete binding, which attaches the secondary click listener (open Wi-Fi
     * settings) to it.
     */
    public final ExButton actionButton;

    public WifiTile mViewModel;

    public AbstractLocalConnectionBinding(Object _bindingComponent, android.view.View _root,
                                                       int _localFieldCount, ExButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(WifiTile viewModel);

    public static AbstractLocalConnectionBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The caller's component goes unchanged to inflateInternal; with attachToRoot false, root only
     * supplies layout parameters for the inflated view.
     */
    @Deprecated
    public static AbstractLocalConnectionBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_local_connection, root,
                attachToRoot, component);
    }
}
