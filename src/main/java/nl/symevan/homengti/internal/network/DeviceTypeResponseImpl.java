/*
 * Reads success from status, accepting both boolean and numeric forms.
 */
package nl.symevan.homengti.internal.network;

public class DeviceTypeResponseImpl extends HashMapResponse implements DeviceTypeResponse {

    @Override
    public boolean isActive() {
        boolean status = getBoolean("status");
        int statusInt = getInt("status");

        // getBoolean gives false for numbers, so a status of 1 can only pass through getInt.
        return status || (statusInt == 1);
    }


}
