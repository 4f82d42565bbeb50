/*
 * Abstract base for screens that list devices together with the commands an automation defines for
 * them. onCreate reads the coordinator's current config. Later, onPostCreate takes the
 * ActionDevicesListView wrapped in the BaseRequiredView child layout and enables its test button
 * only if the commands map holds any command; the same check greys the right action. finish picks
 * an exit animation based on whether the config is new. Subclasses supply texts, tracking,
 * navigation level and result data.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.model.actions.RVDeviceAction;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.util.List;
import java.util.Map;

public abstract class DevicesWithDefinedActionsActivity extends
	                                                        HAEngineSingleChildActivity
{

	private ActionDevicesListView deviceListView;
	protected AutomationConfig automationConfig;

	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		// The list is created in test-button mode, with its other two arguments null.
		return ActionDevicesListView.create(ActionDevicesListView.ActionDevicesMode.TEST_BUTTON, null, null);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		setupDeviceList();
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Loading the config here sets automationConfig before setupDeviceList runs in
		// onPostCreate or in a subclass's onCreate.
		loadConfig();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Navigation is tracked only when the inherited isPaused flag is false.
		if (!isPaused)
		{
			AppImmersionTrackingHelper.setAtLevel(getNavigationLevel(), getTrackingName());
			TrackingHelper.trackNavigation();
		}
	}

	@Override
	public void finish()
	{
		super.finish();
		// In this class, saveConfig only chooses the exit animation, and it runs after
		// super.finish.
		saveConfig();
	}

	protected void saveConfig()
	{
		overrideExitAnimation(automationConfig.isNew());
	}

	/**
	 * Lets subclasses add their own extras to the given bundle
	 */
	public void saveExtras(Bundle inputExtras)
	{

	}

	protected void loadConfig()
	{
		this.automationConfig = AutomationManipulationCoordinator.getCurrentConfig();
	}


	protected void resetDeviceList()
	{
		// Assumes the child layout is a BaseRequiredView wrapping an ActionDevicesListView;
		// anything else throws ClassCastException.
		ActionDevicesListView layout =
				(ActionDevicesListView) ((BaseRequiredView) childLayout).getChildLayout();
		layout.refreshItems();
	}

	protected void setupDeviceList()
	{
		refreshOptionsMenu();
		deviceListView = (ActionDevicesListView) ((BaseRequiredView) childLayout).getChildLayout();
		// The test button becomes active as soon as any device in the map has a command.
		boolean isAnyDeviceSelected =
				CommandUtils.hasAnyCommand(automationConfig.getCommandsToDeviceIdsMap());
		deviceListView.setButtonTestInactive(!isAnyDeviceSelected);
		deviceListView.refreshItems();
	}

	/**
	 * Outside editing (while the device picker is open) the device rows take no clicks; the next
	 * refresh builds them clickable again.
	 */
	protected void setEditing(boolean editing)
	{
		for (AbstractRecyclerItem item : deviceListView.getItems())
		{
			if (item instanceof RVDeviceAction)
				((RVDeviceAction) item).setItemNonClickable(!editing);
		}
		deviceListView.notifyAdapterChanged();
	}

	public void refreshList()
	{
		deviceListView.refreshItems();
	}

	public abstract boolean isAutomationEnabled();

	@Override
	public boolean isRightActionGrey()
	{
		return !(CommandUtils.hasAnyCommand(automationConfig.getCommandsToDeviceIdsMap()));
	}

	protected void setCommandForDevice(List<Command> commands, String deviceId)
	{
		// Replaces any earlier list for that device id in the config's map. The list view is not
		// refreshed here; callers such as onActivityResult do that.
		automationConfig.getCommandsToDeviceIdsMap().put(deviceId, commands);
	}

	public abstract Bundle createResultBundle();
	public abstract String getHeaderText();
	public abstract Map<String, List<Command>> getCommandsToDeviceIdsMap();
	public abstract boolean supportsDeletion();
	public abstract int getNavigationLevel();
	protected abstract String getTrackingName();
	public abstract void setNewState(boolean newState);

	@Override
	public boolean hasRightAction()
	{
		return true;
	}

	@Override
	public boolean isRightActionEnabled()
	{
		return true;
	}

	public abstract String getSubmitLabel();

	public abstract HomeViewType getViewType();
	public abstract void updateTitle();
}
