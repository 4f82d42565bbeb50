/*
 * Renders one telephone device as a row in a settings list, showing its icon, a display name and a
 * line with its internal and telephone numbers. getView reuses a recycled row when one is passed
 * in and otherwise inflates a new one. It then overwrites every field, including the divider's
 * visibility, so nothing from a previously bound device remains on the row.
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
import com.dorvovex.internetboxsettingslibrary.model.TelephoneDevice;

public class TelephoneDeviceListItem implements BaseListItem
{
    /**
     * Set once in the constructor and read again on each getView call, so changes made to the
     * device object show the next time the row is bound.
     */
    TelephoneDevice device;
    boolean showDivider;

    public TelephoneDeviceListItem(TelephoneDevice device, boolean showDivider)
    {
        this.device = device;
        this.showDivider = showDivider;
    }

    /**
     * Returns the same value as USBDeviceListItem, which inflates the same row layout.
     */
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

        String nameString;
        // Ports named FXS1 and FXS2 are shown as the localized TelephonePort label plus the port
        // number; for example, FXS2 becomes that label followed by " 2". Any other name is shown
        // unchanged. equals is called on getName(), so a null name throws here.
        if(device.getName().equals("FXS1")) {
            nameString = context.getString(R.string.TelephonePort) + " 1";
            nameView.setText(nameString);
        } else if(device.getName().equals("FXS2")) {
            nameString = context.getString(R.string.TelephonePort) + " 2";
            nameView.setText(nameString);
        } else {
            nameView.setText(device.getName());
        }

        String phrase1 = context.getString(R.string.device_list_internal_number);
        String address1 = device.getInternalNumber();
        String separator = context.getString(R.string.device_list_description_separator);
        String phrase2 = context.getString(R.string.device_list_telephone_number);
        String address2 = device.getTelephoneNumber();

        TextView descriptionView = (TextView)recycledView.findViewById(R.id.device_list_item_description);
        // Produces "<internal label> <internal number> <separator> <telephone label> <telephone
        // number>", with the parts joined by single spaces.
        descriptionView.setText(phrase1 + " " + address1 + " " + separator + " " + phrase2 + " " + address2);

        // Both branches set the visibility explicitly because a recycled row may still carry the
        // previous item's setting.
        if(showDivider) {
            recycledView.findViewById(R.id.list_item_divider).setVisibility(View.VISIBLE);
        } else {
            recycledView.findViewById(R.id.list_item_divider).setVisibility(View.GONE);
        }

        return recycledView;
    }

}
