/*
 * Closes the download screen on return: when the preview is not paused and its DownloadView is
 * still downloading, the activity finishes itself in onResume instead of showing the ongoing
 * download again.
 */
package com.dorvovex.internetbox.activities.download;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.PreviewActivity;
import com.dorvovex.internetbox.views.DownloadView;

public class DownloadFileActivity extends PreviewActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_download;
    }

    @Override
    public int getPreviewViewId() {
        return R.id.download_view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isPaused && ((DownloadView) previewView).isDownloading()) {
            finish();
        }
    }
}
