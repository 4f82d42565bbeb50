/*
 * Binds the two text views of BaseErrorView on top of the base bindings. The super constructor
 * binds the BaseView fields first, and then title and description are looked up. unbind clears its
 * own fields and its own target before delegating to the base unbind, so a repeated call throws
 * here first.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BaseErrorView_ViewBinding extends BaseView_ViewBinding {
    public BaseErrorView target;

    public BaseErrorView_ViewBinding(BaseErrorView target, View source) {
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseErrorView target = this.target;
        // A second call throws before any field is touched or the base unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.description = null;

        super.unbind();
    }
}
