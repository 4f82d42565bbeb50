/*
 * Fragment that shows a progress GIF while the presenter loads the topology, then fills its child
 * FragmentManager with the device list, the add-box screen or an error screen. It subscribes to
 * the presenter in onCreate and starts a load in onResume unless one has already succeeded. Each
 * load clears the child back stack and reapplies the footer. A true loading pulse routes by item
 * count, and a non-null error routes by exception type. It also runs the installation path through
 * a remote-connectivity check and passes device selections to the coordinator.
 */
package nl.symevan.homengti.internal.deviceloading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.net.UnknownHostException;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.dialog.DialogView;
import nl.symevan.homengti.internal.dialog.OnDialogClickListener;

import pl.droidsonroids.gif.GifImageView;

public class DeviceLoadingView extends BaseViewWithError implements OnDialogClickListener {

    /**
     * Progress indicator bound by ButterKnife; it is made visible when a load starts and invisible
     * on any loading pulse or non-null error.
     */
    @BindView(R.id.side_MotionImageView)
    GifImageView progressBar;
    @Inject
    DeviceLoadingPresenter presenter;

    @Inject
    DeviceLoadingCoordinator coordinator;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // With this fragment as owner, values set while it is stopped are not delivered; on
        // restart only the latest value arrives, so a missed true-then-false pulse arrives as
        // false only, and onResume then starts another load because loaded is still false.
        presenter.observe(this, loading -> onLoadingFinished(loading),
                throwable -> showError(throwable));
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlan_box))
                .setBackListener(this::onBackClicked).build();
    }

    private void onBackClicked(View view) {
        closeScreen();
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is set only in onLoadingFinished, so a failed or unfinished load leaves it false
        // and each resume starts a new load; loadNodes disposes the previous one.
        if (!presenter.isLoaded()) loadDevices();
    }

    @Override
    public void onDestroy() {
        // Skipping dispose during a configuration change keeps the load running in the
        // ViewModel-backed presenter across, for example, a rotation.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) presenter.dispose();
        super.onDestroy();
    }

    @Override
    public boolean consumeBack() {
        // Returning true reports the back press as handled once the screen is closed.
        closeScreen();
        return true;
    }

    public void loadDevices() {
        // The child back stack is popped before a new load, then the footer is reapplied and the
        // progress GIF shown before loadNodes starts.
        coordinator.clearBackStack(getChildFragmentManager());
        applyFooter();
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadNodes();
    }

    private void showError(Throwable throwable) {
        // The null that follows each error pulse arrives here and is ignored.
        if (throwable == null) return;
        progressBar.setVisibility(View.INVISIBLE);
        // UnknownHostException, a failed host-name lookup, selects the no-internet screen; every
        // other Throwable selects the no-local-network screen.
        if (throwable instanceof UnknownHostException)
            coordinator.showNoInternetError(getChildFragmentManager());
        else  coordinator.showNoLocalNetworkError(getChildFragmentManager());
    }

    private void onLoadingFinished(Boolean loadingFinished) {
        progressBar.setVisibility(View.INVISIBLE);
        // The false half of each pulse stops here after hiding the progress GIF, and a null list
        // also stops routing.
        if (!loadingFinished || presenter.getLoadedItems() == null) return;
        presenter.setLoaded(true);
        // For example, zero items opens the add-box screen and two items opens the list with both.
        if (presenter.getLoadedItems().isEmpty()) coordinator.showAddBox(getChildFragmentManager());
        else coordinator.showDeviceList(getChildFragmentManager(), presenter.getLoadedItems());
    }

    public void startInstallation() {
        // The arguments map to ifNotRemote then ifRemote, so a non-remote state opens PrileNo and
        // a remote state shows the warning dialog.
        presenter.checkConnectivity(this::showPrileNoFromRemote, this::showRemoteAccessWarning);
    }

    private void showPrileNoFromRemote() {
        // Uses this fragment's own FragmentManager, not the child one used for the list and error
        // screens.
        coordinator.showPrileNo(getFragmentManager());
    }

    private void showRemoteAccessWarning() {
        // Looking up the offline tag first means no second warning dialog is shown while one is
        // already present; 123 is the request code given to the dialog, and this fragment is its
        // click listener.
        final Fragment offline = getFragmentManager().findFragmentByTag("offline");
        if (offline == null)
            new DialogView.Builder<>()
                    .setRequestCode(123)
                    .setTitle(getString(R.string.remoteAccessWBWarningTitle))
                    .setMessage(getString(R.string.remoteAccessWBWarningText))
                    .setPositiveButton(getString(R.string.ok))
                    .setPositiveAnalyticsName("OK")
                    .setListener(this)
                    .setIcon(R.drawable.ic_info_note)
                    .setAnalyticsScreen("WLANBoxInstallation/RemoteWarning")
                    .build()
                    .show(getFragmentManager(), "offline");
    }

    public void onDeviceSelected(TopologyNodeViewItem item) {
        // Device details also go through this fragment's own FragmentManager rather than the child
        // one.
        coordinator.showDeviceDetails(getFragmentManager(), item);
    }

    public void reload() {
        // Called from the child error screens; it runs the full loadDevices path, including
        // popping the child back stack.
        loadDevices();
    }

}
