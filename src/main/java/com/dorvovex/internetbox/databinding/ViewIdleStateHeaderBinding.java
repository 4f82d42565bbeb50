/*
 * Declares the typed handle for the idle-state header layout. It exposes final title, description,
 * additional description and icon views, plus a protected IdleStateHeaderView variable that the
 * subclass reads to fill them. The inflate methods build it from the view_idle_state_header layout
 * through ViewDataBinding.inflateInternal.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.IdleStateHeaderView;

public abstract class ViewIdleStateHeaderBinding extends ViewDataBinding {
    public final TextView additionalDescription;

    public final TextView description;

    public final ImageView icon;

    public final TextView title;

    /**
     * Holds the data source for all four views; null until setIdleStateHeaderView assigns it, and
     * only that setter marks it for rebinding.
     */
    protected IdleStateHeaderView idleStateHeaderView;

    protected ViewIdleStateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView additionalDescription, TextView description,
                                         ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalDescription = additionalDescription;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setIdleStateHeaderView(IdleStateHeaderView idleStateHeaderView);

    public static ViewIdleStateHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewIdleStateHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Uses the R.layout constant directly; the three-argument overload reaches this with the
        // default component.
        return (ViewIdleStateHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_idle_state_header, root, attachToRoot, bindingComponent);
    }
}
