/*
 * Declares the binding of the VoIP-activated requirement view: one ExButton and a
 * VisibilityCallback data variable, with setData left to a subclass. inflate builds it from
 * R.layout.view_requirement_voip_activated, using the application-wide default
 * DataBindingComponent unless one is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.ui.callback.VisibilityCallback;

/**
 * View layout:  view_requirement_voip_activated.xml
 * View binding: ViewRequirementVoipActivatedBinding
 */
public abstract class ViewRequirementVoipActivatedBinding extends ViewDataBinding {
    
    
        /**
         * The subclass reads this at click time, so replacing it takes effect on the next click.
         */
        public VisibilityCallback data;
        public final ExButton button;
    
    public ViewRequirementVoipActivatedBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ExButton button
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
    
    public abstract void setData(final VisibilityCallback data);
    
    public static ViewRequirementVoipActivatedBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Passes the default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRequirementVoipActivatedBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (ViewRequirementVoipActivatedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_voip_activated, root, attachToRoot, bindingComponent);
    }
}
