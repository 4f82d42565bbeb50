/*
 * Declares the typed handle for the coming-soon view layout, exposing its icon ImageView and text
 * TextView plus a protected ComingSoonView variable. The subclass sets that variable and copies
 * its text and icon into the two views. The inflate methods build the binding from the
 * view_coming_soon layout, with or without an explicit binding component.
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
import com.dorvovex.internetbox.views.ComingSoonView;

public abstract class ViewComingSoonBinding extends ViewDataBinding {
    public final ImageView icon;

    public final TextView text;

    /**
     * Source of the displayed text and icon; set through setComingSoonView, never through the
     * constructor.
     */
    protected ComingSoonView comingSoonView;

    protected ViewComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView icon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    public abstract void setComingSoonView(ComingSoonView comingSoonView);

    public static ViewComingSoonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewComingSoonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Unlike the tab bindings, this refers to the layout through its R.layout constant.
        return (ViewComingSoonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_coming_soon, root, attachToRoot, bindingComponent);
    }
}
