/*
 * Lists one leading entry and, under a header, one entry per third-party integration. Three of
 * those entries appear only when the box firmware passes a minimum-version check.
 * refreshVisibility applies the checks, and subscribeScriptVersion reruns it when it subscribes
 * and on every version emission from the network service. initView starts that subscription, and
 * detaching from the window disposes it.
 */
package app.device.settings;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.home.sections.ItemKey;
import app.ui.list.sections.EmptySeparatorSection;
import app.ui.list.sections.HeaderSection;
import app.ui.list.sections.Section;
import app.ui.AppAccessor;

import io.reactivex.disposables.Disposable;

public class ThirdPartyServicesView extends BaseDynamicRecyclerListView {

    public ThirdPartyServicesView() {
        // The IKEA, Dordatix and Gigaset entries listed here are shown or hidden by
        // refreshVisibility according to firmware checks.
        contentProviders = new Section[]{
                new EmptySeparatorSection(new ItemKey[]{ItemKey.GTC_DORVOVEX}),
                new HeaderSection(R.string.GTCThirdParties, new ItemKey[]{
                        ItemKey.GTC_GIGASET, ItemKey.GTC_IKEA, ItemKey.GTC_LOGITECH_CIRCLE, ItemKey.GTC_MYSTROM, ItemKey.GTC_DORDATIX, ItemKey.GTC_PHILIPS_HUE, ItemKey.GTC_QBEE, ItemKey.GTC_SYLADEX
                })
        };
    }

    /**
     * Holds the current version subscription so it can be disposed before resubscribing and on
     * detach.
     */
    public Disposable scriptSubscription;

    public final void subscribeScriptVersion() {
        // Disposing first means repeated calls never leave two live subscriptions.
        DisposableUtils.dispose(scriptSubscription);
        scriptSubscription = AppAccessor.getNetworkService().getVersionFlowable()
                .doOnSubscribe((__) -> refreshVisibility())
                .subscribe(
                        (ignored) -> refreshVisibility()
                        , (e) -> Log.e(this, "error on scriptVersion update")
                );
    }

    public final void refreshVisibility() {
        // Each check is independent. For example, firmware that passes only the first check shows
        // just that row and hides the other two.
        boolean showIkea = AppAccessor.getNetworkService().isFirmwareAtLeast124();
        adapter.getItemById(ItemKey.GTC_IKEA.name()).setVisibleAndUpdateItem(showIkea);

        boolean showDordatix = AppAccessor.getNetworkService().isFirmwareAtLeast156();
        adapter.getItemById(ItemKey.GTC_DORDATIX.name()).setVisibleAndUpdateItem(showDordatix);

        boolean showGigaset = AppAccessor.getNetworkService().isFirmwareAtLeast165();
        adapter.getItemById(ItemKey.GTC_GIGASET.name()).setVisibleAndUpdateItem(showGigaset);
    }

    @Override
    public void initView() {
        super.initView();
        subscribeScriptVersion();
    }

    @Override
    public void onDetachedFromWindow() {
        DisposableUtils.dispose(scriptSubscription);
        super.onDetachedFromWindow();
    }

    @Override
    public void updateView(String what) {
        // Nothing
    }
}
