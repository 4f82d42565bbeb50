/*
 * Declares the binding for the free handset requirement tile, with a nullable TileHost view model
 * and inflate helpers. The three-argument inflate fetches the default binding component and
 * delegates to the four-argument form. That form inflates the
 * view_requirement_free_handset_available layout through inflateInternal.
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

public abstract class FreeHandsetRequirementBinding extends ViewDataBinding {

    public TileHost viewModel;

    public FreeHandsetRequirementBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TileHost viewModel);

    @NonNull
    public static FreeHandsetRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one last set through DataBindingUtil, or null if none was
        // set; the four-argument form accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FreeHandsetRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal attaches the inflated layout to root only when attachToRoot is true, and
        // returns the binding the data binding library maps to that layout.
        return inflateInternal(inflater, R.layout.view_requirement_free_handset_available, root, attachToRoot, component);
    }
}
