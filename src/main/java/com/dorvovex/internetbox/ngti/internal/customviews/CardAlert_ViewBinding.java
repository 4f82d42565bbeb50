/*
 * Looks up the three child views of a CardAlert by id and stores them in its package-visible
 * fields; unbind sets them back to null.
 */
package com.dorvovex.internetbox.ngti.internal.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.ngti.R;

public class CardAlert_ViewBinding implements Unbinder {
	private CardAlert target;

	public CardAlert_ViewBinding(CardAlert target, View source) {
		this.target = target;

		// A required lookup throws at bind time when the view is missing, naming the quoted field
		// in its message.
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.connection_test_alert_title, "field 'titleTextView'", TextView.class);
		target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.connection_test_alert_desc, "field 'descriptionTextView'", TextView.class);
		target.borderView = Utils.findRequiredView(source, R.id.connection_test_border, "field 'borderView'");
	}

	@Override
	public void unbind() {
		CardAlert target = this.target;
		// A second unbind throws, since the first one cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTextView = null;
		target.descriptionTextView = null;
		target.borderView = null;
	}
}
