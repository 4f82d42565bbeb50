/*
 * Models a bulb fade-effect action item. It stores its command arguments through the base class,
 * keeps the fade transition time listener given at construction, and holds a description that is
 * set afterwards. It serializes only the command arguments to JSON.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener;

import java.util.List;

import org.json.JSONObject;

public class ActionBulbFadeEffect extends AbstractActionItem {

	public FadeTransitionTimeChangeListener fadeTransitionTimeChangeListener;
    public String description;

	public ActionBulbFadeEffect(ActionViewType actionViewType, List<CommandAction> actionCommandArguments, boolean displayable,
			SeparatorType separatorType, FadeTransitionTimeChangeListener fadeTransitionTimeChangeListener) {
		super(actionViewType, actionCommandArguments, displayable, separatorType);

		this.fadeTransitionTimeChangeListener = fadeTransitionTimeChangeListener;
	}

	public String getDescription() {
		return this.description;
	}

	public FadeTransitionTimeChangeListener getFadeTransitionTimeChangeListener() {
		return fadeTransitionTimeChangeListener;
	}

	@Override
	public JSONObject toJSON() {
        // The listener and the description are left out, so the JSON comes solely from the command
        // arguments via ActionCommands.
        return ActionCommands.getJsonArgsFromActionArgs(this.getActionCommandArguments());
	}

    public void setDescription(String description)
    {
        this.description = description;
    }
}
