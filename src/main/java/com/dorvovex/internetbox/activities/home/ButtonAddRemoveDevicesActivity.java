package com.dorvovex.internetbox.activities.home;

import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.util.List;
import java.util.ListIterator;

public class ButtonAddRemoveDevicesActivity extends AddRemoveDevicesActivity
{

	@Override
	public int getIconResId()
	{
		return 2131231772;
	}

	@Override
	protected void setupScreen()
	{
		super.setupScreen();
		String eventName = getAutomationConfig().getAutomationCondition().getEventName();
		// An event name outside the four cases leaves 0 as the title resource. A null name throws
		// NullPointerException at the switch.
		int titleResId = 0;
		switch (eventName)
		{
			case "action_touch":
				titleResId = 2131886097;
				break;
			case "action_single":
				titleResId = 2131886096;
				break;
			case "action_double":
				titleResId = 2131886094;
				break;
			case "action_long":
				titleResId = 2131886095;
				break;
		}
		setTitle(titleResId);
	}

	@Override
	protected void onDoneClicked()
	{
		TrackingHelper.trackAction(getString(2131888305));
		// The screen selection is applied first, because every count and id check below reads the
		// updated config.
		getAutomationConfig().setSelectedIdsRemovingUnselectedFromMap(selectedIds);
		boolean hasSelectedDevices =
				getAutomationConfig().getSelectedDevicesIds().size() > 0;
		// In remove mode with nothing selected, Done does nothing.
		if (removeMode && !hasSelectedDevices)
		{
			return;
		}

		Bundle intentExtras = new Bundle();
		intentExtras.putString("DEVICE_INFO",
				getAutomationConfig().getDeviceId());
		if (hasSelectedDevices)
		{
			// Any id not in the initial set sends the user on to define actions in test mode. A
			// selection equal to the initial set does nothing.
			boolean stays =
					CommandUtils.hasNewIds(initialIds, getAutomationConfig()
							.getSelectedDevicesIds());
			if (stays)
			{
				getAutomationConfig().setTestAutomationMode(true);
				NavigationUtils.changeActivity(ButtonActionDevicesActivity.class, intentExtras);
			}
			else if (getAutomationConfig().getSelectedDevicesIds().size() < initialIds.size())
			{
				// Fewer ids and none new: the selected devices' commands are dropped and the rule
				// is saved before returning.
				removeSelectedCommands();
				NavigationUtils.changeActivityWithFlags(DeviceControlActivity.class, intentExtras,
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
		else
		{
			NavigationUtils.changeActivityWithFlags(DeviceControlActivity.class, intentExtras,
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	/**
	 * Drops every command whose target is a selected id, so here the selection is the devices to
	 * take out. Then it saves the IFTTT rule.
	 */
	public void removeSelectedCommands()
	{
		AutomationInterface automationInterface =
				getAutomationConfig().getAutomationInterface();
		List<Command> selectedCommands = automationInterface.getCommands();
		ListIterator<Command> iterator = selectedCommands.listIterator();
		while (iterator.hasNext())
		{
			Command command = iterator.next();
			if (getAutomationConfig().getSelectedDevicesIds().contains(command.getTargetId()))
			{
				iterator.remove();
			}
		}
		// The trimmed list is set back before the rule is added or updated.
		automationInterface.setCommands(selectedCommands);
		getAutomationConfig().addOrUpdateIftttRule();
	}

	@Override
	public void onBackPressed()
	{
		TrackingHelper.trackAction(getString(2131888024));
		super.onBackPressed();
	}

	@Override
	protected String getHintText()
	{
		if (removeMode)
		{
			return getString(2131888299) + "/" +
					getString(2131887987);
		}
		else
		{
			return getString(2131888119) + "/" +
					getString(2131887990);
		}
	}

	@Override
	public String getScreenTitle()
	{
		return getString(RulesUtils.getConditionNameResId(getAutomationConfig().getAutomationCondition()));
	}

	@Override
	public String getSubtitle()
	{
		return getString(2131887102);
	}

	@Override
	public String getConfirmText()
	{
		return getString(2131886121);
	}

	@Override
	public void updateTitle()
	{
		setTitle(RulesUtils.getButtonRuleTitle(getAutomationConfig().getAutomationCondition()));
	}

	@Override
	protected AutomationConfig getAutomationConfig()
	{
		return AutomationManipulationCoordinator.getCurrentConfig();
	}

	@Override
	protected int getStepCount()
	{
		return 2;
	}
}
