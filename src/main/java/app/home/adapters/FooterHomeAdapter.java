/*
 * Creates view holders for a list of header, device and footer rows. The checkable flag given at
 * construction is handed to every device holder. Item storage and binding stay in
 * AbstractRecyclerAdapter.
 */
package app.home.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.VHCheckableHomeDevice;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeFooter;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.viewholders.HomeSeparatorViewHolder;

import java.util.ArrayList;

public class FooterHomeAdapter extends AbstractRecyclerAdapter {

    /**
     * Fixed at construction and passed unchanged to each device holder that onCreateViewHolder
     * creates.
     */
    public final boolean checkable;

    public FooterHomeAdapter(ArrayList<AbstractRecyclerItem> data, boolean checkable) {
        super(data);
        this.checkable = checkable;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as an index into HomeViewType's values, so it must be a valid ordinal
        // or the array lookup throws.
        switch (HomeViewType.values()[viewType]) {
            case Header: return VHHomeHeader.create(parent);
            case Device: return VHCheckableHomeDevice.createCheckableHolder(parent, checkable);
            case Footer: return VHHomeFooter.create(parent);
            // Any other type, including Separator, gets a separator holder.
            default: return HomeSeparatorViewHolder.create(parent);
        }
    }
}
