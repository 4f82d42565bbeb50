/*
 * Ordinal-indexed table giving four Vendor constants the numbers 1 to 4 for switches, while every
 * other vendor reads 0. Each assignment has its own try block. A constant missing from Vendor at
 * runtime throws NoSuchFieldError for that line only, and the rest still load.
 */
package app.ui;

import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class VendorSwitchMap
{
    public static final int[] VENDOR = new int[Vendor.values().length];

    static
    {
        try
        {
            VENDOR[Vendor.QBEE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            VENDOR[Vendor.LOGITECH.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            VENDOR[Vendor.DORDATIX.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            VENDOR[Vendor.GIGASET.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
