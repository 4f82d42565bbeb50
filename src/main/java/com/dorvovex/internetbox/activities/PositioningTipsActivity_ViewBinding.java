/*
 * Fills the four public view fields of PositioningTipsActivity by id, checking each view's class,
 * and nulls them again in unbind. A lookup fails when the id is missing or the view has another
 * class, and the error names the field. A second unbind throws.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class PositioningTipsActivity_ViewBinding implements Unbinder {
    private PositioningTipsActivity target;

    public PositioningTipsActivity_ViewBinding(PositioningTipsActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'title'", WelcomeCustomTitle.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.btnBlue = Utils.findRequiredViewAsType(source, R.id.btnBlue, "field 'btnBlue'", ExButton.class);
        target.instructions = Utils.findRequiredViewAsType(source, R.id.description3, "field 'instructions'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable after this.target is cleared, so its fields
        // can still be nulled.
        PositioningTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.imageView = null;
        target.btnBlue = null;
        target.instructions = null;
    }
}
