/*
 * Builds the rows of a speed test screen. The base adapter keeps the items, and this class only
 * turns each view type number, read as a SpeedTestViewType ordinal, into a row. That row is a
 * header, result, test button or information row, with a separator for anything else.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestViewType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestButton;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestInformation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestResult;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.viewholders.HomeSeparatorViewHolder;

import java.util.ArrayList;

public class SpeedTestAdapter extends AbstractRecyclerAdapter {

    public SpeedTestAdapter(ArrayList<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType must be a valid SpeedTestViewType ordinal; values() is indexed directly, so a
        // bad number throws ArrayIndexOutOfBoundsException rather than falling to the default.
        switch (SpeedTestViewType.values()[viewType]) {
            case Header:
                return VHSpeedTestHeader.create(parent);
            case Result:
                return VHSpeedTestResult.create(parent);
            case TestButton:
                return VHSpeedTestButton.create(parent);
            case Information:
                return VHSpeedTestInformation.create(parent);
            default:
                // Constants without a case share the separator holder used by the home adapters.
                return HomeSeparatorViewHolder.create(parent);
        }
    }
}
