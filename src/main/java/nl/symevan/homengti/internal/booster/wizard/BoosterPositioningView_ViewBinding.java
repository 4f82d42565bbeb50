/*
 * Butter Knife binding for the positioning view: it requires the repositioning link and throws if
 * the id is missing. unbind clears the field before the parent binding's unbind, and a second
 * unbind throws because target was nulled by the first.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterPositioningView_ViewBinding extends BaseView_ViewBinding {

    private BoosterPositioningView target;

    public BoosterPositioningView_ViewBinding(BoosterPositioningView target, View source) {
        super(target, source);
        this.target = target;
        target.linkRepositioning = Utils.findRequiredView(source, R.id.link_repositioning, "field 'linkRepositioning'");
    }

    @Override
    public void unbind() {
        BoosterPositioningView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.linkRepositioning = null;
        super.unbind();
    }
}
