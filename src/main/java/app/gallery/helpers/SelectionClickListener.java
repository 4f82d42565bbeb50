/*
 * A multi-select click handler. Each tap toggles that item's selection and keeps the activity's
 * select-all state in step. The OK button stays enabled only while at least one item is selected.
 */
package app.gallery.helpers;

import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.utils.gallery.CustomGalleryActivity;

public class SelectionClickListener implements AdapterView.OnItemClickListener {
    public final CustomGalleryActivity activity;

    public SelectionClickListener(CustomGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The return value is treated as the item's new state. When true, select-all turns on only
        // once every item is selected; any deselection clears it at once.
        if (CustomGalleryActivity.getAdapter(activity).toggleSelection(view, position)) {
            if (CustomGalleryActivity.getAdapter(activity).areAllSelected()) {
                activity.setSelectAllState(true);
            }
        } else {
            activity.setSelectAllState(false);
        }

        // This is rechecked after every tap, so deselecting the last selected item disables the
        // button.
        activity.btnGalleryOk.setEnabled(CustomGalleryActivity.getAdapter(activity).hasSelection());
    }
}
