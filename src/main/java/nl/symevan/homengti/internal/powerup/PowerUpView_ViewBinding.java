/*
 * Connects PowerUpView's text and image fields to views in the inflated layout and clears them
 * again. The constructor looks up both ids in source with findRequiredViewAsType, which fails if a
 * view is missing or has another type. unbind nulls the fields and then the base bindings.
 */
package nl.symevan.homengti.internal.powerup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class PowerUpView_ViewBinding extends BaseView_ViewBinding {
    private PowerUpView target;

    public PowerUpView_ViewBinding(PowerUpView target, View source) {
        super(target, source);

        this.target = target;

        target.poweringUpText = Utils.findRequiredViewAsType(source, R.id.power_up_text, "field 'poweringUpText'", TextView.class);
        target.poweringUpImageView = Utils.findRequiredViewAsType(source, R.id.power_up_image, "field 'poweringUpImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PowerUpView target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.poweringUpText = null;
        target.poweringUpImageView = null;

        super.unbind();
    }
}
