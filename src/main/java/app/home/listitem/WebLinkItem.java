/*
 * A navigation row whose tap sends the content id and URL to the container's web link handler
 * instead of the plain click handler; the rest of the tap sequence comes from NavigationItem.
 */
package app.home.listitem;

import android.view.View;

import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class WebLinkItem extends NavigationItem {

    public WebLinkItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.LIST_ITEM_WEBLINK);
    }

    @Override
    public void dispatchClick(View view) {
        ListItemContent.ListItemListener cont = content.getContainer();
        if (cont != null) {
            cont.handleWebLinkClick(content.getId(), content.getUrl(), view);
        }
    }

}
