/*
 * Declares the binding of the try-again loading view: a GifImageView preloader and a TileHost data
 * variable whose setter a subclass supplies. inflate builds it from
 * R.layout.view_requirement_try_again_loading, by default with the application-wide
 * DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

import app.devices.requirements.TileHost;
import pl.droidsonroids.gif.GifImageView;

/**
 * View layout:  view_requirement_try_again_loading.xml
 * View binding: ViewRequirementTryAgainLoadingBinding
 */
public abstract class ViewRequirementTryAgainLoadingBinding extends ViewDataBinding {
    
    
        /**
         * Assigned by the subclass's setData.
         */
        public TileHost data;
        public final GifImageView preloader;
    
    public ViewRequirementTryAgainLoadingBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final GifImageView preloader
        ) {
        super(bindingComponent, root, localFieldCount);
        this.preloader = preloader;
    }
    
    public abstract void setData(final TileHost data);
    
    public static ViewRequirementTryAgainLoadingBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Passes the default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRequirementTryAgainLoadingBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (ViewRequirementTryAgainLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_try_again_loading, root, attachToRoot, bindingComponent);
    }
}
