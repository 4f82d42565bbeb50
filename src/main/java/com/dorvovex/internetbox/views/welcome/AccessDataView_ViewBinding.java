/*
 * Connects the four public view fields of AccessDataView to views found by id in the source view,
 * and clears them again on unbind.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AccessDataView_ViewBinding implements Unbinder {
    public AccessDataView target;

    public AccessDataView_ViewBinding(AccessDataView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id makes ButterKnife throw here, so the layout must
        // contain all four views.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.installation_wizard_scrollview, "field 'scrollView'", ScrollView.class);
        target.scrollContent = Utils.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
        target.btnBlue = Utils.findRequiredView(source, R.id.btnBlue, "field 'btnBlue'");
        target.bottomSeparator = Utils.findRequiredView(source, R.id.bottom_separator, "field 'bottomSeparator'");
    }

    @Override
    public void unbind() {
        AccessDataView target = this.target;
        // Unbind may run only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.scrollContent = null;
        target.btnBlue = null;
        target.bottomSeparator = null;
    }
}
