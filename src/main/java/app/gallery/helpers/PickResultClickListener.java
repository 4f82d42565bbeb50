/*
 * A single-pick click handler: a tap returns the tapped item's path to the caller under the
 * "single_path" extra with RESULT_OK, then closes the gallery activity.
 */
package app.gallery.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.utils.gallery.CustomGalleryActivity;

public class PickResultClickListener implements AdapterView.OnItemClickListener {
    public final CustomGalleryActivity activity;

    public PickResultClickListener(CustomGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes straight from the adapter view, so it indexes the adapter's current
        // item list.
        GalleryItem item = CustomGalleryActivity.getAdapter(activity).getItem(position);
        Intent result = new Intent()
                .putExtra("single_path", item.path);

        // The result has to be set before finish() so that the calling activity receives it.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
