/*
 * Connects the list screen to its layout: after the base binding runs, the constructor looks up
 * the RecyclerView with id full_details_list and stores it in
 * FullDetailsListView.fullDetailsListView. Unbind clears that field before handing over to the
 * base unbind.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class FullDetailsListView_ViewBinding extends BaseView_ViewBinding {

    public FullDetailsListView target;

    public FullDetailsListView_ViewBinding(FullDetailsListView target, View view) {
        super(target, view);

        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView, naming this field in the
        // error.
        target.fullDetailsListView = Utils.findRequiredViewAsType(view, R.id.full_details_list, "field 'fullDetailsListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FullDetailsListView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a second unbind reaches the exception above.
            this.target = null;

            target.fullDetailsListView = null;

            super.unbind();
        }
    }
}
