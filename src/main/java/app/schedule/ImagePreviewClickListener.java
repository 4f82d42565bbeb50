/*
 * Dialog button callback that, when the positive button is pressed, passes entry action 1 to the
 * stored preview's presenter.
 */
package app.schedule;

import com.dorvovex.internetbox.views.ImagePreview;

import com.afollestad.materialdialogs.MaterialDialog;

public class ImagePreviewClickListener extends MaterialDialog.ButtonCallback {

    public final ImagePreview preview;

    public ImagePreviewClickListener(ImagePreview preview) {
        this.preview = preview;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        preview.presenter.onEntryAction(1);
    }
}
