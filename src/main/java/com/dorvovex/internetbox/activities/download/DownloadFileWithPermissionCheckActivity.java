/*
 * Base activity for downloading a file to the device's download directory behind a percent
 * progress dialog and then offering it through a share chooser. startDownload creates a
 * FileDownloadTask with this activity as listener. onSizeKnown and onProgress feed the dialog.
 * onDownloadFinished shares the file only while the dialog is still open and the file is
 * non-empty; otherwise it shows an error. Camera events open the progress dialog. Permission
 * checks and results go through DownloadPermissionHelper, and the dialog's cancel action calls
 * cancelDownload.
 */
package com.dorvovex.internetbox.activities.download;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.dialog.FakeProgressDialog;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.ShareData;
import com.weldenor.commonutilityandroid.utils.ShareDataUtils;

import app.download.DownloadListener;
import app.download.DownloadPermissionHelper;
import app.download.FileDownloadTask;
import app.ui.DialogFactory;
import app.ui.MobileUtils;

import permissions.dispatcher.PermissionRequest;

import java.io.File;
import java.util.Map;

public abstract class DownloadFileWithPermissionCheckActivity extends BaseActivity implements DownloadListener {

    /**
     * Expected byte count, replaced by onSizeKnown and used as the divisor in onProgress.
     */
    public long fileSize;
    /**
     * Null when no dialog is open; onDownloadFinished shares the file only while it is non-null.
     */
    public FakeProgressDialog progressDialog;
    public FileDownloadTask downloadTask;

    public void cancelDownload() {
        if (downloadTask != null) {
            Log.d(this, "<ENCODED>jHuv2klcbA+okBo1TJJn5kdDYwO50nT9eLWLydH1PsaQWBGA+yxbZ6DZy23OQ1es</ENCODED>");
            downloadTask.cancel(true);
            // Clearing the field makes a second call a no-op.
            downloadTask = null;
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            Log.d(this, "<ENCODED>ZGXTZUZSD71fgMZSiIx/6CtppPYqf0rTqNSCe2+/g3+wPNGFRze/wcmMVYrhbjkhTXfd2RoXgEMLFAnHT4VMqg==</ENCODED>");
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showDownloadError() {
        DialogFactory.showAlertDialog(getString(R.string.FileDownloadError));
    }

    /**
     * Shows a "Download Failed" dialog.
     */
    public void onDownloadFailed() {
        showDownloadError();
    }

    public void dismissAllDialogs() {
        DialogFactory.showPermissionNeverAskDialog(false);
    }

    @Override
    public void onSizeKnown(long totalSize) {
        this.fileSize = totalSize;
    }

    @Override
    public void onProgress(Integer value) {
        if (progressDialog != null) {
            int progress = 0;
            if (fileSize > 0) {
                // Example: fileSize 4000 and value 1000 give 0.25, rounded to 25 percent.
                progress = (int) Math.round(value.doubleValue() / fileSize * 100.0);
            }
            // The dialog only moves forward, so a smaller value never lowers the shown percentage.
            if (progress > progressDialog.progress) {
                progressDialog.setPercentProgress(progress);
            }
        }
    }

    public void handleCameraEvent(BaseCameraEvent event) {
        DownloadPermissionHelper.requestDownload(this, event);
    }

    public final void shareDownloadedFile(boolean success) {
        Log.d(this, "<ENCODED>V1yDcdZGU3KWNXgZbVzUkcE0A1zA5jOoejSu9Vq8/mwN8/4z8/qoJ/D3R1WITrlPnp2OmENQ9lqnQ9lr+hjuUQ==</ENCODED>", success);
        dismissProgressDialog();

        if (success) {
            // Relies on downloadTask still being set; onDownloadFinished calls this before it
            // clears the field.
            ShareDataUtils.openShareTextAndFileChooser(new ShareData(""), downloadTask.getTargetFile());
        } else {
            showDownloadError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DownloadPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onTaskCancelled(FileDownloadTask task) {
        dismissProgressDialog();
    }

    public void showPermissionRationale(PermissionRequest confirmCallback) {
        DialogFactory.showConfirmDialog(confirmCallback, R.string.PermissionExternalStorageRationale);
    }

    @Override
    public void onDownloadFinished(FileDownloadTask task, File target) {
        if (progressDialog != null) {
            // A missing or zero-length target counts as a failure and leads to the error dialog.
            boolean success = target != null && target.length() > 0L;
            Log.d(this, "<ENCODED>Jdx/zxlCvAQwW7uvNYshP+4GAa5n05yuGOM9PTbiEPlA6m8qtoRZfInxeaVr0vIck8mDrw0gNspqLjuJazvckvdLkwGEzEaCBp91C64KMow=</ENCODED>", success);
            shareDownloadedFile(success);
        }

        // Cleared after sharing in every case, so cancelDownload has nothing left to stop.
        downloadTask = null;
    }

    public void onVideoDownloadRequested(BaseCameraEvent event) {
        // The result is shared when the real download finishes; the fake dialog's end does nothing.
        showProgressDialog(R.string.EventVideoBeingDownloaded, () -> { });
    }

    public void showProgressDialog(int messageResourceId, FakeProgressDialog.OnFinishListener onFinishAction) {
        // Other dialogs are closed first. An existing progress dialog is kept as is, along with
        // its earlier finish listener.
        dismissDialog();

        if (progressDialog == null) {
            // The dialog's cancel action stops the download and drops the dialog, so no later
            // progress or finish result reaches it.
            progressDialog = DialogFactory.showFakeProgressDialog(AppHolder.getString(messageResourceId), (View v) -> {
                cancelDownload();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            });
            progressDialog.setFinishListener(onFinishAction);
        }
    }

    public void onCameraEvent(BaseCameraEvent event) {
        onVideoDownloadRequested(event);
    }

    /**
     * The fileSize parameter goes only to the task; the field is filled later by onSizeKnown.
     */
    public void startDownload(String downloadFileUrl, String downloadFileName, Long fileSize, Map<String, String> headers) {
        Log.d(this, "<ENCODED>NbIm1y4r0rvMbN+SfBtTakSaRvXgzq+yQotIkFhONE9coBRinBZnhBe8H53sGig235yx6gFTHvZKNbgFMIV15A==</ENCODED>");
        // The trailing slash marks the folder, because the task receives the folder and the file
        // name separately.
        final String folderPath = MobileUtils.getDownloadDirectory() + "/";
        downloadTask = new FileDownloadTask(folderPath, downloadFileName, fileSize, this, true);
        downloadTask.setRequestHeaders(headers).executeTask(new String[]{downloadFileUrl});
    }
}
