/*
 * Fragment for the device placement screen. It inflates its layout, builds a footer titled with
 * the placement title whose action hands the fragment manager to the injected coordinator, and
 * reports a fixed analytics state string.
 */
package nl.symevan.homengti.internal.deviceplacement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class DevicePlacementView extends BaseView {

    @Inject
    DevicePlacementPresenter presenter;

    @Inject
    DevicePlacementCoordinator coordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_device_placement, container, false);
    }


    @Override
    protected HeaderFooter buildFooter() {

        return new HeaderFooter.Builder(getString(R.string.device_placement_main_title))
                .setActionListener(view -> onHeaderActionClicked(view))
                .build();
    }

    private void onHeaderActionClicked(View view) {
        // Uses getFragmentManager, the manager this fragment was added to, so the coordinator
        // works in the same container stack.
        coordinator.showContent(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList/ConnectionQuality";
    }
}
