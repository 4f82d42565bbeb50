package com.dorvovex.internetbox.utils.upload;

/**
 * Callbacks from UploadFileTask. In that task the address argument receives the upload base URL.
 */
public interface UploadHandler {

    /**
     * Notifies here <br/>
     * that an upload is in progress with how many bytes where uploaded.
     *
     * @param progress  :      Number bytes that where uploaded.
     */
    void onUploadProgress(long fileId, String remoteDir, String fileName, String checksum, long progress);

    /**
     * Notifies here <br/>
     * that an upload failed.
     */
    void onUploadError(long fileId, String remoteDir, String fileName, String checksum, String address);

    /**
     * Called after deletion of the local file and its folder was attempted.
     */
    void onUploadSuccess(long fileId, String remoteDir, String fileName, String checksum, String address);
}
