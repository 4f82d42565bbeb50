/*
 * Resolves the row's parent, title, check icon and divider by id. It attaches a
 * WizardCheckClickListener, built from this binding and the holder, to the parent view. The parent
 * is also stored here as parentView so that unbind can remove that listener after nulling the
 * holder's fields.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.home.device.viewholders.WizardCheckClickListener;

public class HomeWizardCheckView_ViewBinding implements Unbinder {
    public HomeWizardCheckView target;

    public View parentView;

    public HomeWizardCheckView_ViewBinding(HomeWizardCheckView target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.view_home_wizard_check_parent, "field 'parent' and method 'onClick'");
        target.parent = view;
        parentView = view;
        view.setOnClickListener(new WizardCheckClickListener(this, target));
        target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_check_title, "field 'title'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_check_icon, "field 'check'", ImageView.class);
        // The divider is found under the id view2. It is the view whose left margin bindView sets.
        target.divider = Utils.findRequiredView(source, R.id.view2, "field 'divider'");
    }

    @Override
    public void unbind() {
        HomeWizardCheckView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.title = null;
        target.check = null;
        target.divider = null;

        // After unbind, the row's parent view has no click listener, so taps on it do nothing.
        parentView.setOnClickListener(null);
        parentView = null;
    }
}
