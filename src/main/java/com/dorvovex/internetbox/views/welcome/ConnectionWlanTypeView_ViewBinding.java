/*
 * Connects a ConnectionWlanTypeView to its bottom_description and link_description text views and
 * later releases them. Each lookup fails if the ID is missing or does not hold a TextView. unbind
 * nulls both fields and the stored target, and throws if called a second time.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ConnectionWlanTypeView_ViewBinding implements Unbinder
{
    public ConnectionWlanTypeView target;

    public ConnectionWlanTypeView_ViewBinding(ConnectionWlanTypeView target, View source)
    {
        this.target = target;

        target.bottomDescription = Utils.findRequiredViewAsType(source, R.id.bottom_description, "field 'bottomDescription'", TextView.class);
        target.linkDescription = Utils.findRequiredViewAsType(source, R.id.link_description, "field 'linkDescription'", TextView.class);
    }

    @Override
    public void unbind()
    {
        var target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomDescription = null;
        target.linkDescription = null;
    }
}
