/*
 * Pages through cameras of type DeviceDordatix, with one view holder per page. The holders list
 * runs parallel to cameras, and null marks a page whose view was not yet inflated or was
 * destroyed. setDevices refilters the devices, resizes and rebinds holders, then restores the
 * stored page; instantiateItem and destroyItem fill and clear holder slots as the ViewPager
 * creates and drops pages.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.DordatixLiveTabViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DordatixLivePagerAdapter extends PagerAdapter {
    public List<DeviceDordatix> cameras = new ArrayList<>();
    public List<DordatixLiveTabViewHolder> holders = new LinkedList<>();
    public ViewPager pager;
    /**
     * Page to restore after the device list changes; applyCurrentPosition clamps it into range.
     */
    public int currentPosition;

    /**
     * Only DeviceDordatix entries are kept. Any other device type is dropped.
     */
    public synchronized void setDevices(List<Device> cameras) {
        this.cameras.clear();
        for (Device currentCamera : cameras) {
            if (currentCamera instanceof DeviceDordatix) {
                this.cameras.add((DeviceDordatix) currentCamera);
            }
        }

        // Holders must match cameras in size before the loop below, which reads holders.get(i) for
        // every camera index.
        resizeHolders();

        for (int i = 0; i < this.cameras.size(); i++) {
            final DordatixLiveTabViewHolder holder = holders.get(i);
            // Null slots are skipped; instantiateItem binds them when their page is created.
            if (holder != null) holder.bind(this.cameras.get(i));
        }

        notifyDataSetChanged();
        applyCurrentPosition();
    }

    /**
     * Trims holders from the end or pads it with nulls until its size equals the camera count.
     * Example: 3 holders and 1 camera remove two from the end; 1 holder and 3 cameras append two
     * nulls.
     */
    public final void resizeHolders() {
        int size = cameras == null ? 0 : cameras.size();

        // Remove unused items.
        for (int i = holders.size() - size; i > 0; i--) {
            holders.remove(holders.size() - 1);
        }

        for (int i = size - holders.size(); i > 0; i--) {
            holders.add(null);
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes the next instantiateItem for this position inflate a new view.
        recycleHolder(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        Log.d(this, "<ENCODED>mRsqXrjrDgziNf6/A9jf00LtOp+BveJ7ZDEBJ9UA480=</ENCODED>" , cameras.size());
        return cameras == null ? 0 : cameras.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(this, "<ENCODED>wr5ddxrlYAUy2chDu41iP4ba5ovC6mpWCNRc7+P+//iYjFFGXvAGppyTy/em5Onk</ENCODED>", position);

        final DordatixLiveTabViewHolder holder = holders.get(position);
        // Only a freshly inflated view is added to the container; an existing holder's view is
        // rebound and returned as it is.
        if (holder == null) {
            final View view = AppHolder.getLayoutInflater().inflate(R.layout.recyclerview_item_dordatix_tab_live, container, false);
            final DordatixLiveTabViewHolder newHolder = new DordatixLiveTabViewHolder(view);
            newHolder.bind(cameras.get(position));
            holders.set(position, newHolder);
            container.addView(view);
            return view;
        } else {
            holder.bind(cameras.get(position));
            return holder.getView();
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public final void recycleHolder(int position) {
        // Positions at or past the current count are ignored, since holders may already be trimmed
        // to that size.
        if(position < getCount()) {
            final DordatixLiveTabViewHolder holder = holders.get(position);
            if (holder != null) {
                holders.set(position, null);
            }
        }
    }

    public final void applyCurrentPosition() {
        if (pager != null) {
            // Clamps into 0 to count-1: position 5 with 3 cameras becomes 2, and with no cameras
            // min gives -1, so max yields 0.
            currentPosition = Math.max(0, Math.min(currentPosition, getCount() - 1));
            Log.d(this, "<ENCODED>0X+NZI86I/oQkqrpi/UPg9kn3vdc7/yXXZ8ZjwzDHikN4ubyyR/nU8APXGkj6EprOof7EUrDL+aQjR8gYof7Tg==</ENCODED>", currentPosition);
            // false jumps to the page without a smooth-scroll animation.
            pager.setCurrentItem(currentPosition, false);
        }
    }

    public void setPager(ViewPager pager) {
        this.pager = pager;
    }
}
