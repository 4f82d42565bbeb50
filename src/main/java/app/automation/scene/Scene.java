package app.automation.scene;

import android.os.Bundle;

import app.automation.util.RuleUtils;
import app.redis.client.message.DeleteMessage;
import app.redis.client.message.OperationMessage;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;

import events.EventBus;
import events.EventListener;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality covers every field except rawJSON, validationStatus and registeredID.
 */
@EqualsAndHashCode
@ToString
@Getter
public class Scene implements AutomationInterface, EventListener {
    /** The name of the scene. */
    @Setter
    private String name;

    /**
     * Used to register/unregister and notify about updates
     * related to this scene.
     */
    private final String id;

    /** The name of the icon as it is in Redis database. */
    @Setter
    private String icon;

    /**
     * Used to unsubscribe this scene from event updates.
     */
    @EqualsAndHashCode.Exclude
    private int registeredID;

    /**
     * The commands of the scene.
     */
    @Setter
    private List<ICommand> commands;

    /**
     * The raw json of the rule.
     */
    @EqualsAndHashCode.Exclude
    private String rawJSON;

    /**
     * Is used to see if the Scene is valid in terms
     * of JSON parsing.
     */
    @EqualsAndHashCode.Exclude
    private AutomationValidationManager.ValidationStatus validationStatus;

    @Override
    public boolean isBroken() {
        // A null status is neither broken nor an invalid version.
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(validationStatus);
    }

    @Override
    public boolean isInvalidVersion() {
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(validationStatus);
    }

    /** Represents the version of the parser required by this rule. Can be null. */
    @Setter
    private String requiredParserVersion;

    /**
     * Creates an instance of the Scene and
     * subscribes to event notifications.
     *
     * @param id The identification name
     *           of the Scene.
     */
    public Scene(String id) {
        this.id = id;
        // Every Scene subscribes on construction, including copies and factory-built ones, and
        // keeps the ID so unregister() can undo it.
        this.registeredID = EventBus.subscribe(id, this);
    }

    /**
     * The id under which the scene's keys are stored and its widget names it.
     */
    public String getSceneId() {
        return id;
    }

    @Override
    public void onEvent(int event, Bundle data) {
        // 11: a field of a scene was updated, 13: a scene was deleted
        switch (event) {
            case 11:
                handleUpdate(data);
                break;
            case 13:
                handleDeleted(data);
                break;
            default:
                // Do nothing.
                break;
        }
    }

    @Override
    public boolean isJsonEqual(AutomationInterface rule) {
        return this.equals(rule);
    }

    /**
     * Unsubscribes from Notification updates for this
     * particular Scene.
     */
    public final void unregister() {
        EventBus.unsubscribe(registeredID);
        // -1 marks this scene as no longer subscribed.
        registeredID = -1;
    }

    /**
     * If this Scene was deleted, here we unregister the Scene.
     *
     * @param data The Bundle containing the data
     *             to parse.
     */
    public final void handleDeleted(Bundle data) {
        DeleteMessage message = (DeleteMessage) data.getSerializable("EXTRA_BUNDLED_MESSAGE");
        // Deletions of other ids are ignored.
        if (message != null && message.getId().equals(id)) {
            unregister();
        }
    }

    /**
     * We've received a notification for an update
     * about this particular Scene.
     * Parse the data.
     *
     * @param data The Bundle of data from the notification.
     */
    public final void handleUpdate(Bundle data) {
        OperationMessage message = (OperationMessage) data.getSerializable("EXTRA_BUNDLED_MESSAGE");
        // Updates with no operation are dropped, so an update never sets a field to null. Unknown
        // types are ignored as well.
        if (message == null || message.getOperation() == null) {
            return;
        }
        if (message.getId().equals(id)) {
            if (message.getType().equals("meta:name")) {
                name = message.getOperation();
            } else if (message.getType().equals("meta:icon")) {
                icon = message.getOperation();
            } else if (message.getType().equals("commands")) {
                // Replaces the whole command list; it does not merge.
                parseCommands(message.getOperation());
            } else if (message.getType().equals("requiredParserVersion")) {
                requiredParserVersion = message.getOperation();
            }
        }
    }

    /**
     * Used to parse all the commands from a JSON array string.
     */
    public void parseCommands(String commands) {
        // The old list is discarded before parsing. On malformed input the list keeps only what
        // parsed before the error. For example, "[{..},{..},5]" leaves two commands, and a
        // non-array string leaves none.
        this.commands = new ArrayList<>();
        try {
            final JSONArray array = new JSONArray(commands);
            for (int i = 0; i < array.length(); i++) {
                final JSONObject obj = array.getJSONObject(i);
                this.commands.add(new Command(obj));
            }
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    /**
     * Used to serialize all the Scenes commands to
     * a JSON array string.
     */
    public String serializeCommands() {
        final JSONArray array = new JSONArray();
        // Requires commands to have been set or parsed; the constructor leaves it null.
        for (ICommand command : commands) {
            array.put(command.toJSONObject());
        }
        return array.toString();
    }

    /**
     * Creates a safe copy of current scene.
     *
     * @return A copy of the current Scene.
     */
    @Override
    public AutomationInterface copy() {
        // The copy gets its own event subscription. Its list is new, but it holds the same
        // ICommand objects.
        final Scene scene = new Scene(id);
        scene.name = name;
        scene.icon = icon;
        scene.commands = commands == null ? null : new ArrayList<>(commands);
        scene.validationStatus = validationStatus;
        scene.requiredParserVersion = requiredParserVersion;
        scene.rawJSON = rawJSON;
        return scene;
    }

    @Override
    public boolean isActive() {
        // Scenes are always active; setActive ignores its argument.
        return true;
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public RuleType getRuleType() {
        return RuleUtils.getRuleType(this);
    }

    @Override
    public void setRuleType(RuleType ruleType) {
        RuleUtils.setRuleType(this, ruleType);
    }
}
