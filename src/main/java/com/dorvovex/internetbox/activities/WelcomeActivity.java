/*
 * Hosts the welcome flow in one activity by swapping layouts into a single container: a login
 * screen, a not-on-Wi-Fi screen, or the installation wizard. A private state value and a stack of
 * previously shown layout ids decide where back navigation leads. onCreate may preset the wizard
 * state from an intent extra, then showInitialView picks a layout from that state and the
 * local-network check. Every switch goes through showView, which updates the current layout id,
 * the stack, the action bar, the state and analytics. While resumed, the activity observes the
 * session observable and re-checks its view when the internet provider changes.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.settings.ServerSettingsActivity;
import com.dorvovex.internetbox.views.welcome.BaseWelcomeView;
import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.ViewStack;

import app.ui.listeners.WelcomeCallback;
import app.ui.listeners.WelcomeIntroListener;
import app.dialogs.WarningDialogContent;
import app.fcm.FcmManager;
import app.core.NavigationTracker;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;
import app.wlan.control.InternetBoxConnectionManager;
import app.actions.AppSessions;
import app.data.AppDataManager;

import java.util.Observable;
import java.util.Observer;

public class WelcomeActivity extends BaseActivity implements Observer {
    /**
     * Null until onCreate presets it or a show method assigns it; showView overwrites it with
     * Login or NoInternetBox whenever a non-wizard layout is inflated.
     */
    public WelcomeState state;
    /**
     * Back stack of layout resource ids, pushed by showView only when saveLastView is true and
     * cleared by showInitialView.
     */
    public ViewStack<Integer> viewStack = new ViewStack<>();

    /**
     * Resource id of the layout showView last recorded; it stays 0 until the first recorded show,
     * and isWizardShown compares against it.
     */
    public int currentLayout;

    /**
     * Handed to the wizard view by showView each time the wizard layout is inflated.
     */
    public WizardCommunication wizardCommunication = new WelcomeIntroListener(WelcomeActivity.this);

    public interface WizardCommunication {
        void onInstallationStart();

        void onInstallationCancel();
    }

    /**
     * Filled by WelcomeActivity_ViewBinding; showView and onBackPressed dereference it, so binding
     * must happen before either runs.
     */
    public ViewGroup container;

    public final BaseWelcomeView findWelcomeView() {
        return findViewById(R.id.welcome_view);
    }

    /**
     * The current welcome view decides, given the local-network flag, whether the screen must be
     * reset; if it does, the open dialog is dismissed and the initial view rebuilt. Runs on resume
     * and on provider-change events.
     */
    public final void updateWelcomeView() {
        BaseWelcomeView welcomeView = findWelcomeView();
        if (welcomeView != null) {
            if (welcomeView.onBackPressed(AppSessions.isInLocalNetwork())) {
                dismissDialog();
                showInitialView();
            }
        }
    }

    @Override
    public boolean isRightActionEnabled() {
        return isWizardShown();
    }

    public final boolean isWizardShown() {
        return currentLayout == R.layout.view_ib_installation_wizard_template;
    }

    public void startInstallationWizard() {
        showWizardView();
    }

    @Override
    public boolean hasRightAction() {
        return isWizardShown();
    }

    public void moveToPreview() {
        DialogFactory.showProgressDialog(getString(R.string.Loading), false, true);
        AppSessions.setMovedToPreview(true);
        AppSessions.reconnect(new WelcomeCallback(this));
    }

    /**
     * Popped id and state pick the target: null state with a popped id shows that layout without
     * saving; an empty stack shows login when logged out or falls back to default back handling;
     * otherwise navigateBackTo decides. Example: state InstallationWizard with login on the stack
     * shows login again.
     */
    public void goBack() {
        AppAccessor.getApp().setInstallationStarted(false);
        Integer oldViewId = viewStack.popView();

        if (state == null || oldViewId == null) {
            if (oldViewId != null) {
                showView(oldViewId, true, false);
            } else {
                if (!AppAccessor.getApp().isLoggedIn()) {
                    showLoginView(false);
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            navigateBackTo(oldViewId);
        }
    }

    public final void showWizardView() {
        showView(R.layout.view_ib_installation_wizard_template, false, true);
        WelcomeIBInstallationWizard wizard = container.findViewById(R.id.wizzard);
        // Already being in wizard state, for example from the intent extra, starts at
        // INSTALLATION_START; any other state starts at CLARIFICATION_1. The state is checked
        // before it is overwritten below.
        WelcomeIBInstallationWizard.InstallationStep installationStep = WelcomeState.InstallationWizard.equals(state) ? WelcomeIBInstallationWizard.InstallationStep.INSTALLATION_START : WelcomeIBInstallationWizard.InstallationStep.CLARIFICATION_1;

        wizard.advanceToStep(installationStep);

        if (!WelcomeState.InstallationWizard.equals(state)) {
            state = WelcomeState.InstallationWizard;
        }
    }

    public final void showInitialView() {
        if (WelcomeState.InstallationWizard.equals(state)) {
            showWizardView();
        } else if (AppSessions.isInLocalNetwork()) {
            showLoginView(false);
        } else {
            showNoInternetBoxView(false);
        }
        DialogFactory.dismissCurrentDialog();
        // Clearing after showing discards the entry showWizardView just pushed, so backing out of
        // the initial view reaches the empty-stack branch of goBack.
        viewStack.clear();
    }

    public final void refreshWelcomeView() {
        BaseWelcomeView welcomeView = findWelcomeView();
        if (welcomeView != null) {
            welcomeView.setup();
        }
    }

    @Override
    public void clearScreen() {
        DialogFactory.showWarningDialog(new WarningDialogContent(R.string.Error, WarningDialogContent.WarningType.WARNING, AppHolder.getString(R.string.CommunicationError), AppHolder.getString(R.string.OK), null, 0, null, null));
    }

    /**
     * Returns to the popped layout only while in wizard state; any other case closes the activity.
     */
    public final void navigateBackTo(Integer oldViewId) {
        if (WelcomeState.InstallationWizard.equals(state) && oldViewId != null) {
            showView(oldViewId, true, false);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        AppImmersionTrackingHelper.unlockBasePath();
    }

    public void onProviderSelected(String provider) {
        // The provider value is passed to updatePassword before the reconnect in moveToPreview
        // starts.
        AppAccessor.getApp().updatePassword(provider);
        moveToPreview();
    }

    public final void showLoginView(boolean animate) {
        state = WelcomeState.Login;
        // showView reassigns state from the local-network check, so Login set above holds only
        // when the device is on the local network.
        showView(R.layout.view_welcome_connect, true, animate);
        // The setup-new-box button is hidden once stored Internet-Box info exists.
        findViewById(R.id.setup_new_internet_box_button).setVisibility(AppDataManager.getInstance().hasInternetBoxInfo() ? View.GONE : View.VISIBLE);
    }

    public final void showNoInternetBoxView(boolean animate) {
        showView(R.layout.view_welcome_not_on_wifi, true, animate);
        // Assigned after showView, so NoInternetBox replaces the value showView derived from the
        // network check.
        state = WelcomeState.NoInternetBox;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (data != null) {
            // A cancel flag in the returned data leads back through goBack, and the base result
            // handling is skipped.
            boolean stopWizzard = data.getBooleanExtra("user_canceled_installation", false);

            if (stopWizzard) {
                goBack();
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        WelcomeIBInstallationWizard wizard = container.findViewById(R.id.wizzard);

        // The wizard exists only while its layout is inflated; its own steps are unwound first,
        // and only at its first step does the activity-level back run.
        if (wizard != null && !wizard.isFirstStep()) {
            wizard.goBack();
        } else {
            goBack();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_container);

        NavigationUtils.setupActionBar(this, true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Presetting the state makes showInitialView below open the wizard at
            // INSTALLATION_START.
            boolean showInstallWizzard = bundle.getBoolean("SET_INSTALLATION_VIEW_KEY", false);
            if (showInstallWizzard) {
                state = WelcomeState.InstallationWizard;
            }
        }

        showInitialView();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (isWizardShown() || AppSessions.isServerSettingsEnabled()) {
            // Wizard layout gets single_item_menu; otherwise the server settings menu appears only
            // when server settings are enabled, and no menu is inflated at all.
            int menuId = isWizardShown() ? R.menu.single_item_menu : R.menu.settings_server_menu;
            getMenuInflater().inflate(menuId, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.item_settings) {
            NavigationUtils.changeActivity(ServerSettingsActivity.class);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the addObserver in onResume so provider events are not handled while paused.
        AppSessions.getObservable().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checks, refresh and observer registration all run only when isPaused is false.
        if (!isPaused) {
            FcmManager.checkPlayServices();
            updateWelcomeView();
            AppSessions.getObservable().addObserver(this);
        }
    }

    @Override
    public void update(final Observable observable, final Object object) {
        if (InternetBoxConnectionManager.ConnectionEvent.INTERNET_PROVIDER_CHANGED.equals(object)) {
            // Observer callbacks may arrive off the main thread, so the view update is posted to
            // the UI thread; other event objects are ignored.
            runOnUiThread(this::updateWelcomeView);
        }
    }

    // Replaces the container content; remembers the previous layout on the back stack when saveLastView is set
    @SuppressLint("RestrictedApi")
    public final void showView(int layoutId, boolean exitOnBack, boolean saveLastView) {
        container.removeAllViews();
        layoutInflater.inflate(layoutId, container);
        this.exitOnBack = exitOnBack;
        final int currentView = this.currentLayout;
        // Example: login shown, wizard requested with saveLastView true, so the login id is pushed
        // and the wizard id becomes current. Re-showing the same layout pushes nothing.
        if (saveLastView && currentView != layoutId) {
            viewStack.pushView(currentView);
            this.currentLayout = layoutId;
        } else {
            // Without saving, currentLayout changes only when the stack is empty; with entries
            // left it keeps its previous value even though the new layout is inflated.
            if (viewStack.getSize() == 0) {
                this.currentLayout = layoutId;
            }
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        if (isWizardShown()) {
            // The wizard runs without an action bar and receives the start and cancel callbacks
            // from wizardCommunication.
            getSupportActionBar().hide();

            WelcomeIBInstallationWizard wizard = container.findViewById(R.id.wizzard);
            wizard.setCommunicationInterface(wizardCommunication);
        } else {
            getSupportActionBar().show();
            AppHolder.getCurrentActivity().setTitle(R.string.Login);
            // Non-wizard screens reset the analytics navigation and push one page whose name
            // depends on the local-network check.
            NavigationTracker.resetNavigation();
            if (AppSessions.isInLocalNetwork()) {
                state = WelcomeState.Login;
                NavigationTracker.pushPageAndUpdate(R.string.analytics_Login, false);
            } else {
                state = WelcomeState.NoInternetBox;
                NavigationTracker.pushPageAndUpdate(R.string.analytics_LoginNotInLocalNetwork, false);
            }
        }

        applyExitTransition();
        // Refreshing the menu lets onCreateOptionsMenu pick the menu that matches the layout just
        // shown.
        refreshOptionsMenu();
    }

    private enum WelcomeState {
        Login, InstallationWizard, NoInternetBox
    }
}
