/*
 * ButterKnife binding for PairingView. The constructor binds the base view's views and then looks
 * up the required pairing_link TextView. unbind clears that reference and then the base bindings,
 * and may be called only once.
 */
package nl.symevan.homengti.internal.pairing;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class PairingView_ViewBinding extends BaseView_ViewBinding {
    private PairingView target;

    public PairingView_ViewBinding(PairingView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout has no pairing_link view or if that view is
        // not a TextView. Both the dynamic and the static layout must therefore contain it.
        target.pairingLink = Utils.findRequiredViewAsType(source, R.id.pairing_link, "field 'pairingLink'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PairingView target = this.target;
        // A second unbind fails here, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // The view is cleared before the base bindings are released, the reverse of the order in
        // which they were bound.
        target.pairingLink = null;

        super.unbind();
    }
}
