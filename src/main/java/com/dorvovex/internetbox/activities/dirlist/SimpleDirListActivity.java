/*
 * Base for directory list screens: subclasses supply the list view, which is placed in the
 * activity_dir_list layout below the top bars. onCreate turns on dual pane before the superclass
 * sets up content, then loads the entries. Results from started activities reach the list only
 * with RESULT_OK. Photo and video capture marks the app as moved to preview before calling
 * captureMedia, and onResume reads and clears that flag to set search visibility.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.views.SimpleEntryListView;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import app.ui.AppAccessor;
import app.ui.MediaCapture;
import app.ui.MediaUtils;

public abstract class SimpleDirListActivity extends SimpleEntryListActivity {

    @Override
    public void initEntryView() {
        // Runs from setContentView in the superclass, so the dir_list_container it adds to already
        // exists.
        entryListView = createEntryView();
        // The list is placed under top_bars.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.top_bars);
        ((RelativeLayout) findViewById(R.id.dir_list_container)).addView(entryListView, layoutParams);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_dir_list;
    }

    public abstract SimpleEntryListView createEntryView();

    @Override
    public void onCaptureAction(BaseActivity.CaptureAction captureType) {
        // Other capture actions are ignored here.
        if (BaseActivity.CaptureAction.TAKE_PICTURE.equals(captureType) || BaseActivity.CaptureAction.RECORD_VIDEO.equals(captureType)) {
            boolean isPhoto = BaseActivity.CaptureAction.TAKE_PICTURE.equals(captureType);
            InternetBoxApplication app = AppAccessor.getApp();
            app.setMovedToPreview(true);
            // The second argument is 0 for a photo and 1 for a video.
            app.getContactStore().captureMedia(isPhoto ? MediaCapture.CaptureType.IMAGE : MediaCapture.CaptureType.VIDEO, isPhoto ? 0 : 1);
        }

    }

    @Override
    public void showMessageDialog(Integer message) {
        super.showMessageDialog(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results never reach the list.
        if (resultCode == RESULT_OK) {
            entryListView.onActivityResult(requestCode, data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so any preview opened during creation already sees dual pane
        // mode.
        this.dualPane = true;
        super.onCreate(savedInstanceState);
        if (AndroidUtils.isTablet()) {
            this.findSecondaryToolbar();
        }

        // Runs after super.onCreate has created entryListView through setContentView and
        // initEntryView.
        this.refreshEntries();
        MediaUtils.setupToolbar(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isPaused) {
            // The flag is read once and cleared, so only the first resume after a capture sees it.
            boolean isPreviewVisible = this.application.isMovedToPreview();
            this.application.setMovedToPreview(false);
            this.entryListView.setSearchVisible(isPreviewVisible);
        }

    }
}
