/*
 * Holds login credentials together with the three ids issued for a session, and builds the Cookie
 * header from those ids. isAuthorized is true only when all three ids are set.
 */
package com.dorvovex.internetbox.model;

import lombok.Data;
import org.apache.http.message.BasicHeader;

@Data
public class Session {

    public String contextID;

    public String sessionID;

    public String deviceID;

    public String username;

    public String password;

    public Session(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void clearSession(){
        // Clears all three ids, so isAuthorized turns false while the username and password
        // remain.
        setSession(null, null, null);
    }

    public Session(String username){
        this.username = username;
    }

    public boolean isAuthorized(){
        return  contextID != null && sessionID != null && deviceID != null;
    }

    public void setSession(String contextID, String sessionID, String deviceID){
        this.contextID = contextID;
        this.sessionID = sessionID;
        this.deviceID = deviceID;
    }

    public BasicHeader getCookieHeader() {
        // Joins the ids into three cookies, the last two named under the deviceID; when an id is
        // null, the text "null" appears in the header.
        String header = "swc/deviceID=" + this.deviceID + "; " +
                this.deviceID + "/sessid=" + this.sessionID + "; " +
                this.deviceID + "/weakReference=" + this.contextID;
        return new BasicHeader("Cookie", header);
    }

    public boolean isAdmin(){
        // Exact, case-sensitive match; a null username gives false.
        return "admin".equals(username);
    }
}
