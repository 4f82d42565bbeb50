package com.dorvovex.internetbox.views.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.dorvovex.internetbox.model.actions.ActionButtonTestItem;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.ActionSummaryHeaderItem;
import com.dorvovex.internetbox.model.actions.ActionViewType;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.dorvovex.internetbox.views.device_settings.DeviceToolbar;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import app.schedule.actions.ActionNameMap;
import app.home.recycler.adapters.ActionsAdapter;
import app.rules.editor.EditorHolder;
import app.ui.AppAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base screen for choosing a device's actions. items backs the adapter directly. Selections are
 * stored as commands for the device through EditorHolder's current editor.
 */
public abstract class BaseDeviceActions<T extends Device> extends AbstractContentViewSingleChildLayout
		implements AbstractActionItem.ActionSelectListener{

	@Override
	public int getLayoutId() {
		return R.layout.view_device_actions;
	}

	public LinearLayoutManager layoutManager;
	public ActionsAdapter adapter;

	public RecyclerView recyclerView;
	public DeviceToolbar deviceToolbar;

	public ActionButtonTestItem testItem;

	public ArrayList<AbstractRecyclerItem> items = new ArrayList<>();

	public T device;
	public List<ICommand> currentCommands = new ArrayList<>();
	public Map<String, ICommand> commandsByName = new HashMap<>();

	/**
	 * a list of items that has been selected so far
	 */
	public ArrayList<AbstractRecyclerItem> selectedActions = new ArrayList<>();

	public ArrayList<String> supportedValues = new ArrayList<>();

	public AbstractActionItem selectedItem;

	public ActionSummaryHeaderItem summaryHeader;
	public ActionSummaryHeaderItem advancedHeader;
	public ActionSummaryHeaderItem advancedInfoHeader;
	/**
	 * Maps the ACTION_CONDITION name to the string id used for the summary description.
	 */
	public Map<String, Integer> actionNameResIds = new ActionNameMap(this);

	//region abstract methods

	/**
	 * Called right after all the items have been loaded and selected
	 * so that extra processing may be done
	 */
	public void onPrepareActions(){}

	/**
	 * Called with the commands loaded in loadCommands(), before they are stored as the current commands
	 */
	public void onCurrentCommandsLoaded(final List<ICommand> currentCommands){}

	/**
	 * Called after the custom commands have been obtained from {@link #getCustomActionCommands()}
	 * so that you can make last minute changes or validations
	 */
	public void onCustomCommandsSelected(final List<ICommand> customCommands){}

	/**
	 * Implemented by each device subclass to enable or disable clearing the selection
	 * @param enabled
	 */
	public abstract void setClearEnabled(boolean enabled);
	//endregion

	//region overrides AbstractContentViewSingleChildLayout

	@Override
	public void updateView(final String action) {
	}

	@Override
	public void initView() {
		// Order matters. loadCommands needs device, selectMatchingItems needs the loaded commands,
		// and onPrepareActions sees the restored selection before the recycler is built.
		loadDevice();
		loadCommands();
		setupToolbar();
		initHeaders();
		selectMatchingItems();
		onPrepareActions();
		setupRecycler();
		notifyAdapter();
	}

	//endregion

	//region overrides  ActionSelectListener
	@Override
	public void selectItemAction(final AbstractActionItem item) {
		setItemSelected(item, true);
	}

	//endregion

	//region items selection

	/**
	 * Selects an item given its action command name if it exists
	 * @param actionCommandName
	 */
	public void selectActionByName(final String actionCommandName) {
		// Only the first simple item with this name is selected. Other selections are kept, and
		// the adapter is not notified.
		if (actionCommandName == null) {
			return;
		}

		for (AbstractRecyclerItem item : items) {
			if (item instanceof RVActionSimpleItem) {
				RVActionSimpleItem actionItem = (RVActionSimpleItem) item;

				if (actionItem.getActionCommandName().equals(actionCommandName)) {
					actionItem.setSelected(true);
					selectedItem = actionItem;
					addToSelected(selectedItem);
					break;
				}
			}
		}
	}

	/**
	 * Given a list of current commands extracts the available selected commands and selects the correct items
	 */
	public final void selectMatchingItems() {
		final List<ICommand> commands = getCurrentCommands();

		if (commands == null || commands.size() == 0) {
			return;
		}

		final List<AbstractActionItem> matchingItems = new ArrayList<>();

		// Every item is cast to AbstractActionItem, so any other item type in the list throws
		// here.
		for (AbstractRecyclerItem itemObj : items) {
			final AbstractActionItem item = (AbstractActionItem) itemObj;

			// Lookup is by command name only. If several commands share a name, the last one
			// loaded wins.
			ICommand command = commandsByName.get(item.getActionCommandName());
			if (command != null && matchesKey(item, command)) {
				matchingItems.add(item);
			}
		}

		// Select the matching items.
		for (final AbstractActionItem item : matchingItems) {
			activateItem(item);
		}
	}

	/**
	 * Adds an item to {@link #items}
	 * @param item
	 */
	public void addItem(final AbstractActionItem item) {
		if (item == null) {
			return;
		}

		// Simple items may be added more than once. Other item types are added only if not already
		// present.
		if (item instanceof RVActionSimpleItem || !items.contains(item)) {
			item.setActionSelectListener(this);
			items.add(item);
		}
	}

	/**
	 * Removes an item from this device's item list
	 * @param item
	 */
	protected void removeItem(final AbstractActionItem item) {
		items.remove(item);
		// The item is also dropped from selectedActions, so it no longer yields a command.
		deselectItem(item);
	}

	public void removeTestItem() {
		items.remove(testItem);
	}

	/**
	 * Adds {@link #testItem} at the end of the list
	 */
	public void addTestItem() {
		if (testItem == null) {
			testItem = new ActionButtonTestItem(AppHolder.getString(R.string.TestAction), new OnClickListener() {
				@Override
				public void onClick(final View v) {
					sendCustomCommands();
				}
			});
		}

		// Removing before adding keeps a single test item, always at the end of the list.
		removeTestItem();
		items.add(testItem);
	}

	/**
	 * Selects the item (or deselects it if it is not a simple action item)
	 * and saves the custom commands when requested
	 * @param item
	 * @param activateItemStates
	 */
	public final void setItemSelected(final AbstractActionItem item, boolean activateItemStates) {
		// Only one selected item per class is kept. Selecting an item first deselects whichever
		// item of the same class was selected before. Tapping an already selected simple item
		// keeps it selected, while other types toggle off.
		if (!item.getSelected()) {
			AbstractRecyclerItem foundItem = findItemByClassName(item.getClass().getName());
			AbstractActionItem existingItem = (AbstractActionItem)foundItem;

			deselectItem(existingItem);

			item.setSelected(true);
			selectedItem = item;
			selectedActions.add(item);
		} else if (!(item instanceof RVActionSimpleItem)) {
			deselectItem(item);
			selectedItem = null;
		}

		updateSelectionState();

		RecyclerView.Adapter adapter = this.adapter;

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// Only selections made through the listener (true) are saved. Restored selections pass
		// false.
		if (activateItemStates) {
			saveCustomCommands();
		}
	}

	/**
	 * Deselects the supplied item and removes from {@link #selectedActions}
	 * @param item
	 */
	public final void deselectItem(final AbstractActionItem item) {
		if (item != null) {
			item.setSelected(false);
			selectedActions.remove(item);
		}
	}

	/**
	 * Adds an item to  {@link #selectedActions}
	 * @param item
	 */
	public void addToSelected(final AbstractActionItem item) {
		// Keeps selectedActions free of duplicates.
		if (!selectedActions.contains(item)) {
			selectedActions.add(item);
		}
	}

	/**
	 * Selects the item without saving the custom commands
	 * @param item
	 */
	public void activateItem(final AbstractActionItem item) {
		setItemSelected(item, false);
	}

	/**
	 * Returns the item of the given class from {@link #selectedActions}
	 * @param itemClassName
	 * @return
	 */
	public final AbstractRecyclerItem findItemByClassName(final String itemClassName) {
		for(AbstractRecyclerItem item : selectedActions) {
			if (item.getClass().getName().equals(itemClassName)) {
				return item;
			}
		}
		return null;
	}
	//endregion

	//region items matchers

	/**
	 * This should check if the command is compatible with the item selection.
	 * @param item
	 * @param command
	 */
	public boolean matchesKey(final AbstractActionItem item, final ICommand command) {
		boolean matches = false;
		boolean checkKey = false;

		String key = item.getActionCommandKey();

		// A null key throws here. Only state and enable keys are compared by value, so items with
		// any other key are never restored from stored commands.
		switch (key) {
		case "state":
		case "enable":
			checkKey = true;
			break;
		}

		if (checkKey) {
			matches = valueMatches(item, command);
		}

		return matches;
	}

	/**
	 * This should check if the command value is compatible with the item selection.
	 * @param item
	 * @param command
	 */
	public boolean valueMatches(final AbstractActionItem item, final ICommand command) {
		// A null item value throws, because equals is called on the item's value.
		return (item.getActionCommandValue().equals(ActionCommands.getValueByKeyFromJsonCommand(command, item.getActionCommandKey())));
	}
	//endregion

	//region command builders and converters

	/**
	 * Builds a command for every selected item
	 * @return
	 */
	protected List<ICommand> getCustomActionCommands() {
		ArrayList<AbstractRecyclerItem> items = getItems();
		ArrayList<ICommand> commands = new ArrayList<>();

		// Commands follow the order of items, and every item must be an AbstractActionItem.
		for (AbstractRecyclerItem item : items) {
			final AbstractActionItem aItem = (AbstractActionItem)item;
			if (aItem.getSelected()) {
				ICommand command = buildCommand(aItem);
				commands.add(command);
			}
		}

		return commands;
	}

	/**
	 * Converts this {@link AbstractActionItem} into a {@link ICommand}
	 * @param actionItem
	 * @return
	 */
	public ICommand buildCommand(final AbstractActionItem actionItem) {
		String commandName = actionItem.getActionCommandName();
		JSONObject commandJson = toJson(actionItem);

		return new Command(getDevice(), commandName, commandJson);
	}

	/**
	 * Converts the item into a {@link org.json.JSONObject}
	 * @param item
	 * @return
	 */
	public JSONObject toJson(final AbstractActionItem item) {
		return item.toJSON();
	}
	//endregion

	//region public api methods

	/**
	 * Gets a list of selected commands and calls sendCommand for each of them
	 */
	public void sendCustomCommands() {
		List<ICommand> customCommands = getCustomActionCommands();
		ActionDevice device = (ActionDevice) getDevice();

		// Nothing is sent when there is no selection or no device. The device must also be an
		// ActionDevice for the cast to succeed.
		if (customCommands != null && customCommands.size() != 0 && device != null) {
			for (ICommand command : customCommands) {
				if (command !=  null) {
					device.sendCommand(command.getName(), ActionCommands.getJSONCommandArgsFromCommand(command));
				}
			}
		}
	}

	/**
	 * Loads the device whose id was passed in the intent
	 */
	public final void loadDevice() {
		final Activity context = (Activity) getContext();
		final Intent intent = context.getIntent();
		final Bundle extras = intent.getExtras();

		// Extras must be present and carry DEVICE_ID.
		final String deviceId = extras.getString("DEVICE_ID");

		device = (T)AppAccessor.getNetworkService().findDevice(deviceId);
	}

	/**
	 * Loads the commands stored for the device
	 */
	public final void loadCommands() {
		// Load the current device commands from the editor.
		List<ICommand> commands = EditorHolder.getCurrentEditor().getCommands(device.getId());
		// The subclass hook receives an empty list in place of null.
		onCurrentCommandsLoaded(commands == null? new ArrayList<ICommand>() : commands);

		currentCommands = commands == null ? new ArrayList<ICommand>() : commands;
		for(ICommand command : currentCommands) {
			// A later command with the same name replaces an earlier one in the map.
			commandsByName.put(command.getName(), command);
		}
	}

	//endregion

	//region public api getters and setters
	public boolean isPlaySelected() {
		if (selectedItem != null) {
			return "play".equals(selectedItem.getActionCommandName());
		}

		return false;
	}

	public boolean isPauseSelected() {
		if (selectedItem != null) {
			return "pause".equals(selectedItem.getActionCommandName());
		}

		return false;
	}

	public Map<String, ICommand> getCommandsByCommandName() {
		return commandsByName;
	}

	public List<ICommand> getCurrentCommands() {
		return currentCommands;
	}

	public T getDevice() {
		return device;
	}

	public void setDevice(T device) {
		this.device = device;
	}

	/**
	 * Always writes, even an empty list, so deselecting everything replaces the device's stored
	 * commands with none.
	 */
	public void saveCustomCommands() {
		List<ICommand> commands = new ArrayList<>();
		List<ICommand> custom = getCustomActionCommands();

		if (custom != null) {
			onCustomCommandsSelected(custom);
			commands.addAll(custom);
		}

		EditorHolder.getCurrentEditor().putCommands(device.getId(), commands);
	}

	public ArrayList<AbstractRecyclerItem> getItems() {
		return items;
	}

	public ArrayList<AbstractRecyclerItem> getSelectedActions() {
		return selectedActions;
	}

	public void notifyAdapter() {
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	//endregion

	//region helpers
	public final void updateSelectionState() {
		// Clearing is enabled only when no selected simple item has a value in supportedValues.
		// For example, an empty selection or empty supportedValues enables it.
		boolean allItemsAreNotValid = true;

		for (AbstractRecyclerItem abstractItem : getSelectedActions()) {
			if (abstractItem instanceof RVActionSimpleItem && isValueAllowed((RVActionSimpleItem) abstractItem)) {
				allItemsAreNotValid = false;
				break;
			}
		}

		setClearEnabled(allItemsAreNotValid);
	}

	public boolean isValueAllowed(final RVActionSimpleItem actionItem) {
		return supportedValues.contains(actionItem.getActionCommandValue());
	}

	/**
	 * Creates the recycler and its adapter
	 */
	public final void setupRecycler() {
		layoutManager = new LinearLayoutManager(getContext());
		// The adapter shares the items list, so later changes to items need notifyAdapter to show.
		adapter = new ActionsAdapter(items);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		updateSelectionState();
	}

	/**
	 * Sets the toolbar of the {@link DeviceToolbar} as the ActionBar and shows the back button
	 */
	public final void setupToolbar() {
		((AppCompatActivity)getContext()).setSupportActionBar(deviceToolbar.getToolbar());
		((AppCompatActivity)getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public void initHeaders() {
		addSummaryHeaders();
		updateSummaryDescription();
	}

	/**
	 * Creates the header items and adds the summary header to the list
	 */
	public final void addSummaryHeaders() {
		// Headers are created once and reused on later calls. Only the summary header is put into
		// items here.
		if (summaryHeader == null) {
			summaryHeader = new ActionSummaryHeaderItem();
		}

		if (advancedHeader == null) {
			advancedHeader = new ActionSummaryHeaderItem();
			advancedHeader.setDescription(AppHolder.getString(R.string.AdvancedSettings));
		}

		if (advancedInfoHeader == null) {
			advancedInfoHeader = new ActionSummaryHeaderItem();
			advancedInfoHeader.setViewType(ActionViewType.AdvancedInfo);
			advancedInfoHeader.setDescription(AppHolder.getString(R.string.AdvancedSettingsDescription));
		}

		if (!items.contains(summaryHeader)) {
			items.add(summaryHeader);
		}
	}

	public final void updateSummaryDescription() {
		// Reads the current activity rather than getContext(), unlike loadDevice.
		Activity activity = AppHolder.getCurrentActivity();
		Intent intent = activity.getIntent();

		Bundle extras = intent.getExtras();

		if (extras != null) {
			String actionName = extras.getString("ACTION_CONDITION", null);

			Integer descriptionResId = actionNameResIds.get(actionName);

			// An unmapped, null or 0 id falls back to SelectAction. With no extras, the
			// description is left unchanged.
			boolean isDefaultResId = descriptionResId == null || descriptionResId == 0;

			descriptionResId = isDefaultResId ? R.string.SelectAction : descriptionResId;

			String description = AppHolder.getString(descriptionResId);

			summaryHeader.setDescription(description);
		}
	}
	//endregion
}
