/*
 * Connects a ConnectionTypeView to the five child views of its inflated layout and later releases
 * them. The constructor looks each view up by ID inside source, checks its type and stores it in
 * the matching public field of the target. unbind clears those fields and the held target, so it
 * can run only once per binding.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ConnectionTypeView_ViewBinding implements Unbinder
{
    public ConnectionTypeView target;

    public ConnectionTypeView_ViewBinding(ConnectionTypeView target, View source)
    {
        this.target = target;

        target.welcomeCustomTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeCustomTitle'", WelcomeCustomTitle.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.secondDescription = Utils.findRequiredViewAsType(source, R.id.bottom_description, "field 'secondDescription'", TextView.class);
    }

    @Override
    public void unbind()
    {
        var target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeCustomTitle = null;
        target.title = null;
        target.imageView = null;
        target.description = null;
        target.secondDescription = null;
    }
}
