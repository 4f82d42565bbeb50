/*
 * Binds the single link view of VeldeLorView after the base bindings from BaseView_ViewBinding.
 * unbind nulls the link and its own target first, then delegates to the base unbind. A layout
 * without the link id makes binding fail.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class VeldeLorView_ViewBinding extends BaseView_ViewBinding {
    public VeldeLorView target;

    public VeldeLorView_ViewBinding(VeldeLorView target, View source) {
        super(target, source);

        this.target = target;

        target.veldeLorLink = Utils.findRequiredViewAsType(source, R.id.extending_method_link, "field 'veldeLorLink'",
                TextView.class);
    }

    @Override
    public void unbind() {
        VeldeLorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw instead of nulling fields again.
        this.target = null;

        target.veldeLorLink = null;

        super.unbind();
    }
}
