/*
 * Creates the rows of the speed test screen from SpeedTestViewType ordinals: a header, a result
 * row, the test button and an information row, with the home grid separator for any other type.
 * onCreateViewHolder forwards to createItemView, and the item list goes straight to
 * AbstractRecyclerAdapter.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestButton;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestInformation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestResult;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class SpeedTestAdapter extends AbstractRecyclerAdapter {

    public SpeedTestAdapter(ArrayList<AbstractRecyclerItem> listItems) {
        super(listItems);
    }

    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        // The index must be a valid SpeedTestViewType ordinal; otherwise values()[viewType] throws
        // ArrayIndexOutOfBoundsException before the switch runs.
        SpeedTestViewType speedTestViewType = SpeedTestViewType.values()[viewType];

        switch (speedTestViewType) {

            case Header:
                return VHSpeedTestHeader.create(parent);
            case Result:
                return VHSpeedTestResult.create(parent);
            case TestButton:
                return VHSpeedTestButton.create(parent);
            case Information:
                return VHSpeedTestInformation.create(parent);

            // The separator from the home grid package is reused, so a speed test type without its
            // own case still gets a row instead of an exception.
            default:
                return HomeSeparatorView.create(parent);
        }
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup,viewType);
    }
}
