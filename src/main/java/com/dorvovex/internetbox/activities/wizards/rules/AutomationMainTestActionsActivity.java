/*
 * Sets up the shared test-actions screen for the rule editor's main screen: devices can be
 * selected, the list offers add and settings, and the test button uses the Button view type.
 * Entering and leaving test mode are reported to the editor as MAIN_SCREEN.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;

import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;

public class AutomationMainTestActionsActivity extends AutomationTestActionsActivity {

	@Override
	public boolean isRightActionEnabled() {
		return EditorHolder.getCurrentEditor().isStepEnabled();
	}

	@Override
	public ActionDevicesListView.ActionDevicesMode getActionsMode() {
		return ActionDevicesListView.ActionDevicesMode.ADD_AND_SETTINGS;
	}

	@Override
	public HomeViewType getTestButtonViewType() {
		return HomeViewType.Button;
	}

	@Override
	public void enableTestMode() {
		// Test mode is reported to the editor as MAIN_SCREEN: switched to when enabling, opened when
		// disabling.
		EditorHolder.getCurrentEditor().switchScreen(EditorScreen.MAIN_SCREEN);
	}

	@Override
	public void disableTestMode() {
		EditorHolder.getCurrentEditor().openScreen(EditorScreen.MAIN_SCREEN);
	}

	@Override
	public boolean isDeviceSelectable() {
		// Fixed at true, so this screen never blocks picking a device.
		return true;
	}
}
