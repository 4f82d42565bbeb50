/*
 * Connects a PackageView to its image_view and description views and later releases them. Each
 * lookup throws if the ID is missing or the view has another type. unbind nulls both fields and
 * the stored target, and throws if called again after that.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class PackageView_ViewBinding implements Unbinder
{
    public PackageView target;

    public PackageView_ViewBinding(PackageView target, View source)
    {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind()
    {
        var target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.description = null;
    }
}
