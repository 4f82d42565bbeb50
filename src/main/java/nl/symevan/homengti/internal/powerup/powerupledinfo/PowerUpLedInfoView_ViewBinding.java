/*
 * Connects the four text fields of PowerUpLedInfoView to views in the inflated layout and releases
 * them. The constructor uses findRequiredViewAsType for each id, so a missing or wrongly typed
 * view fails at bind time, not later in onViewCreated. That includes the third item, which the
 * view may hide.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class PowerUpLedInfoView_ViewBinding extends BaseView_ViewBinding {
    private PowerUpLedInfoView target;

    public PowerUpLedInfoView_ViewBinding(PowerUpLedInfoView target, View source) {
        super(target, source);

        this.target = target;

        target.powerUpLedItem1 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item1, "field 'powerUpLedItem1'", TextView.class);
        target.powerUpLedItem2 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item2, "field 'powerUpLedItem2'", TextView.class);
        target.powerUpLedItem3 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item3, "field 'powerUpLedItem3'", TextView.class);
        target.powerUpLedBottom = Utils.findRequiredViewAsType(source, R.id.power_up_led_bottom, "field 'powerUpLedBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        PowerUpLedInfoView target = this.target;
        // Clearing target first makes a repeated unbind throw. The fields are nulled before the
        // base unbind so the view keeps no references to destroyed views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.powerUpLedItem1 = null;
        target.powerUpLedItem2 = null;
        target.powerUpLedItem3 = null;
        target.powerUpLedBottom = null;

        super.unbind();
    }
}
