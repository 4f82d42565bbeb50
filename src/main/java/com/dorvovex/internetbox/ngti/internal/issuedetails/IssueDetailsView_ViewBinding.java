/*
 * Binds the four issue views from the inflated layout onto the screen's fields by id and clears
 * them on unbind. Both construction and unbinding pair with a call to the base binding, which
 * handles the views it owns.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class IssueDetailsView_ViewBinding extends BaseView_ViewBinding {
    public IssueDetailsView target;

    public IssueDetailsView_ViewBinding(IssueDetailsView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or holds another view type, so a layout lacking
        // any of the four fails at bind time.
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.issue_desc, "field 'descriptionTextView'", TextView.class);
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.issue_tip, "field 'tipTextView'", TextView.class);
        target.issueImageView = Utils.findRequiredViewAsType(source, R.id.issue_image, "field 'issueImageView'", ImageView.class);
        target.issueLink = Utils.findRequiredViewAsType(source, R.id.issue_link, "field 'issueLink'", TextView.class);
    }

    @Override
    public void unbind() {
        IssueDetailsView target = this.target;
        // A second unbind throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTextView = null;
        target.tipTextView = null;
        target.issueImageView = null;
        target.issueLink = null;

        // The base binding is released only after this class's four fields are nulled.
        super.unbind();
    }
}
