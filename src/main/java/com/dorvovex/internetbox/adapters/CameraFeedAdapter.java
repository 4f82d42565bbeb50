/*
 * Pages through camera feeds in a ViewPager, one page per stream URL. Each page's view holder is
 * created lazily, and the adapter tracks which page is current so that only that stream plays.
 * urls and holders are parallel lists kept at the same length and order; a null holder means the
 * page has no view yet. setItems must run first to create the holders list. After that, insertItem
 * and removeItem keep both lists, the current position and the pager in step.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CameraFeedAdapter extends PagerAdapter {

    /**
     * Passed to each view holder and to NavigationUtils.isMainTabActive, which decides whether a
     * selected page may start streaming.
     */
    private boolean mainTab;
    private ViewPager viewPager;
    private List<CameraFeedViewHolder> holders;
    private List<String> urls = new ArrayList<>();
    /**
     * Index of the selected page. It can drop to -1 when the selected first page is removed, until
     * clampAndSelectPosition runs; hasValidPosition guards against this.
     */
    private int currentPosition;

    public CameraFeedAdapter(boolean isMainTab) {
        this.mainTab = isMainTab;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Log.d(this, "<ENCODED>D7Yb50Bo0pvbGbpdj2VuCmeCVZjQXSPzu6KBh2LjVqkdhpAuh3S29JMrZ/d4BTVX</ENCODED>", position);
        // holders must already be loaded and cover this position. A null slot means the page is
        // being built for the first time; otherwise the cached tile view is returned.
        CameraFeedViewHolder viewHolder = holders.get(position);
        if (viewHolder == null) {
            View rootView = AppHolder.getLayoutInflater().inflate(R.layout.item_camera_feed, container, false);
            viewHolder = new CameraFeedViewHolder(urls.get(position), mainTab, rootView);
            holders.set(position, viewHolder);
            viewHolder.rebind();
            container.addView(rootView);
            // selectPage skips pages with a null holder, so the current page is selected again
            // here to start its stream once its holder exists.
            if (position == currentPosition) {
                selectPage(position);
            }
            return rootView;
        } else {
            return viewHolder.getTileView();
        }
    }

    /**
     * holders stays null until the first setItems call.
     */
    public boolean isLoaded() {
        return holders != null;
    }

    public synchronized void setItems(List<String> list) {
        Log.d(this, "<ENCODED>woz10ktNup3uSZXSIToYl5oAaqiASGxkzqFLQwbKl7KFWkvQwrDoSZ7D10kMVKVY</ENCODED>", list.size());
        // The first call fills both lists, with one null holder per URL.
        if (!isLoaded()) {
            holders = new LinkedList<>();
            for (String url : list) {
                holders.add(null);
                urls.add(url);
            }
            notifyDataSetChanged();
        } else {
            // Later calls add only URLs that are new, and only when the list size differs. A list
            // of the same size with different URLs is ignored, and URLs missing from the list are
            // not dropped here.
            if (list.size() != urls.size()) {
                boolean changed = false;
                for (String url : list) {
                    if (!urls.contains(url)) {
                        // The URL's position in the new list becomes the insert index, so
                        // insertItem places it in the matching slot when the earlier URLs are
                        // already present.
                        int listIndex = list.indexOf(url);
                        Log.d(this, "<ENCODED>SKGa6Ophk3XLzsXVVBHqZIdmG4d901IumttDZJv7rl7hG/T1BFQjvx08aGCEnvHkNK8dnH3mnE5B1BEqpEMHfQ==</ENCODED>", url, listIndex);
                        if (listIndex != -1) {
                            insertItem(url, listIndex);
                            changed = true;
                        }
                    }
                }
                if (changed) {
                    notifyDataSetChanged();
                }
            }
        }
    }

    public synchronized void insertItem(String url, int index) {
        Log.d(this, "<ENCODED>JoQCneou0JXyX04DuYS5VLbtC1cddSIpjWDJLm2Rp9mqh+osRFkmPEyhsWpVwavN</ENCODED>", url, index, IBAppHolder.getHomeMonitorController().getCameras().size());
        if (index != -1) {
            // Duplicate URLs are skipped. On the main tab a URL is added only while the list is
            // empty.
            if (!urls.contains(url) && (!mainTab || urls.isEmpty())) {
                int count = getCount();
                // An index past the end appends the page and makes it current. An insert at or
                // before the current page moves currentPosition up by one, so the same feed stays
                // selected. Example: with 3 pages and current 1, inserting at 0 gives current 2,
                // while index 5 appends at 3 and sets current 3.
                if (index >= count) {
                    currentPosition = count;
                    index = count;
                } else if (currentPosition >= index) {
                    currentPosition++;
                }
                if (index < count) {
                    holders.add(index, null);
                    urls.add(index, url);
                    Log.d(this, "<ENCODED>P2dsnEluielmzyhxSUIlpzSvHwkFde+5SWTjEg84S61QqqamgK7cu2hJEIQL30BY</ENCODED>", url, index, getCount(), urls.size());
                } else {
                    holders.add(null);
                    urls.add(url);
                    Log.d(this, "<ENCODED>rBs3x+qqu6Gdfh4pmUFCp1rVgYV/3kmnHr7wn37ns9Ngnsgfht9u0R6GYTZu4Z/m</ENCODED>", url, index, getCount(), urls.size());
                }
                // The pager must see the new count before setCurrentItem. Otherwise ViewPager
                // reports that the adapter contents changed without notifyDataSetChanged.
                notifyDataSetChanged();
                clampAndSelectPosition();
            }
        }
    }

    public synchronized void removeItem(String url) {
        int urlIndex = urls.indexOf(url);
        if (urlIndex != -1) {
            // The holder's stream and observers are released before the lists shrink, while the
            // index still points at this feed.
            recycleHolderAt(urlIndex);
            // Removing the selected page moves the selection back by one, and clamping later lifts
            // -1 to 0. Example: removing page 2 while on page 2 selects page 1.
            if (currentPosition == urlIndex) {
                currentPosition--;
            }
            urls.remove(urlIndex);
            holders.remove(urlIndex);
            // On the main tab, an empty list finishes the current activity instead of leaving an
            // empty pager.
            if (holders.isEmpty() && mainTab) {
                AppHolder.getCurrentActivity().finish();
            } else {
                notifyDataSetChanged();
                clampAndSelectPosition();
            }
        }
    }

    @Override
    public int getCount() {
        return holders != null ? holders.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Matches by identity against each holder's tile view. Pages with no holder, or not found,
        // return POSITION_NONE, which makes the ViewPager remove that page view after
        // notifyDataSetChanged.
        int index = 0;
        if (getCount() > 0) {
            for (CameraFeedViewHolder viewHolder : holders) {
                if (viewHolder != null && object == viewHolder.getTileView()) {
                    return index;
                }
                index++;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the container and its holder slot is set to null, so instantiateItem
        // builds a fresh holder if the page comes back.
        container.removeView((View) object);
        recycleHolderAt(position);
    }

    private void recycleHolderAt(int index) {
        // The bounds check lets a destroy for a page that has already been removed pass without
        // touching the list.
        if (index < getCount()) {
            CameraFeedViewHolder holder = holders.get(index);
            if (holder != null) {
                holder.stopStream();
                holder.removeObservers();
                holders.set(index, null);
            }
        }
    }

    /**
     * Every other built page is hidden and stopped. The chosen page is rebound and resumed only
     * when its tab is active. index must be within holders, because holders.get is called without
     * a check.
     */
    public void selectPage(int index) {
        currentPosition = index;
        int i = 0;
        for (CameraFeedViewHolder holder : holders) {
            if (holder != null && i != index) {
                holder.setShown(false);
                holder.stopStream();
            }
            i++;
        }
        CameraFeedViewHolder holder = holders.get(index);
        if (holder != null && NavigationUtils.isMainTabActive(mainTab)) {
            holder.setShown(true);
            holder.rebind();
            holder.resumeStream();
        }
    }

    public void pauseCurrent() {
        Log.d(this, "<ENCODED>OQFCl47m7JImklzwpn9aD1g2Z8KKhANAx+JKRX+NdfA=</ENCODED>");
        if (hasValidPosition()) {
            CameraFeedViewHolder holder = holders.get(currentPosition);
            if (holder != null) {
                holder.stopStream();
            }
        }
    }

    public void stopCurrentIfNotPlaying() {
        setCurrentPlaying(false);
    }

    /**
     * Passes the flag to startStream on the current holder. stopCurrentIfNotPlaying calls this
     * with false.
     */
    public void setCurrentPlaying(boolean active) {
        if (hasValidPosition()) {
            CameraFeedViewHolder holder = holders.get(currentPosition);
            if (holder != null) {
                holder.startStream(active);
            }
        }
    }

    public void startCurrent() {
        if (hasValidPosition()) {
            CameraFeedViewHolder holder = holders.get(currentPosition);
            if (holder != null) {
                holder.resumeStream();
            }
        }
    }

    public void releaseCurrent() {
        if (hasValidPosition()) {
            CameraFeedViewHolder holder = holders.get(currentPosition);
            if (holder != null) {
                holder.stopStream();
            }
        }
    }

    /**
     * currentPosition can be -1 or past the end after removals, so every current-page action
     * checks it first.
     */
    private boolean hasValidPosition() {
        return currentPosition >= 0 && currentPosition < getCount();
    }

    private void clampAndSelectPosition() {
        if (viewPager != null) {
            // Clamps the position to 0 through count-1, and to 0 when there are no pages. Example:
            // count 3 and current 5 becomes 2, and current -1 becomes 0. Nothing happens while no
            // ViewPager is set.
            currentPosition = Math.max(0, Math.min(currentPosition, getCount() - 1));
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

}
