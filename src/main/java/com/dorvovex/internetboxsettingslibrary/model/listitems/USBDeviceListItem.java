/*
 * Renders one USB storage device as a settings list row, showing its icon, its name and either a
 * total/free space summary or an unsupported notice. getView binds a recycled or newly inflated
 * row. For supported devices, getFormatedDescription parses the device's free and total space
 * strings as numbers. getSpaceWithUnit then scales each one into a kB, MB or GB string, and both
 * strings are placed into a localized format string.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.model.USBDevice;

import java.text.DecimalFormat;

public class USBDeviceListItem implements BaseListItem
{
    USBDevice device;
    boolean showDivider;

    public USBDeviceListItem(USBDevice device, boolean showDivider)
    {
        this.device = device;
        this.showDivider = showDivider;
    }

    @Override
    public int getType()
    {
         return 1;
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public View getView(View recycledView, ViewGroup parent, Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (recycledView == null)
        {
            recycledView = inflater.inflate(R.layout.device_list_item_settings, parent, false);
        }

        ImageView iconView = (ImageView)recycledView.findViewById(R.id.device_list_item_icon);

        iconView.setImageResource(device.getIconID());

        TextView nameView = (TextView)recycledView.findViewById(R.id.device_list_item_name);
        nameView.setText(device.getName());

        TextView descriptionView = (TextView)recycledView.findViewById(R.id.device_list_item_description);

        // Only supported devices have their space strings parsed; an unsupported device skips
        // getFormatedDescription entirely.
        if(device.isSupported()) {
            descriptionView.setText(getFormatedDescription(context));
        } else {
            descriptionView.setText(context.getString(R.string.device_list_usb_device_unsupported));
        }

        if(showDivider) {
            recycledView.findViewById(R.id.list_item_divider).setVisibility(View.VISIBLE);
        } else {
            recycledView.findViewById(R.id.list_item_divider).setVisibility(View.GONE);
        }

        return recycledView;
    }

    private String getFormatedDescription(Context context) {
        // A non-numeric space string makes Double.parseDouble throw NumberFormatException, which
        // is not caught here and leaves getView.
        String freeSpace = getSpaceWithUnit(context, Double.parseDouble(device.getFreeSpace()));
        String totalSpace = getSpaceWithUnit(context, Double.parseDouble(device.getTotalSpace()));

        String formatString = context.getString(R.string.device_list_usb_device_description);
        // Total space fills the first placeholder and free space the second, the reverse of the
        // order in which they are computed above.
        return String.format(formatString, totalSpace, freeSpace);
    }

    /**
     * Treats the input as kilobytes. Below 1024 it is truncated to a whole number, so 512.7 gives
     * "512" plus the KB unit. Otherwise it is divided by 1024 and stays in MB while under 1100, so
     * 1,075,200 gives 1050.00 MB. At 1100 MB or more it is divided again, so 1,200,000 gives
     * 1171.875 MB and then 1.14 GB.
     */
    private String getSpaceWithUnit(Context context, double space) {
        String spaceWithUnit;

        //Test for kBytes
        if(space < 1024) {
            spaceWithUnit = (int)space + " " + context.getString(R.string.UnitKB);
        } else {
            //Cast to mBytes
            space = space / 1024;
            // Forces exactly two fraction digits in the default locale's number format, so a value
            // of 2 MB prints as 2.00 rather than 2.
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMinimumFractionDigits(2);
            decimalFormat.setMaximumFractionDigits(2);

            //Test for mBytes
            if(space < 1100) {
                spaceWithUnit = decimalFormat.format(space) + " " + context.getString(R.string.UnitMB);
            } else {
                //Cast to gBytes
                space = space / 1024;
                spaceWithUnit = decimalFormat.format(space) + " " + context.getString(R.string.UnitGB);
            }
        }
        return spaceWithUnit;
    }
}
