/*
 * Makes the rows of a device list: view type numbers are read as InternetBoxDeviceViewType
 * ordinals and become either a header row or a device row.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.listitems.devices.InternetBoxDeviceViewType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHInternetBoxDevice;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHInternetBoxDeviceHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class InternetBoxDeviceAdapter extends AbstractRecyclerAdapter {

    public InternetBoxDeviceAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // An out-of-range viewType throws ArrayIndexOutOfBoundsException here; any valid constant
        // other than Header, whether Device or one reaching the default branch, gets a device row.
        switch (InternetBoxDeviceViewType.values()[viewType]) {
            case Header:
                return VHInternetBoxDeviceHeader.create(parent);
            case Device:
                return VHInternetBoxDevice.create(parent);
            default:
                return VHInternetBoxDevice.create(parent);
        }
    }
}
