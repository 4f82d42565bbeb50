package com.dorvovex.internetbox.controller.nas;

import android.content.res.Resources;
import android.net.Uri;
import android.os.StatFs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import app.data.AppDataManager;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.model.ResponseCode;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import app.ui.ServerSettings;
import com.dorvovex.internetbox.utils.IBAppHolder;
import app.ui.MediaUtils;
import app.ui.NavigationUtils;
import com.dorvovex.internetbox.utils.StringUtils;
import app.ui.TextHelper;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.upload.UploadController;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.FileUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * NASController with extra functionality related to device browsing and paths.
 */
public abstract class NASContentController extends NASLibraryController {

    /**
     * 1 means connected (see isConnected); -1 after shutdown or device reset.
     */
    protected int deviceState;
    protected Device device;

    protected boolean rootListed;  // Whether the root listing of the device was received.

    protected boolean ready;
    protected boolean started;
    protected boolean paused;

    private Disposable rootSubscription;

    // Data paths
    private String filesPath;
    /**
     * The three cache paths are set by initPaths and checked together by hasCacheFiles.
     */
    private String cacheDir;
    private String cacheDbPath;
    // Disks of the device
    private List<Disk> disks = new ArrayList<>();

    // Entries of the current listing
    private List<DirEntry> entries = Collections.synchronizedList(new ArrayList<>());
    /**
     * Location stack: index 0 is the disk root, with an empty path, pushed by setCurrentDisk.
     * commitPreview replaces this list instance.
     */
    private List<Location> locations = new ArrayList<>();
    /**
     * Parallel stack built while previewing; commitPreview copies it into locations.
     */
    private List<Location> previewLocations = new ArrayList<>();
    /**
     * Disk chosen during preview; it becomes currentDisk on commitPreview.
     */
    private Disk pendingDisk;
    private Disk currentDisk;

    // Media
    private MediaPlayerServiceConnector mediaConnector;
    protected UploadController uploadController;

    protected boolean active;

    /**
     * active starts true. initializeServer clears it, and only activate sets it back.
     */
    public NASContentController() {
        active = true;

        mediaConnector = new MediaPlayerServiceConnector(app);
        uploadController = new UploadController(app, this);
    }

    @Override
    public boolean isNasReady() {
        // Reports the active flag, which is false from initializeServer until activate runs.
        return active;
    }

    public void onReturnFromPreview() {
        // The service is stopped only when it exists and is not playing, so playback that is still
        // running continues after returning.
        if (MediaPlayerServiceConnector.getMediaPlayerService() != null && !MediaPlayerServiceConnector.isMediaPlayerActive()) {
            mediaConnector.stopMediaPlayer();
        }
        // Pending uploads mark the app as moved to preview.
        if (!uploadController.getPendingUploads().isEmpty()) {
            app.setMovedToPreview(true);
        }
    }

    private void activate() {
        // Does nothing when already active; otherwise it clears paused and calls stop().
        if (!active) {
            active = true;
            paused = false;
            stop();
            Log.i(this, "<ENCODED>r7VFstqoysvOgBGMhpjt3jNz+7ZthXNVj62vDSxfn+hfxBUfVdyALmp1wycR1Kbb</ENCODED>");
        }
    }

    /**
     * Returns a HTTP url, which allows access to the local server.<br/>
     * Returns null if there is no device or it is not connected.
     *
     * @return server url
     */
    public String getLocalServerUrl() {
        if (device == null) {
            Log.d(this, "<ENCODED>EiIhClkFHQ4Gc6oxfcrhRXeMotSP2xoTB+gK4K4zEjQu/PpjFct3p6fDCaYiRVD8YFJcdz9TvYCIGmqEewLtxA==</ENCODED>");
            return null;
        } else if (!isConnected()) {
            Log.d(this, "<ENCODED>wvtutYuJNmma+INAs1ZVfLdivEXkrSdmWpCBlTE8xMwUlGE8te+nvZEUN4qEUjHolSSD55ihovRsMAYgmLP+0A==</ENCODED>");
            return null;
        } else {
            return "http://127.0.0.1:" + device.getPort() + "/";
        }
    }

    /**
     * Returns the files path as a url.
     *
     * @return file path as a url
     */
    public String getFilesUrl() {
        return Uri.fromFile(new File(filesPath)).toString();
    }

    /**
     * Returns the files path as a raw url.
     *
     * @return file path as a url
     */
    public String getFilesUrlRaw() {
        return filesPath;
    }

    /**
     * Returns a HTTP url, which allows access to a thumbnail on the local server.
     *
     * @param thumbnail thumbnail filename
     * @return thumbnail as a url, or null if the url could not be built
     */
    public String getThumbnailUrl(String thumbnail) {
        String thumbPath = null;
        try {
            // Requires a device: only URISyntaxException is caught (and then null is returned).
            // The current path is also the fallback disk name.
            thumbPath = TextHelper.buildLocalHttpUrl(device.getPort(), getDiskName(getCurrentPath()), getCurrentPath(), thumbnail, "action=thumbnail");
        } catch (URISyntaxException e) {
            Log.d(this, "<ENCODED>rJjfRIgf3GV1eZKdgT6m9DIqE5XY5d3pXSOHLI5sAgX/pMFm9vYXmSHoFIsfDE0PnkQvxKQte2TfAwruBWH1ug==</ENCODED>" + thumbnail);
        }
        return thumbPath;
    }

    /**
     * Starts the root path load from the device.
     */
    public void loadPath() {
        String rootPath = getLocalServerUrl();
        Log.d(this, "<ENCODED>BpHNEfttR8hk0CmYoxeQxbDYjonbIvPmI6PTujZ8OOiClCKwgYtGZFRe5WAkCaFM</ENCODED>", rootPath);
        if (rootSubscription != null) {
            rootSubscription.dispose();
        }

        // The local url only gates the request; the root listing itself goes through the API
        // client.
        if (rootPath != null) {
            rootSubscription = IBAppHolder.getDeviceRetrofitAPIHelper().getRootPath(false)
                .subscribe(new RetrofitResponseListener<GetPathResponse>(null) {
                    @Override
                    public void onSuccess(GetPathResponse response) {
                        onPathLoaded(response);
                    }
                });
        }
    }

    /**
     * Endpoint for move folder options
     * @param isMoveFolder true if users selected move folder option
     */
    @Override
    public void onMoveFolder(final boolean isMoveFolder) {
        // Runs on the UI thread because it calls into the current activity.
        AppHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    DirChooserActivity activity = (DirChooserActivity) app.getCurrentContext();
                    if (isMoveFolder) {
                        activity.handleMoveSuccess();
                    } else {
                        activity.handleMoveFailure();
                    }
                } catch (ClassCastException e) {
                    // The current context may not be a DirChooserActivity; that case is only
                    // logged.
                    Log.e(this, "<ENCODED>3Drf2ImxE1zs9xM5JUG9Pe9NTLvF1OUZEKnZnmt/5O1ceHbZ3i1Bk+faXbui+o/lz7e3v4bULFo6j5Co4H+RoA==</ENCODED>", e.getMessage());
                }
            }
        });
    }

    /**
     * Finds an entry by a name the current entry list.
     *
     * @param name name of the entry
     * @return entry found
     */
    public DirEntry findEntry(String name) {
        return MediaUtils.findEntryByName(name, entries);
    }

    /** Finds an entry index by a name the current entry list.
     * @return index of match, <tt>-1</tt> if not found
     */
    public int indexOfEntry(String entryName) {
        // Returns the first exact, case-sensitive name match; every entry name must be non-null.
        for (int i = 0; i < entries.size(); ++i) {
            if (entries.get(i).getName().equals(entryName)) {
                return i;
            }
        }
        return -1;
    }

    public UploadController getUploadController() {
        return uploadController;
    }

    /**
     * Checks if credentials for device have been stored.
     *
     * @return true if device credentials are stored
     */
    public boolean hasStoredData() {
        final String uniqueServerDesc = ServerSettings.getServerLabel();
        // Both the username and the password must be stored for the connected server's key.
        return AppDataManager.getInstance().getAccountEmail(uniqueServerDesc) != null
            && AppDataManager.getInstance().getAccountPassword(uniqueServerDesc) != null;
    }

    /**
     * Returns the stored move folder flag for the connected server.
     *
     * @return stored flag
     */
    public boolean hasStoredFlag() {
        final String uniqueServerDesc = ServerSettings.getServerLabel();
        return AppDataManager.getInstance().isSgActivated(uniqueServerDesc);
    }

    public void handleMoveFolder(boolean isMoveFolder) {
        final String uniqueServerDesc = ServerSettings.getServerLabel();
        AppDataManager.getInstance().setSgActivated(isMoveFolder, uniqueServerDesc);
    }

    public String getStoredValue() {
        final String uniqueServerDesc = ServerSettings.getServerLabel();
        return AppDataManager.getInstance().getMacAddress(uniqueServerDesc);
    }

    public void storeValue(String value) {
        final String uniqueServerDesc = ServerSettings.getServerLabel();
        AppDataManager.getInstance().setMacAddress(value, uniqueServerDesc);
    }

    /**
     * Subclasses extend this; the DLNA override calls it first.
     */
    protected void reset() {
        disks.clear();
        entries.clear();
        clearLocations();
        previewLocations.clear();
    }

    private void resetDevice() {
        // deviceState -1 makes isConnected false until a new state is set.
        device = null;
        deviceState = -1;
        rootListed = false;
        reset();
    }

    /**
     * Clears all data paths and variables, resets to defaults.
     */
    public void shutdown() {
        // Acts only while started, so repeated calls do nothing.
        if (started) {
            if (rootSubscription != null) {
                rootSubscription.dispose();
            }
            resetState();
            mediaConnector.stopMediaPlayer();
            uploadController.cancelUpload();
            started = false;
            activate();

            // clear the directory structure
            rootListed = false;
            deviceState = -1;
            disks.clear();
            clearLocations();
            clearPreviewLocations();
            ready = false;
            // Also nulls the device and runs reset(), including subclass overrides.
            resetDevice();

            app.getDeviceController().reset();

            // Listeners are notified last, after all state has been cleared.
            notifyAvailableChanged();
        }
    }

    private boolean hasCacheFiles() {
        // All three paths must be set and exist on disk; if any is missing, initPaths recomputes
        // all of them.
        return filesPath != null && new File(filesPath).exists()
            && cacheDir != null && new File(cacheDir).exists()
            && cacheDbPath != null && new File(cacheDbPath).exists();
    }

    /**
     * Initializes the local paths for server files and directories,
     * unless they already exist.
     */
    public void initPaths() {
        if (!hasCacheFiles()) {
            filesPath = app.getFilesDir().getPath();
            cacheDir = app.getCacheDir().getPath();

            // check if external storage is available
            if (Utils.checkSDCard()) {
                Log.d(this, "<ENCODED>BaYBDqlQUeLHWAQ7EktYGKT/RI1FYatW9d0PU3TxUW+JkYBWbuRVw9Z3fyesr+EI</ENCODED>");
                File dir = app.getExternalFilesDir(null);
                if (dir != null) {
                    filesPath = dir.getPath();
                }

                dir = app.getExternalCacheDir();
                if (dir != null) {
                    cacheDir = dir.getPath();
                }
            }

            // create the default cache files
            File f = new File(cacheDir, "cache.db");
            // Just create a new file if it's not found, otherwise reuse the same cache
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    Log.e(this, "<ENCODED>04WhbQ3Avz/S5tHJMxHBla9POqVraNnSuxuWCcRrANEQNihOLQMVsH5+W6s4x/w4lnMjeJh0miLEVQBmmshNuA==</ENCODED>");
                    // Returns with cacheDbPath unchanged, so hasCacheFiles stays false and the
                    // next call retries.
                    return;
                }
            }
            cacheDbPath = f.getPath();
            Log.d(this, "<ENCODED>VTZ6uXNWqkuMMjqRZEMUXBEvGOEFO5fv9L+GQpiXomeQWtR9JQz6Wf1NXpBFjdM1</ENCODED>", cacheDbPath);

            f = new File(cacheDir, "cache");
            if (!f.exists()) {
                // A failed mkdir is only logged; the cache.db path is already set.
                if (!f.mkdir()) {
                    Log.e(this, "<ENCODED>okLJtsOE1oGJEF5ukaJS/Sj5AG72QvRk9p7wr2NsUu/32dLHyah4i86MISmeV0if+woefRlJyL/BnAU0ygcPJQ==</ENCODED>");
                }
            }
        }
    }

    /**
     * Initializes the paths and the server when active and the network is connected.
     *
     * @param withListener whether to also start the listener
     */
    public void startServer(boolean withListener) {
        // Does nothing unless active and connected. Because initializeServer clears active, a
        // second call is ignored until activate runs.
        if (active && NetworkChangeReceiver.isConnected()) {
            Log.d(this, "<ENCODED>RDm3J5GwuuE3AOejIctAJ0U8++nqtKsfMgt7OlMiI68=</ENCODED>");
            initPaths();
            initializeServer();
            if (withListener) {
                start();
            }
        }
    }

    /**
     * Initializes the server at the necessary url, and sets default cache options.
     */
    public void initializeServer() {
        // Cleared first, so isNasReady reports false from here on.
        active = false;

        long avail = Utils.getAvailableRAM();
        String url = BaseHttpFactory.getFallbackAppUrl();
        setServerUrl(url);
        // Uses the cache paths that initPaths has just set.
        setupNas(cacheDir, cacheDbPath, avail);

        // read the cache size config
        updateCacheLimit();
    }


    /**
     * Applies the configured cache limit, if it fits into the free space.
     */
    public void updateCacheLimit() {
        long cacheBytes = getCacheLimit();
        Log.i(this, "<ENCODED>byOr8JKr+Av609RLhEFiBZ8nmcobP2xDF4B3AHxe8TqCvkNNCovSVa5eteyZd9Vb</ENCODED>", cacheBytes / (1024 * 1024), "<ENCODED>fOVRtFMeLqHjLAC39zi1MiRw6Vysy7BxZcJOzqZOHRY=</ENCODED>");
        // A limit of 0 means it did not fit, and the previously applied limit is kept.
        if (cacheBytes > 0) {
            setCacheMaxDiskSpace(cacheBytes);
        }
    }

    private long getCacheFreeSpace() {
        long result = 0;
        // Without external storage the free space stays 0, so getCacheLimit yields 0 and no limit
        // is applied.
        if (cacheDir != null && Utils.checkSDCard()) {
            // determine the available disk space
            StatFs stat = new StatFs(cacheDir);
            // Kept in a long before multiplying to avoid int overflow: 4096-byte blocks × 1 000
            // 000 blocks = 4 096 000 000, which exceeds the int maximum of 2 147 483 647.
            result = stat.getBlockSize();
            result *= stat.getAvailableBlocks();
            Log.i(this, "<ENCODED>j82lRp3dffc1MrB0m6a2FBsr/q0KvNhw90dfQda9u8/tKSYVJSkZPskb0/MtRC2w</ENCODED>", result);
        }
        return result;
    }

    private long getCacheLimit() {
        // The long factors avoid int overflow: 4096 MB gives 4 294 967 296 bytes.
        long cacheLimit = getCacheSizeMb() * 1024L * 1024L;
        // The limit must be strictly below the free space; e.g. 500 MB configured with 400 MB free
        // gives 0.
        if (cacheLimit >= getCacheFreeSpace()) {
            cacheLimit = 0;
        }
        return cacheLimit;
    }

    private int getCacheSizeOption() {
        // The resource string must parse as an integer, or NumberFormatException is thrown.
        return Integer.parseInt(app.getResources().getString(R.string.preference_cache_size));
    }

    public String getCacheSizeLabel() {
        String result = null;
        int index = getCacheSizeIndex();
        Resources res = app.getResources();
        String[] labels = res.getStringArray(R.array.preference_cache_sizes_entries);
        // The labels and the values arrays share the stored index, which must be within both.
        result = labels[index];
        return result;
    }

    /**
     * Returns the currently configured cache size in megabytes.
     *
     * @return cache size in megabytes
     */
    public int getCacheSizeMb() {
        int result = 0;
        int index = getCacheSizeIndex();
        Resources res = app.getResources();
        int[] values = res.getIntArray(R.array.preference_cache_sizes_entry_values);
        result = values[index];
        return result;
    }

    public int getCacheSizeIndex() {
        int defaultIndex = getCacheSizeOption();
        // The stored index wins; the resource value is used only as the default.
        return AppDataManager.getInstance().getSelectedCacheSpaceIndex(defaultIndex);
    }

    /**
     * Stores the selected cache size index and updates the cache limit.
     *
     * @param index index of the selected cache size
     */
    public void selectCacheSize(int index) {
        // Saved first, then applied immediately.
        AppDataManager.getInstance().setSelectedCacheSpaceIndex(index);
        updateCacheLimit();
    }

    /**
     * Finds a disk among the disks of the device.
     * If none found, returns null.
     *
     * @param disk disk to be found
     * @return disk found, or null
     */
    public Disk findDisk(Disk disk) {
        // Relies on Disk.equals and returns the instance held in the list.
        int index = disks.indexOf(disk);
        return index != -1 ? disks.get(index) : null;
    }

    /**
     * Finds a disk among the disks of the device, by its label or else its name.
     * If none found, returns null.
     *
     * @param diskName disk name to be found
     * @return disk found, or null
     */
    public Disk findDiskByName(String diskName) {
        // All labels are checked before any names, so a label match wins over another disk's name.
        for (Disk disk : disks) {
            if (disk.getLabel().equals(diskName)) {
                return disk;
            }
        }
        for (Disk disk : disks) {
            if (disk.getName().equals(diskName)) {
                return disk;
            }
        }
        return null;
    }

    /**
     * Checks whether the device is connected.
     *
     * @return true if the device state is connected
     */
    public boolean isConnected() {
        return deviceState == 1;
    }

    public boolean isRootListed() {
        return rootListed;
    }

    /**
     * Clears device file listing entries and application location paths for browsing of a disk.
     */
    public void clearEntries() {
        entries.clear();
        clearLocations();
    }

    /**
     * Clears device file listing entries and application location paths for preview.
     */
    public void clearPreviewEntries() {
        entries.clear();
        clearPreviewLocations();
    }

    /**
     * Clears application location paths, including the current disk.
     */
    public void clearLocations() {
        // The current disk is cleared with the stack, since locations[0] is its root.
        currentDisk = null;
        locations.clear();
    }

    /**
     * Clears application location paths, including the preview disk.
     */
    public void clearPreviewLocations() {
        pendingDisk = null;
        previewLocations.clear();
    }

    /**
     * Returns a server path made of location values in the stack.
     *
     * @return joined file path
     */
    public String getCurrentPath() {
        return NavigationUtils.buildPathString(locations);
    }

    /**
     * Returns the top location on the locations stack.
     *
     * @return top location
     */
    public Location getLocation() {
        return NavigationUtils.getLastLocation(locations);
    }

    /**
     * Returns the depth of location paths on the stack.
     *
     * @return depth of path, or number of locations, in stack
     */
    public int getLocationDepth() {
        return locations.size();
    }

    /**
     * Returns whether current path is the root path.
     *
     * @return true if current path is the root path
     */
    @SuppressWarnings("unused")
    public boolean isRootPath() {
        return TextHelper.isRootPath(getCurrentPath());
    }

    /**
     * Returns a readable path name from the current location stack.
     *
     * @return readable path name
     */
    public String getPathName() {
        return NavigationUtils.getTitle(app, locations);
    }

    /**
     * Returns a readable path label from the current location stack.
     *
     * @return readable path label
     */
    public String getPathLabel() {
        return NavigationUtils.getCurrentDir(locations);
    }

    /**
     * Adds a location to the locations stack.
     *
     * @param location location to add
     */
    public void pushLocation(Location location) {
        locations.add(location);
    }

    /**
     * Adds a location to the locations stack.
     *
     * @param path   path to add
     * @param label label to add
     */
    public void pushLocation(String path, String label) {
        locations.add(new Location(path, label));
    }

    /**
     * Removes last added location to the locations stack.
     */
    public void popLocation() {
        // Popping an empty stack does nothing.
        if (!locations.isEmpty()) {
            locations.remove(locations.size() - 1);
        }
    }

    /**
     * Starts a preview from the first location of the current stack.
     */
    public void startPreview() {
        // The preview stack restarts from a copy of the first location only.
        clearPreviewLocations();
        if (!locations.isEmpty()) {
            Location location = locations.get(0);
            previewLocations.add(new Location(location));
            // An empty path marks a disk root. currentDisk must be set here; selectDisk pushes a
            // further location and sets pendingDisk.
            if (location.getPath().equals("")) {
                // root location of a disk: select the current disk for preview
                selectDisk(currentDisk.getName(), currentDisk.getLabel(), currentDisk.getIcon());
            }
        } else {
            Log.e(this, "<ENCODED>RwHZJraxXuBwMUrxBGR/qZbPDdEnCHKBXKGklIXMd8NFTmuwTmSRaXru6oIGow53</ENCODED>");
        }
    }

    /**
     * Returns a server path made of location values in the preview stack.
     *
     * @return joined file path
     */
    public String getPreviewPath() {
        return NavigationUtils.buildPathString(previewLocations);
    }

    /**
     * Returns the top location on the preview stack.
     *
     * @return top location
     */
    @SuppressWarnings("unused")
    public Location getPreviewLocation() {
        return NavigationUtils.getLastLocation(previewLocations);
    }

    /**
     * Commits the preview list of locations, making it current.
     */
    public void commitPreview() {
        // Requires a current disk. It is replaced by a new Disk built from pendingDisk only when
        // the two differ.
        if (!currentDisk.equals(pendingDisk)) {
            currentDisk = new Disk(pendingDisk);
        }
        // A new list, so later preview pushes and pops do not change the current stack.
        locations = new ArrayList<>(previewLocations);
    }

    public int getPreviewDepth() {
        return previewLocations.size();
    }

    public String getPreviewName() {
        return NavigationUtils.getTitle(app, previewLocations);
    }

    /**
     * Appends a location to the end of the preview list of locations.
     *
     * @param path   path to append
     * @param label location to append
     */
    public void pushPreviewLocation(String path, String label) {
        previewLocations.add(new Location(path, label));
    }

    /**
     * Removes the last location from the preview list of locations.
     */
    public void popPreviewLocation() {
        // Popping an empty preview stack does nothing.
        if (previewLocations.size() > 0) {
            previewLocations.remove(previewLocations.size() - 1);
        }
    }

    public boolean isPreviewSameAsCurrent() {
        int previewDepth = previewLocations.size();
        // Needs at least two levels and equal depths, then compares the second location and the
        // whole joined path.
        return previewDepth >= 2
            && previewDepth == locations.size()
            && locations.get(1).equals(previewLocations.get(1))
            && getCurrentPath().equals(getPreviewPath());
    }

    /**
     * Returns the server port of the device.
     * If there is no connected device, -1 is returned.
     *
     * @return server port
     */
    public int getPort() {
        // -1 stands for no device.
        return device != null ? device.getPort() : -1;
    }

    public Integer getDeviceId() {
        return device != null ? device.getId() : null;
    }

    /**
     * Returns the current list of file entries, under the current path.
     *
     * @return current entries
     */
    public List<DirEntry> getEntries() {
        // Returns the live list, so callers see later changes.
        return entries;
    }

    public Disk getSingleDisk() {
        // Null for zero disks as well as for several.
        if (disks.size() == 1) {
            return disks.get(0);
        }
        return null;
    }

    /**
     * Returns number of available disks.
     *
     * @return disk count
     */
    public int getDiskCount() {
        return disks.size();
    }

    /**
     * Returns the currently explored disk.
     *
     * @return current disk
     */
    public Disk getCurrentDisk() {
        return currentDisk;
    }

    /**
     * Sets currently explored disk, after adding its path to locations.
     *
     * @param disk disk to explore
     */
    public void setCurrentDisk(Disk disk) {
        // A disk root is an empty path labelled with the disk label.
        pushLocation("", disk.getLabel());
        currentDisk = disk;
    }

    /**
     * Sets currently explored disk, without changing locations.
     *
     * @param disk disk to explore
     */
    public void setCurrentDiskOnly(Disk disk) {
        currentDisk = disk;
    }

    public String getCurrentDiskName() {
        return currentDisk != null ? currentDisk.getName() : null;
    }

    public String getDiskName(String defaultName) {
        // Null without a current disk, whatever default is passed.
        return currentDisk != null ? currentDisk.getName(defaultName) : null;
    }

    public Disk getPendingDisk() {
        return pendingDisk;
    }

    public void setPendingDisk(Disk disk) {
        pendingDisk = disk;
    }

    /**
     * Selects a disk for preview, adding its path to the preview locations.
     *
     * @param diskName name of disk for preview selection
     * @param diskLabel label of disk for preview selection
     * @param diskIcon icon of disk for preview display
     */
    public void selectDisk(String diskName, String diskLabel, String diskIcon) {
        pushPreviewLocation("", diskLabel);
        pendingDisk = new Disk(diskName, diskLabel, diskIcon);
    }

    /**
     * Returns the current device.
     * If there is no connected device, null is returned.
     *
     * @return current device
     */
    public Device getDevice() {
        return device;
    }

    /**
     * Checks if a disk is available for the current device.
     *
     * @return true if device has a disk
     */
    public boolean hasDiskForDevice() {
        return device != null && !disks.isEmpty();
    }

    /**
     * Removes the downloaded files and directories from the files folder.
     */
    public void clearDownloads() {
        if (filesPath != null) {
            File fileDir = new File(filesPath);
            if (fileDir.exists()) {
                // Only top-level names starting with "download" are deleted, recursively. list()
                // can return null, which is skipped.
                String[] fileList = fileDir.list();
                if (fileList != null && fileList.length > 0) {
                    for (int i = 0; i < fileList.length; i++) {
                        if (fileList[i].startsWith("download")) {
                            FileUtils.recursiveDeleteFile(new File(filesPath, fileList[i]));
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks if the currently connected device has any root path.
     *
     * @return true if device has a root path
     */
    public boolean hasRootForDevice() {
        return device != null && rootListed;
    }

    /**
     * Sets entries for the current location on the current disk.
     *
     * @param list       entries to set
     * @param isNewList  whether the entries belong to a completely new list
     * @param comparator comparator to be used for sorting
     */
    public synchronized void setEntries(List<DirEntry> list, boolean isNewList, Comparator<DirEntry> comparator) {
        // With isNewList false the batch is appended, e.g. for further pages.
        if (isNewList) {
            entries.clear();
        }

        // apply filters and sorting, then add the entries
        Iterator<DirEntry> itr = list.iterator();
        DirEntry child;
        while (itr.hasNext()) {
            child = itr.next();

            // filter out hidden files and folders
            if (child.getName().startsWith(".")) {
                itr.remove();
            }
            child.reformat();
        }
        if (comparator != null) {
            // Only this batch is sorted: appended batches are not merged into the existing order.
            Collections.sort(list, comparator);
        }
        entries.addAll(list);
    }

    /**
     * Logs in with the stored device credentials, if any.
     *
     * @return true if device credentials are stored
     */
    public boolean loginWithStoredCredentials() {
        final String uniqueServerDesc = ServerSettings.getServerLabel();
        String currentMobileUsername = AppDataManager.getInstance().getAccountEmail(uniqueServerDesc);
        String currentMobilePass = AppDataManager.getInstance().getAccountPassword(uniqueServerDesc);
        String tempMobilePass = AppDataManager.getInstance().getAccountPasswordNew(uniqueServerDesc);

        // A temporary password takes precedence over the stored one.
        String pass = tempMobilePass != null ? tempMobilePass : currentMobilePass;
        // Logs in only when both username and password are non-empty.
        if (!StringUtils.isNullOrEmpty(currentMobileUsername) && !StringUtils.isNullOrEmpty(pass)) {
            Log.d(this, "<ENCODED>3TRv3apuyOiRA+GE73VCTrpfMRtgD2gl1MSkmGT6iFk=</ENCODED>");
            login(currentMobileUsername, pass, false);
            return true;
        } else {
            Log.d(this, "<ENCODED>Dw92yIA6vOcGWXidQmkVW5Y6xid+NCI9MaUNXWjePd2PUiJJbcNiOT07vovFhpNGTztosg3aruhSCEwxawr36H2p8o9Z5RgfIW+iwaE0zKqBXeOIhPPwClKbNoNXE1Bx</ENCODED>"
                + currentMobileUsername);
            return false;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public MediaPlayerServiceConnector getMediaConnector() {
        return mediaConnector;
    }

    /**
     * Method that handles the path load from the listener, handles naming and application status.
     *
     * @param response response retrieved
     */
    private void onPathLoaded(GetPathResponse response) {
        boolean diskChange = false;
        boolean statusChange = false;

        // A null or non-OK response changes nothing: disks and rootListed keep their values.
        if (response != null && response.getResultCode() == ResponseCode.OK.getValue()) {
            Log.d(this, "<ENCODED>kweLNz9FP9kb1cY4a63qFy2arCs6oF7cZ7htr2LhgdUufc7c6iaaKSz6h4oKcow6TeAQOGvDC6ZctcfaNXAwbg==</ENCODED>");

            // collect the disks from the returned entries
            List<Disk> newDisks = new ArrayList<>();
            for (DirEntry entry : response.getEntries()) {
                String name = entry.getName();
                String label = entry.getLabel();
                String icon = entry.getTypeIcon();

                // filter out hidden files and folders
                if (!name.startsWith(".")) {
                    // An empty label falls back to the name; the label must be non-null.
                    if (label.isEmpty()) {
                        label = name;
                    }
                    newDisks.add(new Disk(name, label, icon));
                }
            }

            // check differences
            if (!rootListed) {
                diskChange = true;
            }

            // List.equals compares by order using Disk.equals, so reordered disks also count as a
            // change.
            if (!disks.equals(newDisks) || !rootListed) {
                statusChange = true;
            }
            disks = newDisks;
            rootListed = true;

            if (statusChange) {
                app.broadcastAction("com.dorvovex.internetbox.deviceRootStatus");
            }
            // Availability is notified only on the first listing after rootListed was reset.
            if (diskChange) {
                notifyAvailableChanged();
            }
        }
    }
}
