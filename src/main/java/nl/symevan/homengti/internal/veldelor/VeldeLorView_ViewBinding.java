/*
 * Binds VeldeLorView's link text on top of the base bindings and clears it on unbind.
 */
package nl.symevan.homengti.internal.veldelor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class VeldeLorView_ViewBinding extends BaseView_ViewBinding {
    private VeldeLorView target;

    public VeldeLorView_ViewBinding(VeldeLorView target, View source) {
        // Base fields are bound first; the layout must also contain extending_method_link, or the
        // lookup fails.
        super(target, source);

        this.target = target;

        target.veldeLorLink = Utils.findRequiredViewAsType(source, R.id.extending_method_link, "field 'veldeLorLink'", TextView.class);
    }

    @Override
    public void unbind() {
        VeldeLorView target = this.target;
        // Calling unbind() a second time throws before super.unbind() can run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.veldeLorLink = null;

        super.unbind();
    }
}
