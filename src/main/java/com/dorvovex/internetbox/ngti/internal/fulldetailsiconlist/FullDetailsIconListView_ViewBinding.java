/*
 * Assigns the icon list's RecyclerView on FullDetailsIconListView after the base class binding has
 * run. Unbind clears it before delegating to the base unbind.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class FullDetailsIconListView_ViewBinding extends BaseView_ViewBinding {

    public FullDetailsIconListView target25;

    public FullDetailsIconListView_ViewBinding(FullDetailsIconListView target, View source) {
        super(target, source);

        this.target25 = target;

        target.iconsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_list, "field 'iconsListRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FullDetailsIconListView target25 = this.target25;
        // A second unbind throws here, before super.unbind runs, so the base bindings are also
        // cleared only once.
        if (target25 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target25 = null;

            target25.iconsListRecyclerView = null;

            super.unbind();
        }
    }
}
