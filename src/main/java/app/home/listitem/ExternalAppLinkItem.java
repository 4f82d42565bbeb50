/*
 * A navigation row whose click hands the content's URL to AndroidUtils, which opens an external
 * app or its store details page.
 */
package app.home.listitem;

import android.view.View;

import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;

public class ExternalAppLinkItem extends NavigationItem {

    public ExternalAppLinkItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.LIST_ITEM_EXTERNAL_APP_LINK;
    }

    @Override
    public void dispatchClick(View view) {
        AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null);
    }

}
