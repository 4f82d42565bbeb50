/*
 * Fragment that shows booster connection details in a list and passes list taps, the link and the
 * footer on to the parent BoosterLoadingView. The initial BoosterInfo arrives as a serialized
 * argument. It is read in onCreate and fed to the adapter built in onViewCreated. After that the
 * presenter's refresh states drive the screen: END_SUCCESS swaps in the presenter's cached info,
 * END_ERROR raises a connection-lost dialog, and IDLE or IN_PROGRESS dismiss it. Refreshing runs
 * only between onResume and onPause.
 */
package nl.symevan.homengti.internal.booster.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshFailedDialogCreator;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;
import nl.symevan.homengti.internal.util.IconInfoView;

import timber.log.Timber;

public class BoosterInfoView extends BaseView {

    @BindView(R.id.booster_info_link) IconInfoView linkBehaviour;
    @BindView(R.id.booster_info_list) RecyclerView boosterInfoList;
    @Inject
    BoosterInfoPresenter presenter;
    @Inject BoosterWizardCoordinator wizardCoordinator;
    private BoosterInfoAdapter adapter;
    private BoosterInfo info;

    /**
     * The "info" key is the one readArguments reads back in onCreate.
     */
    public static BoosterInfoView newInstance(BoosterInfo info) {
        BoosterInfoView fragment = new BoosterInfoView();
        Bundle arguments = new Bundle();
        arguments.putSerializable("info", info);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes every refresh state reported by the presenter to onRefreshStateChanged.
        presenter.observeState(this, this::onRefreshStateChanged);

        // Runs in onCreate so info is set before onViewCreated builds the adapter from it.
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_signal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkBehaviour.setOnClickListener(this::onLinkClicked);
        // The list and adapter are set up here because the bound views exist only after
        // onCreateView has inflated the layout.
        scheduleSeparatorUpdate();

        view.findViewById(R.id.link_icon_image)
                .setVisibility(View.VISIBLE);
    }

    private void onLinkClicked(View view) {
        isContentScrollable().openLedBehaviour();
    }

    private void readArguments(Bundle arguments) {
        // Falls back to the fragment's own arguments when handed null. The cast expects the "info"
        // entry to hold the BoosterInfo written by newInstance.
        if (arguments == null) {
            arguments = getArguments();
        }
        info = (BoosterInfo) arguments.getSerializable("info");
    }

    /**
     * Precondition for every caller: the parent fragment is a BoosterLoadingView, since the parent
     * is cast without a check.
     */
    private BoosterLoadingView isContentScrollable() {
        return (BoosterLoadingView) getParentFragment();
    }

    @Override
    protected HeaderFooter buildFooter() {
        // The footer is titled with booster_main_title, and its tertiary action closes the screen
        // just as the back button does.
        return new HeaderFooter.Builder(getString(R.string.booster_main_title))
                .setTertiaryClickListener(this::onHeaderNavigate)
                .build();
    }

    private void onHeaderNavigate(View view) {
        closeScreen();
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterStatus";
    }

    @Override
    public boolean consumeBack() {
        // Returning true reports the back press as handled here after closeScreen.
        closeScreen();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing follows visibility: it is restarted after a delay on each resume and stopped
        // on each pause.
        presenter.refreshAfterDelay();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopRefresh();
    }

    @Override
    public void onDestroy() {
        // Pending work is cancelled only on a real destroy. During a configuration change the
        // presenter's work is left running.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelAll();
        }
        super.onDestroy();
    }

    private void onRefreshStateChanged(RefreshViewModel.RefreshState state) {
        // Errors raise the connection-lost dialog, and the idle and in-progress states clear it,
        // so a refresh that starts again removes the dialog.
        switch (state) {
            case IDLE:
                setHomeAsUp(false);
                break;
            case IN_PROGRESS:
                setHomeAsUp(false);
                break;
            case END_ERROR:
                setHomeAsUp(true);
                break;
            case END_SUCCESS:
                // Replaces the shown info with the presenter's cache and redraws every row. If no
                // live status has been cached yet, the adapter receives null.
                info = presenter.startPolling();
                adapter.setInfo(info);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void scheduleSeparatorUpdate() {
        boosterInfoList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        boosterInfoList.setLayoutManager(layoutManager);
        adapter = new BoosterInfoAdapter(info, this::onLteClicked, this::onWlanClicked, this::onOfflineClicked);
        boosterInfoList.setAdapter(adapter);
        Timber.d("Internet booster present: %s", info);
    }

    private void onLteClicked(View v) {
        // Each tap records its analytics action before the parent opens the matching setup step.
        trackStateAction("LTEConnectionQuality");
        isContentScrollable().openSetupStepOne();
    }

    private void onWlanClicked(View v) {
        trackStateAction("WLANConnectionQuality");
        isContentScrollable().openSetupStepTwo();
    }

    private void onOfflineClicked(View v) {
        trackStateAction("OfflineTips");
        isContentScrollable().openSetupStepWithView();
    }

    // Shows the connection-lost dialog on error, otherwise dismisses it.
    private void setHomeAsUp(boolean enabled) {
        if (enabled) {
            // The tag lookup keeps a repeated END_ERROR from stacking a second dialog.
            if (getFragmentManager().findFragmentByTag("dialog_loading_fragment_tag") == null) {
                DialogFragment dialog = RefreshFailedDialogCreator.createFailedDialog(this,
                        1,
                        "InternetBoosterStatus/ConnectionLost",
                        getString(R.string.booster_signal_conn_lost_title),
                        getString(R.string.booster_signal_conn_lost_text));
                dialog.show(getFragmentManager(), "dialog_loading_fragment_tag");
            }
        } else {
            createConfirmationDialog("dialog_loading_fragment_tag");
        }
    }

    /**
     * Dismisses the dialog found under dialogUid, if there is one; nothing happens when none is
     * showing.
     */
    private void createConfirmationDialog(String dialogUid) {
        Fragment loadingDialog = getFragmentManager().findFragmentByTag(dialogUid);
        if (loadingDialog != null) {
            ((DialogFragment) loadingDialog).dismiss();
        }
    }

    @Override
    public void onPositiveClick(int requestId) {
        // Any positive dialog answer, whatever its requestId, is passed to the parent's
        // updateSeparatorVisibility.
        isContentScrollable().updateSeparatorVisibility();
    }
}
