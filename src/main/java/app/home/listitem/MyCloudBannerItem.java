/*
 * A banner row whose tap opens the content's URL in an external app or on its Google Play page.
 */
package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemMyCloud;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class MyCloudBannerItem extends ListItem {
    public MyCloudBannerItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.TYPE_MY_CLOUD_BANNER);
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        VHListItemMyCloud holder = (VHListItemMyCloud) viewHolder;
        if (holder != null) {
            // The URL is read at click time, and the listener is set even when the URL is null.
            holder.setOnClickListener(v -> AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null));
        }
    }
}
