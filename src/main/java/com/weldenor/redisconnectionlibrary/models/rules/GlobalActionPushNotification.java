/*
 * A global action with a single "message" text area under command name "push-android", plus a
 * token field. For names containing "push", Command fills the token from the args "token" value,
 * or "" when args is missing.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

public class GlobalActionPushNotification extends GlobalAction{

    public String token;

    public String getToken(){
        return token;
    }

    public void setToken(String t){
        token = t;
    }

    public GlobalActionPushNotification(String id, String token) {
        super(id);
        command = "{\"params\":[{\"min\":\"\",\"type\":\"textarea\",\"name\":\"message\",\"label\":\"Message\",\"suffix\":\"\",\"default\":\"\"}],\"name\":\"push-android\",\"label\":\"Send push notification\"}";
        name = "Send push notification";
        this.token = token;
    }

    public String getGlobalActionType() {
        return "GCM";
    }

}
