/*
 * Browses DLNA media on the NAS in pages. A view is chosen either by a folder Location or by the
 * media type and browse category, and loadPage requests one page after another until the reported
 * total is reached. Paging progress is kept as an offset/end pair per Location or per (media type,
 * category) pair, so the deferred request, its success step and its stop test all read and write
 * the same cached entry. Broadcasts and the controller's dlnaReady stream decide whether the
 * browsing UI, the ready state or the empty state is shown. release stops the DLNA polling that
 * those events start.
 */
package app.browse;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.adapters.FileListAdapter;
import app.dlna.DlnaMediaManager.BrowseCategory;
import app.dlna.DlnaMediaManager.MediaType2;
import app.nas.session.HomeNasController;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for dlna file browsers
 */
public abstract class DlnaBrowserFragment extends FileBrowserFragment {

    /* State */
    public Disposable loadSubscription;
    /**
     * Waits for the first dlnaReady value in onResume. A new wait starts only while this one is
     * not emitting, and release disposes it.
     */
    public Disposable dlnaSubscription;
    /**
     * Paging progress for folder locations; loadPage resets a location's entry to 0/0 before each
     * load.
     */
    public Map<Location, OffsetRange> offsetsByLocation = new HashMap<>();
    /**
     * Paging progress for views opened without a Location. It is keyed by the media type and
     * category current at the time of the call, so each category keeps its own count.
     */
    public Map<Pair<MediaType2, BrowseCategory>, OffsetRange> offsetsByViewPair = new HashMap<>();
    /**
     * Set only when a page arrives, so onResume reloads the last location that actually returned
     * data; null stands for the category root.
     */
    public Location currentLocation;
    public MediaType2 mediaType;
    public BrowseCategory viewType;

    /* DLNA status */

    public void showDlnaBrowsing() {
        ((DlnaBrowserView) view).showDlnaBrowsing();
    }

    /**
     * The ready state needs both a connected controller and a true dlnaReady value; a disconnected
     * controller shows the empty state whatever dlnaReady holds.
     */
    public void handleDlnaOff() {
        HomeNasController controller = app.getDeviceController();
        if (controller.isConnected() && controller.dlnaReady.getValue()) {
            Log.d(this, "<ENCODED>kTPG9LUIIM46V+VEdD6+EPSqJASkGOQvFrA36EK4Z/Y=</ENCODED>");
            ((DlnaBrowserView) view).showDlnaReady();
        } else {
            Log.d(this, "<ENCODED>QKSd6XJne4P/1QP7Q/gcVqbUpqtfEjwk0O8M6In6tOlybwYx+8aeXp6yp+aqum33</ENCODED>");
            ((FileBrowserView) view).showEmptyState();
        }
    }

    @Override
    public boolean isAtRootFolder() {
        // Only the FOLDERS category has a folder hierarchy; in any other category no location
        // counts as the root.
        boolean equals = viewType.equals(BrowseCategory.FOLDERS);
        if (!equals) {
            return false;
        }
        Location location = controller.getCurrentLocation();
        String path;
        if (location != null) {
            path = location.getPath();
        } else {
            path = null;
        }
        // The root is the path the controller would request for this media type and category, so
        // the check holds only when the current location's path equals it; a null location never
        // counts as root.
        String rootPath = controller.getPathForRequest(mediaType, viewType);
        return path != null && path.equals(rootPath);
    }

    public String getTitleSortKey() {
        return "+dc:title";
    }

    /* Class API */

    @Override
    public void loadData() {
        Log.d(this, "<ENCODED>SYiSZbgT2gJUmF33Cng8EksWqInmtFhn66rdwdihKdAWFNeOKNcjaZJUWT20yACK</ENCODED>");

        // Cancels any page load still running before the location stack changes, so a late page
        // can't land on the wrong folder.
        DisposableUtils.dispose(loadSubscription);
        // Pops the current location, which makes loadData a step back to the parent; with no
        // location left the empty state is shown and no request is made.
        controller.removeLastLocation();

        if (controller.getLocationCount() == 0) {
            ((FileBrowserView) view).showEmptyState();
        } else {
            reloadPath();
        }
    }

    /* FileBrowserFragment API */

    @Override
    public void onResume() {
        // A browser that has loaded before reloads the page for the location it last showed and,
        // unless skipScroll is set, scrolls back to the saved row.
        if (loaded) {
            loadPage(currentLocation);
            if (!skipScroll) {
                restoreScrollPosition();
            }

        } else if (DisposableUtils.notEmitting(dlnaSubscription)) {
            // Takes only the first dlnaReady value. Loading is shown on subscribe, and the
            // progress is hidden on either a value or an error. A true value opens browsing and
            // false goes to handleDlnaOff; in both cases DLNA polling is started, while an error
            // is only logged and starts no polling.
            dlnaSubscription = controller.observeDlnaReady()
                    .firstOrError()
                    .doOnSubscribe(disposable -> {
                        Log.d(this, "<ENCODED>rKOtLBmddZoaxxRXgIvLvkdS2L5SqcJx2ZGW0YpRrW5cPbOCK9222v0iSVbIxbUd0Q51wyHz2TZOBSYmP/IPww==</ENCODED>");
                        view.showLoading();
                    })
                    .doOnEvent((aBoolean, throwable) -> view.hideProgress())
                    .subscribe(enabled -> {
                        if (enabled) {
                            showDlnaBrowsing();
                            Log.d(this, "<ENCODED>GUrxA8pYMHuyuJ3S53l5ssV/MozGNmYoQFbybt6gGWExesP+5gviW6bBSM5I7PtZ</ENCODED>");
                        } else {
                            handleDlnaOff();
                        }
                        controller.startDlnaPolling();
                    }, throwable -> Log.e(this, "error on observing dlnaPathStatus"));
        }
    }

    @Override
    public void onRefresh() {
        refreshEntries();
    }

    @Override
    public MediaType2 getMediaType() {
        return mediaType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openPosition(position);
    }

    @Override
    public boolean isFolderView() {
        return viewType.equals(BrowseCategory.FOLDERS) || viewType.equals(BrowseCategory.ARTISTS) || viewType.equals(BrowseCategory.ALBUMS);
    }

    @Override
    public void onBroadcast(String action) {
        Log.d(this, "<ENCODED>p1n4zgMsqiA0dhaAkG+1ivZtpaMaVb/6bb1Ce0mWGnwTwILaXEWBYRfTXL86d3rT</ENCODED>", action);
        // Media paths becoming ready matter only when navigateTo deferred a root load because no
        // path existed yet. The pending flag is cleared before loading, so a repeated broadcast
        // doesn't load twice.
        if (action.equals("com.dorvovex.internetbox.dlnaMediaPathsReady") && isDlnaBrowsable()) {
            if (dlnaReloadPending) {
                dlnaReloadPending = false;
                loadPage(null);
            }
        } else if (action.equals("com.dorvovex.internetbox.dlnaPathsReady")) {
            showDlnaBrowsing();
            controller.startDlnaPolling();
        } else if (action.equals("com.dorvovex.internetbox.dlnaOff")) {
            handleDlnaOff();
            controller.startDlnaPolling();
        } else if (action.equals("com.dorvovex.internetbox.dlnaPathsRefresh")) {
            onPathsRefresh();
        } else if (action.equals("com.dorvovex.internetbox.deviceRootStatus")) {
            // The root status action is registered by the base class; only views that show folders
            // react to it.
            if (isFolderView()) {
                onRootStatusChanged();
            }
        }
    }

    @Override
    public void registerActions(IntentFilter intentFilter) {
        // Keeps the base class actions, which include the root status action handled in
        // onBroadcast, and adds the four DLNA actions.
        super.registerActions(intentFilter);
        intentFilter.addAction("com.dorvovex.internetbox.dlnaMediaPathsReady");
        intentFilter.addAction("com.dorvovex.internetbox.dlnaPathsReady");
        intentFilter.addAction("com.dorvovex.internetbox.dlnaOff");
        intentFilter.addAction("com.dorvovex.internetbox.dlnaPathsRefresh");
    }

    @Override
    public void release() {
        // Polling is stopped first so no new DLNA event is triggered while the subscriptions are
        // being disposed.
        controller.stopDlnaPolling();
        DisposableUtils.dispose(loadSubscription, dlnaSubscription);
        super.release();
    }

    @Override
    public void saveState(Bundle stateBundle) {
        super.saveState(stateBundle);
        // Stored under the same keys restoreState reads back, so the two methods must stay in
        // step.
        stateBundle.putSerializable("MEDIA_TYPE", mediaType);
        stateBundle.putSerializable("VIEW_TYPE", viewType);
    }

    @Override
    public void restoreState(Bundle stateBundle) {
        super.restoreState(stateBundle);
        mediaType = (MediaType2) stateBundle.getSerializable("MEDIA_TYPE");
        viewType = (BrowseCategory) stateBundle.getSerializable("VIEW_TYPE");
    }

    public void setViewType(BrowseCategory browseCategory) {
        this.viewType = browseCategory;
    }

    public void changeViewType(BrowseCategory browseCategory) {
        Log.d(this, "<ENCODED>5v2SvhQxuKrbEPou0Lw7wFw4cpgtcAXf4b76C0oP5V+l3S8qy/Vrf41+cIrtopZc</ENCODED>", browseCategory);

        DisposableUtils.dispose(loadSubscription);

        // The root disk is cleared only when the category really changes; choosing the current
        // category again only reloads.
        if (!viewType.equals(browseCategory)) {
            viewType = browseCategory;
            controller.clearRootDisk();
        }
        reloadPath();
    }

    public void setMediaType(MediaType2 mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isLoadingPages() {
        return false;
    }

    public void onPathsRefresh() {
        DisposableUtils.dispose(loadSubscription);
        Integer rootDiskIndex = controller.getDeviceId();
        Disk disk = controller.getRootDisk();
        // The root disk is kept only while the controller still has a device id and still finds
        // that disk; otherwise it is cleared. The path is reloaded in every case.
        if (rootDiskIndex == null || disk == null || controller.findDisk(disk) == null) {
            controller.clearRootDisk();
        }
        reloadPath();
    }

    public void onRootStatusChanged() {
        Integer rootDiskIndex = controller.getDeviceId();
        Disk disk = controller.getRootDisk();
        // Unlike onPathsRefresh, nothing is reloaded while the root disk is still valid.
        if (rootDiskIndex == null || disk == null || controller.findDisk(disk) == null) {
            controller.clearRootDisk();
            reloadPath();
        }
    }

    /* Private API */

    public void refreshEntries() {
        List<DirEntry> dirEntries = controller.getDirEntries();
        // At the root of the folder category the entries are drives.
        boolean isDriveView = isAtRootFolder();

        if (isDriveView) {
            // Drop drives that are no longer known to the controller
            Iterator<DirEntry> itr = dirEntries.iterator();
            while (itr.hasNext()) {
                DirEntry dirEntry = itr.next();
                if (controller.findDiskByLabel(dirEntry.getLabel()) == null) {
                    itr.remove();
                }
            }
        }

        // With a single drive left the drive list is skipped: the root location is popped and that
        // drive is opened directly, so the user lands in its contents.
        if (isDriveView && dirEntries.size() == 1) {
            controller.removeLastLocation();
            openEntry(dirEntries.get(0));

        } else {
            ((FileBrowserView) view).setTitle(controller.getLocationsPath());

            bindView();

            // The category is passed along with the entries so the adapter can present them for
            // the current view.
            getAdapter().setEntriesWithStats(dirEntries, viewType);

            loaded = true;

            hideProgress();
            updateAlphabetTrack();
            // the entries are in: the menu shows the actions they allow (Search) again
            view.requestFinish();

            view.refreshList();
            setSkipScroll(false);
            restoreScrollPosition();
            view.hideProgress();

            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Set by navigateTo when a category root was asked for before the controller had a path for
     * it; the media paths ready broadcast then performs that load.
     */
    public boolean dlnaReloadPending;

    public boolean isDlnaBrowsable() {
        return controller.hasPath(mediaType, viewType);
    }

    public void reloadPath() {
        Log.d(this, "<ENCODED>5Vdwq6YdTbn0MXlIKE91qPPmSUF2sbTdyeBhRUFVkFg=</ENCODED>");

        // Only folder views use a current location; other categories always load from the category
        // root, keyed by media type and category.
        final Location location = isFolderView() ? controller.getCurrentLocation() : null;

        openLocation(location);
    }

    public void navigateTo(Location location) {
        loaded = false;
        if (isLoadingPages()) {
            ((FileBrowserView) view).showLoading();
        } else {
            view.showLoading();
        }

        // A root load needs a path for this media type and category. Without one the load waits
        // for the media paths ready broadcast.
        if (location == null && !isDlnaBrowsable()) {
            dlnaReloadPending = true;

        } else {
            dlnaReloadPending = false;
            loadPage(location);
        }
    }

    public void openLocation(Location location) {
        navigateTo(location);
    }

    // Loads the entries page by page until the reported total is reached
    public void loadPage(Location location) {
        Log.d(this, "<ENCODED>bjonHfXoD2eNqYx1y+pIe2m19KtE+1Ob/+IVtqo9fXPAPmruoMdM0dAqXbZXxg1U</ENCODED>");

        final String sortBy = getTitleSortKey();
        final boolean isFolderView = isFolderView();

        // Starts each load at offset 0 with end 0, discarding progress from any earlier load of
        // the same key.
        cacheOffsetRange(location, new OffsetRange(0, 0));

        DisposableUtils.dispose(loadSubscription);

        // defer rebuilds the request on each repeat, so every round reads the offset cached by the
        // previous success step and asks for the next page. Without a location and without a
        // browsable path it completes empty, which ends the load at once because 0 >= 0.
        loadSubscription = Maybe.defer(() -> {
            OffsetRange offsetRange = getOffsetRange(location);

            if (location != null) {
                return controller.getLocationPath(location, sortBy, offsetRange.getOffset(), isFolderView);

            } else if (isDlnaBrowsable()) {
                return controller.getPathResponse(mediaType, viewType, sortBy, offsetRange.getOffset(), isFolderView);
            }

            return Maybe.empty();
        })
                .doOnSuccess(pathResponse -> {
                    Log.d(this, "<ENCODED>Zib4LHARgOziVx8AKNi/x2UDGVmuyYL8e9mBxg42cZ4snHBT+VbUgE9ZT7Qd/Bw2</ENCODED>");

                    // Records the location only once data has arrived; onResume reloads from it.
                    currentLocation = location;

                    OffsetRange offsetRange = getOffsetRange(location);

                    Integer total = pathResponse.getTotalEntries();

                    // An empty page ends paging at the current offset
                    if (pathResponse.getEntries().size() == 0) {
                        // For example, after 100 entries an empty page sets the end to 100, so the
                        // stop test sees 100 >= 100 even if the server reported a larger total.
                        total = offsetRange.getOffset();
                        Log.d(this, "<ENCODED>Q9cOGGxsDzJmR1LVfncByPlx6JNE0wZyc53wLjXQL+9SMOMStgni/ghhGU9jcOn9WEcfkDHLnW45Gf6hAJ6vKUdELw3898vLLePysBQm2lsHzfSaJIlzEz4hImQcLCEvGsj6EWmDT7cLJQhAIPpFqNmlMTvmJNqUckeF1ptuUW8=</ENCODED>");
                    }

                    // The offset grows by the page size and the end takes the latest total. For
                    // example, offset 50 with a page of 50 and a total of 120 gives 100/120.
                    offsetRange = new OffsetRange(offsetRange.getOffset() + pathResponse.getEntries().size(), total);
                    Log.d(this, "<ENCODED>lgGQPEGNa6rHiEt9p2+a8N9u1SYLIwF7zsyGm3Qt968=</ENCODED>", offsetRange.getOffset(), "<ENCODED>Aw6am+lWAKXoadhBeJ8NJSasE/HtofVGbV8kUHy5b/0=</ENCODED>", offsetRange.getEnd());
                    cacheOffsetRange(location, offsetRange);
                })
                .repeatUntil(() -> {
                    Log.d(this, "<ENCODED>6ezjTvMrw7x9E961/cItrSJ1HTDD/5LWC4z4grTHqUqXvs9L5p3zuc2/k1VHav9l</ENCODED>");

                    OffsetRange offsetRange = getOffsetRange(location);
                    // Stops once every reported entry has been received. With a total of 120 and
                    // pages of 50 this ends after the third page, at 120/120.
                    return offsetRange.getOffset() >= offsetRange.getEnd();
                })
                .map(GetPathResponse::getEntries)
                .subscribe(dirEntries -> {
                    OffsetRange offsetRange = getOffsetRange(location);
                    FileListAdapter adapter = isTrackingEnabled() ? this.adapter : null;
                    // The offset already includes this page, so it equals the page size only for
                    // the first page, and that flag tells the controller this page starts the
                    // list. The adapter is handed over only when tracking is enabled.
                    controller.setDirEntries(dirEntries, offsetRange.getOffset() == dirEntries.size(), adapter);

                    int count = dirEntries.size();
                    Log.d(this, "<ENCODED>Xu9f+n7qL+pBqk9Yc/bVFS9mPxrUWOKPV9cVH+63fic=</ENCODED>", count);
                    // Passes the cumulative offset, this page's size and the total, so
                    // updateProgress can tell the first page from later ones.
                    updateProgress(offsetRange.getOffset(), count, offsetRange.getEnd());

                }, throwable -> {
                    Log.w(this, throwable);
                    // Both an error and completion end in onRefresh, which rebuilds the list from
                    // the entries the controller holds so far.
                    onRefresh();
                }, this::onRefresh);
    }

    public final OffsetRange getOffsetRange(Location location) {
        if (location != null) {
            // A key that was never cached reads as 0/0 and is not stored by this lookup.
            return offsetsByLocation.containsKey(location) ? offsetsByLocation.get(location) : new OffsetRange(0, 0);
        }

        Pair<MediaType2, BrowseCategory> viewPair = new Pair<>(mediaType, viewType);
        return offsetsByViewPair.containsKey(viewPair) ? offsetsByViewPair.get(viewPair) : new OffsetRange(0, 0);
    }

    public synchronized void updateProgress(int offset, int pageSize, int totalEntries) {
        if (isLoadingPages()) {
            if (totalEntries != 0) {
                view.showProgress((double) offset / totalEntries);

            } else {
                onRefresh();
            }

        } else {
            // Pages are shown as they come here, since isLoadingPages is false in this class. The
            // first page, where offset equals page size, rebuilds the whole list; a later page
            // appends only its own slice. For example, offset 100 with a page of 50 appends
            // entries 50 to 99.
            if (offset == pageSize) {
                refreshEntries();

            } else {
                List<DirEntry> dirEntries = controller.getDirEntries();

                // Appends only when the controller already holds all entries up to the offset,
                // which keeps subList in range.
                if (offset <= dirEntries.size()) {
                    dirEntries = dirEntries.subList(offset - pageSize, offset);

                    FileListAdapter adapter = getAdapter();
                    adapter.appendItems(dirEntries);

                    // Saving and then restoring the scroll index keeps the list at the user's row
                    // after the append.
                    saveScrollPosition();
                    restoreScrollPosition();
                }
            }
        }

        getAdapter().notifyDataSetChanged();
    }

    @Override
    public FileListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void openEntry(DirEntry dirEntry) {
        Log.d(this, "<ENCODED>oPQFM1mAoSsLORRG3F2rLRf3z/bHgagXhsJwCsZSdXwsb7AeDsjPiH6TRuWKcme4</ENCODED>");
        // A drive is registered as the only root disk before its location opens; folders leave the
        // root disk unchanged.
        mountDrive(dirEntry);
        // The new Location takes the entry's id and name and goes through navigateTo like any
        // other load.
        openLocation(new Location(dirEntry.getId(), dirEntry.getName()));
    }

    public void mountDrive(DirEntry dirEntry) {
        if (dirEntry.isDrive()) {
            controller.setRootDiskOnly(new Disk(dirEntry.getName(), dirEntry.getLabel(), dirEntry.getTypeIcon()));
        }
    }

    public final void cacheOffsetRange(Location location, OffsetRange offsetRange) {
        if (location != null) {
            offsetsByLocation.put(location, offsetRange);
        } else {
            // Keyed by the current media type and category, as in getOffsetRange, so that pair
            // must not change between caching and reading during a load.
            offsetsByViewPair.put(new Pair<>(mediaType, viewType), offsetRange);
        }
    }

    @Override
    public boolean canShowAlphabetTrack() {
        return ((FileBrowserView) view).isViewEmpty() && super.canShowAlphabetTrack();
    }

    /**
     * Mutable pair whose left value is the number of entries received so far and whose right value
     * is the total to reach. getOffset and getEnd unbox them, so neither may be null.
     */
    private static class OffsetRange extends org.apache.commons.lang3.tuple.MutablePair<Integer, Integer> {

        public OffsetRange(Integer offset, Integer end) {
            super(offset, end);
        }

        public int getOffset() {
            return getLeft();
        }

        public int getEnd() {
            return getRight();
        }
    }

    /**
     * Adds the two DLNA states to the file browser view: showDlnaReady comes from handleDlnaOff
     * when the controller is connected and DLNA is ready, and showDlnaBrowsing is called when
     * browsing starts.
     */
    public interface DlnaBrowserView extends FileBrowserView {

        void showDlnaReady();

        void showDlnaBrowsing();
    }
}
