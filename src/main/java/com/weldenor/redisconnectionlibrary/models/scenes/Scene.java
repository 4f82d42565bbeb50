/*
 * Models a scene with a name, icon, command list and required parser version, and keeps it current
 * from event-bus messages addressed to its id. The constructor registers the instance on
 * CustomEventBus. onEvent sends subscribe messages to field updates and delete messages to
 * unregistration, after which the bus handle is -1. Lombok supplies the getters, some setters and
 * an equality that ignores the raw JSON, the validation status and the bus handle, and isJsonEqual
 * relies on that equality.
 */
package com.weldenor.redisconnectionlibrary.models.scenes;

import android.os.Bundle;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.eventbus.CustomEventBus;
import events.EventListener;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.redis.message.RedisDeleteMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;

import app.automation.util.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Getter
@ToString
@EqualsAndHashCode(exclude = {"rawJSON", "validationStatus", "registeredID"})
public class Scene
implements EventListener,
AutomationInterface{

    @Setter
    private String name;
    private String id;
    @Setter
    private String icon;
    // Handle returned by the bus for unregistering; set to -1 once unregistered.
    private int registeredID;
    @Setter
    private List<ICommand> commands;
    private String rawJSON;
    // This class has no setter for it; copy carries it over, and isInvalidVersion and isBroken
    // read it.
    private AutomationValidationManager.ValidationStatus validationStatus;
    @Setter
    private String requiredParserVersion;

    public Scene(String id) {
        this.id = id;
        // Registration happens in the constructor, so every Scene, including each one made by
        // copy, stays registered until a matching delete message arrives.
        this.registeredID = CustomEventBus.register(id, this);
    }

    private void unregister() {
        CustomEventBus.unregister(this.registeredID);
        this.registeredID = -1;
    }

    private void handleDeleteMessage(Bundle msgObject) {
        RedisDeleteMessage dm = (RedisDeleteMessage)msgObject.getSerializable("EXTRA_BUNDLED_MESSAGE");
        // A delete carrying a different id leaves the registration in place.
        if (dm != null && dm.getId().equals(this.id)) {
            this.unregister();
        }
    }

    private void handleSubscribeMessage(Bundle msgObject) {
        RedisSubscribeMessage sm = (RedisSubscribeMessage)msgObject.getSerializable("EXTRA_BUNDLED_MESSAGE");
        // Messages with no event payload, or for another id, are dropped; unrecognised types are
        // ignored, and a "commands" payload replaces the whole list.
        if (sm != null && sm.getEvent() != null && sm.getId().equals(this.getId())) {
            if (sm.getType().equals("meta:name")) {
                this.name = sm.getEvent();
            } else if (sm.getType().equals("meta:icon")) {
                this.icon = sm.getEvent();
            } else if (sm.getType().equals("commands")) {
                this.setCommandsFromJson(sm.getEvent());
            } else if (sm.getType().equals("requiredParserVersion")) {
                this.requiredParserVersion = sm.getEvent();
            }
        }
    }

    @Override
    public void onEvent(int eventType, Bundle msgObject) {
        switch (eventType) {
            case 11: { // subscribe message for this scene
                this.handleSubscribeMessage(msgObject);
                break;
            }
            case 13: { // delete message for this scene
                this.handleDeleteMessage(msgObject);
                break;
            }
        }
    }

    public void setCommandsFromJson(String json) {
        // The old list is discarded before parsing. If an element is not a JSON object, the
        // commands parsed before it are kept and the rest are dropped, so a bad third element
        // leaves two commands.
        this.commands = new ArrayList<ICommand>();
        try {
            JSONArray ja = new JSONArray(json);
            for (int i = 0; i < ja.length(); ++i) {
                JSONObject jo = ja.getJSONObject(i);
                this.commands.add(new Command(jo));
            }
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    public String getCommandsJson() {
        JSONArray ja = new JSONArray();
        for (ICommand c : this.commands) {
            ja.put(c.toJSONObject());
        }
        return ja.toString();
    }

    @Override
    public boolean isInvalidVersion() {
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(this.validationStatus);
    }

    @Override
    public boolean isBroken() {
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(this.validationStatus);
    }

    @Override
    public AutomationInterface copy() {
        Scene scene = new Scene(this.id);
        scene.name = this.name;
        scene.icon = this.icon;
        // The new list holds the same ICommand objects, so a change to one command shows in both
        // scenes, while adding or removing commands affects only one.
        scene.commands = this.commands == null ? null : new ArrayList<ICommand>(this.commands);
        scene.validationStatus = this.validationStatus;
        scene.requiredParserVersion = this.requiredParserVersion;
        scene.rawJSON = this.rawJSON;
        return scene;
    }

    @Override
    public boolean isJsonEqual(AutomationInterface o) {
        return this.equals(o);
    }

    @Override
    public boolean isActive() {
        // Scenes always report active, and setActive below has no effect.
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
