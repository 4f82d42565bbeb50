/*
 * Looks up the two views PowerUpView needs in the inflated layout, stores them in its public
 * fields, and clears them again on unbind, with each step also running the matching
 * BaseView_ViewBinding step.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class PowerUpView_ViewBinding extends BaseView_ViewBinding {
    public PowerUpView target;

    public PowerUpView_ViewBinding(PowerUpView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout without these ids fails here and not later.
        target.poweringUpText = Utils.findRequiredViewAsType(source, R.id.power_up_text, "field 'poweringUpText'", TextView.class);
      target.poweringUpImageView = Utils.findRequiredViewAsType(source,
R.id.power_up_image, "field 'poweringUpImageView'", ImageView.class);
    }

    @Override public void unbind() {
        PowerUpView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.poweringUpText = null;
      target.poweringUpImageView = null;

        super.unbind();
    }
}
