/*
 * Connection-type screen whose footer offers cable, WLAN, cancel and confirm-cancel actions, with
 * a link that opens information through the coordinator. Choosing a type makes the presenter load
 * issues. While loading is true a dialog tagged LOADING_TAG is shown, and it is dismissed when
 * loading turns false or a load succeeds. A successful load moves on to issue details if issues
 * exist, otherwise to the SysaVel screen. Dialog callbacks are routed by request code: 1 stops the
 * load, 2 reloads, and 3 on cancel returns to the main screen.
 */
package nl.symevan.homengti.internal.caltetix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;

public class CalteTixView extends BaseViewWithError {

    @BindView(R.id.adding_method_link) protected TextView calteTixLink;

    @Inject CalteTixPresenter presenter;
    @Inject CalteTixCoordinator coordinator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered in onCreate with the fragment as lifecycle owner, so they are
        // added once per fragment instance rather than once per view.
        presenter.observeResults(this, this::onLoadingFinished, this::onError);
        presenter.observeLoading(this, this::setHomeAsUp);
    }

    private void onError(Throwable throwable) {
        // Passes 2, the same code that onPositiveClick answers by calling loadIssues.
        getHomeIndicator(2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // calteTixLink is filled by CalteTixView_ViewBinding and must already be bound when this
        // line runs.
        calteTixLink.setOnClickListener(this::onInfoClick);
    }

    private void onInfoClick(View view) {
        trackStateAction("ConnectionTypeInfo");
        coordinator.showInformation(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adding_method, parent, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        // Quaternary asks for confirmation before cancelling, tertiary navigates back, secondary
        // selects WLAN and primary selects cable. Both type buttons lead to selectConnectionType.
        return new HeaderFooter.Builder(getString(R.string.connection_type))
                .setTitle(getString(R.string.cancel))
                .setQuaternaryClickListener(this::trackCancel)
                .setFootnote("Cancel")
                .setTertiaryClickListener(this::onCancelInstallation)
                .setSubtitle(getString(R.string.connection_type_cancel_button))
                .setSecondaryClickListener(this::onWlanSelected)
                .setSecondaryButtonLabel("Wlan")
                .setMessage(getString(R.string.connection_type_ok_button))
                .setPrimaryClickListener(this::onCableSelected)
                .setPrimaryButtonLabel("Ethernet")
                .build();
    }

    private void trackCancel(View view) {
        showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onCancelInstallation(View view) {
        coordinator.navigateBack(getFragmentManager());
    }

    private void onWlanSelected(View view) {
        presenter.selectConnectionType(Settings.ConnectionType.WLAN_CONNECTION);
    }

    private void onCableSelected(View view) {
        presenter.selectConnectionType(Settings.ConnectionType.CABLE_CONNECTION);
    }

    @Override
    public void onDestroy() {
        // The load is cancelled only on a real destroy. During a configuration change it is left
        // running, because the activity is being recreated.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelLoading();
        }
        super.onDestroy();
    }

    private void setHomeAsUp(boolean isHomeAsUp) {
        if (isHomeAsUp) {
            // Tag 1 equals the code that onPositiveClick handles by stopping the load, and the OK
            // button carries the cancel string. LOADING_TAG lets scheduleSeparatorUpdate find this
            // dialog again.
            new DialogLoadingView.Builder<>()
                    .setTag(1)
                    .setDescription(getContext().getString(R.string.verifying_msg))
                    .setOkButtonVisibility(0)
                    .setOkButtonText(getString(R.string.cancel))
                    .setOkAction("Cancel")
                    .setTarget(this)
                    .setResultKey("Installation/IssueResolution/CheckConfiguration")
                    .build()
                    .show(getFragmentManager(), "LOADING_TAG");
        } else {
            scheduleSeparatorUpdate();
        }
    }

    private void scheduleSeparatorUpdate() {
        // The lookup is by tag, so nothing happens when no loading dialog is showing. The cast
        // assumes the fragment under LOADING_TAG is a DialogFragment.
        Fragment fragment = getFragmentManager().findFragmentByTag("LOADING_TAG");
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    private void onLoadingFinished(Boolean success) {
        // Only true is acted on. The presenter's reset to false right after each success also
        // arrives here and is ignored.
        if (success) {
            // The dialog is dismissed before navigating, even if loading has not yet reported
            // false.
            scheduleSeparatorUpdate();
            if (presenter.hasIssues()) {
                coordinator.showIssueDetails(getFragmentManager(), presenter.getIssues());
            } else {
                coordinator.showSysaVel(getFragmentManager());
            }
        }
    }

    @Override
    public void onPositiveClick(int requestCode) {
        // Codes 1 and 2 match the loading dialog's tag and the value passed to getHomeIndicator.
        // Any other code is ignored.
        if (requestCode == 1) {
            presenter.stopLoading();
        } else if (requestCode == 2) {
            presenter.loadIssues();
        }
    }

    @Override
    public void onDialogCancel(int requestCode) {
        if (requestCode == 3) {
            // Code 3 is what getRequestCode returns for this screen.
            coordinator.navigateToMain(getFragmentManager());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/ConnectionType";
    }

    @Override
    protected int getRequestCode() {
        return 3;
    }
}
