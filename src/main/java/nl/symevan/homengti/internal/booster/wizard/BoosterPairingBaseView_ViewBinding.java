/*
 * Butter Knife binding for the pairing base view. The constructor looks up the LED behaviour link
 * in the inflated view and throws if the id is missing. unbind clears the field before calling the
 * parent binding's unbind, and a second unbind throws because target was nulled by the first.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterPairingBaseView_ViewBinding extends BaseView_ViewBinding {

    private BoosterPairingBaseView target;

    public BoosterPairingBaseView_ViewBinding(BoosterPairingBaseView target, View source) {
        super(target, source);
        this.target = target;
        target.linkBehaviour = Utils.findRequiredView(source, R.id.link_led_behaviour, "field 'linkBehaviour'");
    }

    @Override
    public void unbind() {
        BoosterPairingBaseView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.linkBehaviour = null;
        super.unbind();
    }
}
