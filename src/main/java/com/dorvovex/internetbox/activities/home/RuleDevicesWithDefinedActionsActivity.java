/*
 * Concrete screen listing a scheduler or IFTTT rule's devices and their commands. Done does
 * nothing unless some command exists. For an existing rule, Done saves it and clears back to
 * MainNavigationActivity. For a new rule, Done forwards the intent extras to the next wizard step:
 * trigger time for a scheduler, time frame for a sensor IFTTT rule, and name and icon otherwise.
 * Command lists returned under request code 513 are stored per device id, and the list is rebuilt
 * after every result.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SelectTimeFrameActivity;
import com.dorvovex.internetbox.activities.wizards.rules.RuleCustomizeNameAndIconActivity;
import com.dorvovex.internetbox.activities.wizards.rules.RuleTriggerTimeActivity;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RuleDevicesWithDefinedActionsActivity extends DevicesWithDefinedActionsActivity
{

	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The list is set up here and again by the base onPostCreate.
		initDeviceList();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// A new rule shows a fixed title; an existing one shows its own name.
		setTitle(automationConfig.isNew() ? getString(R.string.resume_title) :
				         automationConfig.getAutomationInterface().getName());
	}

	@Override
	public void onRightActionClicked()
	{
		boolean isAnyDeviceSelected =
				CommandUtils.hasAnyCommand(automationConfig.getCommandsToDeviceIdsMap());
		if (isAnyDeviceSelected)
		{
			Bundle extras = getIntent().getExtras();
			if (!automationConfig.isNew())
			{
				TrackingHelper.trackAction(getString(R.string.tracking_done_clicked_action_new));
				// Modes other than SCHEDULER and IFTTT save nothing but still navigate back to the
				// main screen.
				switch (automationConfig.getMode())
				{
					case SCHEDULER:
						automationConfig.updateScheduler();
						break;
					case IFTTT:
						automationConfig.addOrUpdateIftttRule();
						break;
				}
				NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
			}
			else if (extras != null)
			{
				TrackingHelper.trackAction(getString(R.string.tracking_done_clicked_action_time_range_valid));
				// For a new rule in any mode other than SCHEDULER and IFTTT, no screen is opened.
				switch (automationConfig.getMode())
				{
					case SCHEDULER:
						NavigationUtils.changeActivity(RuleTriggerTimeActivity.class, extras);
						break;
					case IFTTT:
						if (automationConfig.isSensorRule())
						{
							NavigationUtils.changeActivity(SelectTimeFrameActivity.class, extras);
						}
						else
						{
							NavigationUtils.changeActivity(RuleCustomizeNameAndIconActivity.class,
									extras);
						}
						break;
				}
			}
			else
			{
				// With no extras for a new rule, it only logs and stays on this screen.
				Log.d(this, "<ENCODED>zbENphp4YIplm3GlqMcb4qfUKU7IEY/EmRmKDGCcl3pRuDcAkcT8Q0ITb3iSoRpGmLFAWJhFS/XhlOelYIfjQQ=="
						+ "</ENCODED>");
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 513)
		{
			// The result data is read only on RESULT_OK and must carry both
			// "DEVICE_ACTION_COMMANDS_LIST" and "DEVICE_INFO".
			if (resultCode == RESULT_OK)
			{
				setCommandForDevice((ArrayList<Command>) data
						                .getSerializableExtra("DEVICE_ACTION_COMMANDS_LIST"),
						data.getStringExtra("DEVICE_INFO"));
			}
		}
		// The list is rebuilt after every result, whatever the request code or outcome.
		setupDeviceList();
	}

	@Override
	public String getRightActionTitle()
	{
		// A new rule shows the wizard's Done label; an existing rule shows the save label.
		return getString(automationConfig.isNew() ? R.string.select_time_frame_done_button_text : R.string.rule_devices_with_defined_actions_done_button_text);
	}

	@Override
	protected String getTrackingName()
	{
		return getString(R.string.tracking_rule_devices_with_defined_actions_tracking_name);
	}

	@Override
	public int getNavigationLevel()
	{
		// A new rule is one wizard step deeper, so it is level 3; editing an existing rule is
		// level 2.
		return automationConfig.isNew() ? 3 : 2;
	}

	@Override
	public Map<String, List<Command>> getCommandsToDeviceIdsMap()
	{
		return automationConfig.getCommandsToDeviceIdsMap();
	}

	@Override
	public String getHeaderText()
	{
		return AppHolder.getString(R.string.rule_devices_with_defined_actions_header_text);
	}

	@Override
	public HomeViewType getViewType()
	{
		return HomeViewType.ButtonGrey;
	}

	@Override
	public void updateTitle()
	{
		resetDeviceList();
	}

	@Override
	public Bundle createResultBundle()
	{
		return new Bundle();
	}

	@Override
	public String getSubmitLabel()
	{
		return AppHolder.getString(R.string.rule_devices_with_defined_actions_submit_label);
	}

	private void initDeviceList()
	{
		setupDeviceList();
	}

	@Override
	public void saveExtras(Bundle inputExtras)
	{
		super.saveExtras(inputExtras);
		// Adds the rule's current name under "RULE_NAME" to the extras the base class fills.
		inputExtras.putString("RULE_NAME", automationConfig.getAutomationInterface
				().getName());
	}

	@Override
	public boolean isAutomationEnabled()
	{
		return true;
	}

	@Override
	public boolean supportsDeletion()
	{
		return false;
	}

	@Override
	public void setNewState(boolean newState)
	{

	}
}
