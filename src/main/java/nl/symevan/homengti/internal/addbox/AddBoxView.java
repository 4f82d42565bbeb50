/*
 * Fragment screen that inflates fragment_add_box and builds a footer with three actions. The
 * tertiary action closes the screen, the primary one records an analytics action and tells the
 * parent DeviceLoadingView to update its separator, and the secondary one opens the adding_url
 * page. The back key closes the screen the same way the tertiary button does.
 */
package nl.symevan.homengti.internal.addbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;

public class AddBoxView extends BaseView {

    @Inject AddBoxPresenter presenter;
    @Inject AddBoxCoordinator coordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // parent itself.
        return inflater.inflate(R.layout.fragment_add_box, parent, false);
    }

    @Override
    public boolean consumeBack() {
        // Back is handled like the tertiary button: the screen closes and true is returned.
        closeScreen();
        return true;
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlan_box))
                .setTertiaryClickListener(this::onBackClick)
                .setMessage(getString(R.string.add_box))
                .setPrimaryClickListener(this::onAddBoxClick)
                .setSubtitle(getString(R.string.discover_box))
                .setSecondaryClickListener(this::onDiscoverClick)
                .setSecondaryButtonLabel("DiscoverWlanBox")
                .build();
    }

    private void onBackClick(View view) {
        closeScreen();
    }

    private void onAddBoxClick(View view) {
        // Precondition: the parent fragment must be a DeviceLoadingView. Another parent type
        // throws ClassCastException, and a missing parent gives a NullPointerException on the
        // call.
        trackStateAction("AddWlanBox");
        ((DeviceLoadingView) getParentFragment()).updateSeparatorVisibility();
    }

    private void onDiscoverClick(View view) {
        // The target address comes from the adding_url string resource, so changing the link needs
        // no code change.
        openUrl(getString(R.string.adding_url));
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation";
    }
}
