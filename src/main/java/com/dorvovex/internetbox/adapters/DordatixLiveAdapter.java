/*
 * Backs a ViewPager with one page per DeviceDordatix taken from a mixed device list. setDevices
 * filters the list, resizes the holders list through syncHolders, rebinds pages that already
 * exist, notifies the pager and then restores the clamped current page. instantiateItem inflates a
 * page only when its slot is empty and caches the holder. destroyItem removes the view and empties
 * the slot, so the next instantiateItem for that position inflates a new page.
 */
package com.dorvovex.internetbox.adapters;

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

/**
 * Pager with one page per DeviceDordatix. The holders list runs parallel to devices, and a null
 * slot means that page has not been built yet.
 */
public class DordatixLiveAdapter extends PagerAdapter {
	protected List<DeviceDordatix> devices = new ArrayList<DeviceDordatix>();
	private int currentPosition;
	private List<DordatixLiveTabViewHolder> holders = new LinkedList<>();
	private ViewPager viewPager;

	public void setViewPager(ViewPager pager) {
		this.viewPager = pager;
	}

	public void setCurrentPosition(int pos) {
		this.currentPosition = pos;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page View itself as the key object, so an identity check
		// matches a page to its key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    Log.d(this, "<ENCODED>i3tpcQVZRWI9izfVmC4Ln7ge1m91oF668yHUYxCecGcruPG6cTay1cyNNEi56/eN</ENCODED>", position);
		// holders must already have a slot for this position, which syncHolders in setDevices
		// provides; a position past holders.size() throws IndexOutOfBoundsException.
		DordatixLiveTabViewHolder holder = holders.get(position);
		if (holder == null) {
			View page = AppHolder.getLayoutInflater().inflate(R.layout.view_tab_dordatix_live, container, false);
			holder = new DordatixLiveTabViewHolder(page);
		    holder.bind(devices.get(position));
			holders.set(position, holder);
			// Only a freshly inflated page is added here; a cached holder's view is still
			// attached, because destroyItem empties the slot whenever it removes a page.
			container.addView(page);
			return page;
		} else {
            holder.bind(devices.get(position));
			return holder.getView();
		}
	}

	/**
	 * Non-Dordatix devices are dropped. The order matters: filter, resize holders, rebind built
	 * pages, notify, then restore the page.
	 */
	public synchronized void setDevices(List<Device> lst) {
		devices.clear();
		for (Device device : lst) {
			if (device instanceof DeviceDordatix) {
				devices.add((DeviceDordatix)device);
			}
		}
		syncHolders();

		for(int i=0; i < devices.size(); ++i) {
			DordatixLiveTabViewHolder holder = holders.get(i);
			if(holder!=null)  // holder may be null, until it is used much later
				holder.bind(devices.get(i));
		}
		// Notifying before restoreCurrentItem lets the pager know the new page count before
		// setCurrentItem is called.
		notifyDataSetChanged();
		restoreCurrentItem();
	}

	/**
	 * Trims from the end or pads with nulls until holders.size() equals devices.size(). With 5
	 * holders and 3 devices, excess is 2 and the last two are removed; with 3 holders and 5
	 * devices, two null slots are added. Surviving holders keep their index and are rebound by
	 * setDevices.
	 */
	private void syncHolders() {
		int added = 0;
		int removed = 0;

		int count = devices == null ? 0 : devices.size();
		int available = holders.size();

		int required = count - available;
		int excess = available - count;

		while (removed < excess) {
			holders.remove(holders.size() - 1);
			++removed;
		}
		while (added < required) {
			holders.add(null);
			++added;
		}
	}

	@Override
	public int getCount() {
	    Log.d(this,"<ENCODED>CzPmH+b//uTqfcHE9hrXIWbSYuZISJcVDwMXfyCQpjY=</ENCODED>", devices.size());
		return devices!=null ? devices.size() : 0;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		clearHolder(position);
	}

	private void clearHolder(int position) {
		// The bound check against getCount covers pages destroyed after the device list shrank,
		// whose slots syncHolders has already removed.
		if (position < getCount() && holders.get(position) != null) {
			holders.set(position, null);
		}
	}

	private void restoreCurrentItem() {
	    if (viewPager!=null) {
            // Clamps into 0..count-1; for example, 4 with 3 devices becomes 2, and with 0 devices
            // min gives -1, which max raises to 0.
            currentPosition = Math.max(0, Math.min(currentPosition, getCount()-1));
            Log.d(this, "<ENCODED>Gc6ycQ6pqjZfc4ni4T+Ilapx0wa3Rj3yfyM91LCBiG8vUVDTvPS5/wboxHR+YUDSwr/GIRaNKr3GXii6ArXEMw==</ENCODED>", currentPosition);
            // false jumps to the page without the scroll animation.
            viewPager.setCurrentItem(currentPosition, false);
        }
    }
}
