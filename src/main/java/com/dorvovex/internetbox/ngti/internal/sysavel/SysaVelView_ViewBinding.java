/*
 * Binds and releases the sysaVelText view of a SysaVelView, on top of the bindings the base class
 * handles.
 */
package com.dorvovex.internetbox.ngti.internal.sysavel;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class SysaVelView_ViewBinding extends BaseView_ViewBinding {
    public SysaVelView target;

    public SysaVelView_ViewBinding(SysaVelView target, View source) {
        super(target, source);

        this.target = target;

        // Fails if R.id.placing_tips_text is missing or not a TextView in the inflated layout, so
        // onViewCreated always has a view to set text on.
        target.sysaVelText = Utils.findRequiredViewAsType(source, R.id.placing_tips_text, "field 'sysaVelText'", TextView.class);
    }

    @Override
    public void unbind() {
        SysaVelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw; the field is cleared before
        // super.unbind.
        this.target = null;

        target.sysaVelText = null;

        super.unbind();
    }
}
