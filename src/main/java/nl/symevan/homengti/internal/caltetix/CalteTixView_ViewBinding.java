/*
 * Binds CalteTixView's calteTixLink field to the adding_method_link view after the BaseView
 * bindings. On unbind it clears that field before the superclass clears its own.
 */
package nl.symevan.homengti.internal.caltetix;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class CalteTixView_ViewBinding extends BaseView_ViewBinding {

    private CalteTixView target;

    public CalteTixView_ViewBinding(CalteTixView target, View source) {
        super(target, source);
        this.target = target;
        target.calteTixLink = Utils.findRequiredViewAsType(source, R.id.adding_method_link, "field 'calteTixLink'", TextView.class);
    }

    @Override
    public void unbind() {
        final CalteTixView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.calteTixLink = null;
        super.unbind();
    }
}
