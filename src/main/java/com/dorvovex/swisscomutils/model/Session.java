/*
 * Holds login credentials plus three session values: context, session and device IDs. setSession
 * replaces all three together, and isAuthorized reports true only when none of them is null.
 */
package com.dorvovex.swisscomutils.model;

public class Session {

    private String username;
    private String password;
    private String contextID;
    private String sessionID;
    private String deviceID;

    /**
     * Starts unauthorized because all three session values are null.
     */
    public Session (String username, String password) {
        super();
        this.username = username;
        this.password = password;
        setSession(null, null, null);
    }

    public Session(String username, String password, String contextID, String sessionID, String deviceID) {
        super();
        this.username = username;
        this.password = password;
        setSession(contextID, sessionID, deviceID);
    }

    /**
     * A null for any value makes isAuthorized false, so setSession(null, null, null) clears the
     * session while keeping username and password.
     */
    public void setSession(String contextID, String sessionID, String deviceID) {
        this.contextID = contextID;
        this.sessionID = sessionID;
        this.deviceID = deviceID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getContextID() {
        return contextID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getUsername () {
        return username;
    }

    public String getPassword () {
        return password;
    }

    public boolean isAuthorized() {
        return contextID != null && sessionID != null && deviceID != null ? true : false;
    }
}
