/*
 * Fragment that shows a booster's status in a three-row list and keeps it current from a polling
 * view model. The starting BoosterInfo arrives in the arguments under "info" and is saved and
 * restored under the same key. onCreate loads it before onViewCreated builds the adapter from it.
 * Each successful poll replaces the info and rebinds the list; a failed poll shows an error
 * dialog, which the next idle or running state removes. Polling stops in onPause and is scheduled
 * again in onResume, and row taps and the LED link go through the parent BoosterLoadingView.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.DialogPictureFactory;
import app.symevan.internal.PollingViewModel;
import app.booster.info.InfoViewModel;
import app.booster.model.BoosterInfo;
import app.booster.reception.BoosterReceptionRouter;
import app.booster.wizard.BoosterWizardRouter;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.util.IconInfoView;

import javax.inject.Inject;

public class BoosterInfoView extends BaseView
{
    public BoosterInfoAdapter adapter;
    public BoosterInfo boosterInfo;
    public Button boosterReceptionButton;
    public RecyclerView boosterInfoList;
    @Inject
    public BoosterWizardRouter helper;
    public IconInfoView linkBehaviour;
    @Inject
    public BoosterReceptionRouter navigator;
    @Inject
    public InfoViewModel presenter;
    
    /**
     * Stores the starting info under the key "info", the same key that loadInfo reads and
     * onSaveInstanceState writes.
     */
    public static BoosterInfoView newInstance(final BoosterInfo boosterInfo) {
        final BoosterInfoView view = new BoosterInfoView();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("info", boosterInfo);
        view.setArguments(bundle);
        return view;
    }
    
    /**
     * Looks the dialog up by tag and dismisses it if present. A fragment under that tag must be a
     * DialogFragment, or the cast fails.
     */
    public final void dismissDialog(final String s) {
        final Fragment fragment = this.getFragmentManager().findFragmentByTag(s);
        if (fragment != null) {
            ((DialogFragment)fragment).dismiss();
        }
    }
    
    /**
     * Requires this fragment to be a child of a BoosterLoadingView; any other parent makes the
     * cast throw. The row and LED-link callbacks here all go through it.
     */
    public final BoosterLoadingView getLoadingParent() {
        return (BoosterLoadingView)this.getParentFragment();
    }
    
    /**
     * A saved state bundle wins over the arguments, so after recreation the screen shows the last
     * polled info rather than the info it was opened with.
     */
    public final void loadInfo(final Bundle bundle) {
        Bundle arguments;
        if (bundle != null) {
            arguments = bundle;
        }
        else {
            arguments = this.getArguments();
        }
        this.boosterInfo = (BoosterInfo)arguments.getSerializable("info");
    }
    
    public final void setupList() {
        this.boosterInfoList.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.boosterInfoList.setLayoutManager(layoutManager);
        // Listener order matches the adapter constructor: LTE taps open remote access, WLAN taps
        // open booster setup, and offline taps open the reception check. Each records an event
        // first.
        this.adapter = new BoosterInfoAdapter(this.boosterInfo, new View.OnClickListener() {
            public void onClick(final View view) {
                BoosterInfoView.this.recordEvent("LTEConnectionQuality");
                BoosterInfoView.this.getLoadingParent().openRemoteAccess();
            }
        }, new View.OnClickListener() {
            public void onClick(final View view) {
                BoosterInfoView.this.recordEvent("WLANConnectionQuality");
                BoosterInfoView.this.getLoadingParent().openBoosterSetup();
            }
        }, new View.OnClickListener() {
            public void onClick(final View view) {
                BoosterInfoView.this.recordEvent("OfflineTips");
                BoosterInfoView.this.getLoadingParent().openReceptionCheck();
            }
        });
        this.boosterInfoList.setAdapter(this.adapter);
        timber.log.Timber.v("Internet booster present: %s", this.boosterInfo);
    }
    
    /**
     * With true, the dialog is shown only when no fragment holds its tag, so repeated errors do
     * not stack dialogs. With false, any shown dialog is dismissed.
     */
    public final void updateErrorDialog(final boolean b) {
        if (b) {
            if (this.getFragmentManager().findFragmentByTag("dialog_loading_fragment_tag") == null) {
                DialogPictureFactory.create(this, 1, "InternetBoosterStatus/ConnectionLost", this.getString(R.string.boosterDetailsErrorTitle), this.getString(R.string.boosterDetailsErrorDetails)).show(this.getFragmentManager(), "dialog_loading_fragment_tag");
            }
        }
        else {
            this.dismissDialog("dialog_loading_fragment_tag");
        }
    }
    
    public final void onPollingStateChanged(final PollingViewModel.PollingState pollingState) {
        switch (pollingState) {
            case END_SUCCESS: {
                // Also kept in the field so that onSaveInstanceState saves the latest polled
                // value.
                this.boosterInfo = this.presenter.currentInfo();
                this.adapter.setBoosterInfo(this.boosterInfo);
                this.adapter.notifyDataSetChanged();
                return;
            }
            case END_ERROR: {
                this.updateErrorDialog(true);
                return;
            }
            // An idle or running state removes any error dialog left from an earlier failure.
            case IDLE:
            case IN_PROGRESS: {
                this.updateErrorDialog(false);
            }
        }
    }
    
    @Override
    public ActionButtonConfig buildModel() {
        final ActionButtonConfig.ActionButtonConfigBuilder actionButtonConfigBuilder = new ActionButtonConfig.ActionButtonConfigBuilder(this.getString(R.string.InternetBoosterTitle));
        actionButtonConfigBuilder.cancelListener(new View.OnClickListener() {
            public void onClick(final View view) {
                BoosterInfoView.this.closeScreen();
            }
        });
        return actionButtonConfigBuilder.build();
    }
    
    @Override
    public String getScreenName() {
        return "InternetBoosterStatus";
    }
    
    @Override
    public boolean handleBackPress() {
        this.closeScreen();
        return true;
    }
    
    @Override
    public void onCleared(final int n) {
        this.getLoadingParent().reload();
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.presenter.observeState(this, this::onPollingStateChanged);
        // Runs in onCreate so that boosterInfo is set before onViewCreated hands it to the
        // adapter.
        this.loadInfo(bundle);
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_booster_signal, viewGroup, false);
    }
    
    @Override
    public void onDestroy() {
        // Subscriptions are cancelled only when the activity is really finishing. During a
        // configuration change such as rotation they are kept.
        if (this.getActivity() != null && !this.getActivity().isChangingConfigurations()) {
            this.presenter.cancelSubscriptions();
        }
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Polling runs only while the screen is resumed; onResume starts it again through
        // scheduleRetry.
        this.presenter.stopPolling();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        this.presenter.scheduleRetry();
    }
    
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the current info, which loadInfo then prefers over the original arguments on
        // recreation.
        bundle.putSerializable("info", this.boosterInfo);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.linkBehaviour.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                BoosterInfoView.this.getLoadingParent().openLedBehaviour();
            }
        });
        this.boosterReceptionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                BoosterInfoView.this.recordEvent("ReceptionRecommendation");
                BoosterInfoView.this.navigator.showExistingBoosterView(BoosterInfoView.this.getFragmentManager(), R.id.loading_container, "InternetBoosterStatus/ReceptionRecommendation");
            }
        });
        // Builds the adapter from the boosterInfo loaded in onCreate.
        this.setupList();
        view.findViewById(R.id.link_icon_image).setVisibility(View.VISIBLE);
    }
}
