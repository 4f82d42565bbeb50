/*
 * Base binding for the authorized local-connection requirement view: it exposes a GifImageView
 * preloader and a WifiTile variable. Its inflate overloads build the
 * view_requirement_local_connection_authorized layout through ViewDataBinding.inflateInternal and
 * return the resulting binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.devices.requirements.WifiTile;

import com.dorvovex.internetbox.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingUtil;

public abstract class AbstractLocalConnectionAuthorizedBinding extends ViewDataBinding {
    public final GifImageView preloaderImage;

    /**
     * Tile handed in through setViewModel; it stays null until a subclass stores one.
     */
    public WifiTile mViewModel;

    public AbstractLocalConnectionAuthorizedBinding(Object _bindingComponent, android.view.View _root,
                                                       int _localFieldCount, GifImageView preloaderImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preloaderImage = preloaderImage;
    }
    public abstract void setViewModel(WifiTile viewModel);

    public static AbstractLocalConnectionAuthorizedBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument goes unchanged to inflateInternal. root and attachToRoot keep
     * LayoutInflater's meaning, so with attachToRoot false, root only supplies layout parameters.
     */
    @Deprecated
    public static AbstractLocalConnectionAuthorizedBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup root, boolean attachToRoot, Object component) {
        // The three-argument overload also ends here, passing DataBindingUtil's default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_local_connection_authorized, root,
                attachToRoot, component);
    }
}
