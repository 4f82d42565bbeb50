/*
 * Deletes one file record from the upload database on a worker thread and logs the outcome. It
 * then clears the manager's uploading flag, closes the database and posts the next startUpload
 * call to the main handler.
 */
package app.upload;

import com.weldenor.commonutilityandroid.log.Log;

public class SendTask implements Runnable {
    public final UploadManager owner;
    public final long fileId;

    public SendTask(UploadManager owner, long fileId) {
        this.owner = owner;
        this.fileId = fileId;
    }

    @Override
    public void run() {
        // When open() returns null the task stops here. The uploading flag is left as it is and no
        // further startUpload is posted.
        if (owner.database.open() == null) {
            Log.e(this, "<ENCODED>71CJrZeR3CHKSUxPPu3D2rf+S1IwD/y4ifHl6mFxQkQRODkdtRyfepkKWYbfblun</ENCODED>");
            return;
        }

        // A false result is only logged; the steps that follow run in either case.
        boolean deleted = owner.database.deleteFile(fileId);
        if (!deleted) {
            Log.w(this, "<ENCODED>xnFZJSSOFBafEnevosYeppXJYg2CQO3MwOaNMrC68BMYLBR55cC93mAyuHpWm0bQZ2Gtohtul9wYIrYRqZvPcA==</ENCODED>" + fileId);
        } else {
            Log.d(this, "<ENCODED>K0uS+LwNXPstF2DORAiMDvky2G+zSF4hxc+ATulid4n6A4OL+4/OMuHKiSs/sNK7</ENCODED>" + fileId);
        }

        owner.uploading = false;
        owner.database.close();
        // Posting through mainHandler runs startUpload(-1) on the handler's thread after this task
        // ends, not on this worker.
        owner.mainHandler.post(() -> owner.startUpload(-1));
    }
}
