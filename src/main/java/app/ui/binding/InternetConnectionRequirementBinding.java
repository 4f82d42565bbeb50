/*
 * Declares the binding for the internet connection requirement tile. It exposes an action button
 * to callers, holds a nullable WifiTile view model and provides inflate helpers. The
 * three-argument inflate fetches the default binding component and passes it to the four-argument
 * form. That form calls inflateInternal with the view_requirement_internet_connection layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.WifiTile;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class InternetConnectionRequirementBinding extends ViewDataBinding {

    @NonNull
    public final ExButton actionButton;
    public WifiTile viewModel;

    public InternetConnectionRequirementBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , ExButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The button comes from the subclass's mapped views and is final, so callers can keep a
        // reference to it for the binding's whole life.
        this.actionButton = actionButton;
    }

    /**
     * Implementations receive the tile model here. Null is accepted.
     */
    public abstract void setViewModel(@Nullable WifiTile viewModel);

    @NonNull
    public static InternetConnectionRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one last set through DataBindingUtil, or null; the
        // four-argument form accepts either.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static InternetConnectionRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal attaches the inflated layout to root only when attachToRoot is true, and
        // returns the binding the library maps to that layout.
        return inflateInternal(inflater, R.layout.view_requirement_internet_connection, root, attachToRoot, component);
    }
}
