/*
 * Connects a PositioningView to its description3 text view and image_view and later releases them.
 * Each lookup throws if the ID is missing or holds another view type. unbind nulls both fields and
 * the stored target, and throws IllegalStateException when run a second time.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class PositioningView_ViewBinding implements Unbinder
{
    public PositioningView target;

    public PositioningView_ViewBinding(PositioningView target, View source)
    {
        this.target = target;

        target.thirdDescription = Utils.findRequiredViewAsType(source, R.id.description3, "field 'thirdDescription'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        var target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thirdDescription = null;
        target.imageView = null;
    }
}
