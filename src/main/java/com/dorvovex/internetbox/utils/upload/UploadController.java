/*
 * Queues file uploads to a NAS device and runs them one after another. Upload records are inserted
 * into and read back from a database on a single-thread executor. Each loaded record becomes a
 * Bundle that is posted to the main thread, where an UploadFileTask is started. The task's
 * progress, success and error callbacks update the stored sent size, the in-memory pending entries
 * and the UI broadcasts. They then delete the record and chain to the next load. The volatile
 * uploading flag gates this: a load is queued only while it is clear, and it is cleared when no
 * record is found, on failure, on completion and on cancel.
 */
package com.dorvovex.internetbox.utils.upload;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DbAdapter;
import com.dorvovex.internetbox.controller.nas.NASContentController;
import com.dorvovex.internetbox.http.responses.DefaultNASResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.UploadDestination;
import com.dorvovex.internetbox.model.UploadedFile;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.InputStreamUtils;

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
 * Upload controller class.
 * The class provides methods for processing and managing the upload related
 * requests. It uses an Executor to handle the upload one at a time,
 * the upload params are stored in database.
 */
public class UploadController implements UploadHandler {

    /**
     * Entries waiting for upload, grouped by destination (disk name and path). The progress and
     * removal callbacks read this map, and getPendingUploads hands the same instance to callers.
     */
    private Map<UploadDestination, List<DirEntry>> pendingUploads = new HashMap<>();
    private InternetBoxApplication application;
    private DbAdapter dbAdapter;
    private ExecutorService executor;
    /**
     * Written from both the executor thread and the main thread, so it is volatile to keep each
     * side's reads current.
     */
    private volatile boolean uploading;
    private NASContentController contentController;
    /**
     * The most recently started task, kept so cancelUpload can stop it.
     */
    private UploadFileTask uploadTask;
    /**
     * Holds the subscriptions for the remote replace and delete requests.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Handler mainHandler;

    /**
     * Builds the executor and main-thread handler, then queues database setup, which resumes
     * stored uploads when it finishes.
     */
    public UploadController(InternetBoxApplication application, NASContentController contentController) {
        this.application = application;
        this.contentController = contentController;

        // The executor field is never set before this point, so a new single-thread executor is
        // always created here.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        mainHandler = new Handler(application.getMainLooper());
        // Because the executor has one thread, tasks run in submission order. The adapter is
        // therefore created before any later database task queued by this class needs
        // this.dbAdapter.
        executor.execute(this::initDatabase);
    }

    /**
     * Runs on the executor thread; the resume step is posted back to the main thread.
     */
    private void initDatabase() {
        uploading = false;
        dbAdapter = new DbAdapter(application.getApplicationContext());

        mainHandler.post(this::startPendingUploads);
    }

    private void startPendingUploads() {
        Log.i(this, "<ENCODED>jSn/gxbLrSmpqTu9ALNtanLK7Hf8rfbJAXIAGIqp4v2r3IFw+ZOjcnrxp34XB3Bf</ENCODED>");
        // Resumes only when the controller is started and nothing is in flight; -1 means records
        // are matched by user only, for any device.
        if (contentController.isStarted() && !uploading) {
            uploading = true;
            queueUploadLoad(-1);
        }
    }

    /**
     * Loads the next pending upload from the database.
     * @return The bundle with the upload params, or null if no upload found.
     */
    private Bundle loadNextUpload(int devId) {

        // A null return from open() means the database could not be opened; later calls use the
        // field rather than this local.
        DbAdapter dbAdapter = this.dbAdapter.open();

        if (dbAdapter == null) {
            Log.e(this, "<ENCODED>vstc+c3OptZl/glwCNSXot84eC3wMQUyFQtiwPXAjJ8uTt/xfgIIhnNRILNDQEWv</ENCODED>");
            uploading = false;
            return null;
        }
        // Without stored controller data, nothing is loaded and the uploading flag is cleared.
        if (!contentController.hasStoredData()) {
            Log.e(this, "<ENCODED>C2gFbeogpjswCxjzprPqZ911mOtunRkgNySflJCwEx2VepeAKFyrXjdRo6NlCnY4</ENCODED>");
            uploading = false;
            this.dbAdapter.close();
            return null;
        }

        Cursor cursor      = null;
        Bundle uploadBundle = null;

        try {
            String userName = application.getUsername();
            // A devId of -1 selects every record of the user; any other value also restricts the
            // query to that device.
            if (-1 == devId) {
                cursor = this.dbAdapter.queryByUser(userName);
            } else {
                cursor = this.dbAdapter.queryByDeviceAndUser(userName, devId);
            }

            if (cursor != null && cursor.moveToFirst()) {

                uploadBundle = new Bundle();

                boolean uploadReady = false;

                // Acceptance depends only on contentController.isConnected(), not on the row. When
                // connected, the first row is filled and the loop stops; when not connected, every
                // row is skipped.
                while (!uploadReady && !cursor.isAfterLast()) {

                    if (contentController.isConnected()) {
                        fillUploadBundle(uploadBundle, cursor);
                        uploadReady = true;
                    }
                    cursor.moveToNext();
                }

                // A null result with the flag cleared lets a later startNextUpload queue a new
                // load.
                if (!uploadReady) {
                    uploadBundle = null;
                    uploading = false;
                }

            } else {
                Log.d(this, "<ENCODED>fRt473pPmpHszWxMcTRboQ+iJyOclj9RZOGWidgglqsHEnrdbi3Md9tS3VFvJdOH</ENCODED>");
                uploading = false;
            }
        } catch (Exception e) {
            Log.d(this, "<ENCODED>+b2rEJtxwhDfbQgWzFVkI5GRSbCk0lKoVTcq7uwIOeQ=</ENCODED>", e.getMessage());
            uploadBundle = null;
            uploading = false;

        } finally {
            // Runs on every path past the stored-data check, so the cursor and adapter are closed
            // even when an exception is thrown.
            if (null != cursor) {
                cursor.close();
            }
            this.dbAdapter.close();
        }

        return uploadBundle;
    }

    /**
     * Reads columns by position: 0 id, 1 source, 2 url, 3 sent, 4 size, 5 device id, 6 user, 7
     * disk name. This must match the column order of the DbAdapter queries.
     */
    private void fillUploadBundle(Bundle upBundle, Cursor cursor) {
        upBundle.putString("user", cursor.getString(6));
        upBundle.putLong("id", cursor.getLong(0));
        upBundle.putInt("deviceId", cursor.getInt(5));
        upBundle.putString("url", cursor.getString(2));
        upBundle.putString("source", cursor.getString(1));
        upBundle.putLong("size", cursor.getLong(4));
        upBundle.putLong("sent", cursor.getLong(3));
        upBundle.putString("diskName", cursor.getString(7));
    }

    /**
     * Loading goes through the executor, so it runs after any insert, update or delete queued
     * before it.
     */
    private void queueUploadLoad(int deviceId) {

        getExecutor().execute(() -> loadUploadInBackground(deviceId));
    }

    /**
     * Executor-thread half of a load; a found record is handed to the main thread to start.
     */
    private void loadUploadInBackground(int deviceId) {
        Bundle bundle = loadNextUpload(deviceId);

        // With a null bundle nothing is posted, because loadNextUpload has already cleared the
        // flag.
        if (bundle != null) {
            mainHandler.post(() -> startUpload(bundle));
        }
    }


    /**
     * Runs on the main thread through mainHandler.
     */
    private void startUpload(Bundle upBundle) {

        performUpload(upBundle);
    }

    /**
     * Function called when in need to start an upload
     */
    private void performUpload(Bundle upBundle) {

            String userName   = upBundle.getString("user");
            long   fileId     = upBundle.getLong("id");
            int    deviceId   = upBundle.getInt("deviceId");
            // The port comes from the controller's current state, not from the stored record.
            int    devPort    = contentController.getPort();
            String localUrl;

            // Without a port the upload is abandoned and the flag cleared. The record is not
            // deleted, so it remains for a later load.
            if (-1 == devPort) {
                Log.w(this, "<ENCODED>5DLjAr2kpMNX1NsNfWKq7Zolr/YPAs3kHiP10iZ6RnDzfBdtQQptCdt9vrQjw8zYP1jrbQHkhG6k0Gte7fWzbg==</ENCODED>");
                startNextUpload(-1);
                uploading = false;
                return;
            }

            String localSource = upBundle.getString("source");
            String diskName    = upBundle.getString("diskName");
            String parentUrl   = upBundle.getString("url");
            long   uploadTotal = upBundle.getLong("size");
            long   uploadedSize = upBundle.getLong("sent");

            // The URL is split at its last slash; for example, "/a/b/c" gives the parent path
            // "/a/b".
            int indexLastSlash = parentUrl.lastIndexOf("/");

            String fileName = parentUrl.substring(indexLastSlash + 2);
            String parentPath = parentUrl.substring(0, indexLastSlash);

            Log.i(this, "File to upload: id:",
                    fileId,
                    "source:",
                    localSource,
                    "url:",
                    parentUrl,
                    "size:",
                    uploadTotal,
                    "sent:",
                    uploadedSize,
                    "user:",
                    userName,
                    "deviceId:",
                    deviceId,
                    "devPort:",
                    devPort,
                    "diskName:",
                    diskName);
        try {
            // If the URL cannot be built, the URISyntaxException path calls finishUpload(false),
            // which shows the failure dialog and deletes the record.
            localUrl = TextUtils.buildLocalUrl(devPort, diskName, parentUrl, null, null);
            Log.i(this, "<ENCODED>2svPTqvD3nRtE/qK0IJQ+LAK5mV+KEL3FQlgG+Aeiuk=</ENCODED>", localUrl);

            int uploadBlockSize = contentController.getUploadBlockSize(deviceId);
            // The task reports back through this controller as its UploadHandler. Passing the
            // stored sent count lets an interrupted upload resume from that byte position.
            uploadTask = new UploadFileTask(fileId, localUrl, localSource, fileName, parentPath, diskName, this, uploadedSize, uploadTotal, uploadBlockSize);
            uploadTask.executeTask("");

        } catch (URISyntaxException e) {
            Log.w(this, "<ENCODED>emQxJyYv11G06XSKQKjW8AAgAZMjYDxOl21ddk04dEekK3SMc8peETHgXJvkapDi</ENCODED>", e.getMessage());
            finishUpload(false, fileId, parentUrl.substring(indexLastSlash + 2));
        }
    }


    /**
     * Callers need not check state first: when the controller is not started or an upload is in
     * flight, this only logs.
     */
    public void startNextUpload(int deviceId) {
        Log.d(this, "<ENCODED>lChEp+nn0/RMp+wpmxMoab6bx06XyiLToIr9TIotuCDim5xoz75B0tFJdjjsQ5Z11ZYBBCyXwYkhAaKdD1+6Dw==</ENCODED>" + deviceId);

        if (contentController.isStarted() && !uploading) {
            uploading = true;
            queueUploadLoad(deviceId);
        } else {
            Log.d(this, "<ENCODED>iuIY0p7tEV0QHyGlknJqiQv+K0UYNjmfm8+eXvPRj2/oKscp/xcgcC0lraFJoZqt</ENCODED>");
        }
    }

    /**
     * A missing file has length 0, so callers treat it the same as an empty file.
     */
    private long getFileSize(String url) {
        File uploadFile = new File(url);
        return uploadFile.length();
    }

    /**
     * Stores a new upload record and starts the next upload when the record was inserted.
     */
    private void insertUploadRecord(int deviceId, String fileName, String localSource, String diskName, String parentUrl, long fileSize) {

        // Runs on the executor thread, queued by enqueueUpload.
        DbAdapter dbAdapter = this.dbAdapter.open();

        if (dbAdapter == null) {
            Log.e(this, "<ENCODED>vstc+c3OptZl/glwCNSXot84eC3wMQUyFQtiwPXAjJ8uTt/xfgIIhnNRILNDQEWv</ENCODED>");
            return;
        }

        // A new record starts with id 0 and zero bytes sent; the database assigns the real id.
        UploadedFile file = new UploadedFile(0, deviceId, localSource, parentUrl, diskName, application.getUsername(), fileSize , 0);

        long id = this.dbAdapter.insertFile(file);

        // insertFile returns -1 on failure. The dialog is posted because dialogs must be shown
        // from the main thread.
        if (id == -1) {
          Log.w(this, "<ENCODED>HqawD9DOKvMzmFVP2NOKZUmDHGnTx3OtYSdVOxs7pgk5pI1wjWZ2G4sL1y42ZPYG</ENCODED>");
          mainHandler.post(() -> reportFailure(fileName));
        } else {
            Log.d(this, "<ENCODED>ImGmhrhhOHkKjAJnJPfZk0P9xDRKVXmWbnaG5hmCYZRYgj59RXlvWy7q8Q3wHAtg/+bQhJCeF1ktcSQ7x9ytQw==</ENCODED>");
        }
        this.dbAdapter.close();

        // Continuing is posted only after a successful insert and after the adapter is closed, so
        // the queued load finds the new record.
        if (id != -1) {
            mainHandler.post(this::continueUploads);
        }
    }

    private void reportFailure(String fileName) {
        showUploadDialog(false, fileName);
    }

    /**
     * Uses the controller's current device id, not the device of the inserted record; a null id
     * starts nothing.
     */
    private void continueUploads() {
        Integer deviceId = contentController.getDeviceId();

        if (deviceId != null) {
            startNextUpload(deviceId);
        }
    }

    /**
     * Enqueues a file for upload.
     * @param deviceId The device Id.
     * @param fileName The file name.
     * @param localSource The file local path.
     * @param diskName The disk name.
     * @param parentUrl The parent path.
     */
    public boolean enqueueUpload(int deviceId, String fileName
            , String localSource, String diskName, String parentUrl, long fileSize) {

        Log.d(this, "<ENCODED>k7y1LmCdZIlFCjxktG5cywNbOrw6NeUrDlerVssrXruUSUIsB0JVxIegQF2LCBLw</ENCODED>"
                , parentUrl
                , "<ENCODED>vG4zON4WIMTGwKFClOCRNTHqT+S7Ef3ZixgO8ZYQy0M=</ENCODED>"
                , diskName
                , "<ENCODED>UETseVz/EM9S01Dy7d11AE0oQ+0oPlgWP2zABkZxlFU=</ENCODED>"
                , deviceId
                , "<ENCODED>/QcJEsmQ+bjZ0cBaMGPBZExIsf8kELDir35qukPeP3g=</ENCODED>"
                , localSource
                );

        // A fileSize of 0 means the size is unknown. It is re-read from the file at parentUrl, and
        // the upload is rejected with a dialog when that path is null or the file has length 0.
        if (fileSize == 0) {
            // avoid the empty and null files to be inserted.
            if (parentUrl == null || (fileSize = getFileSize(parentUrl)) == 0) {
                Log.d(this, "<ENCODED>6K8/jyFFmJo1LiajzW9K7oXCeAjBtc/qesqT1KnYh3gjDPv8Ms5AiIHD/M5foM2i521TZheV/fbWGhRLY+cRSA==</ENCODED>");
                showUploadDialog(false, fileName);
                return false;
            }
            Log.d(this, "<ENCODED>Z55aH74kkpu1KHEClwvdO9EHtGxj/fPX/d53O2iXUUw=</ENCODED>", parentUrl,
                    "<ENCODED>KH3oJXcF2vs/mzfgqcu3PjRNA5zI4Wt7wbaAe3j98Lk=</ENCODED>", fileSize);
        }
            // A copy is needed because fileSize may be reassigned above, and lambdas may capture
            // only effectively final locals.
            long finalFileSize = fileSize;
            // Returning true means only that the insert was queued. An insert failure is reported
            // later by reportFailure's dialog.
            getExecutor().execute(() -> enqueueUploadInBackground(deviceId, fileName, localSource, diskName, parentUrl, finalFileSize));
            return true;
    }

    private void enqueueUploadInBackground(int deviceId, String fileName, String localSource, String diskName, String parentUrl, long nbFileSize) {
        insertUploadRecord(deviceId, fileName, localSource, diskName, parentUrl, nbFileSize);
    }

    /**
     * Called from the progress callback; the write is queued behind earlier executor tasks rather
     * than done on the caller's thread.
     */
    private void updateUploadedSize(final long rowId, final long uploadedSize) {
        Log.d(this, "<ENCODED>qAdgkAJYf8MVv7Te/KT9FhyKvCK7J8nfvj465OvMv228DC0RH9RuS/WK9/p6Dt661PhkZxhF4X42//KUgMqW9Q==</ENCODED>",
                rowId, "<ENCODED>PUkA8WqW/1MYxPBXp0eUYCRs4YHpxXjOCqRn7YvTxc4=</ENCODED>", uploadedSize);

        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (null == UploadController.this.dbAdapter.open()) {
                    Log.e(this, "<ENCODED>vstc+c3OptZl/glwCNSXot84eC3wMQUyFQtiwPXAjJ8uTt/xfgIIhnNRILNDQEWv</ENCODED>");
                    return;
                }

                // The record carries only the row id and the sent byte count; the other fields are
                // placeholders for the update.
                if (!UploadController.this.dbAdapter.updateSentTime(new UploadedFile(rowId, 0, null, null
                        , null, null, 0, uploadedSize))) {
                    Log.w(this, "<ENCODED>zcp5lYhDtiqZ5c1xE/XmJV8akqvnAIe2UdiDNKY3s8/4Zc6BrWXuPlScD0gi20FvphkLV37OPj3tmWylF+qi9Q==</ENCODED>"
                            + rowId + "<ENCODED>hf2zYdjq1FUhlNTf8dz9auw/hfN+xqtSTBlMKO1oXaU=</ENCODED>");
                }

                UploadController.this.dbAdapter.close();
            }
        });
    }


    /**
     * Shows an error dialog if the upload failed and deletes the uploaded file database record
     *
     * @param success Upload successful or not
     * @param fileId  Row id of the record in database
     */
    private void finishUpload(boolean success, long fileId, String fileName) {
        Log.d(this, "<ENCODED>wsHDE3yZUUGpNnm7kJ70YeMXNciN4ovd43MLp2tU1DfiOos36A79Mfqz93IxK2wNHroTOFYv6HU10pU74EW3YQ==</ENCODED>", fileId,
                "<ENCODED>Rf3/qjceT2p6jc/9hA5E/4AWk1kbMNbeuwvQryvXvMI=</ENCODED>", fileName,
                "<ENCODED>m88GqN8h1HfjUMFcf3ehXTmZizJ43aikat/lY0neZUY=</ENCODED>", success);

        showDialogIfFailed(success, fileName);
        completeUpload(fileId);
    }

    /**
     * Deletes the record on the executor, clears the flag, then posts startNextUpload(-1).
     */
    private void completeUpload(long fileId) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (null == UploadController.this.dbAdapter.open()) {
                    Log.e(this, "<ENCODED>vstc+c3OptZl/glwCNSXot84eC3wMQUyFQtiwPXAjJ8uTt/xfgIIhnNRILNDQEWv</ENCODED>");
                    return;
                }
                // delete the upload file record
                if (!UploadController.this.dbAdapter.deleteFile(fileId)) {
                    Log.w(this, "<ENCODED>8z7GkMBZaJqUBnyr7Ei9WU9UVqUeAeccQZXFIuv2f2Ap24rnANaiHf90JUOeMuja7SFW7lQpE3APraENqdXEEw==</ENCODED>" + fileId);
                } else {
                    Log.d(this, "<ENCODED>ecj1jeYWXIJquYrurCF6VLekug4shhJTh1fYypeXMuh/Uq1jZFWWHyx2P52uSqz9</ENCODED>" + fileId);
                }
                // the uploading is finished at the end of this method.
                UploadController.this.uploading = false;

                UploadController.this.dbAdapter.close();

                mainHandler.post(this::startNext);
            }

            private void startNext() {
                UploadController.this.startNextUpload(-1);
            }
        });
    }

    /**
     * The constructor always creates the executor, so this lazy branch is a guard only.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Copy the file specified by URI in the application files directory and
     * return its path.
     * @param copyName          The name of the copied file.
     * @param sourceOfIntent    The URI to the file.
     * @return The path to the copied file.
     */
    public String copyUriToFile(
                                String copyName,
                                String sourceOfIntent
    ) {
        // Returns null when any step fails; exceptions are logged rather than thrown, and the
        // stream is closed in every case.
        String localSource = null;
        InputStream inputStream = null;
        try {
            ContentResolver contentResolver = application.getContentResolver();
            Uri uri = Uri.parse(sourceOfIntent);
            inputStream = contentResolver.openInputStream(uri);

            localSource = saveStream(inputStream, copyName);

        } catch (Exception e) {
            Log.d(this, e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.d(this, e);
                }
            }
        }
        return localSource;
    }

    private String saveStream(
                                InputStream inputStream,
                                String copyName
    ) throws IOException {
        // Copies into the controller's files directory, creating it first when absent; the
        // returned path is the copy's location.
        String path = contentController.getFilesUrlRaw();

        File directory = new File(path);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        File newFile = new File(path, copyName);
        newFile.createNewFile();

        InputStreamUtils.copyTo(inputStream, newFile);
        return newFile.getPath();
    }

    /**
     * Method for stopping/cancelling the current upload
     */
    public void cancelUpload() {
        // Cancels only a task that exists and is not already cancelled. The flag is cleared in
        // every case so a new load can start, and the database record is not deleted here.
        if (uploading && uploadTask != null && !uploadTask.isCancelled()) {
            uploadTask.cancel(true);
            Log.d(this, "<ENCODED>dCUJDne5DVITiI7oopPeaCcbzKa9nshxRe5HqaSdjN2/Sab5e5wS4HpF0Y2qEYU8</ENCODED>");
        }
        uploading = false;
    }

    /**
     * Returns the live map, so changes made through it affect this controller's state.
     */
    public Map<UploadDestination, List<DirEntry>> getPendingUploads() {
        return pendingUploads;
    }

    public List<DirEntry> getCurrentDestinationEntries() {
        String curDiskName = contentController.getCurrentDiskName();

        // A null current disk name is looked up as the empty string.
        String diskName = curDiskName == null ? "" : curDiskName;

        return pendingUploads.get(new UploadDestination(diskName, contentController.getCurrentPath()));
    }

    /**
     * Broadcasts only when the path matches the controller's current path. Progress is broadcast
     * each time, while finish is broadcast only when the current destination has no entries left.
     */
    private void broadcastUploadState(String path, boolean finished) {
        if (contentController.getCurrentPath().equals(path)) {
            if (finished) {
                // the finish is broadcast only once no entries are pending for the current destination
                if (getCurrentDestinationEntries() != null && !getCurrentDestinationEntries().isEmpty()) {
                    return;
                }
                application.broadcastAction("com.dorvovex.internetbox.fileUploadFinish");
            } else {
                application.broadcastAction("com.dorvovex.internetbox.fileUploadProgress");
            }
        }
    }

    /**
     * Removing the last entry also removes the destination key, so getCurrentDestinationEntries
     * then returns null and the finish broadcast goes out.
     */
    private void removePendingEntry(String fileName, UploadDestination destination, String path) {

        List<DirEntry> dirEntries = pendingUploads.get(destination);

        if (dirEntries != null) {
            DirEntry entry = Utils.findEntryByName(fileName, dirEntries);
            if (entry != null) {
                dirEntries.remove(entry);
                if (dirEntries.isEmpty()) {
                    pendingUploads.remove(destination);
                }
                broadcastUploadState(path, true);
            }
        }
    }

    //---------- Implementation of UploadHandler methods.----------//

    @Override
    public void onUploadError(long id, String fileName, String localSource
            , String diskName, String parentUrl) {
        // Deletes the partly written remote file, drops the pending entry, shows the failure
        // dialog and deletes the record, which chains to the next upload. Here localSource serves
        // as the destination path, as in onUploadProgress.
        deleteRemoteFile(parentUrl);

        removePendingEntry(fileName, new UploadDestination(diskName, localSource), localSource);

        finishUpload(false, id, fileName);
    }

    @Override
    public void onUploadSuccess(long id, String fileName, String localSource, String diskName, String parentUrl) {
        // The replace request is asynchronous. Entry removal and finishUpload(true) run
        // immediately without waiting, so a failure from the response can surface after the next
        // upload has started.
        disposables.add(DeviceRetrofitAPIHelper.getInstance().replaceFile(parentUrl, localSource, fileName)
                .subscribe(
                defaultNASResponse -> handleUploadResponse(fileName, parentUrl, defaultNASResponse),
                this::handleUploadError));

        removePendingEntry(fileName, new UploadDestination(diskName, localSource), localSource);

        finishUpload(true, id, fileName);
    }

    /**
     * OK shows nothing, since showDialogIfFailed(true) is silent. ALREADY_EXISTS_ERROR deletes the
     * remote file and shows the failure dialog. Any other code is only logged.
     */
    private void handleUploadResponse(String fileName, String parentUrl, DefaultNASResponse defaultNASResponse) throws Exception {
        NASResultCode resultCode = defaultNASResponse.getResultCode();
        if (resultCode == NASResultCode.OK) {
            showDialogIfFailed(true, fileName);
        } else if (resultCode == NASResultCode.ALREADY_EXISTS_ERROR) {
            deleteRemoteFile(parentUrl);
            showDialogIfFailed(false, fileName);
        } else {
            Log.e(this, "<ENCODED>o7w4oudhc+S3w1kMgDoK6UC4NzhipAvCFPr5X5iaazTGgeBzCV+X0X6V5BMJEaPOr6QuDO95B9kjCJ77V/O7UQ==</ENCODED>"
                    + defaultNASResponse.getError());
        }
    }

    private void handleUploadError(Throwable throwable) throws Exception {
        Log.e(this, "<ENCODED>OCUNGl4vttTTMEiCP9fbOzoVVdTWFLqq1Le94TG/OkfVkasb8NDS6N1Eao53Pktv</ENCODED>", throwable.getMessage());
    }

    /**
     * Fire-and-forget request; its result is only checked and logged by the handlers below.
     */
    private void deleteRemoteFile(String parentUrl) {
        disposables.add(DeviceRetrofitAPIHelper.getInstance().deleteFile(parentUrl).subscribe(
                defaultNASResponse -> checkRemoveResponse(defaultNASResponse),
                throwable -> logRemoveError(throwable)));
    }

    /**
     * A non-OK result is turned into a RuntimeException carrying the server's error text.
     */
    private void checkRemoveResponse(DefaultNASResponse defaultNASResponse) throws Exception {
        if (defaultNASResponse.getResultCode() == NASResultCode.OK) {
            Log.d(this, "<ENCODED>TOj1gTikqW2vqWNFd6GodCXXsxwSH6OeNDeNG7PSNez7iOutsZYC3XzZcK4OgSSWCtd8CvIBAJIcwjQ6o+z3IQ==</ENCODED>");
        } else {
            throw new RuntimeException("RemoveFileCallback: Remove failed error=" + defaultNASResponse.getError());
        }
    }

    private void logRemoveError(Throwable throwable) throws Exception {
        Log.e(this, "<ENCODED>GszQc/mKBBidnIkhxeF5voQLVZjI5wJJ6SNNBD0zSDo=</ENCODED>", throwable.getMessage());
    }

    @Override
    public void onUploadProgress(long id, String fileName, String localSource
            , String diskName, long totalUploadedFileSize) {
        // Persisting the sent count lets a later load resume from it, because loadNextUpload reads
        // it back as the starting offset.
        updateUploadedSize(id, totalUploadedFileSize);

        List<DirEntry> dirEntries = pendingUploads.get(new UploadDestination(diskName, localSource));

        if (dirEntries != null) {
            DirEntry dirEntry = Utils.findEntryByName(fileName, dirEntries);
            // Only entries already present in pendingUploads are updated and broadcast; uploads
            // without an entry just get the database write.
            if (dirEntry != null) {
                dirEntry.setUploadedSize(totalUploadedFileSize);
                broadcastUploadState(localSource, false);
            }
        }
    }

    //---------- Implementation of UploadHandler methods end.----------//

    //---------- Upload Dialog show methods----------//

    public void showUploadDialog(boolean success, String fileName) {
        // The success flag picks both the title and the message resource; fileName is formatted
        // into the message.
        DialogUtils.showTitledMessageWithCallback(application.getString(success
                        ? R.string.upload_completed
                        : R.string.upload_failed)
                , application.getString(success
                    ? R.string.file_uploaded_successfully
                    : R.string.failed_to_upload_file, fileName)
                , (MaterialDialog.ButtonCallback) null);
    }

    public void showDialogIfFailed(boolean success, String fileName) {
        // Success shows nothing; only a failure opens a dialog.
        if (!success) {
            DialogUtils.showTitledMessageWithCallback(application.getString(R.string.upload_failed)
                    , application.getString(R.string.upload_failed_message, fileName)
                    , (MaterialDialog.ButtonCallback) null);
        }
    }

    //---------- Upload Dialog show methods end----------//

}
