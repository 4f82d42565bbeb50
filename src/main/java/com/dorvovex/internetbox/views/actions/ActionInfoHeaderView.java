/*
 * Header view for an action screen that inflates its own layout, binds the title, description and
 * colour indicator, and fills the title from the hosting activity's intent. Callers then set the
 * description text and the indicator colour through the public setters.
 */
package com.dorvovex.internetbox.views.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.BulbColorIndicator;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;

import app.ui.RulesUtils;

public class ActionInfoHeaderView extends RelativeLayout {

	public TextView title;
	public TextView description;
	public BulbColorIndicator colorIndicator;

	public ActionInfoHeaderView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}


	public ActionInfoHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public final void init() {
		// Inflating into this view with attach set to true must come before ButterKnife.bind,
		// which looks up the child views in the inflated layout.
		AppHolder.getLayoutInflater().inflate(R.layout.view_action_info_header, this, true);

		ButterKnife.bind(this);
		setupFromIntent();
	}

	public final void setupFromIntent() {
		// The view must be created with an Activity context, or this cast throws.
		final Activity activity = (Activity) getContext();
		final Intent intent = activity.getIntent();

		final Bundle extras = intent.getExtras();
		if (extras != null) {
			// ACTION_CONDITION wins over RULE_NAME when both are present. With neither key, the
			// title keeps the visibility and text the layout gives it.
			if (extras.containsKey("ACTION_CONDITION")) {
				final String conditionName = extras.getString("ACTION_CONDITION");

				setupTitle(Condition.createWithName(conditionName));

			} else if (extras.containsKey("RULE_NAME")) {
				final String ruleName = extras.getString("RULE_NAME");

				setTitleText(ruleName);
			}
		}
	}

	public void setActionString(final String actionString) {
		description.setText(actionString);
	}

	public void setColor(final int color) {
		// Setting a colour also makes the indicator visible.
		colorIndicator.setVisibility(VISIBLE);

		colorIndicator.setColor(color);
	}

	public void setTitleText(final String text) {
		title.setText(text);
		title.setVisibility(VISIBLE);
	}

	public void setupTitle(Condition condition) {
		String actionDevice = AppHolder.getString(RulesUtils.getActionNameRes(condition));

		setTitleText(actionDevice);

	}
}
