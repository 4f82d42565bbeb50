/*
 * Shows an alert card with a title, a description and a colored border, whose child views
 * ButterKnife binds once inflation ends. The setters write straight to those views, so they work
 * only after onFinishInflate has run. Called earlier, they would meet null fields.
 */
package com.dorvovex.internetbox.ngti.internal.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.ngti.R;

public class CardAlert extends LinearLayout {

	@BindView(R.id.connection_test_alert_title)
	TextView titleTextView;
	@BindView(R.id.connection_test_alert_desc)
	TextView descriptionTextView;
	@BindView(R.id.connection_test_border)
	View borderView;

	public CardAlert(Context context) {
		super(context);
	}

	public CardAlert(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardAlert(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTitleText(String title) {
		titleTextView.setText(title);
	}

	public void setDescriptionText(String description) {
		descriptionTextView.setText(description);
	}

	public void setBorderColor(int borderColor) {
		borderView.setBackgroundColor(borderColor);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding waits until here because the child views exist only after the layout's inflation
		// has finished.
		ButterKnife.bind(this, this);
	}
}
