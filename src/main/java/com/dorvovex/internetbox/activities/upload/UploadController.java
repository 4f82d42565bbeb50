/*
 * Queues files for upload to a NAS device in a local database and uploads them one at a time. The
 * constructor creates a single-thread executor and prepares the DbAdapter on it, then posts back
 * to the main thread to start the first upload if the user is logged in. Database reads and writes
 * run on the executor, while starting uploads and checking state happen on the main thread through
 * mainHandler. The isUploadOn flag gates processUpload, is set before a row is read and cleared
 * when the queue yields nothing, a row is deleted, or an upload is suspended or cannot start.
 * UploadFileTask reports back through the UploadHandler callbacks, which forward to registered
 * observers, store progress, and on completion or error delete the row and look for the next one.
 */
package com.dorvovex.internetbox.activities.upload;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.model.ResponseCode;
import com.dorvovex.internetbox.model.UploadedFile;
import com.dorvovex.internetbox.rest.HttpResponseCallback;
import com.dorvovex.internetbox.rest.RestClient;
import com.dorvovex.internetbox.utils.DbAdapter;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.swisscomutils.utils.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the UploadHandler for every UploadFileTask it creates, so task callbacks land here
 * before reaching the registered observers.
 */
public class UploadController implements UploadHandler{
    private static final String TAG = "UploadController";
    private RemoteNAS app;
    private DbAdapter dbAdapter;
    /**
     * Observers added through addToUpload are never removed here, so each one receives the
     * callbacks of all later uploads, not just its own file.
     */
    private List<UploadHandler> observers;
    /**
     * Set when a queued row is about to be read or uploaded; checkUploadState refuses to start
     * another read while it is true.
     */
    private boolean isUploadOn;
    /**
     * The most recently created task, kept so suspendUpload can cancel it.
     */
    private UploadFileTask fileUploadTask;
    private ExecutorService executorService;
    Handler mainHandler;

    public UploadController(RemoteNAS app) {
        this.app = app;
        // The field is still null during construction, so this always creates the executor.
        if (executorService == null)
            executorService = Executors.newSingleThreadExecutor();

        mainHandler = new Handler(app.getMainLooper());
        // Because the executor is single-threaded, the DbAdapter created here exists before any
        // later database task runs, as long as the executor is not replaced in between.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                prepareUploadDatabase();
            }
        });

        observers = new ArrayList<UploadHandler>();
    }

    private void prepareUploadDatabase() {
        isUploadOn = false;

        dbAdapter = new DbAdapter(app.getApplicationContext());
        // onDatabaseReady runs on the main thread, where upload state checks are made.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onDatabaseReady();
            }
        });
    }

    private void onDatabaseReady() {
        Log.i(TAG, "onDatabaseReady");
        // Passing -1 makes the first read consider the user's queued rows for every device.
        if (app.isLoggedIn() && !isUploadOn) {
            isUploadOn = true;
            processUpload(-1);
        }
    }

    /**
     * Returns the first row of the current user's queue (all devices for -1, otherwise that
     * device) for which app.isDeviceActive() is true, or null. Every null outcome, including a
     * failed open, clears isUploadOn so a later checkUploadState can try again.
     */
    private Bundle getUploadFromDatabase(int deviceId) {
        Bundle resultBundle = null;
        if (dbAdapter.open() == null) {
            Log.e(TAG, "Failed to open database");
            isUploadOn = false;
        } else {
            String username = app.getUsername();
            Cursor results;
            if (deviceId == -1) {
                results = dbAdapter.selectAll(username);
            } else {
                    results = dbAdapter.selectAll(username, deviceId);
            }
            if (results != null && results.moveToFirst()) {
                boolean found = false;
                resultBundle = new Bundle();
                // The active check takes no row data, so in practice the first row is taken when
                // the device is active and none is taken otherwise.
                while (!found && !results.isAfterLast()) {
                    if (app.isDeviceActive()) {
                        setupBundle(resultBundle, results);
                        found = true;
                    }
                    results.moveToNext();
                }
                if (!found) {
                    isUploadOn = false;
                    resultBundle = null;
                }
                results.close();
                dbAdapter.close();
            } else {
                Log.d(TAG, "Results null or empty");
                if (results != null) {
                    results.close();
                }
                dbAdapter.close();
                isUploadOn = false;
            }
        }
        return resultBundle;
    }

    /**
     * Copies cursor columns by position (0 id, 1 source, 2 url, 3 sent, 4 size, 5 deviceId, 6
     * user, 7 diskName); this depends on the column order DbAdapter.selectAll returns, and the
     * keys must match those read in initUploadWithData.
     */
    private void setupBundle(Bundle resultBundle, Cursor results) {
        resultBundle.putString("user", results.getString(6));
        resultBundle.putLong("id", results.getLong(0));
        resultBundle.putInt("deviceId", results.getInt(5));
        resultBundle.putString("url", results.getString(2));
        resultBundle.putString("source", results.getString(1));
        resultBundle.putLong("size", results.getLong(4));
        resultBundle.putLong("sent", results.getLong(3));
        resultBundle.putString("diskName", results.getString(7));
    }

    // Reads the next queued upload on the executor, then starts it on the main thread
    private void processUpload(final int deviceId){
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                // When no row is found nothing is posted; getUploadFromDatabase has already
                // cleared isUploadOn in that case.
                final Bundle bundle = getUploadFromDatabase(deviceId);
                if (bundle != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initUploadWithData(bundle);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the main thread with a row from getUploadFromDatabase and starts an UploadFileTask
     * for it. The row stays in the database until the task reports completion or error.
     */
    private void initUploadWithData(Bundle resultBundle) {
        String user = resultBundle.getString("user");
        long uploadId = resultBundle.getLong("id");
        int deviceId = resultBundle.getInt("deviceId");
        int devPort = app.getDevicePort();
        // isUploadOn is still true during this checkUploadState call, so it only logs; the flag is
        // cleared afterwards and the row waits for the next external checkUploadState.
        if (devPort == -1) {
            Log.w(TAG,"Upload failed. Device not found or not active");
            checkUploadState(-1);
            isUploadOn = false;
        } else {
            String source = resultBundle.getString("source");
            String diskName = resultBundle.getString("diskName");
            String url = resultBundle.getString("url");
            long size = resultBundle.getLong("size");
            long sent = resultBundle.getLong("sent");

            // The name skips the slash and one more character, the path keeps everything before
            // the slash; for "docs/xreport.pdf" position is 4, name is "report.pdf" and path is
            // "docs". A url without any slash makes substring(0, -1) throw
            // StringIndexOutOfBoundsException.
            int position = url.lastIndexOf("/");
            String name = url.substring(position + 2);
            String path = url.substring(0, position);

            Log.i(TAG, "File to upload: id=" + uploadId + ", source="
                    + source + ", url=" + url + ", size=" + size + ", sent="
                    + sent + ", user=" + user + ", deviceId=" + deviceId + ", devPort= " + devPort + "diskName= " + diskName);
            try {
                String encodedUrl = TextUtils.buildLocalUrl(devPort, diskName, url, null, null);
                Log.i(TAG, "encodedUrl" + " " + encodedUrl);
                fileUploadTask = new UploadFileTask(
                        uploadId,
                        encodedUrl,
                        source,
                        name, path, diskName,
                        this, sent, size, app.getUploadBlockSize(deviceId)
                );
                // The task reports progress, completion and errors back through this controller.
                fileUploadTask.executeTask(new String[]{""});
            } catch (URISyntaxException e) {
                // A URL that cannot be built is treated like a failed upload: the failure alert is
                // shown and the row is deleted, then the next row is checked.
                Log.w(TAG, "Upload failed.: " + e.getMessage());
                handleUploadError(uploadId, url.substring(url.lastIndexOf("/") + 2));
            }
        }
    }

    /**
     * Entry point for starting the queue; the flag is set before the asynchronous read so repeated
     * calls cannot start a second read while one is pending.
     */
    public void checkUploadState(int deviceId) {
        Log.d(TAG, "checkUploadState for deviceId=" + deviceId);
        if (app.isLoggedIn() && !isUploadOn){
            isUploadOn = true;
            processUpload(deviceId);
        } else {
            Log.d(TAG, "Upload is on or not logged in");
        }
    }

    /**
     * File.length returns 0 for a missing file, which addToUpload treats as "does not exist".
     */
    private long getFileSize(String fileURL) {
        return new File(fileURL).length();
    }

    /**
     * Runs on the executor and inserts a row with sent set to 0. On success it posts a state check
     * limited to app.getNasDeviceId(), skipped when that id is null; a failed open gives neither
     * an alert nor a check.
     */
    private void addFileToDatabase(final int deviceId, final String name, final String diskName,
                                   final String path, final String fileURL, final long size) {
        if (dbAdapter.open() == null) {
            Log.e(TAG, "Failed to open database");
        } else {
            UploadedFile uploadedFile = new UploadedFile(0, deviceId, diskName, fileURL, path, app.getUsername(), size, 0);
            long result = dbAdapter.insertRow(uploadedFile);
            // DbAdapter.insertRow signals failure with -1; the alert is posted because this code
            // runs off the main thread.
            if (result == -1) {
                Log.w(TAG, "Failed to queue upload. Error");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        app.showUploadAdditionAlert(false, name);
                    }
                });
            } else {
                Log.d(TAG, "File upload successfully queued");
            }

            dbAdapter.close();
            if (result != -1) {
                mainHandler.post(new Runnable(){
                    @Override
                    public void run() {
                        Integer deviceId = app.getNasDeviceId();
                        if (deviceId != null) {
                            checkUploadState(deviceId);
                        }
                    }
                });
            }
        }
    }

    public void addToUpload(final int deviceId, final String name, final String diskName,
                            final String path, final String fileURL, final long fileSize) {
        addToUpload(deviceId, name, diskName, path, fileURL, fileSize, null);
    }

    /**
     * A fileSize of 0 means the size is read from the file itself; for example a 2048-byte file is
     * queued with size 2048, while a missing or empty file is rejected with an alert on the
     * calling thread and never queued.
     */
    public void addToUpload(final int deviceId, final String name, final String diskName,
                            final String path, final String fileURL, long fileSize, UploadHandler observer) {
        Log.d(TAG, "addToUpload for file " + fileURL + " to path:" + path + ", deviceId=" + deviceId +  ", diskName= " + diskName);
        if (observer != null)
            observers.add(observer);
        final long size;
        if (fileSize == 0) {
            size = getFileSize(fileURL);
            if (size == 0) {
                Log.d(TAG, "File does not exist! Upload not queued");
                app.showUploadAdditionAlert(false, name);
                return;
            } else
                Log.d(TAG, "File " + fileURL + " has size " + size);
        } else
            size = fileSize;

        // The insert goes to the executor so it is ordered after any earlier database work.
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                addFileToDatabase(deviceId, name, diskName, path, fileURL, size);
            }
        });
    }

    /**
     * The success alert is shown right away, while the server rename from onUploadComplete may
     * still be pending.
     */
    private void handleUploadComplete(final long uploadId, final String name) {
        Log.d(TAG, "handleUploadComplete for uploadId=" + uploadId + " name=" + name);
        app.showUploadFinishedAlert(true, name);
        deleteFromDatabaseAndCheckNextUpload(uploadId);
    }

    /**
     * Persists the sent count for the row; this stored value is what getUploadFromDatabase later
     * hands to a new UploadFileTask if the same row is picked again, for example after
     * suspendUpload.
     */
    private void handleUploadProgress(final long uploadId, final long sent) {
        Log.d(TAG, "handleUploadProgress for uploadId=" + uploadId + " sent=" + sent);
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                if (dbAdapter.open() == null) {
                    Log.e(TAG, "Failed to open database");
                } else {
                    boolean result = dbAdapter.updateRow(new UploadedFile(uploadId, 0, null, null, null, null, 0, sent));
                    if (!result) Log.w(TAG, "Failed to update row for uploadId=" + uploadId + ". Error");
                    dbAdapter.close();
                }
            }
        });
    }

    /**
     * Deletes the finished row on the executor, then clears isUploadOn and posts
     * checkUploadState(-1) so the next row from any device is picked. If the database cannot be
     * opened, the flag stays set and no next check is posted.
     */
    private void deleteFromDatabaseAndCheckNextUpload(final long uploadId) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                if (dbAdapter.open() == null) {
                    Log.e(TAG, "Failed to open database");
                } else {
                    boolean result = dbAdapter.deleteRow(uploadId);
                    if (!result) {
                        Log.w(TAG, "Failed to delete row for uploadId =" + uploadId);
                    } else {
                        Log.d(TAG, "Row deleted for uploadId=" + uploadId);
                    }
                    isUploadOn = false;
                    dbAdapter.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            checkUploadState(-1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Errors are not retried: the row is deleted just like a completed upload.
     */
    private void handleUploadError(final long uploadId, final String name) {
        Log.d(TAG, "handleUploadError for uploadId=" + uploadId);
        app.showUploadFinishedAlert(false, name);
        deleteFromDatabaseAndCheckNextUpload(uploadId);
    }

    @Override
    public void onUploadError(long uploadId, String name, String path, String url) {
        Log.e(TAG, "Upload error");
        RestClient.removeFile(url, new RemoveFileCallback(), app.getHttpClient());
        for (UploadHandler observer : observers) {
            observer.onUploadError(uploadId, name, path, url);
        }
        handleUploadError(uploadId, name);
    }

    @Override
    public void onUploadComplete(long uploadId, String name, String path, String diskName, String url) {
        Log.d(TAG, "Upload complete of file: " + name);
        RestClient.renameFile(diskName, url, name, new RenameFileCallback(name, url), app.getHttpClient());
        for (UploadHandler observer : observers) {
            observer.onUploadComplete(uploadId, name, path, diskName,url);
        }
        handleUploadComplete(uploadId, name);
    }

    @Override
    public void onUploadProgress(long uploadId, String name, String path, long sent) {
        // Storing progress goes through the executor, so the observers may be notified before the
        // row is updated.
        handleUploadProgress(uploadId, sent);
        for (UploadHandler observer : observers) {
            observer.onUploadProgress(uploadId, name, path, sent);
        }
    }

    /**
     * Created lazily so a replaced or cleared executor is recreated on demand.
     */
    public ExecutorService getExecutorService() {
        if (executorService == null)
            executorService = Executors.newSingleThreadExecutor();

        return executorService;
    }

    /**
     * Later database tasks go to the given executor; tasks already queued on the previous one
     * still run there.
     */
    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public String saveFileAndAddToUpload(int deviceId, String name, String source, boolean isPlainText, String diskName, String path) {
        return saveFileAndAddToUpload(deviceId, name, source, isPlainText, diskName, path, null);
    }

    /**
     * Text is converted with the platform default charset; otherwise source is parsed as a content
     * URI and read fully into memory. The bytes are written to a temp file and queued with their
     * length as size, and the temp path is returned. IO errors are only printed, leaving null if
     * the file was not written. Zero bytes make addToUpload measure the file, find 0 and skip
     * queueing, yet the path is still returned.
     */
    public String saveFileAndAddToUpload(int deviceId, String name, String source, boolean isPlainText, String diskName, String path, UploadHandler observer) {
        InputStream input = null;
        String fileUrl = null;
        try {
            byte[] fileData;

            if (isPlainText) {
                fileData = source.getBytes();
                input = new ByteArrayInputStream(fileData);
            } else {
                ContentResolver cr = app.getContentResolver();
                // openInputStream can throw FileNotFoundException, caught below.
                InputStream is = cr.openInputStream(Uri.parse(source));
                fileData = getBytesFromFile(is);
                is.close();
                // getBytesFromFile returns null on a read error, which is turned into an
                // IOException here.
                if (fileData == null) {
                    throw new IOException("Failed to read content");
                }
                input =  new ByteArrayInputStream(fileData);
            }

            fileUrl = writeFile(input, name);
            addToUpload(deviceId, name, diskName, path, fileUrl, fileData.length, observer);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileUrl;
    }

    /**
     * Writes the stream into a file named name inside a fresh temp directory from the app,
     * creating the directory if needed; FileOutputStream truncates an existing file of that name.
     */
    private String writeFile(InputStream input, String name) throws IOException {
        String tempDir = app.generateTempDirectoryForUpload();
        File dir = new File(tempDir);
        if (!dir.exists())
            dir.mkdirs();
        File newFile = new File(tempDir, name);
        newFile.createNewFile();
        OutputStream out = new FileOutputStream(newFile);
        try {
            byte[] buf = new byte[1024];
            int len;
            // InputStream.read returns -1 at end of stream, which ends the loop.
            while ((len = input.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            out.close();
        }

        return newFile.getPath();
    }

    /**
     * Reads the whole stream into memory in 16 KB chunks until read returns -1; an IOException is
     * logged and yields null.
     */
    private byte[] getBytesFromFile(InputStream is) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int nRead;
            byte[] data = new byte[16384];

            while ((nRead = is.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }

            buffer.flush();

            return buffer.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Cancels the running task, if any, and clears the flag in every case; the row is not deleted,
     * so a later checkUploadState picks it up again.
     */
    public void suspendUpload() {
        if (isUploadOn && fileUploadTask != null && !fileUploadTask.isCancelled()) {
            fileUploadTask.cancel(true);
            Log.d(TAG, "current upload is canceled");
        }
        isUploadOn = false;
    }

    /**
     * Handles the server reply to a remove request; the outcome is only logged.
     */
    class RemoveFileCallback implements HttpResponseCallback {
        @Override
        public void onSuccess(JSONObject response) {
            if (response == null) {
                Log.e(TAG, "RemoveFileCallback: response is null");
            } else {
                try {
                    // The "hc" field carries the server's result code, compared with ResponseCode
                    // values.
                    int resultCode = response.getInt("hc");
                    if (resultCode == ResponseCode.OK.getValue()) {
                        Log.d(TAG, "RemoveFileCallback: Remove success");
                    } else {
                        // getString throws JSONException when "error" is missing, which lands in
                        // the catch below.
                        Log.e(TAG, "RemoveFileCallback: Remove failed error=" + response.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Exception exception) {
            Log.e(TAG, "RemoveFileCallback: File not removed: exception: " + exception.getMessage());
        }
    }

    /**
     * Handles the server reply to a rename request for the uploaded file, keeping the name for
     * alerts and the url for cleanup.
     */
    class RenameFileCallback implements HttpResponseCallback {
        private String name;
        private String url;

        public RenameFileCallback(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public void onSuccess(JSONObject response) {
            if (response == null) {
                Log.e(TAG, "RenameFileCallback: response is null");
            } else {
                try {
                    int resultCode = response.getInt("hc");
                    if (resultCode == ResponseCode.OK.getValue()) {
                        Log.d(TAG, "RenameFileCallback: Rename success");
                        app.showUploadFinishedAlert(true, name);
                    } else if (resultCode == ResponseCode.ALREADY_EXISTS_ERROR.getValue()) {
                        Log.w(TAG, "RenameFileCallback: Rename failed file already exists");
                        RestClient.removeFile(url, new RemoveFileCallback(), app.getHttpClient());
                        app.showUploadFinishedAlert(false, name);
                    } else {
                        // optString returns an empty string when "error" is missing, so unknown
                        // codes are only logged.
                        Log.e(TAG, "RenameFileCallback: Rename failed error=" + response.optString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Exception exception) {
            Log.e(TAG, "RenameFileCallback: File not renamed: exception: " + exception.getMessage());
        }
    }
}
