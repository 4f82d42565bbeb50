/*
 * Declares the four typed views of the view_idle_state_header layout (a title, a description, an
 * additional description and an icon) and the static inflate methods for it. inflateInternal
 * builds the concrete binding for the layout id, and the result is cast to this type. A caller
 * then sets an IdleStateHeaderView, whose values the subclass writes into the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.IdleStateHeaderView;

public abstract class IdleStateHeaderBaseBinding extends ViewDataBinding {

    public final TextView additionalDescriptionView;

    public final TextView descriptionView;

    public final ImageView iconView;

    public final TextView titleView;

    /**
     * The header model last passed to setIdleStateHeader. It is null until set, and a null model
     * makes IdleStateHeaderBinding bind null text.
     */
    public IdleStateHeaderView mIdleStateHeader;

    public IdleStateHeaderBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView additionalDescriptionView, TextView descriptionView,
        ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalDescriptionView = additionalDescriptionView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setIdleStateHeader(IdleStateHeaderView idleStateHeader);

    public static IdleStateHeaderBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IdleStateHeaderBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (IdleStateHeaderBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_idle_state_header, root, attachToRoot, bindingComponent);
    }
}
