/*
 * Binds the four text views of the troubleshooting layout into PowerUpLedInfoView's public fields
 * and releases them on unbind, around the BaseView_ViewBinding step: super runs first when binding
 * and last when unbinding.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class PowerUpLedInfoView_ViewBinding extends BaseView_ViewBinding {
    public PowerUpLedInfoView target;

    public PowerUpLedInfoView_ViewBinding(PowerUpLedInfoView target, View source) {
        super(target, source);

        this.target = target;

        // Every lookup is required, so a layout that lacks any of the four ids, or holds a
        // non-TextView under one of them, throws during construction.
        target.powerUpLedItem1 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item1, "field 'powerUpLedItem1'", TextView.class);
      target.powerUpLedItem2 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item2, "field 'powerUpLedItem2'", TextView.class);
      target.powerUpLedItem3 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item3, "field 'powerUpLedItem3'", TextView.class);
      target.powerUpLedBottom = Utils.findRequiredViewAsType(source, R.id.power_up_led_bottom, "field 'powerUpLedBottom'", TextView.class);
    }

    @Override public void unbind() {
        PowerUpLedInfoView target = this.target;
        // Reading and nulling target first makes a second unbind throw instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.powerUpLedItem1 = null;
      target.powerUpLedItem2 = null;
      target.powerUpLedItem3 = null;
      target.powerUpLedBottom = null;

        super.unbind();
    }
}
