/*
 * Holds the description of one camera: numeric id, display name, port, a shared flag, an owner
 * email and a local flag. Every field has a plain getter and setter with no checks, so null
 * strings and any port value are kept as given.
 */
package com.dorvovex.remotenas.model;

public class Device {

    private int cameraId;
    private String cameraName;
    private int port;
    private boolean shared;
    private String ownerEmail;
    private boolean local;

    /**
     * The last three values go through their setters, which only assign, so the result matches
     * direct assignment.
     */
    public Device(int cameraId, String cameraName, int port, boolean shared, String ownerEmail, boolean local) {
        this.cameraId = cameraId;
        this.cameraName = cameraName;
        this.port = port;
        setShared(shared);
        setOwnerEmail(ownerEmail);
        setLocal(local);
    }


    public int getCameraId() {
        return cameraId;
    }
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraName() {
        return cameraName;
    }
    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setPort(int port) {
        this.port = port;
    }
    public int getPort() {
        return port;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }
    public boolean isShared() {
        return shared;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }
    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
    public boolean isLocal() {
        return local;
    }
}
