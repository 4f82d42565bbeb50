/*
 * A gateway device with no extra state of its own: it sets its type, reports itself as not
 * virtual, and leaves equality, hashing and copying to Device.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public class DeviceGateway extends Device {

    public DeviceGateway(String dAddress) {
        super(dAddress);
        deviceType = DeviceType.GATEWAY;
    }

    @Override
    public boolean isVirtual() {
        return false;
    }


    /**
     * canEqual lets equals reject subclasses that override it, keeping the comparison symmetric
     * before it defers to Device.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof DeviceGateway;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceGateway)) return false;
        DeviceGateway other = (DeviceGateway) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public Device clone() {
        return new DeviceGateway(this);
    }

    /**
     * Copy constructor used by clone; with no own fields, Device does all the copying.
     */
    public DeviceGateway(DeviceGateway src){
        super(src);
    }

    @Override
    public String toString() {
        return "DeviceGateway()";
    }
}
