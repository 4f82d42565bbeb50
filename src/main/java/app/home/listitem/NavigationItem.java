/*
 * A row that navigates on tap, showing an arrow icon and a badge icon. A tap runs three steps in
 * order: the optional View click listener, then the optional NavigationListener, then
 * dispatchClick, which reports the content id to the content's container. Subclasses change that
 * last step by overriding dispatchClick.
 */
package app.home.listitem;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemNavigation;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class NavigationItem extends ListItem {
    public int iconRes;
    public int badge;
    public View.OnClickListener clickListener;
    public NavigationListener listener;

    public NavigationItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.LIST_ITEM_NAVIGATION);
        // This is the default arrow icon; setIconRes replaces it.
        iconRes = R.drawable.icon_home_chavron;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The badge value is passed to the holder as a state icon resource.
     */
    public void setBadge(int badge) {
        this.badge = badge;
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        VHListItemNavigation holder = (VHListItemNavigation) viewHolder;
        if (holder != null) {
            // The lambda reads the fields at click time, so listeners set after binding still
            // fire.
            holder.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                if (listener != null) {
                    listener.onItemClick(this);
                }
                dispatchClick(v);
            });
            holder.setArrowIconRes(iconRes);
            holder.setStateIconRes(badge);
            holder.bind(getContent());
        }
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void dispatchClick(View view) {
        ListItemContent.ListItemListener cont = content.getContainer();
        if (cont != null) {
            cont.handleClick(content.getId(), view);
        }
    }

    public interface NavigationListener {
        void onItemClick(NavigationItem item);
    }
}
