/*
 * Screen where the user changes which devices a button rule controls, always working on the
 * coordinator's current AutomationConfig. On Done, the selection replaces the config's device ids.
 * Depending on how the new ids compare with the initial ones, it opens ButtonActionDevicesActivity
 * in test mode, or prunes commands, saves the IFTTT rule and returns to DeviceControlActivity, or
 * returns directly. The title follows the condition's event name, and the prompt depends on
 * whether the rule is new.
 */
package com.dorvovex.internetbox.activities.home;

import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.List;
import java.util.ListIterator;

public class ButtonAddRemoveDevicesActivity extends AddRemoveDevicesActivity
{

	/**
	 * Set for a new rule, whose tracking path and hint are the "new" ones (as in
	 * EditButtonRuleActivity.getTrackingName); an empty selection there has nothing to confirm.
	 */
	protected boolean removeMode;

	@Override
	public int getMode()
	{
		return R.drawable.ic_button_add_remove_devices_icon;
	}

	@Override
	public void onActivityReady()
	{
		super.onActivityReady();
		removeMode = getAutomationConfig().isNew();
		String eventName = getAutomationConfig().getAutomationCondition().getEventName();
		// Event names other than the four listed leave titleResId at 0.
		int titleResId = 0;
		switch (eventName)
		{
			case "action_touch":
				titleResId = R.string.button_event_action_touch_title;
				break;
			case "action_single":
				titleResId = R.string.button_event_action_single_title;
				break;
			case "action_double":
				titleResId = R.string.button_event_action_double_title;
				break;
			case "action_long":
				titleResId = R.string.button_event_action_long_title;
				break;
		}
		setTitle(titleResId);
	}

	@Override
	public void onRightActionClicked()
	{
		TrackingHelper.trackAction(getString(R.string.tracking_done_clicked_action_time_range_valid));
		// selectedDevices and initialDevices come from AddRemoveDevicesActivity; unselected ids
		// are dropped from the config's map here, before any check.
		getAutomationConfig().setSelectedIdsRemovingUnselectedFromMap(selectedDevices);
		boolean hasSelectedDevices =
				getAutomationConfig().getSelectedDevicesIds().size() > 0;
		if (removeMode && !hasSelectedDevices)
		{
			return;
		}

		Bundle intentExtras = new Bundle();
		// The rule's device id travels as "DEVICE_INFO" to whichever screen is opened next.
		intentExtras.putString("DEVICE_INFO",
				getAutomationConfig().getDeviceId());
		if (hasSelectedDevices)
		{
			// When CommandUtils.isNotSubset reports true for the initial and selected ids, test
			// mode is set before opening the action screen. If it is false and the count has not
			// dropped, nothing happens and the screen stays open.
			boolean stays =
					CommandUtils.isNotSubset(initialDevices, getAutomationConfig()
							.getSelectedDevicesIds());
			if (stays)
			{
				getAutomationConfig().setTestAutomationMode(true);
				NavigationUtils.changeActivity(ButtonActionDevicesActivity.class, intentExtras);
			}
			else if (getAutomationConfig().getSelectedDevicesIds().size() < initialDevices.size())
			{
				// Fewer ids and none new: the unselected devices' commands are dropped and the rule
				// is saved before returning.
				removeSelectedCommands();
				NavigationUtils.startActivityWithFlags(DeviceControlActivity.class, intentExtras,
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
		else
		{
			// Reached only for an existing rule with nothing selected; nothing is saved before
			// returning.
			NavigationUtils.startActivityWithFlags(DeviceControlActivity.class, intentExtras,
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	/**
	 * Drops every command whose target is not a selected id, so here the selection is the devices
	 * to keep. Then it saves the IFTTT rule.
	 */
	public void removeSelectedCommands()
	{
		AutomationInterface automationInterface =
				getAutomationConfig().getAutomationInterface();
		List<ICommand> selectedCommands = automationInterface.getCommands();
		// Removing through the iterator allows deletion while walking the list. Example: commands
		// targeting A, B and C with selection {A, C} leave A and C. The same list is then set back
		// on the interface.
		ListIterator<ICommand> iterator = selectedCommands.listIterator();
		while (iterator.hasNext())
		{
			ICommand command = iterator.next();
			if (!getAutomationConfig().getSelectedDevicesIds().contains(command.getTargetId()))
			{
				iterator.remove();
			}
		}
		automationInterface.setCommands(selectedCommands);
		getAutomationConfig().addOrUpdateIftttRule();
	}

	@Override
	public void onBackPressed()
	{
		TrackingHelper.trackAction(getString(R.string.tracking_back_pressed_action));
		super.onBackPressed();
	}

	@Override
	public String getAnalyticsName()
	{
		// Tracked through TrackingHelper on confirm and back, not through trackCurrentLevel.
		return null;
	}

	@Override
	public String getPromptText()
	{
		if (removeMode)
		{
			return getString(R.string.tracking_button_rule_remove_devices) + "/" +
					getString(R.string.tracking_remove_devices_screen);
		}
		else
		{
			return getString(R.string.tracking_button_rule_add_devices) + "/" +
					getString(R.string.tracking_add_devices_screen);
		}
	}

	@Override
	public String getTitleText()
	{
		// Uses the same title resource that onDataChanged applies.
		return getString(RulesUtils.getActionTitleRes(getAutomationConfig().getAutomationCondition()));
	}

	@Override
	public String getSubtitle()
	{
		return getString(R.string.button_add_remove_devices_subtitle);
	}

	@Override
	public String getRightActionTitle()
	{
		return getString(R.string.holiday_mode_button_text);
	}

	@Override
	public void onDataChanged()
	{
		setTitle(RulesUtils.getActionTitleRes(getAutomationConfig().getAutomationCondition()));
	}

	@Override
	protected AutomationConfig getAutomationConfig()
	{
		// The coordinator is read on every call, so each use sees whichever config is current at
		// that moment.
		return AutomationManipulationCoordinator.getCurrentConfig();
	}

	@Override
	public int getLevel()
	{
		return 2;
	}
}
