/*
 * Shows terms entries in two sections and shows or hides three of them according to the script
 * version reported by the HA engine controller. initView subscribes to observeVersion. The start
 * of the subscription and each emitted version both call updateDeviceVisibility, which re-reads
 * the controller's version checks. The subscription is kept in updateDisposable and disposed when
 * the view is detached from its window.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

/**
 * Terms entries in two sections. The IKEA, Dordatix and Gigaset entries appear only when the script
 * version check for each one passes.
 */
public class RecyclerListGTC extends BaseDynamicRecyclerListView {

    /**
     * Holds the one active version subscription; it is replaced in subscribeScriptVersion and
     * disposed in onDetachedFromWindow.
     */
    private Disposable updateDisposable;

    public RecyclerListGTC() {
        sections = new RVBaseListSection[]{
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.GTC_DORVOVEX
                }),
                new RVListSectionHeader(
                        2131886646,
                        new ListItemID[]{
                                ListItemID.GTC_GIGASET,
                                ListItemID.GTC_IKEA,
                                ListItemID.GTC_LOGITECH_CIRCLE,
                                ListItemID.GTC_MYSTROM,
                                ListItemID.GTC_DORDATIX,
                                ListItemID.GTC_PHILIPS_HUE,
                                ListItemID.GTC_QBEE,
                                ListItemID.GTC_SYLADEX
                        })
        };
    }

    @Override
    protected void initView() {
        super.initView();
        subscribeScriptVersion();
    }


    /**
     * Each row is found by its enum name() string, and its visibility comes from its own
     * controller check: isVersionAtLeast124 for GTC_IKEA, isVersionAtLeast156 for GTC_DORDATIX and
     * isVersionAtLeast165 for GTC_GIGASET. The value emitted by the stream is not read here.
     */
    private void updateDeviceVisibility() {
        boolean ikeaVisibility = IBAppHolder.getHAEngineController().isVersionAtLeast124();
        listAdapter.findItemByName(ListItemID.GTC_IKEA.name()).setVisibleAndUpdateItem(ikeaVisibility);

        boolean dordatix = IBAppHolder.getHAEngineController().isVersionAtLeast156();
        listAdapter.findItemByName(ListItemID.GTC_DORDATIX.name()).setVisibleAndUpdateItem(dordatix);

        boolean gigaset = IBAppHolder.getHAEngineController().isVersionAtLeast165();
        listAdapter.findItemByName(ListItemID.GTC_GIGASET.name()).setVisibleAndUpdateItem(gigaset);

    }

    @Override
    protected void updateView(String id) {

    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing before super runs ends the subscription, so later version updates no longer
        // change this view's rows.
        DisposableUtils.dispose(updateDisposable);
        super.onDetachedFromWindow();
    }

    private void subscribeScriptVersion() {
        // Disposes any earlier subscription first, so calling initView again leaves one
        // subscription instead of two.
        DisposableUtils.dispose(updateDisposable);
        updateDisposable =
                IBAppHolder.getHAEngineController().observeVersion().doOnSubscribe(RecyclerListGTC.this::onScriptVersionSubscribed)
                        .subscribe(RecyclerListGTC.this::onScriptVersionUpdated
                                , RecyclerListGTC.this::onScriptVersionError);
    }

    /**
     * Runs as soon as the subscription starts, so the rows get their visibility before the first
     * version value arrives.
     */
    private void onScriptVersionSubscribed(Subscription subscription) throws Exception {
        updateDeviceVisibility();
    }

    private void onScriptVersionUpdated(Integer integer) throws Exception {
        updateDeviceVisibility();

    }

    /**
     * Errors are only logged; the rows keep the visibility last set and there is no new
     * subscription.
     */
    private void onScriptVersionError(Throwable throwable) throws Exception {
        Log.e(this, "error on scriptVersion update");
    }
}
