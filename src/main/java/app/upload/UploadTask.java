/*
 * Inserts a record for one file under a parent into the upload database on a worker thread. It
 * logs a warning if the insert fails, then closes the database.
 */
package app.upload;

import com.dorvovex.internetbox.model.UploadedFile;
import com.weldenor.commonutilityandroid.log.Log;

public class UploadTask implements Runnable {
    public final UploadManager owner;
    public final long fileId;
    public final long parentId;

    public UploadTask(UploadManager owner, long fileId, long parentId) {
        this.owner = owner;
        this.fileId = fileId;
        this.parentId = parentId;
    }

    @Override
    public void run() {
        // When open() returns null, nothing is inserted and close() is not called.
        if (owner.database.open() == null) {
            Log.e(this, "<ENCODED>71CJrZeR3CHKSUxPPu3D2rf+S1IwD/y4ifHl6mFxQkQRODkdtRyfepkKWYbfblun</ENCODED>");
            return;
        }

        // Apart from fileId and parentId, every constructor argument is 0 or null. A return of -1
        // from insertFile counts as failure; any other value counts as success.
        boolean created = owner.database.insertFile(
                new UploadedFile(fileId, 0, null, null, null, null, 0L, parentId)) != -1;

        if (!created) {
            Log.w(this, "<ENCODED>mDeocaJ1TZ6J6DWSAVby+75gI9LnjWnXdR87UJ52q2JLTZAoKf5K+U26uOUhXSgfa53WA59m7e2+ZMHewJBl9w==</ENCODED>"
                    + fileId + "<ENCODED>Og5I0Es1xPq9W+Cp4a9f8WsfYUCDSuVAvAew9fO5d20=</ENCODED>");
        }

        // This task neither resets the manager's uploading flag nor schedules another startUpload.
        owner.database.close();
    }
}
