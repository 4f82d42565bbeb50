/*
 * Loads a media list from the pair controller one page at a time with RxJava and keeps the adapter
 * in step as pages arrive. A load is keyed by a browsing Location for folder, artist and album
 * views, and otherwise by the media type and view type pair. Each key has its own offset and
 * total. fetchEntries resets them, onPageLoaded advances them, and the stream repeats until the
 * offset reaches the total. The first page replaces the shown entries, later pages are appended,
 * and completion or an error ends in showEntries. Broadcasts and a one-time cache check decide
 * whether media paths, a disabled notice or the empty state is shown, and they can start a
 * deferred root load.
 */
package com.dorvovex.internetbox.presenter;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import app.dlna.DlnaMediaManager.MediaType2;
import app.dlna.DlnaMediaManager.BrowseCategory;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.MutablePair;

public abstract class SimpleMediaListPresenter extends SimpleEntryListPresenter
{
    /**
     * These choose what the controller browses and, for non-location views, they key the paging
     * state. viewType must be non-null before usesLocation, isAtRoot or a load runs, because those
     * call equals on it.
     */
    protected MediaType2 mediaType;
    protected BrowseCategory viewType;

    /**
     * Set by startLoad when there is neither a location nor a supported view. A later
     * dlnaMediaPathsReady broadcast uses it up and starts fetchEntries(null).
     */
    protected boolean pendingRootLoad;

    private Disposable loadDisposable;
    private Disposable statusDisposable;

    private Map<Location, OffsetAndTotal> offsetsByLocation = new HashMap<>();
    /**
     * The location of the last page received; onResume reloads it.
     */
    private Location currentLocation;

    private Map<Pair<MediaType2, BrowseCategory>, OffsetAndTotal> offsetsByViewType = new HashMap<>();

    /**
     * Left is the number of entries received so far and right is the total the server reported.
     * onPageLoaded replaces the pair instead of changing it.
     */
    private static class OffsetAndTotal extends MutablePair<Integer, Integer>
    {
        public OffsetAndTotal(Integer offset, Integer total)
        {
            super(offset, total);
        }

        public int getOffset()
        {
            return getLeft();
        }

        public int getTotal()
        {
            return getRight();
        }
    }

    public interface SimpleMediaListUI extends SimpleEntryListUI
    {
        void showMediaPaths();
        void showDlnaDisabled();
    }

    @Override
    public void refresh()
    {
        Log.d(this, "<ENCODED>EahzL78bW75iUkQAp6TYmGo5xLBE22BqcUNtHQecnuCGSJrPHFYslhYRUW07TFva</ENCODED>");

        // Disposed first so that pages from the old load cannot arrive after the location is
        // popped.
        DisposableUtils.dispose(loadDisposable);

        // After the pop, loadContent reloads whichever location is now on top; at depth zero there
        // is nothing to load, so the empty state is shown.
        controller.popLocation();

        if (controller.getLocationDepth() == 0)
        {
            ((SimpleEntryListUI) ui).showEmptyState2();
        }
        else
        {
            loadContent();
        }
    }

    @Override
    protected void loadContent()
    {
        Log.d(this, "<ENCODED>FbRJmfoxBvYDEdu73fwoXLKe/3FWmvjIsdabps6RNbc=</ENCODED>");

        // Non-location views pass null, which keys paging by the media type and view type pair.
        var location = usesLocation() ? controller.getLocation() : null;
        reloadLocation(location);
    }

    protected void reloadLocation(Location location)
    {
        startLoad(location);
    }

    protected void startLoad(Location location)
    {
        // Cleared so that the alphabet track and empty-state checks stay off until showEntries
        // runs. Screens waiting for data keep their content visible and report progress instead of
        // showing the spinner.
        loaded = false;

        if (isWaitingForData())
        {
            ((SimpleEntryListUI) ui).showContent2();
        }
        else
        {
            ui.showLoading();
        }

        if (location != null || hasPaths())
        {
            pendingRootLoad = false;
            fetchEntries(location);
        }
        else
        {
            pendingRootLoad = true;
        }
    }

    protected void fetchEntries(Location location)
    {
        Log.d(this,"<ENCODED>gfLluNWwL1f32Vb55TR8S8jzUwA/5MsE+vx9clo2I3roIZO0wnfUy2LVIJCnuk3m</ENCODED>");

        final var sortOrder = getSortCriteria();
        final var isLocation = usesLocation();

        // Reset so that a reload starts at offset 0 instead of where the previous load stopped.
        var offsetAndTotal = new OffsetAndTotal(0, 0);
        setOffsetAndTotal(location, offsetAndTotal);

        DisposableUtils.dispose(loadDisposable);

        // load page by page until the reported total is reached
        loadDisposable = Maybe.defer(() -> requestPage(location, sortOrder, isLocation))
                              .doOnSuccess(response -> onPageLoaded(location, response))
                              .repeatUntil(() -> isAllLoaded(location))
                              .map(GetPathResponse::getEntries)
                              .subscribe(items -> onEntriesLoaded(location, items), this::onLoadError, this::onLoadComplete)
                            ;
    }

    private MaybeSource<GetPathResponse> requestPage(Location location, String sortOrder,
                                                     boolean isLocation)
            throws Exception
    {
        var offsetAndTotal = getOffsetAndTotal(location);

        // A location takes priority over the view. If neither applies, the empty Maybe completes
        // without a page, the offset and total stay 0, and isAllLoaded ends the stream.
        if (location != null)
        {
            return controller.fetchLocationPath(location, sortOrder, offsetAndTotal.getOffset(),
                                                isLocation);
        }
        else if (hasPaths())
        {
            return controller.fetchPath(mediaType, viewType, sortOrder, offsetAndTotal.getOffset(),
                                        isLocation);
        }

        return Maybe.empty();
    }

    private void onPageLoaded(Location location, GetPathResponse response) throws Exception
    {
        Log.d(this, "<ENCODED>8cMqsrJURY7JK02Tv5aDBnQqfiJlou8200608BnCuQ28YRdxFPrSckqEQgc5tgtm</ENCODED>");
        
        currentLocation = location;

        var offsetAndTotal = getOffsetAndTotal(location);

        var total = response.getTotalEntries();

        // An empty page sets the total to the current offset, so the loop ends even when the
        // server reported more. Example: offset 100, reported total 120, empty page, so the total
        // becomes 100 and 100 >= 100 stops the loop.
        if (response.getEntries().size() == 0)
        {
            total = offsetAndTotal.getOffset();
            Log.d(this,"<ENCODED>1qIMdXD+QadATiDBCjdOrmCcFPiHS5GqOqK7jTsUX6b3j8z6ALxD3AD/U7jprk0pFPVPwYwAtmd0XiHSBJHs7ukf4spRVyMw2DciYj5nut77wjuHqq4ljNGg2g8S9a/CpYyp3x+cb55SJh6i5BTJq2N8McjMhFqfuLTnklTbtno=</ENCODED>");
        }

        offsetAndTotal = new OffsetAndTotal(
            offsetAndTotal.getOffset() + response.getEntries().size(),
            total
        );

        Log.d(this,"<ENCODED>a5BvhqxJkoni92JHXHeIVxzFbanjvGHKJKxscjlg1UY=</ENCODED>", offsetAndTotal.getOffset(),"<ENCODED>YVDD6GwIWVE/Fg/jd6LYDCY8A3142JIikZUr00N0ft0=</ENCODED>", offsetAndTotal.getTotal());

        setOffsetAndTotal(location, offsetAndTotal);
    }

    private boolean isAllLoaded(Location location) throws Exception
    {
        Log.d(this,"<ENCODED>Hy6D5x6ilqds6AQvHpRa553/y15uuCDAKX4kaKKJ8x0LFp3rM+Ub5qFebgQotCmw</ENCODED>");
        
        var offsetAndTotal = getOffsetAndTotal(location);
        // Uses >= so that a total smaller than the offset also ends loading.
        return offsetAndTotal.getOffset() >= offsetAndTotal.getTotal();
    }

    private void onEntriesLoaded(Location location, List<DirEntry> entries) throws Exception
    {
        // Runs after onPageLoaded, so the offset already includes this page. The flag is true only
        // when the offset equals this page's size, which means this is the first page since the
        // reset. The adapter is handed over only when shuffling is allowed.
        var offsetAndTotal = getOffsetAndTotal(location);

        boolean lastPage = offsetAndTotal.getOffset() == entries.size();
        controller.setEntries(entries, lastPage, isShuffleAllowed() ? adapter : null);

        int items = entries.size();

        Log.d(this,"<ENCODED>vTdK2S1u3CVvoh7KAFwa5wQAEuSi2f8vAk1gBSV7/Y0=</ENCODED>", items);
        
        onPageProgress(offsetAndTotal.getOffset(), items, offsetAndTotal.getTotal());
    }

    private void onLoadError(Throwable e) throws Exception
    {
        Log.w(this, e);

        // Shows whatever entries the controller holds, which also hides the loading indicator.
        onLoadComplete();
    }

    private OffsetAndTotal getOffsetAndTotal(Location location)
    {
        if (location != null)
        {
            // An unknown key gives a fresh (0, 0) pair that is not stored until setOffsetAndTotal
            // is called.
            return offsetsByLocation.containsKey(location) ? offsetsByLocation.get(location) :
                   new OffsetAndTotal(0, 0);
        }
        else
        {
            var pair = new Pair<>(mediaType, viewType);
            return offsetsByViewType.containsKey(pair) ? offsetsByViewType.get(pair) :
                   new OffsetAndTotal(0, 0);
        }
    }

    private void setOffsetAndTotal(Location location, OffsetAndTotal offsetAndTotal)
    {
        if (location != null)
        {
            offsetsByLocation.put(location, offsetAndTotal);
        }
        else
        {
            offsetsByViewType.put(new Pair<>(mediaType, viewType), offsetAndTotal);
        }
    }

    protected String getSortCriteria()
    {
        return "+dc:title";
    }

    protected boolean isWaitingForData()
    {
        // default implementation
        return false;
    }

    protected boolean hasPaths()
    {
        // Decides whether a load without a location can start now or has to wait for the paths
        // broadcast.
        return controller.supportsView(mediaType, viewType);
    }

    @Override
    protected boolean usesLocation()
    {
        return viewType.equals(BrowseCategory.FOLDERS) || viewType.equals(BrowseCategory.ARTISTS) ||
               viewType.equals(BrowseCategory.ALBUMS);
    }

    @Override
    public boolean isAtRoot()
    {
        // Only the folder view has a root. The screen is at the root when the current location's
        // path equals the path the controller describes for this view.
        if (!viewType.equals(BrowseCategory.FOLDERS))
        {
            return false;
        }

        var location = controller.getLocation();
        var dir = location != null ? location.getPath() : null;
        var browsePath = controller.describeView(mediaType, viewType);

        return dir != null && dir.equals(browsePath);
    }

    public synchronized void onPageProgress(int offset, int items, int total)
    {
        // Progress screens show offset / total, so offset 50 of total 120 gives about 0.42. A
        // total of 0 means there is nothing to wait for, so loading finishes.
        if (isWaitingForData())
        {
            if (total != 0)
            {
                double progress = ((double) offset) / total;
                ui.setProgress(progress);
            }
            else
            {
                onLoadComplete();
            }
        }
        else if (offset == items)
        {
            showEntries();
        }
        else
        {
            var entries = controller.getEntries();
            // Later pages append only their own slice: offset 100 with 50 items appends entries 50
            // to 99. A page is skipped when the controller list is shorter than the offset.
            if (offset <= entries.size())
            {
                var pageStart = offset - items;
                var pageEnd = offset;

                entries = entries.subList(pageStart, pageEnd);
                getAdapter().appendItems(entries);

                // Saving and then restoring keeps the first visible row in place after the append.
                saveScrollPosition();

                restoreScrollPosition();
            }
        }

        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadComplete()
    {
        showEntries();
    }

    public void showEntries()
    {
        var entries = controller.getEntries();

        boolean atRoot = isAtRoot();

        if (atRoot)
        {
            // At the root, entries whose label matches no known disk are removed from the list.
            var it = entries.iterator();
            while (it.hasNext())
            {
                var entry = it.next();

                if (controller.findDiskByName(entry.getLabel()) == null)
                {
                    it.remove();
                }
            }
        }

        // When exactly one disk remains, the root location is popped and that disk opens directly,
        // so the root listing is skipped.
        if (atRoot && entries.size() == 1)
        {
            controller.popLocation();
            openDirectory(entries.get(0));
        }
        else
        {
            ((SimpleEntryListUI) ui).setTitle(controller.getPathLabel());
            showDeviceInfo();

            getAdapter().setEntries(entries, viewType);

            // Set before updateAlphabetTrack, which reads it.
            loaded = true;

            showEmptyView();
            updateAlphabetTrack();
            ui.showEmptyState();
            // Cleared before restoreScrollPosition so that the restore actually runs.
            refreshing = false;

            restoreScrollPosition();
            ui.hideLoading();

            getAdapter().notifyDataSetChanged();
        }
    }

    protected void changeView(BrowseCategory viewType)
    {
        Log.d(this, "<ENCODED>cUp36h7V1eLvxIsvh3y47Y/aKFaWCj5DP1rzXWevmmXSGIJs2/+LTAhzgF+z+VLG</ENCODED>", viewType);

        DisposableUtils.dispose(loadDisposable);

        // The location stack belongs to the old view, so it is cleared only when the view really
        // changes; the same view simply reloads.
        if (!this.viewType.equals(viewType))
        {
            this.viewType = viewType;
            controller.clearLocations();
        }
        loadContent();
    }

    @Override
    public void onItemClick(AdapterView<?> l, View itemView, int position, long id)
    {
        onEntryClick(position);
    }

    @Override
    protected void openDirectory(DirEntry dir)
    {
        Log.d(this, "<ENCODED>FmGmD+U+QCyKvVADbz13QSnNF0lZPuFzdSwbh3nEOGnXSSoDDk/DqdMrg80MRl+h</ENCODED>");

        // Registers the drive before loading, then loads a Location built from the entry's id and
        // name.
        registerDrive(dir);
        reloadLocation(new Location(dir.getId(), dir.getName()));
    }

    protected void registerDrive(DirEntry dir)
    {
        if (dir.isDrive())
        {
            // Picking a drive makes it the only current disk.
            controller.setCurrentDiskOnly(new Disk(dir.getName(), dir.getLabel(), dir.getTypeIcon()));
        }
    }

    protected void onPathsRefresh()
    {
        DisposableUtils.dispose(loadDisposable);

        Integer deviceId = controller.getDeviceId();
        Disk disk = controller.getCurrentDisk();
        // The entries are cleared when there is no device, no current disk, or the disk is no
        // longer found; the reload below runs in every case.
        if (deviceId == null || disk == null || controller.findDisk(disk) == null)
        {
            // device is not selected or was removed
            controller.clearEntries();
        }

        loadContent();
    }

    protected void onDeviceRootReady()
    {
        Integer deviceId = controller.getDeviceId();
        Disk disk = controller.getCurrentDisk();
        // Unlike onPathsRefresh, this reloads only when that check fails.
        if (deviceId == null || disk == null || controller.findDisk(disk) == null)
        {
            // device is not selected or was removed
            controller.clearEntries();
            loadContent();
        }
    }

    @Override
    protected MediaType2 getMediaType()
    {
        return mediaType;
    }

    public void setMediaType(MediaType2 mediaType)
    {
        this.mediaType = mediaType;
    }

    public void setViewType(BrowseCategory viewType)
    {
        this.viewType = viewType;
    }

    @Override
    public SimpleMediaListAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public void release()
    {
        // Both subscriptions are cancelled before the base class clears downloads.
        controller.activate();

        DisposableUtils.dispose(loadDisposable, statusDisposable);

        super.release();
    }

    @Override
    public void onResume()
    {
        // If content was shown before, the last received location is fetched again. Otherwise the
        // cache status is checked once, unless a check is still running.
        if (loaded)
        {
            fetchEntries(currentLocation);

            if (!refreshing)
            {
                restoreScrollPosition();
            }
        }
        else if (DisposableUtils.notEmitting(statusDisposable))
        {
            // firstOrError takes only the first value. Loading is shown on subscribe, and
            // doOnEvent hides it on both success and error.
            statusDisposable = controller.hasCacheFiles()
                                         .firstOrError()
                                         .doOnSubscribe(this::onSubscribe)
                                         .doOnEvent(this::onStatusEvent)
                                         .subscribe(this::onDlnaStatus, this::onStatusError);
        }
    }

    private void onSubscribe(Disposable disposable) throws Exception
    {
        Log.d(this,"<ENCODED>GMI9EgfTzgVeOxAtPFw4dyBAuKcDyOCoxLroGw6Ku9z4+FTp4bmtcMxN4+Nn6r0msbJSIJq1tAGUjRSd6tTyEQ==</ENCODED>");
        
        ui.showLoading();
    }

    private void onStatusEvent(Boolean aBoolean, Throwable throwable) throws Exception
    {
        ui.hideLoading();
    }

    private void onDlnaStatus(Boolean hasCacheFiles) throws Exception
    {
        // Cached files lead to the media paths and no cache leads to the DLNA-off handling; the
        // device is reset either way.
        if (hasCacheFiles)
        {
            onDlnaPathsReady();
            Log.d(this, "<ENCODED>hle3JPcSTGvS8XjEgduPdTvxnwz0SP/pcJ+v8ExB2VSPImP4/r/8nqi/4OuVOI0u</ENCODED>");
        }
        else
        {
            onDlnaOff();
        }

        controller.resetDevice();
    }

    private void onStatusError(Throwable throwable) throws Exception
    {
        Log.e(this, "error on observing dlnaPathStatus");
    }

    @Override
    public void onBroadcast(String action)
    {
        Log.d(this, "<ENCODED>UZlnN8JH4jhy0GIfwgRvho/oXOe+Ae3UBgJg4tmY9Y0dFVsxtsIpVd72nDWktWR+</ENCODED>", action);

        // A load starts only if a root load was pending and the view is now supported;
        // deviceRootStatus is handled only for location views.
        if (action.equals("com.dorvovex.internetbox.dlnaMediaPathsReady") && hasPaths())
        {
            if (pendingRootLoad)
            {
                pendingRootLoad = false;
                fetchEntries(null);
            }
        }
        else if (action.equals("com.dorvovex.internetbox.dlnaPathsReady"))
        {
            onDlnaPathsReady();
            controller.resetDevice();
        }
        else if (action.equals("com.dorvovex.internetbox.dlnaOff"))
        {
            onDlnaOff();
            controller.resetDevice();
        }
        else if (action.equals("com.dorvovex.internetbox.dlnaPathsRefresh"))
        {
            onPathsRefresh();
        }
        else if (action.equals("com.dorvovex.internetbox.deviceRootStatus") && usesLocation())
        {
            onDeviceRootReady();
        }
    }

    @Override
    public void addIntentActions(IntentFilter intentFilter)
    {
        super.addIntentActions(intentFilter);

        // These four actions are added on top of the two from the base class.
        intentFilter.addAction("com.dorvovex.internetbox.dlnaMediaPathsReady");
        intentFilter.addAction("com.dorvovex.internetbox.dlnaPathsReady");
        intentFilter.addAction("com.dorvovex.internetbox.dlnaOff");
        intentFilter.addAction("com.dorvovex.internetbox.dlnaPathsRefresh");
    }

    protected void onDlnaOff()
    {
        // Reads the controller from the app rather than from the field. The disabled notice is
        // shown only when the NAS is available and its root is listed; otherwise the empty state
        // is shown.
        var controller = app.getPairNASController();

        if (controller.isAvailable() && controller.isRootListed())
        {
            Log.d(this, "<ENCODED>nU+Wl0GUE8Y0YRhBCDiedKlLZlQi4kF50lA0l5CM5Kw=</ENCODED>");
            
            ((SimpleMediaListUI) ui).showDlnaDisabled();
        }
        else
        {
            Log.d(this, "<ENCODED>X9Z/YaxhZNi9CBzHPOo0weTYDhcxzVdu4ZorUAsqx5tsNtrMp7hrHbYYEF8KTAEi</ENCODED>");
            
            ((SimpleEntryListUI) ui).showEmptyState2();
        }
    }

    protected void onDlnaPathsReady()
    {
        ((SimpleMediaListUI) ui).showMediaPaths();
    }

    @Override
    public boolean shouldShowAlphabetTrack()
    {
        // Adds the condition that the UI reports isLoading as true to the base checks.
        return ((SimpleEntryListUI) ui).isLoading() && super.shouldShowAlphabetTrack();
    }

    @Override
    public void onRestoreState(Bundle bundle)
    {
        super.onRestoreState(bundle);

        // The keys match the ones written in onSaveState.
        this.mediaType = (MediaType2) bundle.getSerializable("MEDIA_TYPE");
        this.viewType = (BrowseCategory) bundle.getSerializable("VIEW_TYPE");
    }

    @Override
    public void onSaveState(Bundle bundle)
    {
        super.onSaveState(bundle);

        bundle.putSerializable("MEDIA_TYPE", this.mediaType);
        bundle.putSerializable("VIEW_TYPE", this.viewType);
    }
}
