/*
 * Loads the media list on a worker thread. Then, on the UI thread, it hands the list to the
 * activity's adapter, refreshes the views and dismisses the current dialog.
 */
package app.gallery.helpers;

import com.dorvovex.internetbox.utils.gallery.CustomGalleryActivity;

import app.ui.DialogFactory;
import java.util.ArrayList;

public class LoadMediaThread extends Thread {
    public final CustomGalleryActivity activity;

    public LoadMediaThread(CustomGalleryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        final ArrayList<GalleryItem> images = CustomGalleryActivity.getMediaList(activity);

        // Adapter and view updates must run on the UI thread, so the loaded list is posted there
        // instead of being applied from this worker thread.
        activity.runOnUiThread(() -> {
            CustomGalleryActivity.getAdapter(activity).setItems(images);
            CustomGalleryActivity.refreshViews(activity);

            DialogFactory.dismissCurrentDialog();
        });
    }
}
