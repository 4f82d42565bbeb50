/*
 * Callbacks through which DownloadFileAsyncTask reports size, start, progress and cancellation,
 * and a file on success or null on failure.
 */
package com.dorvovex.internetbox.activities.download;

import java.io.File;

public interface DownloadFileReceiver {
    void onSizeKnown(long totalBytes);

    void onDownloadStarted();

    void onDownloadCancelled(DownloadFileAsyncTask downloadFileAsyncTask);

    void onDownloadFinished(DownloadFileAsyncTask downloadFileAsyncTask, File file);

    void onProgress(Integer progress);
}
