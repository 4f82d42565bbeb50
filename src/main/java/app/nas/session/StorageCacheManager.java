/*
 * Abstract session layer that prepares the local cache files, starts the local NAS service and
 * tracks what the connected storage exposes. startIfReady calls prepareCacheFiles and then
 * startCacheServer, which sets the server URL, runs setupNas and applies the cache size limit.
 * startServer then subscribes to the root path, and handlePathResponse turns its entries into the
 * disks list and marks the storage connected. Navigation keeps two location stacks: locations with
 * rootDisk is the committed view, and previewLocations with selectedDisk is the preview; syncDisks
 * copies the preview into the committed view. stopCaching tears all of this down and resets the
 * connection state.
 */
package app.nas.session;

import android.os.StatFs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.model.ResponseCode;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.utils.FileUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import app.api.InternetBoxConfig;
import app.data.AppDataManager;
import media.playback.MediaServiceConnection;
import app.ui.AppAccessor;
import app.ui.MediaUtils;
import app.ui.MobileUtils;
import app.ui.NavigationUtils;
import app.ui.ServerSettings;
import app.ui.TextHelper;
import app.upload.UploadManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class StorageCacheManager extends NasSessionBase {
    public String filesDir;
    public String cacheDir;
    public String cacheDbPath;
    public MediaServiceConnection cacheRunner = new MediaServiceConnection(app);
    public UploadManager serverHolder = new UploadManager(app, this);
    /**
     * Holds the current root-path subscription; it is disposed before a new one is made and when
     * caching stops.
     */
    public Disposable disposable;
    /**
     * 1 means the local server is running (see isServerRunning and getServerUrl); stopCaching and
     * resetConnection set it to -1.
     */
    public int mode;
    public Device device;
    /**
     * Starts true, becomes false in startCacheServer and true again in resumeCaching, so
     * startIfReady only does its work once until the next stop.
     */
    public boolean stopped = true;
    public List<Disk> disks = new ArrayList<Disk>();
    public Disk rootDisk;
    public Disk selectedDisk;
    /**
     * Committed navigation stack, as (name, value) pairs; setRootDisk pushes the disk label as its
     * first entry.
     */
    public List<Location> locations = new ArrayList<>();
    /**
     * Preview navigation stack, filled by openPreview, addLocation and selectDisk, and copied into
     * locations by syncDisks.
     */
    public List<Location> previewLocations = new ArrayList<>();
    /**
     * Becomes true on the first successful root-path response and false again on stop or reset;
     * handlePathResponse uses its old value to detect a first connection.
     */
    public boolean connected2;
    public List<DirEntry> dirEntries = Collections.synchronizedList(new ArrayList<>());
    public boolean cleared;
    public boolean stopping;
    public boolean caching;

    /**
     * True only when the preview has at least two entries, both stacks are the same size, their
     * second entries are equal and both build the same path string; a preview with only a disk
     * entry never counts.
     */
    public boolean isPreviewSame() {
        int psize = previewLocations.size();
        if (psize < 2) return false;
        if (psize != locations.size()) return false;
        if (!locations.get(1).equals(previewLocations.get(1))) return false;
        String path = getCurrentPath();
        return path.equals(getPreviewPath());
    }

    public boolean isServerRunning() {
        return (mode == 1);
    }

    public boolean isRootPath() {
        return TextHelper.isRootPath(getCurrentPath());
    }

    public Integer getDeviceId() {
        return device != null ? device.getId() : null;
    }

    /**
     * Takes the id stored in the repository rather than the current device, and returns null when
     * the repository has none.
     */
    public Integer getRealDeviceId() {
        Integer id = AppAccessor.getRepository().getDeviceId();
        return id != null ? Device.extractRealId(id) : null;
    }

    public MediaServiceConnection getCacheRunner() {
        return cacheRunner;
    }

    public UploadManager getServerHolder() {
        return serverHolder;
    }

    public boolean isDeviceSet() {
        return device != null && isLocalTunnel(device.getId());
    }

    public boolean isCaching() {
        return caching;
    }

    public boolean isStorageConnected() {
        return connected2;
    }

    public boolean isDeviceRegistered() {
        return device != null && isSortingByDateSupported(device.getId());
    }

    public int getDevicePort() {
        return (device != null) ? device.getPort() : -1;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Stops the media runner only when its service exists and nothing is playing. Pending uploads
     * set the app's moved-to-preview flag.
     */
    public void pauseCaching() {
        if ((MediaServiceConnection.getService() != null) && !MediaServiceConnection.isPlaying()) {
            cacheRunner.stop();
        }
        if (!serverHolder.getUploadsByDestination().isEmpty()) {
            app.setMovedToPreview(true);
        }
    }

    /**
     * True only when the files directory, cache directory and cache database file are all set and
     * exist on disk.
     */
    public final boolean isCacheReady() {
        if (filesDir == null || !(new File(filesDir)).exists()) {
            return false;
        }
        if (cacheDir == null || !(new File(cacheDir)).exists()) {
            return false;
        }
        if (cacheDbPath == null || !(new File(cacheDbPath)).exists()) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing when isCacheReady already holds, so repeated calls keep the chosen directories.
     */
    public void prepareCacheFiles() {
        if (isCacheReady()) return;

        filesDir = app.getFilesDir().getPath();
        cacheDir = app.getCacheDir().getPath();

        // When the SD card check passes, the external directories replace the internal ones. Each
        // is replaced only if Android returns it non-null.
        if (BaseUtils.checkSDCard()) {
            Log.d(this, "<ENCODED>PWnkvuKZsrvws+DTtMpP7jT4iPAkGI8HzvPZjo6PACsVZoQSOUEyoekJDrjoUDh3</ENCODED>");
            File externalFilesDir = app.getExternalFilesDir(null);
            if (externalFilesDir != null)
                filesDir = externalFilesDir.getPath();
            File externalCacheDir = app.getExternalCacheDir();
            if (externalCacheDir != null)
                cacheDir = externalCacheDir.getPath();
        }

        File dbFile = new File(cacheDir, "cache.db");
        if (!dbFile.exists()) {
            try {
                dbFile.createNewFile();
            } catch (IOException e) {
                Log.e(this,
                        "<ENCODED>5e1ROsVCP9y6SDt+LP2xPPZcoIdh++HgjmM+frDZtPViV1w/fffKj5DZUGCeZj/9WtPBDQfa5kGwO+XkK8wcIQ==</ENCODED>");
                // On failure cacheDbPath keeps its old value, so isCacheReady stays false and the
                // next call tries again.
                return;
            }
        }
        cacheDbPath = dbFile.getPath();
        Log.d(this, "<ENCODED>bjFNPNOuuJrKk+BFJa7AnDC7zJlPx1KkwtkMBlyYCeslcBBOWwwZIOPIRhHRoj9p</ENCODED>", cacheDbPath);
        // A failure to create the downloads subfolder is only logged; the database path set above
        // stays in effect.
        File cacheDownloadsDir = new File(cacheDir, "cache");
        if (!cacheDownloadsDir.exists()) {
            if (!cacheDownloadsDir.mkdir()) {
                Log.e(this,
                        "<ENCODED>gHBcggTacGHW/sVhUyYA6QaIcIEoxKC4rXGlfxfsU3gv4n8vm5A17K0MQi1Bc3zARqsou3lmmK1aByyHUH5q6Q==</ENCODED>");
            }
        }
    }

    /**
     * Expects prepareCacheFiles to have run, since setupNas receives cacheDir and cacheDbPath. The
     * size limit is applied after setupNas.
     */
    public void startCacheServer() {
        stopped = false;

        long freeMemory = BaseUtils.getAvailableRAM();

        setServerUrl(InternetBoxConfig.getAppUrl());
        setupNas(cacheDir, cacheDbPath, freeMemory);
        updateCacheSize();
    }

    public final long getFreeCacheSpace() {
        long freeDiskSpace = 0;
        if (cacheDir != null && BaseUtils.checkSDCard()) {
            StatFs fsStat = new StatFs(cacheDir);
            // The cast to long keeps the product from overflowing int; for example 4096-byte
            // blocks × 1,000,000 free blocks gives 4,096,000,000 bytes. Without an SD card, or
            // with cacheDir null, the result is 0.
            freeDiskSpace = fsStat.getBlockSize() * (long) fsStat.getAvailableBlocks();
            Log.i(this, "<ENCODED>6LNQong4oowPIWXmCOXMwODo/vJJ+glYiygONRPVkwqhKJJMdeZ+z3c1k/3DY5Mp</ENCODED>",
                    freeDiskSpace);
        }
        return freeDiskSpace;
    }

    public final int getDefaultCacheIndex() {
        String selectedIndex = app.getResources().getString(R.string.default_cache_size_index);
        return Integer.parseInt(selectedIndex);
    }

    /**
     * The saved index falls back to the default from resources; it indexes both the label and
     * value arrays, so those two arrays must line up.
     */
    public int getCacheSizeIndex() {
        return AppDataManager.getInstance().getSelectedCacheSpaceIndex(getDefaultCacheIndex());
    }

    public String getCacheSizeLabel() {
        String[] strings = app.getResources().getStringArray(R.array.max_cache_disk_space_labels);
        return strings[getCacheSizeIndex()];
    }

    /**
     * Despite the name, getCacheBytesLimit treats this value as megabytes and multiplies it by
     * 1024 × 1024.
     */
    public int getMaxCacheBytes() {
        int[] bytes = app.getResources().getIntArray(R.array.max_cache_disk_space_values);
        return bytes[getCacheSizeIndex()];
    }

    public void setCacheSizeIndex(int index) {
        AppDataManager.getInstance().setSelectedCacheSpaceIndex(index);
        updateCacheSize();
    }

    public String getDownloadFilePath() {
        return MobileUtils.buildTransferPath(filesDir, false);
    }

    /**
     * Folder the camera app writes a captured image to: the first existing media folder.
     */
    public String getCaptureDirectory() {
        return MobileUtils.getMediaDirectory();
    }

    public String getCacheFilePath() {
        return MobileUtils.buildTransferPath(filesDir, true);
    }

    public final long getCacheBytesLimit() {
        // For example, a value of 512 gives 536,870,912 bytes. If that is at least the free space,
        // 0 is returned, and because getFreeCacheSpace returns 0 without an SD card, the result is
        // then always 0.
        long cacheLimit = getMaxCacheBytes() * (long) 1024 * 1024;
        return cacheLimit >= getFreeCacheSpace() ? 0 : cacheLimit;
    }

    public void updateCacheSize() {
        long cacheLimit = getCacheBytesLimit();
        Log.i(this, "<ENCODED>7rAzTR6B1atyQrwduvTPlNH8SA8+fMnzl4Kun9cG9+wJ93A7zZ5Z+fXX6Fukglhx</ENCODED>",
                cacheLimit / (1024 * 1024), "<ENCODED>mO2p1jplko2+H0bTpXNpL+XPdmjkvYmAsfdf8UkZ2xw=</ENCODED>");
        // A limit of 0 leaves the NAS cache limit unchanged instead of setting it to zero.
        if (cacheLimit > 0)
            setCacheMaxDiskSpace(cacheLimit);
    }

    public boolean loginWithSavedCredentials() {
        String desc = ServerSettings.getServerLabel();
        String email = AppDataManager.getInstance().getAccountEmail(desc);
        String oldPassword = AppDataManager.getInstance().getAccountPassword(desc);
        String newPassword = AppDataManager.getInstance().getAccountPasswordNew(desc);
        // The newer stored password is preferred and the older one is the fallback. Login is
        // attempted only when both the email and the chosen password are non-empty.
        if (newPassword == null) {
            newPassword = oldPassword;
        }
        if (StringUtils.isNullOrEmpty(email) || StringUtils.isNullOrEmpty(newPassword)) {
            Log.d(this,
                    "<ENCODED>AC1hIcnfFQPDzZzTwk3Uk69ABKr1JDGMwststMUejR1KJsJdBWgL34CtNH9FOGhjZX8zidzogxChDV2xGvCzPujyCNmAk5aGtDq+DgqhZtprbkXrGbYdowk2vLe3pvo1</ENCODED>"
                    + email);
            return false;
        }
        Log.d(this, "<ENCODED>hD4RkBObQWXldTDEm7vBUesd8k6OBzlDvAEc/SQkWQQ=</ENCODED>");
        // Returns true once the registration call has been issued, not when it succeeds.
        registerNas(email, newPassword, false);
        return true;
    }

    public void removePreviewLocation() {
        if (previewLocations.size() > 0) {
            previewLocations.remove(previewLocations.size() - 1);
        }
    }

    public void removeLastLocation() {
        if (!locations.isEmpty()) {
            locations.remove(locations.size() - 1);
        }
    }

    /**
     * Commits the preview: rootDisk becomes a copy of selectedDisk when they differ, and locations
     * becomes a new list copied from previewLocations. rootDisk must be non-null here.
     */
    public void syncDisks() {
        if (!rootDisk.equals(selectedDisk)) {
            rootDisk = new Disk(selectedDisk);
        }
        locations = new ArrayList<Location>(previewLocations);
    }

    public void startServer() {
        String serverUrl = getServerUrl();
        Log.d(this, "<ENCODED>QR7/eLcoKKrcKH+PG2FhMdmd2UUIot6MSFFhxjM7snU20QjQgtXGiC1OLs6Wmliv</ENCODED>", serverUrl);
        DisposableUtils.dispose(disposable);
        if (serverUrl == null) return;
        // Any earlier subscription was disposed above, so only one root-path request is in flight.
        // Its result goes to a GetPathCallback bound to this manager.
        disposable = AppAccessor.getDataRepository().getRootPath(false).subscribe(new GetPathCallback(this, null));
    }

    public String getServerUrl() {
        if (device == null) {
            Log.d(this,
                    "<ENCODED>AJWD4ZSBkt/HjR7Ktc2Qn2OZxAhMWf53S/VtI1rKUSJhGvaLQtmCuAvW46DeOjs5S0oF60Zll16A7UYi3cbHDw==</ENCODED>");
            return null;
        }
        if (!isServerRunning()) {
            Log.d(this,
                    "<ENCODED>as+zANJ4k3FAN3yXiu6VkNf2ZWKpOpt1aaqpLJAUTIGknThQauzxsFAoD2O8EGijEnKM6DLSZNA4MBPmaPW7Ew==</ENCODED>");
            return null;
        }
        return "http://127.0.0.1:" + device.getPort() + "/";
    }

    /**
     * Checks only the older stored password, so an account with only a newer password counts as
     * having no credentials here.
     */
    public boolean hasCredentials() {
        String desc = ServerSettings.getServerLabel();
        String email = AppDataManager.getInstance().getAccountEmail(desc);
        String password = AppDataManager.getInstance().getAccountPassword(desc);
        return email != null && password != null;
    }

    public boolean hasSavedKey() {
        String desc = ServerSettings.getServerLabel();
        return AppDataManager.getInstance().isSgActivated(desc);
    }

    public void saveCredentialsFlag(boolean state) {
        String desc = ServerSettings.getServerLabel();
        AppDataManager.getInstance().setSgActivated(state, desc);
    }

    public DirEntry findDirEntry(String entryName) {
        return MediaUtils.findEntryByName(entryName, dirEntries);
    }

    /**
     * Linear search by exact name; returns -1 when no entry matches.
     */
    public int indexOfDirEntry(String entryName) {
        for (int i = 0; i < dirEntries.size(); i++) {
            DirEntry entry = dirEntries.get(i);
            if (entry.getName().equals(entryName))
                return i;
        }
        return -1;
    }

    public List<DirEntry> getDirEntries() {
        return dirEntries;
    }

    /**
     * Adds the pending uploads of the shown directory to its listing, each once.
     */
    public void prepareEntries() {
        List<DirEntry> uploads = serverHolder.getUploadsForCurrentDir();
        if (uploads != null) {
            for (DirEntry upload : uploads) {
                // Entries are matched by name, so an upload whose name is already listed is not
                // added twice.
                if (findDirEntry(upload.getName()) == null) {
                    dirEntries.add(upload);
                }
            }
        }
    }

    public int getEntryCount() {
        return dirEntries.size();
    }

    public Location getCurrentLocation() {
        return NavigationUtils.getLastLocation(locations);
    }

    public String getLocationsLabel() {
        return NavigationUtils.getTitle(app, locations);
    }

    public String getLocationsPath() {
        return NavigationUtils.getCurrentDir(locations);
    }

    public int getLocationCount() {
        return locations.size();
    }

    public Disk getRootDisk() {
        return rootDisk;
    }

    public String getRootDiskName() {
        return (rootDisk != null) ? rootDisk.getName() : null;
    }

    public String getCurrentPath() {
        return NavigationUtils.buildPathString(locations);
    }

    public String getPreviewPath() {
        return NavigationUtils.buildPathString(previewLocations);
    }

    public String getDiskName(String diskAlias) {
        return rootDisk != null ? rootDisk.getName(diskAlias) : null;
    }

    public String getPreviewLabel() {
        return NavigationUtils.getTitle(app, previewLocations);
    }

    public int getPreviewCount() {
        return previewLocations.size();
    }

    public Location getPreviewLocation() {
        return NavigationUtils.getLastLocation(previewLocations);
    }

    public Disk getSelectedDisk() {
        return selectedDisk;
    }

    public Disk getSingleDisk() {
        return disks.size() == 1 ? disks.get(0) : null;
    }

    public int getDiskCount() {
        return disks.size();
    }

    /**
     * All labels are checked before any names, so a label match wins even if an earlier disk's
     * name also matches.
     */
    public Disk findDiskByLabel(String diskLabel) {
        for (Disk disk : disks) {
            if (disk.getLabel().equals(diskLabel)) {
                return disk;
            }
        }

        for (Disk disk : disks) {
            if (disk.getName().equals(diskLabel)) {
                return disk;
            }
        }

        return null;
    }

    public void setRootDiskOnly(Disk newDisk) {
        rootDisk = newDisk;
    }

    /**
     * Also pushes the disk's label onto the committed stack, unlike setRootDiskOnly.
     */
    public void setRootDisk(Disk newDisk) {
        addLocationPair("", newDisk.getLabel());
        rootDisk = newDisk;
    }

    public void setSelectedDisk(Disk newDisk) {
        selectedDisk = newDisk;
    }

    public Disk findDisk(Disk disk) {
        int index = disks.indexOf(disk);
        return index != -1 ? disks.get(index) : null;
    }

    public void clearEntriesAndPreview() {
        dirEntries.clear();
        clearSelectedDisk();
    }

    public void clearDirEntries() {
        dirEntries.clear();
        clearRootDisk();
    }

    public void clearRootDisk() {
        rootDisk = null;
        locations.clear();
    }

    public void clearSelectedDisk() {
        selectedDisk = null;
        previewLocations.clear();
    }

    /**
     * Empties disks, the listing, rootDisk, locations and the preview stack, but keeps
     * selectedDisk.
     */
    public void clearAll() {
        disks.clear();
        clearDirEntries();
        previewLocations.clear();
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    /**
     * Synchronized so that concurrent replacements of the listing do not interleave; with
     * overwrite false the new entries are appended after the existing ones.
     */
    public synchronized void setDirEntries(List<DirEntry> newDirEntries, boolean overwrite, Comparator<DirEntry> comparator) {
        if (overwrite) {
            dirEntries.clear();
        }

        Iterator<DirEntry> iterator = newDirEntries.iterator();
        while (iterator.hasNext()) {
            DirEntry entry = iterator.next();
            String entryName = entry.getName();
            // Names starting with a dot are removed from the caller's list itself through the
            // iterator, so the caller sees the filtered list afterwards.
            if (entryName.startsWith(".")) {
                iterator.remove();
            }
            entry.reformat();
        }

        if (comparator != null)
            Collections.sort(newDirEntries, comparator);
        dirEntries.addAll(newDirEntries);
    }

    public String getThumbnailUrl(String entryName) {
        String thumbUrl = null;

        try {
            // Builds a loopback URL on the device port with action=thumbnail; device must be set.
            // The result is null when the URL cannot be formed.
            thumbUrl = TextHelper.buildLocalHttpUrl(device.getPort(), getDiskName(getCurrentPath()), getCurrentPath(), entryName, "action=thumbnail");
        } catch (URISyntaxException e) {
            Log.d(this,
                    "<ENCODED>OMxF0GMCK067aFpPF6X8S2GTuzDyvGOjEQKiBODiFRIW4OBi2PbyoR8BQrNPSyLK7ao9qE+aQ2ZOdkLgu4ys+A==</ENCODED>"
                    + entryName);
        }

        return thumbUrl;
    }

    public void addLocation(String locationName, String locationValue) {
        previewLocations.add(new Location(locationName, locationValue));
    }

    public void addLocationPair(String locationName, String locationValue) {
        locations.add(new Location(locationName, locationValue));
    }

    public void addLocationItem(Location locationItem) {
        locations.add(locationItem);
    }

    public String getMac() {
        String desc = ServerSettings.getServerLabel();
        return AppDataManager.getInstance().getMacAddress(desc);
    }

    public void setMac(String mac) {
        String desc = ServerSettings.getServerLabel();
        AppDataManager.getInstance().setMacAddress(mac, desc);
    }

    /**
     * Rebuilds the preview from scratch, starting from a copy of the first committed location.
     */
    public void openPreview() {
        clearSelectedDisk();
        if (!locations.isEmpty()) {
            Location location = locations.get(0);
            previewLocations.add(new Location(location));
            // When that first location has an empty path, the root disk is also selected, which
            // appends its label as a second preview entry and makes a new selectedDisk.
            if (location.getPath().equals("")) {
                selectDisk(rootDisk.getName(), rootDisk.getLabel(), rootDisk.getIcon());
            }
        } else {
            Log.e(this, "<ENCODED>TBymGl9KZka0lmE/gZ3jUM9RyktlEYizW6ryM3Ry/LcAzOwVAYabhcO2ilq0TGc8</ENCODED>");
        }
    }

    public void selectDisk(String diskName, String locationValue, String diskIcon) {
        addLocation("", locationValue);
        selectedDisk = new Disk(diskName, locationValue, diskIcon);
    }

    public void deleteDownloads() {
        if (filesDir == null)
            return;
        File dir = new File(filesDir);
        if (!dir.exists())
            return;
        String files[] = dir.list();
        if (files == null || files.length <= 0)
            return;
        for (int i = 0; i < files.length; i++) {
            // Only top-level entries whose names start with "download" are removed, each
            // recursively; everything else in filesDir stays.
            if (files[i].startsWith("download")) {
                FileUtils.recursiveDeleteFile(new File(filesDir, files[i]));
            }
        }
    }

    public void startIfReady(boolean startTask) {
        // Runs only while stopped and when the network is connected; startCacheServer clears
        // stopped, so a second call does nothing.
        if (!stopped || !NetworkChangeReceiver.isConnected()) return;
        Log.d(this, "<ENCODED>oY+CNqeAscd5rFqTbfznXXtXfuJOTmmU1pfkt2uAAkg=</ENCODED>");

        prepareCacheFiles();
        startCacheServer();

        if (startTask)
            start();
    }

    @Override
    public void onFolderMoved(boolean success) {
        AppHolder.runOnUiThread(new DirChooserTask(this, success));
    }

    /**
     * Runs only while caching. It disposes the subscription, stops the runner and uploads, marks
     * the session stopped, and clears disks and both navigation stacks. It then resets the device,
     * reconnects the data coordinator and notifies listeners.
     */
    public void stopCaching() {
        if (caching) {
            DisposableUtils.dispose(disposable);
            cacheRunner.stop();
            serverHolder.cancelTask();
            caching = false;
            resumeCaching();
            connected2 = false;
            mode = -1;
            disks.clear();
            clearRootDisk();
            clearSelectedDisk();
            cleared = false;
            resetConnection();
            app.getDataCoordinator().connect();
            notifyAvailableChange();
        }
    }

    public final void resetConnection() {
        device = null;
        mode = -1;
        connected2 = false;
        clearAll();
    }

    /**
     * Despite its name it stops: when not already stopped it sets stopped, clears stopping and
     * calls stop() once.
     */
    public final void resumeCaching() {
        if (!stopped) {
            stopped = true;
            stopping = false;

            stop();

            Log.i(this, "<ENCODED>EKmY87B8Aha/zYU9NggsGPJopeEpAs/7frY7q6X/xXgPqNlvR3XRreLU6S5bWJWU</ENCODED>");
        }
    }

    /**
     * Ignores null or non-OK responses, leaving disks and the connection state unchanged.
     */
    public final void handlePathResponse(GetPathResponse getPathResponse) {
        if (getPathResponse == null || getPathResponse.getResultCode() != ResponseCode.OK.getValue())
            return;
        Log.d(this,
                "<ENCODED>ON9iVQiG6AkRtH2pIPUpPNHsDSe8KkOk/BSIQR7rWMCNO18k4IzCOp1KhYcOvS3veXc4SiZWa95IIm8tSKQ60Q==</ENCODED>");
        List<Disk> newDisks = new ArrayList<Disk>();
        for (DirEntry dirEntry : getPathResponse.getEntries()) {
            String diskName = dirEntry.getName();
            if (diskName.startsWith(".")) // skip hidden entries
                continue;
            String diskLabel = dirEntry.getLabel();
            String diskIcon = dirEntry.getTypeIcon();
            // An empty label falls back to the entry name, so every disk has a non-empty label
            // when the name is non-empty.
            if (diskLabel.isEmpty())
                diskLabel = diskName;

            Disk disk = new Disk(diskName, diskLabel, diskIcon);
            newDisks.add(disk);
        }
        // Captures whether this is the first connection before connected2 is set below; listeners
        // are notified only in that case.
        boolean newRoot = (!connected2);
        // The status broadcast is sent when the disk list changed or the storage was not yet
        // connected; an identical list on an existing connection sends nothing.
        boolean newDisksArrived = !(disks.equals(newDisks) && connected2);
        disks = newDisks;
        connected2 = true;
        if (newDisksArrived)
            app.broadcastDeviceStatusAction("com.dorvovex.internetbox.deviceRootStatus");
        if (newRoot)
            notifyAvailableChange();
    }
}
