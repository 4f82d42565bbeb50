package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAdditionalOptions;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

/**
 * Item that opens the content's URL in an external app or its Google Play page.
 */

public class AdditionalOptionsItem extends ListItem {
    public AdditionalOptionsItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.TYPE_ADDITIONAL_OPTIONS);
    }

    @Override
    public void updateHolder(final ListItemViewHolder viewHolder) {
        final VHAdditionalOptions holder = (VHAdditionalOptions) viewHolder;
        if (holder != null) {
            holder.bind(getContent());
            // The click is set only when a URL exists; without one the holder's listener is
            // cleared. The URL is read again when clicked.
            if (content.getUrl() != null) {
                holder.setOnClickListener(view -> AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null));
            } else {
                holder.setOnClickListener(null);
            }
        }
    }
}
