/*
 * Finds the editable title and both arrow images in the header row and assigns them to the holder.
 * It also installs RearrangeHeaderArrowDownListener and RearrangeHeaderArrowUpListener, each built
 * from this binding and the holder, as the arrows' click listeners. The arrow views are kept in
 * fields here so that unbind can detach those listeners after the holder's own references are
 * gone.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.home.device.viewholders.RearrangeHeaderArrowDownListener;
import app.home.device.viewholders.RearrangeHeaderArrowUpListener;

public class HomeRearrangeHeaderView_ViewBinding implements Unbinder {
    public HomeRearrangeHeaderView target;

    public View arrowDownView;
    public View arrowUpView;

    public HomeRearrangeHeaderView_ViewBinding(HomeRearrangeHeaderView target, View source) {
        this.target = target;

        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_header_title, "field 'headerTitle'", EditText.class);
        // One looked-up view serves both as the typed arrowDown field and as the click source.
        // castView checks that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.arrow_down, "field 'arrowDown' and method 'onArrowDownClicked'");
        target.arrowDown = Utils.castView(view, R.id.arrow_down, "field 'arrowDown'", ImageView.class);
        arrowDownView = view;
        view.setOnClickListener(new RearrangeHeaderArrowDownListener(this, target));
        view = Utils.findRequiredView(source, R.id.arrow_up, "field 'arrowUp' and method 'onArrowUpClicked'");
        target.arrowUp = Utils.castView(view, R.id.arrow_up, "field 'arrowUp'", ImageView.class);
        arrowUpView = view;
        view.setOnClickListener(new RearrangeHeaderArrowUpListener(this, target));
    }

    @Override
    public void unbind() {
        HomeRearrangeHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.arrowDown = null;
        target.arrowUp = null;

        // The listeners are removed through the stored views, not through target, because target's
        // arrow fields were nulled just above.
        arrowDownView.setOnClickListener(null);
        arrowDownView = null;
        arrowUpView.setOnClickListener(null);
        arrowUpView = null;
    }
}
