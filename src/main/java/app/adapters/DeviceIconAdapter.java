/*
 * Shows device icons in a RecyclerView. Every row is inflated from one layout, either the one
 * given to setPlaceholderLayout or a default placeholder, and is bound to the ListItemIcon at the
 * same position.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.viewholders.VHDeviceIcon;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.List;

public class DeviceIconAdapter extends RecyclerView.Adapter<VHDeviceIcon> {
    /**
     * Null selects the default placeholder layout. All rows share one layout because no view types
     * are used.
     */
    public Integer placeholderLayout;

    public List<ListItemIcon> items;

    /**
     * Only stores the reference and does not notify the RecyclerView, so new items appear only
     * after the caller triggers a refresh.
     */
    public void setItems(List<ListItemIcon> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setItems.
        return items == null ? 0 : items.size();
    }

    public void setPlaceholderLayout(Integer layout) {
        placeholderLayout = layout;
    }

    @NonNull
    @Override
    public VHDeviceIcon onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = placeholderLayout == null ?
                R.layout.item_on_list_icon_placeholder :
                placeholderLayout;
        View view = AppHolder.getLayoutInflater()
                .inflate(layout, parent, false);

        return new VHDeviceIcon(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHDeviceIcon holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot rather than the item's
        // identity.
        return position;
    }
}
