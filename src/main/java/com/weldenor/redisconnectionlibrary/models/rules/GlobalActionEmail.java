/*
 * A global action whose command description asks for an e-mail address, a subject and a message,
 * under command name "email" and label "Send email". Command builds it only when the command name
 * is exactly "email".
 */
package com.weldenor.redisconnectionlibrary.models.rules;

public class GlobalActionEmail extends GlobalAction {

    public GlobalActionEmail(String id) {
        super(id);
        command = "{\"params\":[{\"min\":\"\",\"type\":\"input\",\"name\":\"email\",\"label\":\"E-mail\",\"suffix\":\"\",\"default\":\"\"}, {\"min\":\"\",\"type\":\"wideInput\",\"name\":\"subject\",\"label\":\"Subject\",\"suffix\":\"\",\"default\":\"\"}, {\"min\":\"\",\"type\":\"textarea\",\"name\":\"message\",\"label\":\"Message\",\"suffix\":\"\",\"default\":\"\"}],\"name\":\"email\",\"label\":\"Send email\"}";
        name = "Email";
    }

    public String getGlobalActionType() {
        return "EMAIL";
    }

}
