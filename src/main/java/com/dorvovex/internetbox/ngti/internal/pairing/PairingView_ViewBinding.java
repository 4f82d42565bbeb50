/*
 * Binds and releases the pairingLink view of a PairingView, on top of the bindings the base class
 * handles.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class PairingView_ViewBinding extends BaseView_ViewBinding {
    public PairingView target;

    public PairingView_ViewBinding(PairingView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if R.id.pairing_link is missing or not a TextView, so each
        // layout chosen in onCreateView must contain it.
        target.pairingLink = Utils.findRequiredViewAsType(source, R.id.pairing_link, "field 'pairingLink'", TextView.class);
    }

    @Override
    public void unbind() {
        PairingView target = this.target;
        // A second unbind throws; the field is cleared before super.unbind releases the base
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pairingLink = null;

        super.unbind();
    }
}
