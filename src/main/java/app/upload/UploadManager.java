/*
 * Queues file uploads in a local database and runs them one at a time. addUpload checks the size
 * and hands insertUploadRecord to a single-thread executor, which stores the record and then posts
 * startUpload to the main thread. startUpload and startNextUpload set the shared uploading flag
 * and have the executor read the next record into a Bundle through queryNextUpload;
 * startUploadTask then builds a FileUploadTask on the main thread with this manager as its
 * listener. The task reports back through onProgress, onSuccess and onError, which update the
 * DirEntry lists in uploadsByDestination, broadcast view refreshes and end in finishUpload, which
 * queues cleanup on the executor.
 */
package app.upload;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.UploadDestination;
import com.dorvovex.internetbox.model.UploadedFile;
import com.weldenor.commonutilityandroid.log.Log;

import app.adapters.UploadedFileDatabase;
import app.api.NasService;
import app.nas.session.StorageCacheManager;
import app.ui.DialogFactory;
import app.ui.MediaUtils;
import app.ui.TextHelper;
import util.StreamUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each FileUploadTask created in startUploadTask receives this instance as its listener, so its
 * progress, success and error callbacks arrive in the three overridden methods below.
 */
public class UploadManager implements UploadListener {

    public InternetBoxApplication app;
    public UploadedFileDatabase database;
    /**
     * Guard against starting a second upload: startNextUpload and startUpload set it before
     * scheduling a query and ignore requests while it is true. queryNextUpload, the missing-port
     * branch of startUploadTask and cancelTask clear it.
     */
    public boolean uploading;
    public StorageCacheManager preferences;
    public FileUploadTask currentTask;
    /**
     * A single worker thread runs its jobs in submission order, so initDatabase, which the
     * constructor submits first, has assigned database before any later insert, query, progress or
     * cleanup job runs.
     */
    public ExecutorService executor;
    public Handler mainHandler;
    /**
     * Pending uploads shown in directory views, grouped by destination; removeUploadEntry drops a
     * key once its list becomes empty, so a present key always maps to at least one entry.
     */
    public Map<UploadDestination, List<DirEntry>> uploadsByDestination = new HashMap<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    public UploadManager(InternetBoxApplication application, StorageCacheManager preferences) {
        this.app = application;
        this.preferences = preferences;

        // The field has no initializer, so this branch always creates the executor here;
        // getExecutor applies the same lazy rule later.
        if (executor == null)
            executor = Executors.newSingleThreadExecutor();

        mainHandler = new Handler(application.getMainLooper());
        // Database creation runs on the worker thread rather than the main thread.
        executor.execute(this::initDatabase);
    }

    /**
     * The query runs on the executor and only a found record is posted to the main thread. Every
     * path where queryNextUpload returns null has already cleared uploading, so a later start
     * request is accepted.
     */
    public final void startTaskFor(int deviceId) {
        getExecutor().execute(() -> {
            Bundle next = queryNextUpload(deviceId);
            if (next == null)
                return;
            mainHandler.post(() -> startUploadTask(next));
        });
    }

    /**
     * Passing -1 makes queryNextUpload select records of the current user across all devices
     * instead of a single device.
     */
    public final void startNextUpload() {
        Log.i(this, "<ENCODED>lJ0sJBcHj6Rm/5aSV+TOBpZFpsGLOChXA/5EmjiU+YA80Hm2czHbEAigqxTneUts</ENCODED>");
        if (preferences.isCaching() && !uploading) {
            uploading = true;
            startTaskFor(-1);
        }
    }

    /**
     * Runs on the executor. The flag is reset and the start request is posted back to the main
     * thread, so records stored earlier are picked up once the database exists.
     */
    public final void initDatabase() {
        uploading = false;
        database = new UploadedFileDatabase(app.getApplicationContext());
        mainHandler.post(this::startNextUpload);
    }

    /**
     * cancel(true) is only issued for a live, uncancelled task; the flag is cleared in every case
     * so the next start request is not blocked.
     */
    public void cancelTask() {
        if (uploading && currentTask != null && !currentTask.isCancelled()) {
            currentTask.cancel(true);
            Log.d(this, "<ENCODED>27RayKqY0O7mynfthFSZq45/GVC4egS7oaeDfKoDDsOQCsDXRojeisRjKRHolDT/</ENCODED>");
        }
        uploading = false;
    }


    /**
     * Returns the first queued record as a Bundle, or null. A failed open or missing credentials
     * returns early; otherwise the cursor and the database are closed in the finally block on
     * every path, including exceptions.
     */
    public final Bundle queryNextUpload(int deviceId) {
        Bundle bundle = null;

        if (database.open() == null) {
            Log.e(this, "<ENCODED>71CJrZeR3CHKSUxPPu3D2rf+S1IwD/y4ifHl6mFxQkQRODkdtRyfepkKWYbfblun</ENCODED>");
            uploading = false;
            return null;
        }

        if (!preferences.hasCredentials()) {
            Log.e(this, "<ENCODED>L44vAZOWrSHw7xQNY5ki/WzpK1pDIh+ojltilgCuqV2LKxByCCPxpHNHs8RveYf3</ENCODED>");
            uploading = false;
            database.close();
            return null;
        }

        Cursor cursor = null;

        try {

            String user = app.getUsername();

            // -1 is the "any device" marker used by startNextUpload; any other value restricts the
            // query to that device.
            if (deviceId == -1) {
                cursor = database.queryByUser(user);
            } else
                cursor = database.queryByDeviceAndUser(user, deviceId);

            boolean foundEntry = false;
            if (cursor != null && cursor.moveToFirst()) {

                bundle = new Bundle();

                // find the first entry whose media server is running
                while (!foundEntry && !cursor.isAfterLast()) {
                    // The check does not depend on the current row, so either the first row is
                    // taken or none is. With three rows and the server running, row one is copied
                    // and the loop ends; with the server stopped, all three rows are skipped and
                    // null is returned.
                    if (preferences.isServerRunning()) {
                        copyCursorToBundle(bundle, cursor);
                        foundEntry = true;
                    }

                    cursor.moveToNext();
                }

                if (!foundEntry) {
                    bundle = null;
                    uploading = false;
                }
            } else {
                Log.d(this, "<ENCODED>L7jVeIynE5zIfM6urWntWBpiu4SduIRolQj8cyJ0nZUaxgpEv5pz2sI7Df56jmo7</ENCODED>");
                uploading = false;
            }

        } catch (Exception exc) {
            Log.d(this, "<ENCODED>RvL7e2tI+ohyWxI+FduPU8fmNDImrsTW42I5GLCPSiI=</ENCODED>", exc.getMessage());
            uploading = false;
        } finally {
            if (cursor != null)
                cursor.close();
            database.close();
        }

        return bundle;
    }

    /**
     * Reads fixed column positions: 0 id, 1 source, 2 url, 3 sent, 4 size, 5 deviceId, 6 user, 7
     * diskName. The bundle keys must match the ones read back in startUploadTask.
     */
    public final void copyCursorToBundle(Bundle bundle, Cursor cursor) {
        bundle.putString("user", cursor.getString(6));
        bundle.putLong("id", cursor.getLong(0));
        bundle.putInt("deviceId", cursor.getInt(5));
        bundle.putString("url", cursor.getString(2));
        bundle.putString("source", cursor.getString(1));
        bundle.putLong("size", cursor.getLong(4));
        bundle.putLong("sent", cursor.getLong(3));
        bundle.putString("diskName", cursor.getString(7));
    }

    public Map<UploadDestination, List<DirEntry>> getUploadsByDestination() {
        return uploadsByDestination;
    }

    /**
     * delete file on the server
     */
    public final void removeFile(String url) {
        // The subscription is kept in disposables. A result other than OK is turned into a
        // RuntimeException carrying the server error.
        disposables.add(NasService.getInstance().removeFileByPath(url).subscribe(getResponse -> {

                    NASResultCode resultCode = getResponse.getResultCode();
                    if (resultCode != NASResultCode.OK) {
                        throw new RuntimeException("RemoveFileCallback: Remove failed error=" + getResponse.getError());
                    } else
                        Log.d(this, "<ENCODED>c1j95/2TLVPT60YgsC5KWuOhYC/94lpQKNIZ5F9HsawK0EYBs2zJLrFsawtzc7tO3sEKBAF0kIenAil7aaXaow==</ENCODED>");

                },
                e -> Log.e(this, "<ENCODED>tKM/3BN7PQY4MSpA9pVJH78UlBeje18bbjaRTLNinok=</ENCODED>", e.getMessage())));
    }

    /**
     * Runs on the main thread, posted from startTaskFor. A port of -1 means no local device
     * server, so the method returns without creating a task and clears uploading.
     */
    public final void startUploadTask(Bundle next) {

        // read arguments
        String user = next.getString("user");
        long id = next.getLong("id");
        int deviceId = next.getInt("deviceId");

        // check device port
        int deviceServerPort = preferences.getDevicePort();
        if (deviceServerPort == -1) {
            // device port not available
            Log.w(this, "<ENCODED>s8aQhMK8H5oTSbaSG7Up4dIcoJkerl6rBJMrUQh2baugCM+WGPi8FNRoSiH8hNKGXfJS3/xTdM436LaruCxNXw==</ENCODED>");
            startUpload(-1);
            uploading = false;
            return;
        }

        // read further arguments
        String source = next.getString("source");
        String diskName = next.getString("diskName");
        String urlFull = next.getString("url");
        long size = next.getLong("size");
        long sent = next.getLong("sent");

        // strip filename from url
        int pos = urlFull.lastIndexOf("/");
        // Splits the url at the last slash, skipping one extra character for the name. For
        // "a/b/xname", pos is 3, fileName becomes "name" and url becomes "a/b".
        String fileName = urlFull.substring(pos + 2);
        String url = urlFull.substring(0, pos);


        Log.i(this, "File to upload: id:", id, "source:", source, "url:", urlFull, "size:", size, "sent:", sent, "user:", user, "deviceId:", deviceId, "devPort:", deviceServerPort, "diskName:", diskName);

        try {
            // construct source url with local port
            String sourceUrlString = TextHelper.buildLocalHttpUrl(deviceServerPort, diskName, urlFull, null, null);
            Log.i(this, "<ENCODED>LqIyP5yNn+BjW4idJkVEsVcr4gWVo3FMmMzz0AGTsbI=</ENCODED>", sourceUrlString);
            // retrieve upload block size from preferences
            int blockSize = preferences.getUploadBlockSize(deviceId);
            // Passing sent lets the task continue from bytes already transferred; the block size
            // is read per device. The task is kept in currentTask so cancelTask can stop it.
            currentTask = new FileUploadTask(id, sourceUrlString, source, fileName, url, diskName, this, sent, size, blockSize);
            currentTask.executeTask("");

        } catch (URISyntaxException e) {
            Log.w(this, "<ENCODED>1h1GdrIrvMftHOn/Csx/kPq5SdUNi3zolxotnzs/WSIKV5iaWgLQ8hkjGO8u4JJw</ENCODED>", e.getMessage());
            // Derives the file name with the same "+ 2" offset used above.
            finishUpload(false, id, urlFull.substring(urlFull.lastIndexOf("/") + 2));
        }

    }

    /**
     * store the upload in the database and start it afterwards;
     * an empty or missing file is rejected
     */
    public boolean addUpload(int deviceId, String url, String user, String diskName, String fileName, long size) {

        // A size of 0 means unknown: the local file length is tried, and File.length yields 0 for
        // a missing file. If it is still 0, a failure dialog is shown and false is returned.
        Log.d(this, "<ENCODED>Y22pUkIJXBIGGac5tMyh132bbX0hqpYSpnJSnGTBrRpqmm3HQ4hIXYIeRXE6qSb0</ENCODED>", fileName,
                "<ENCODED>XkwnCN2/X0vjqaNdotJL7EJs17zWgNYjqcQniV9sTHE=</ENCODED>", diskName,
                "<ENCODED>QrdZyMq8w9VshmryFgzY2aHPcsrQms95sb36noqdrMs=</ENCODED>", deviceId,
                "<ENCODED>BJlbd4cOh1Ek3FiBZjCdE1foO3EaVEMA8qEc5WqWFXY=</ENCODED>", user);

        if (size == 0) {
            if (fileName != null)
                size = getFileSize(fileName);

            if (size == 0) {
                Log.d(this, "<ENCODED>FUqEFZE/9yHbRLt6nbQ/SWAtzc7gfBMMs24ms2mLLsWmAxdp/MdgAmFrtrXwdOsYmrgHkJ9zFouEpDwG4rD46Q==</ENCODED>");
                // content is empty - return immediately
                showUploadResultMessage(false, url);
                return false;
            }

            Log.d(this, "<ENCODED>nrDRudrMrPJ0ma/MtMJ1sRGVaYvIWKV0aA5Edl71tLc=</ENCODED>", fileName,
                    "<ENCODED>2jYfx2b6HE5FXW0tMYXHuVYMUApcFnAPS1BtAl0x2uM=</ENCODED>", size);
        }

        // The lambda needs an effectively final copy because size may have been reassigned above.
        final long finalSize = size;
        // true only means the record was handed to the executor; an insert failure is reported
        // later by a dialog from insertUploadRecord.
        getExecutor().execute(() -> insertUploadRecord(deviceId, url, user, diskName, fileName, finalSize));
        return true;
    }

    /**
     * Creates the single-thread executor on first use if none exists yet, so every job shares one
     * ordered queue.
     */
    public ExecutorService getExecutor() {

        if (executor == null)
            executor = Executors.newSingleThreadExecutor();

        return executor;
    }

    /**
     * Same gate as startNextUpload, but restricted to one device's records.
     */
    public void startUpload(int deviceId) {

        Log.d(this, "<ENCODED>EyjKaLeZix9+1H1XrMmlBpBELr8PZnxLEG00yQBATNDovNRatMf0Urob84avlpnfd2f7NaEYgvL8MnebNO1bjw==</ENCODED>" + deviceId);

        if (preferences.isCaching() && !uploading) {
            uploading = true;
            startTaskFor(deviceId);
        } else
            Log.d(this, "<ENCODED>ReQ0BvokTGKF8NBqHZVtY9ASAwNg7IMYy/ds1xDvtICup+fvMpzZoYhdhtbOEBAI</ENCODED>");
    }

    /**
     * Renames the uploaded file on the server. doFinally removes the cached UI entry whether the
     * rename succeeds or fails.
     */
    @Override
    public void onSuccess(long id, String url, String diskName, String user, String fileName) {

        // remove cached item from UI once the file has its name, so the refresh that follows lists it
        disposables.add(NasService.getInstance().renameAndReplaceFiles(fileName, diskName, url)
                .doFinally(() -> removeUploadEntry(url, new UploadDestination(user, diskName), diskName)).subscribe(renameResponse -> {

                    NASResultCode resultCode = renameResponse.getResultCode();

                    // notifyUploadFailed with true shows nothing. With false, it shows the failure
                    // dialog for the url.
                    if (resultCode == NASResultCode.OK) {
                        // successful rename
                        notifyUploadFailed(true, url);
                    } else if (resultCode == NASResultCode.ALREADY_EXISTS_ERROR) {
                        // file exists already, remove it from server
                        removeFile(fileName);
                        // On ALREADY_EXISTS_ERROR, the uploaded copy is removed through removeFile
                        // and the user sees the failure dialog.
                        notifyUploadFailed(false, url);
                    } else {
                        Log.e(this, "<ENCODED>UZDUjsiW8duq0Lm4fhRambbcnVGHFzwtPUe4qEr5bYN5xuYK6fOWEeB3jCAkfveB8c9Wsuc8D3eznWPGTEY4pQ==</ENCODED>" + renameResponse.getError());
                    }
                },
                e -> Log.e(this, "<ENCODED>6vOw3p9+oWJvKd0NetfKe/+jlZvZYe9UMY0YqgRU2BbgVTQRcqLq+DsBO80Ral0V</ENCODED>", e.getMessage())));

        // Called on this path regardless of the rename result: success=true shows no dialog and
        // only queues the SendTask cleanup.
        finishUpload(true, id, url);
    }

    /**
     * @return size of file or 0 in case of error
     */
    public final long getFileSize(String fileName) {
        // File.length returns 0 when the file does not exist or cannot be read, which is the error
        // value documented above.
        File file = new File(fileName);
        return file.length();
    }

    /**
     * Runs on the executor. If the database cannot be opened, the method returns silently with no
     * dialog and no start request.
     */
    public final void insertUploadRecord(int deviceId, String url, String user, String diskName, String fileName, long size) {

        if (database.open() == null) {
            Log.e(this, "<ENCODED>71CJrZeR3CHKSUxPPu3D2rf+S1IwD/y4ifHl6mFxQkQRODkdtRyfepkKWYbfblun</ENCODED>");
            return;
        }

        UploadedFile uploadedFile = new UploadedFile(0, deviceId, user, fileName, diskName, app.getUsername(), size, 0);
        long id = database.insertFile(uploadedFile);
        // insertFile returning -1 is treated as a failed store. The dialog is posted because this
        // code runs off the main thread.
        boolean storeSuccess = id != -1;
        if (!storeSuccess) {
            Log.w(this, "<ENCODED>xcmhS6GRziU69/cmo1JjkQjBZ6rqFCzMEa0GILJW/ho4ee80b+9wIz8jCc8S3tzG</ENCODED>");
            mainHandler.post(() -> showUploadResultMessage(false, url));
        } else
            Log.d(this, "<ENCODED>W1INsACoz5NtCNj21ZH34iJpT9pC+Dsi3ZZ4Ra67GOT/YPqeZClWngFvkb8MVkdoIFVRI4ktbdyz2brYPMC9Kg==</ENCODED>");
        database.close();

        // proceed with the next upload
        if (storeSuccess) {
            // Starts uploads for the currently selected device; if no device is selected, nothing
            // is started. startUpload ignores the request while another upload is running.
            mainHandler.post(() -> {
                Integer currentDeviceId = preferences.getDeviceId();
                if (currentDeviceId == null)
                    return;
                startUpload(currentDeviceId);
            });
        }

    }

    /**
     * Shows a dialog only when storeSuccess is false; a true value is a no-op.
     */
    public void notifyUploadFailed(boolean storeSuccess, String url) {

        if (!storeSuccess) {
            DialogFactory.showMessageDialog(
                    app.getString(R.string.Upload_failed),
                    app.getString(R.string.Upload_failed_of, url), (com.afollestad.materialdialogs.MaterialDialog.ButtonCallback) null
            );
        }
    }

    public final void postProgress(long id, long progress) {
        Log.d(this, "<ENCODED>P9LHfvD1zRkr92F8hGEh2OdyxViJvBJpTOrpGKXDyqixrNhaXrsMkOi9Kbr10JTjKyVEIP+MaNoxnPNaWfVxbQ==</ENCODED>", id,
                "<ENCODED>c+MfLIa2xH+hDjpWYe6jS521USRNFa1xQ9cCbJ8cc14=</ENCODED>", progress);
        // Hands the progress to an UploadTask on the executor, so it runs in order with the other
        // queued jobs.
        getExecutor().execute(new UploadTask(this, id, progress));
    }

    public final void finishUpload(boolean success, long id, String url) {

        Log.d(this, "<ENCODED>fNwie3cU6lwBcp2xQRIhg8YadowxbYB/Owq9VOFCvxd6tqcfHYgNG1n5Oxp4tOK48xmm86vV6+RT1V4eKJCPDQ==</ENCODED>", id,
                "<ENCODED>a8RzsK8wmXYl1YqeEavQ89XAjqXSk4qS6cDUSYlE+lA=</ENCODED>", url,
                "<ENCODED>OqwTQuxiWsh6IX42Y8DxH25ClnDsSAiFitvP7v/XbK4=</ENCODED>", success);

        // The dialog appears only for failures; the cleanup below runs in both cases.
        notifyUploadFailed(success, url);

        cleanUpTask(id);
    }

    public final void cleanUpTask(long id) {

        // SendTask runs on the executor after any progress jobs already queued for this id.
        getExecutor().execute(new SendTask(this, id));
    }

    /**
     * copy the content at the given uri into a local file
     */
    public String copyContentToFile(String fileName, String source) {

        InputStream input = null;
        try {
            // Any failure in opening or copying is logged and yields null. The stream is closed in
            // the finally block whether or not the copy succeeded.
            input = app.getContentResolver().openInputStream(Uri.parse(source));
            return saveStreamToFile(input, fileName);
        } catch (Exception e) {
            Log.d(this, e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.d(this, e);
                }
            }
        }

        return null;
    }

    /**
     * Creates the download directory if needed and returns the new file's path. IOExceptions
     * propagate to copyContentToFile, which turns them into null.
     */
    public final String saveStreamToFile(InputStream input, String fileName) throws IOException {

        String downloadFilePath = preferences.getDownloadFilePath();

        File path = new File(downloadFilePath);
        if (!path.exists())
            path.mkdirs();

        File newFile = new File(downloadFilePath, fileName);
        newFile.createNewFile();
        StreamUtils.copyStream(input, newFile);
        return newFile.getPath();
    }

    public List<DirEntry> getUploadsForCurrentDir() {

        String rootDiskName = preferences.getRootDiskName();
        // A null root disk is replaced by "" so a lookup key can still be built. The result is
        // null when no uploads are cached for the current directory.
        if (rootDiskName == null)
            rootDiskName = "";

        return uploadsByDestination.get(new UploadDestination(rootDiskName, preferences.getCurrentPath()));
    }

    /**
     * Only acts when destination equals the current path. A removal broadcasts the finish action
     * once the current directory's list is empty or gone; any other change broadcasts the progress
     * action.
     */
    public final void notifyDirectoryChanged(String destination, boolean remove) {
        String currentPath = preferences.getCurrentPath();
        if (currentPath.equals(destination)) {
            if (remove) {
                // remove last entry  -  refresh  file view completely
                List<DirEntry> cachedUploads = getUploadsForCurrentDir();
                if (cachedUploads == null || cachedUploads.isEmpty()) {
                    app.broadcastAction("com.dorvovex.internetbox.fileUploadFinish");
                }
            } else
                // notify item changed
                app.broadcastAction("com.dorvovex.internetbox.fileUploadProgress");
        }
    }

    /**
     * The entry is matched by name within the destination's list. The third argument is passed to
     * notifyDirectoryChanged as the destination compared with the current path; nothing happens
     * when either the list or the entry is missing.
     */
    public final void removeUploadEntry(String name, UploadDestination uploadDestination, String user) {
        List<DirEntry> servers = uploadsByDestination.get(uploadDestination);
        if (servers != null) {
            DirEntry entry = MediaUtils.findEntryByName(name, servers);
            if (entry != null) {
                servers.remove(entry);
                if (servers.isEmpty())
                    uploadsByDestination.remove(uploadDestination);

                notifyDirectoryChanged(user, true);
            }
        }
    }

    /**
     * Deletes the partial file on the server, drops the cached UI entry, then shows the failure
     * dialog and queues cleanup through finishUpload.
     */
    @Override
    public void onError(long id, String url, String diskName, String user, String fileName) {

        //delete the file
        removeFile(fileName);
        removeUploadEntry(url, new UploadDestination(user, diskName), diskName);
        finishUpload(false, id, url);
    }

    @Override
    public void onProgress(long id, String url, String diskName, String user, long progress) {

        // Progress is queued on the executor first. The cached DirEntry is then updated, and a
        // progress broadcast follows only if diskName equals the current path.
        postProgress(id, progress);
        List<DirEntry> servers = uploadsByDestination.get(new UploadDestination(user, diskName));
        if (servers != null) {
            DirEntry entry = MediaUtils.findEntryByName(url, servers);
            if (entry != null) {    // update the upload progress
                entry.setUploadedSize(progress);
                notifyDirectoryChanged(diskName, false);
            }
        }
    }


    /**
     * Both the title and the message depend on success; the url is inserted into the message text.
     */
    public void showUploadResultMessage(boolean success, String url) {

        DialogFactory.showMessageDialog(
                app.getString(
                        success ? R.string.Upload_added : R.string.Upload_failed
                ),
                app.getString(
                        success ? R.string.Upload_added_of : R.string.Upload_not_added_of,
                        url
                ),
                (com.afollestad.materialdialogs.MaterialDialog.ButtonCallback) null);
    }
}
