/*
 * Full-screen image viewer: it names its layout and preview view, and passes image-load errors and
 * taps from the touch image view on to the shared preview view.
 */
package com.dorvovex.internetbox.activities.media.image;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.PreviewActivity;
import com.weldenor.commonutilityandroid.view.TouchImageView;

public class ImageActivity extends PreviewActivity implements TouchImageView.TouchImageInterface {
    @Override
    public int getPreviewViewId() {
        return R.id.image_preview;
    }

    public boolean isFullScreenEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image;
    }

    public void onImageError(String err) {
        previewView.showErrorMessage(err);
    }

    @Override
    public void handleTap() {
        previewView.handleTap();
    }
}
