/*
 * Shows a banner row whose content comes from AnalyticsTarget. The constructor registers a
 * callback and then calls loadHomeBanner. When the callback delivers a ReturnTarget, the item
 * stores it and asks the list on the UI thread to rebind it with a payload. Binding hides the row
 * until a target exists, then loads the width-based image URL, and switches to the height-based
 * URL after a load failure. A click reads the target's link and routes it by URI host to a
 * NavigationLevel, a NavigationID, or an external URL opener.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.net.Uri;
import android.view.View;

import com.dorvovex.internetbox.analytics.AnalyticsTarget;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemImageHolder;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class RVListItemAdobeTarget extends BaseRecyclerViewItem implements VHListItemImageHolder.ImageLoadCallback {

    /**
     * Set by onImageLoadFailed and cleared by the next bind. That bind then calls showImage with
     * the height URL instead of calling loadImage again with this as callback, so a failing image
     * does not loop between failure and refresh.
     */
    private boolean imageRefreshPending;

    private AnalyticsTarget.AnalyticsTargetCallback targetCallback;

    public RVListItemAdobeTarget(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_ADOBE_TARGET;
        // Only the field assignment runs on the thread that delivers the callback; the list
        // refresh is posted to the UI thread.
        targetCallback = new AnalyticsTarget.AnalyticsTargetCallback() {
            @Override
            public void onTargetLoaded(AnalyticsTarget.ReturnTarget target) {
                RVListItemAdobeTarget.this.returnTarget = target;
                AppHolder.runOnUiThread(this::refreshAfterTargetLoad);
            }

            private void refreshAfterTargetLoad() {
                refreshItemOnListWithPayload();
            }
        };
        this.clickListener = this::handleTargetClick;
        // The callback is registered before the load starts, so the result of loadHomeBanner has a
        // receiver.
        AnalyticsTarget.setCallback(targetCallback);
        AnalyticsTarget.loadHomeBanner();
    }

    private View.OnClickListener clickListener;

    /**
     * Null until onTargetLoaded runs. While it is null, updateHolder hides the row and never
     * attaches the click listener, so handleTargetClick only runs after a target has been stored.
     */
    private AnalyticsTarget.ReturnTarget returnTarget;

    /**
     * A null link makes the click do nothing. Otherwise the click is tracked and the URI host is
     * tried first as a NavigationLevel name and then as a NavigationID name. For example, a host
     * matching a level name opens that level even if it also matches an ID. A host matching
     * neither sends the whole link to NavigationUtils.openUrl.
     */
    private void handleTargetClick(View v) {
        String link = returnTarget.getLinkUrl();
        if (link != null) {
            TrackingHelper.trackAction(AppHolder.getString(2131888035));
            AnalyticsTarget.trackBannerClick();
            Uri uri = Uri.parse(link);
            Log.d(this, "<ENCODED>R+spt0ZK9v+1cEMM8HargYlaw99Ii5EskbGOd24QTsA=</ENCODED>" + link);
            String host = uri.getHost();
            NavigationLevel level = NavigationLevel.fromName(host);
            NavigationID id = NavigationID.fromName(host);
            if (level != null) {
                Log.d(this, "<ENCODED>F/jYZdOnMrdEXLnI9UM3XnATiYhM3EpXOcxxRuZLUFk00W9NywizqZhZQkdbJPij</ENCODED>" + level);
                AppHolder.runOnUiThread(() -> openNavigationLevel(level));
            } else if (id != null) {
                Log.d(this, "<ENCODED>8cdESVT0psl6oeo5unEZP5Q7XYhwmtvYKpDEExVn/d/b+/DM8A9Fsm/TGMH5gA6K</ENCODED>" + id);
                AppHolder.runOnUiThread(() -> openNavigationId(id));
            } else {
                NavigationUtils.openUrl(link);
            }
        }
    }

    private static void openNavigationLevel(NavigationLevel level) {
        MainActivityTabController.navigateToLevel(level);
    }

    private static void openNavigationId(NavigationID id) {
        NavigationController navigationController = NavigationController.getInstance();
        navigationController.navigateTo(id);
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {
        // The cast happens before the null check, so a holder of another type throws
        // ClassCastException.
        VHListItemImageHolder holder = (VHListItemImageHolder) viewHolder;
        if (holder != null && returnTarget != null) {
            holder.setClickListener(clickListener);
            // Normally the width URL is loaded with this as the callback; after a failure, one
            // bind uses the height URL through showImage, which gets no callback.
            if (imageRefreshPending) {
                imageRefreshPending = false;
                holder.showImage(returnTarget.getImageUrlForHeight());
            } else {
                holder.loadImage(returnTarget.getImageUrlForWidth(), this);
            }
            // Once a target exists, a hidden row is made visible; without a target or holder, a
            // visible row is hidden instead.
            if (!isVisible()) {
                setVisibleAndUpdateItem(true);
            }
        } else if (isVisible()) {
            setVisibleAndUpdateItem(false, false);
        }
    }

    // The next update shows the alternative image without a callback.
    @Override
    public void onImageLoadFailed() {
        imageRefreshPending = true;
        // The rebind requested here is what consumes imageRefreshPending in updateHolder.
        refreshItemOnList();
    }
}
