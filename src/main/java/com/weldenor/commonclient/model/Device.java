/*
 * Holds one device's id, name, port, class, sharing flag, owner and local flag, with getters and
 * setters over public fields. Two static helpers split a packed int id: its top 3 bits carry a
 * server id and its low 29 bits the real id.
 */
package com.weldenor.commonclient.model;

public class Device {

    public int id;

    public String name;

    public int port;

    public String deviceClass;

    public boolean shared;

    public String ownerEmail;

    public boolean local;

    /**
     * Three fields go through their setters and the rest are assigned directly; the setters only
     * assign, so the result is the same.
     */
    public Device(int id, String name, int port, boolean shared, String ownerEmail, boolean local, String deviceClass) {
        this.id = id;
        this.name = name;
        this.port = port;
        this.deviceClass = deviceClass;
        this.setShared(shared);
        this.setOwnerEmail(ownerEmail);
        this.setLocal(local);
    }

    public static Device create(int id, String name, int port, boolean shared, String ownerEmail, boolean local, String deviceClass) {
        return new Device(id, name, port, shared, ownerEmail, local, deviceClass);
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public int getPort() {
        return port;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isShared() {
        return shared;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Keeps the low 29 bits; for example, 0x60000005 gives 5.
     */
    public static int extractRealId(int id) {
        return id & 0x1FFFFFFF;
    }

    /**
     * The unsigned shift keeps the result in 0..7 even when the top bit makes id negative. For
     * example, 0x60000005 gives 3 and 0xE0000001 gives 7.
     */
    public static int extractServerId(int id) {
        return (id & 0xE0000000) >>> 29;
    }
}
