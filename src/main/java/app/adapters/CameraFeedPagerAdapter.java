/*
 * Pages through live camera feeds in a ViewPager using two parallel lists: cameraIds holds the
 * device id for each page, and cameraFeeds holds that page's view holder. A holder slot stays null
 * until instantiateItem inflates it, and goes back to null after releaseHolder. setCameraIds fills
 * both lists on its first call; later calls diff them against a new id list, inserting through
 * addCamera and removing in place. currentPosition tracks the selected page: every structural
 * change adjusts it, then syncPagerPosition clamps it and moves the pager. selectPage stops every
 * other created stream and resumes the selected one.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.ui.AppAccessor;
import app.ui.NavigationUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CameraFeedPagerAdapter extends PagerAdapter {

    /**
     * Null means the lists were never initialised (see hasHolders). Index i here and in cameraIds
     * refer to the same camera, so both lists must always be inserted into and removed from
     * together.
     */
    public List<CameraFeedViewHolder> cameraFeeds;
    public List<String> cameraIds = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * When true, offline devices also get pages, addCamera accepts a camera only into an empty
     * list, and removing the last camera finishes the current activity.
     */
    public boolean includeOffline;
    public int currentPosition;

    public CameraFeedPagerAdapter(boolean includeOffline) {
        this.includeOffline = includeOffline;
    }

    public synchronized void setCameraIds(List<String> ids) {
        Log.d(this, "<ENCODED>6jDWDHpfKMNLlwyeoUKf0xkazPRCue6xsq5cHihxM8cfkSCexaM+61HBKqBnD8tp</ENCODED>", ids.size());

        // The first call builds the lists. A device the network service cannot find counts as
        // offline and is skipped unless includeOffline is set.
        if (!hasHolders()) {
            cameraFeeds = new LinkedList<>();
            for (String id : ids) {
                Device device = AppAccessor.getNetworkService().findDevice(id);
                if (includeOffline || (device != null && device.isOnline())) {
                    // A null placeholder keeps the slot; the holder is built later, when the pager
                    // instantiates the page.
                    cameraFeeds.add(null);
                    cameraIds.add(id);
                }
            }

            notifyDataSetChanged();
        } else if (ids.size() != cameraIds.size()) { //device hotplug
            boolean needUpdate = false;

            //new devices added?
            for (String id : ids) {
                if (!cameraIds.contains(id)) {
                    // pos is the index in the new list, and addCamera clamps it to the end when it
                    // is past the current count. Example: current [A, C] and new [A, B, C] give B
                    // pos 1, so B is inserted at 1 and C shifts to 2.
                    int pos = ids.indexOf(id);
                    Log.d(this, "<ENCODED>n4vnLRULEr35r7axpFOCGqJxF3PzyKDIz5svIXt1M09GGKeDNEtozxgN90eLkxF7u5mlPNyEgXvMLVB1FnLtZQ==</ENCODED>", id, pos);
                    if (pos != -1) {
                        Device device = AppAccessor.getNetworkService().findDevice(id);
                        if (includeOffline || (device != null && device.isOnline())) {
                            addCamera(id, pos);
                            needUpdate = true;
                        }
                    }
                }
            }

            //are any of the old devices not present anymore?
            for (int i = 0; i < cameraIds.size(); i++) {
                String id = cameraIds.get(i);
                if (!ids.contains(id)) { //remove item
                    // The holder is released while it is still at index i, so its stream is
                    // stopped and its observers are detached before the slot disappears.
                    releaseHolder(i);
                    if (currentPosition >= i)
                        currentPosition--;
                    cameraIds.remove(i);
                    cameraFeeds.remove(i);
                    i--;
                    // Returns at once, so after the finish the pager is neither notified nor
                    // repositioned.
                    if (cameraFeeds.isEmpty() && includeOffline) { // no more cameras left, close the activity
                        AppHolder.getCurrentActivity().finish();
                        return;
                    }
                    needUpdate = true;
                }

            }

            if (needUpdate) {
                notifyDataSetChanged();
                syncPagerPosition();
            }
        }
    }

    /**
     * Stops and hides every created holder except the one at pos. It shows and resumes that holder
     * only when NavigationUtils reports the current activity matches includeOffline. pos must lie
     * in 0 to getCount()-1, or cameraFeeds.get throws.
     */
    public void selectPage(int pos) {
        currentPosition = pos;

        //pause unseen cameraFeeds
        int i = 0;
        for (CameraFeedViewHolder holder : cameraFeeds) {
            if (holder != null && i != pos) {
                holder.setShown(false);
                holder.stopStream();
            }

            i++;
        }

        CameraFeedViewHolder current = cameraFeeds.get(pos);
        if (current != null && NavigationUtils.isCurrentActivityOf(includeOffline)) {
            current.setShown(true);
            current.resumeStream(); //resume the current one
        }
    }

    public boolean hasHolders() {
        return cameraFeeds != null;
    }

    /**
     * Guards pauseCurrent, resumeCurrent and setCurrentVisible. currentPosition can be -1 after a
     * removal, or past the end until syncPagerPosition runs.
     */
    public final boolean hasValidPosition() {
        return currentPosition >= 0 && currentPosition < getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        for (int i = 0; i < getCount(); i++) {
            CameraFeedViewHolder holder = cameraFeeds.get(i);
            if (holder != null && holder.getTileView() == object) {
                releaseHolder(i);
                break;
            }
        }
    }

    public void pauseCurrent() {
        if (hasValidPosition()) {
            CameraFeedViewHolder current = cameraFeeds.get(currentPosition);
            if (current != null)
                current.stopStream();
        }
    }

    public void hideCurrent() {
        setCurrentVisible(false);
    }

    public void resumeCurrent() {
        Log.d(this, "<ENCODED>zpHvUu60eZb5OCN2Mc4sQgfOnqHgxDsx+1HcO63pGEY=</ENCODED>");
        if (hasValidPosition()) {
            CameraFeedViewHolder current = cameraFeeds.get(currentPosition);
            if (current != null)
                current.onResume(); //resume the current
        }

    }

    @Override
    public int getCount() {
        return cameraFeeds != null ? cameraFeeds.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (getCount() > 0) {
            int i = 0;
            for (CameraFeedViewHolder holder : cameraFeeds) {
                if (holder != null && object == holder.getTileView())
                    return i;
                i++;
            }
        }

        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Log.d(this, "<ENCODED>3jmcbadKY/Z9UlX1kZpOLO5gCNu5sftyGNP1DUTHiX9/LfSWOCw1NLvdZHdczcL8</ENCODED>", position);
        CameraFeedViewHolder holder = cameraFeeds.get(position);
        if (holder == null) {
            final LayoutInflater inflater = AppHolder.getLayoutInflater();

            View view = inflater.inflate(R.layout.recyclerview_item_camerafeed, container, false);
            holder = new CameraFeedViewHolder(cameraIds.get(position), includeOffline, view);
            cameraFeeds.set(position, holder);
            holder.rebind();
            container.addView(view);
            if (position == currentPosition)
                selectPage(position);

            return view;
        }

        return holder.getTileView();
    }

    public List<String> getCameraIds() {
        return cameraIds;
    }

    /**
     * Ignores pos -1 and ids already present. A pos at or past the end is clamped to the end and
     * that page becomes current; an insertion at or before the current page bumps currentPosition
     * so the same camera stays selected. Example: with count 3 and current 1, inserting at 0 makes
     * current 2, and pos 5 appends at 3 and makes 3 current.
     */
    public synchronized void addCamera(String camName, int pos) {
        Log.d(this, "addCamera to cameraIds", camName, pos, AppAccessor.getApp().getHomeMonitorController().getCameras().size());

        if (pos != -1) {
            if (!cameraIds.contains(camName) && (!includeOffline || cameraIds.isEmpty())) {
                int count = getCount();
                if (pos >= count) {
                    pos = count;
                    currentPosition = pos;
                } else if (currentPosition >= pos)
                    currentPosition++;

                if (pos < count) {
                    cameraFeeds.add(pos, null);
                    cameraIds.add(pos, camName);
                    Log.d(this, "<ENCODED>nq/2N4387NtHpQfvPZN7pBXMkENu7Py59NPJI0XN46IfCB1RDGC+sVnS8L2Zv3IG</ENCODED>", camName, pos, getCount(), cameraIds.size());
                } else {
                    cameraFeeds.add(null);
                    cameraIds.add(camName);
                    Log.d(this, "<ENCODED>Chh9tu5ufJ9yYBJH6WrVoMWy2INFXL3veUa0jwo3ki3d/j5UhCeYx10jVHjkbsjU</ENCODED>", camName, pos, getCount(), cameraIds.size());
                }

                notifyDataSetChanged();
                syncPagerPosition();
            }
        }
    }

    /**
     * Follows the same release-then-remove order as setCameraIds. Removing the current page or an
     * earlier one steps currentPosition back by one, and syncPagerPosition then clamps -1 to 0.
     */
    public synchronized void removeCamera(String name) {
        int pos = cameraIds.indexOf(name);
        if (pos != -1) {
            releaseHolder(pos);

            if (currentPosition >= pos)
                currentPosition--;

            cameraIds.remove(pos);
            cameraFeeds.remove(pos);
            notifyDataSetChanged();

            if (cameraFeeds.isEmpty() && includeOffline) { // no more cameras left, close the activity
                AppHolder.getCurrentActivity().finish();
            } else {
                syncPagerPosition();
            }
        }
    }

    /**
     * Stops the stream, detaches observers and nulls the slot, but keeps the page, so the list
     * size is unchanged. Positions at or above getCount() are ignored; negative positions are not
     * checked.
     */
    public final void releaseHolder(int pos) {
        if (pos < getCount()) {
            CameraFeedViewHolder holder = cameraFeeds.get(pos);
            if (holder != null) {
                holder.stopStream();
                holder.removeObservers();
                cameraFeeds.set(pos, null);
            }
        }
    }

    public void setCurrentVisible(boolean bool) {
        if (hasValidPosition()) {
            CameraFeedViewHolder current = cameraFeeds.get(currentPosition);
            if (current != null)
                current.startStream(bool);
        }
    }

    /**
     * Clamps currentPosition into 0 to count-1 and jumps the pager there without animation. With
     * an empty list max is -1, so the position becomes 0. Does nothing until setViewPager has been
     * called.
     */
    public final void syncPagerPosition() {
        if (viewPager != null) {
            int max = getCount() - 1;
            currentPosition = Math.max(0, Math.min(currentPosition, max));
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
