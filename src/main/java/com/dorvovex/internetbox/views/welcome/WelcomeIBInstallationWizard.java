/*
 * Runs a multi-screen installation wizard for a new or replacement Internet Box inside one
 * FrameLayout. Each InstallationStep constant builds its own screen view. showStep displays that
 * screen, works out nextStep from the answers in userChoice, wires the screen's buttons, and then
 * either swaps it into baseScreenContainer or slides it in or out. The clarification screens write
 * the user's answers into userChoice, and getNextStep branches on those answers. stepHistory
 * records forward moves so goBack can redisplay earlier steps, and NavigationTracker mirrors each
 * move for analytics. The final WLAN screens call finishConnectionSetup, which needs
 * setCommunicationInterface to have been called on its login path.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.adapters.ClarificationGridViewAdapter;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.core.NavigationTracker;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;
import app.ui.welcome.DefaultWizardListener;
import app.ui.welcome.InstallationCountdownTimer;
import app.ui.welcome.ScreenAnimationListener;
import app.ui.welcome.WelcomeInstallationListener;
import app.ui.welcome.WizardCallbackListener;
import app.wlan.control.InternetBoxConnectionManager;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.Getter;

/**
 * View allowing to perform installation of new/replacement Internet Boxes.
 *
 * The class includes procedure for all three possible aspects of the installation:
 * First set:
 * new Internet Box VS Replace Internet Box VS Telephony at fixed location
 *
 * Second Set:
 * 1. Fiber
 * 2. TT83
 * 3. RJ45
 * 4. Vierpol
 * 5. Digital
 *
 * Third Set (only apply for fixed subscriptions)
 * a. Fiber
 * b. Other
 * c. Digital
 */

public class WelcomeIBInstallationWizard extends FrameLayout {

    /**
     * Bound by ButterKnife in onFinishInflate, so it is null until inflation finishes, and
     * showStep must not run before then.
     */
    @BindView(R.id.wizard_base)
    public FrameLayout baseScreenContainer;

    /**
     * goBack and the login path of finishConnectionSetup dereference this without a null check,
     * while the stop-installation dialog checks it first.
     */
    public WelcomeActivity.WizardCommunication communicationInterface;

    /**
     * Data class for transporting all data needed for calculation of step order only.
     */
    @Data
    private class InstallationUserChosenData {
        /**
         * Set by the CLARIFICATION_1 answer; it decides between the POSITIONING and REPLACE_IB
         * path and between the two WLAN connect screens.
         */
        public boolean isNewIB;
        public void setNewIB(boolean in) {
            isNewIB = in;
        }
        /**
         * Set by the CLARIFICATION_2 answer; it picks the _IB_V3 variant of most later steps.
         */
        public boolean isIBv3;
        public boolean isIBv3() {
            return isIBv3;
        }
        /**
         * Holds the connector step chosen on CLARIFICATION_3 and stays null until then;
         * POWER_ADAPTER steps jump straight to it.
         */
        public InstallationStep stepForConnectionType;
        /**
         * Set by the CLARIFICATION_4 answer; it decides whether a telephony subscription screen
         * comes before the WLAN connect screen.
         */
        public boolean isFixedSubscription;
    }
    public InstallationUserChosenData userChoice = new InstallationUserChosenData();
    /**
     * Replaces the whole object, so every answer returns to false or null rather than being
     * cleared field by field.
     */
    public final void resetUserChoice () {
        this.userChoice = new InstallationUserChosenData();
    }

    /**
     * Holds only steps reached through advanceToStep; goBack pops from the end and goToStep
     * redisplays without appending.
     */
    public List<InstallationStep> stepHistory = new ArrayList<>();
    /**
     * Compared in showStep to ignore repeat requests; getNextStep, openHelpLink and onNextClicked
     * also branch on it.
     */
    public InstallationStep currentStep;
    /**
     * Recomputed on every showStep; the clarification and Next listeners read it at click time
     * rather than capturing a copy.
     */
    public InstallationStep nextStep;
    /**
     * This method assigns it only on the plain replacement path of showStep, where the old view is
     * removed before the new one is added.
     */
    public View currentView;

    /**
     * Shared instances, attached to every TelephonySubView and ConnectionWlanTypeView link
     * respectively.
     */
    public OnClickListener registrationClickListener = view -> advanceToStep(InstallationStep.REGISTRATION_MODE);
    public OnClickListener accessDataClickListener = view -> advanceToStep(InstallationStep.ACCESS_DATA);

    /**
     * Each animation is loaded once per wizard; showStep swaps in a fresh ScreenAnimationListener
     * before every animated change.
     */
    public Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.in_from_bottom);
    public Animation slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.out_to_bottom);
    /**
     * Counts down 10 * 60 * 1000 = 600000 ms, which is ten minutes, ticking every 1000 ms. Because
     * one timer lives for the whole wizard, revisiting PLEASE_WAIT_COUNTER continues the same
     * countdown instead of restarting it.
     */
    public CounterTimer counterTimer = new InstallationCountdownTimer(this, 10 * 60 * 1000, 1000);

    public WelcomeIBInstallationWizard(Context context) {
        super(context);
        // All three constructors reset the analytics stack, so each newly built wizard starts from
        // a fresh base page pair.
        initAnalytics();
    }

    public WelcomeIBInstallationWizard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnalytics();
    }

    public WelcomeIBInstallationWizard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnalytics();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Discards any answers from an earlier run once the views are bound.
        resetUserChoice();
    }

    public void setCommunicationInterface(WelcomeActivity.WizardCommunication communicationInterface) {
        this.communicationInterface = communicationInterface;
    }

    /**
     * Navigate to the given step without adding it to history
     * @param step step to display
     */
    public void goToStep(InstallationStep step){
        // Going back pops one tracked page instead of pushing one, which keeps the analytics stack
        // in step with stepHistory.
        resetAnalyticsSession();
        showStep(step, false);
    }

    public void advanceToStep(InstallationStep step){
        // Same-step requests are not tracked, and showStep ignores them too, so the call then has
        // no visible effect.
        if (currentStep != step) {
            trackStep(step);
        }
        showStep(step, true);
    }

    public void openPasswordSetup() {
        Bundle bundle = new Bundle();
        // The password screen is started with request code 0 and reads these flags to choose its
        // installation layout and the box version.
        bundle.putBoolean("SET_INSTALLATION_VIEW_KEY", true);
        bundle.putBoolean("SET_INSTALLATION_VIEW_IB_V3", userChoice.isIBv3());
        NavigationUtils.startActivityForResult(SetInternetBoxPasswordActivity.class, bundle, 0);
    }

    /**
     * Chooses the connection route from two facts: whether the box is new and whether the device
     * is on the box WLAN (hasDeviceInfo). For a new box on the WLAN it starts a connection; a
     * replacement with a loaded session reconnects over the WLAN, or goes home otherwise; a
     * replacement without a session on the WLAN hands over to the login flow. Every remaining case
     * shows the not-on-WLAN dialog.
     */
    public final void finishConnectionSetup() {

        final InternetBoxApplication app = AppAccessor.getApp();

        boolean onWlan = app.hasDeviceInfo();

        if (userChoice.isNewIB()) { // new internet box installation
            if (onWlan) {
                AppAccessor.getCurrentActivity().showProgress();
                app.startConnection(new WizardCallbackListener(this));
            } else {
                DialogFactory.showNotOnWlanDialog();
            }
        } else {
            // In this branch the progress indicator is shown even when the WLAN check below leads
            // to navigateToHome.
            if (app.isStateLoaded()) { // local session mode
                AppAccessor.getCurrentActivity().showProgress();

                // local session tracking
                NavigationTracker.resetNavigation();

                if (onWlan) {
                    // The old local session is dropped before reconnecting, so the listener
                    // receives state from the replaced box.
                    app.clearLocalSession();
                    InternetBoxConnectionManager internetBoxConnectionManager = app.getStateObservable();
                    internetBoxConnectionManager.connectWithCallback(new WelcomeInstallationListener(this, app, internetBoxConnectionManager));
                } else {
                    navigateToHome();
                }
            } else if (onWlan) { // open login
                NavigationTracker.resetNavigation();
                communicationInterface.onInstallationStart();
            } else {
                DialogFactory.showNotOnWlanDialog();
            }
        }
    }

    public final void navigateToHome() {
        AppAccessor.getApp().startConnection(DefaultWizardListener.instance);
    }

    /**
     * Backs the grey button, whose meaning depends on the screen. On the counter it opens LED
     * troubleshooting for the chosen box version, on the WLAN screens it opens the system Wi-Fi
     * settings, and on two other steps it opens a web link. Other steps ignore it.
     */
    public void openHelpLink() {
        if (InstallationStep.PLEASE_WAIT_COUNTER.equals(currentStep)) {
            advanceToStep(userChoice.isIBv3() ? InstallationStep.LED_TROUBLESHOOTING_IB_V3 : InstallationStep.LED_TROUBLESHOOTING);
        } else if (InstallationStep.CONNECT_WLAN_NEW_IB.equals(currentStep) || InstallationStep.CONNECT_WLAN_REPLACE_IB.equals(currentStep)) {
            getContext().startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        } else if (InstallationStep.ACCESS_DATA.equals(currentStep)) {
            NavigationUtils.openUrl(AppHolder.getString(R.string.IBInstallationAccessDataSetupLoginButtonLink));
        } else if (InstallationStep.INSTALLATION_START.equals(currentStep)) {
            NavigationUtils.openUrl(AppHolder.getString(R.string.IBDiscoverInternetBoxLink));
        }
    }

    public final void initAnalytics() {
        if (!NavigationTracker.isStackEmpty()) {
            NavigationTracker.clearStack();
        }

        // If the current tracking path starts with the login page string, the wizard is treated as
        // opened from login; otherwise it is tracked under the Internet section.
        if (AppImmersionTrackingHelper.getPath().startsWith(AppHolder.getString(R.string.analytics_Login))) {
            NavigationTracker.pushPage(R.string.analytics_Login, false);
            NavigationTracker.pushPage(R.string.analytics_IBInstallation, false);
        } else {
            NavigationTracker.pushPage(R.string.analytics_Internet, false);
            NavigationTracker.pushPage(R.string.analytics_InternetBox, false);
        }
    }

    /**
     * Builds a throwaway instance of the step's screen only to read its analytics id, so each
     * tracked step constructs its view twice.
     */
    public final int getAnalyticsPath(InstallationStep step) {
        BaseWelcomeScreenView view = step.screenFactory.apply(getContext());
        return view.getAnalyticsPath();
    }

    public final void trackStep(InstallationStep step) {
        int resId = getAnalyticsPath(step);
        // The second argument is true only for the three clarification analytics ids listed in
        // isAnalyticsClarificationStep.
        NavigationTracker.pushPageAndUpdate(resId, isAnalyticsClarificationStep(resId));
    }

    public final void resetAnalyticsSession(){
        // Pops one page from the navigation tracker.
        NavigationTracker.goBack();
    }

    public final boolean isAnalyticsClarificationStep(int analyticsId){
        return (analyticsId == R.string.analytics_IBInstallationStep_Clarification1 ||
                analyticsId == R.string.analytics_IBInstallationStep_Clarification2 ||
                analyticsId == R.string.analytics_IBInstallationStep_Clarification3);
    }

    /**
     * Countdown base class; the running flag keeps startCounter from restarting a timer that is
     * already counting.
     */
    public abstract class CounterTimer extends CountDownTimer {

        public CounterView counterView;
        public boolean running = false;
        /**
         * Stays 0 until a subclass updates it, so a CounterView shown before the first update gets
         * 0.
         */
        @Getter
        public long remainingMillis;

        public CounterTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void startCounter(){
            // Repeated calls while running do nothing, so re-entering the counter screen keeps the
            // original deadline.
            if (!running){
                running = true;
                start();
            }
        }

        public void setCounterView(CounterView counterView) {
            this.counterView = counterView;
        }

        @Override
        public final void onFinish() {
            // Clearing the flag here is what lets a later startCounter run the countdown again.
            running = false;
        }
    }

    /**
     * Displays given step, optionally adding it to the history.
     * If either the given screen or the current one is modal, the screens are animated;
     * otherwise the given screen replaces the current one.
     *
     * This method also sets following listeners:
     * - BACK button listener:
     * back button
     * close button on modals
     * - NEXT/Help button:
     * next button
     * help button
     * - SPECIFIC VIEW CLICK LISTENERS:
     * fixed click
     * first type click
     * etc
     * @param step step to display
     * @param addToHistory whether the step is added to the history
     */
    public final void showStep(InstallationStep step, boolean addToHistory){

        // Repeating the current step is ignored before any history or view change;
        // advanceToStep(currentStep) from a passive screen ends here.
        if (currentStep == step){
            Log.d(this, "<ENCODED>Aevmaec8inz413ac+VL/HVzNwieArSWHlMOzp+hYfERtQqhsN8V8x280V+6XJf+mZtY3BxDdIfocj5JcPjB1JzXZa2xCk5Fe/JjnWJr+4NM=</ENCODED>");
            return;
        }

        // Must be set before getNextStep, which switches on currentStep.
        currentStep = step;

        if (addToHistory){
            stepHistory.add(currentStep);
        }

        // Each call creates a new screen instance, so no view is reused between visits.
        BaseWelcomeScreenView nextScreen = currentStep.screenFactory.apply(getContext());

        // Computed when the screen is shown. For CLARIFICATION_4 this is after CLARIFICATION_3 has
        // stored the connector, so the package step can already be chosen.
        nextStep = getNextStep(userChoice);

        if (nextScreen instanceof ClarificationView){
            ClarificationView view = (ClarificationView) nextScreen;

            if (currentStep == InstallationStep.CLARIFICATION_1) {
                // new IB or replacement?
                view.setOnFirstTypeClicked(isFirstType -> {
                    userChoice.setNewIB(isFirstType);
                    advanceToStep(nextStep);
                });
            } else if (currentStep == InstallationStep.CLARIFICATION_2){
                // IBv3 or old?
                view.setOnCellClick(cell -> {
                    NavigationTracker.pushPage(cell.getAnalyticsResId(), false);
                    // The cell is cast to the grid's option type; its selected flag becomes the
                    // box-version answer.
                    userChoice.setIBv3(((ClarificationGridViewAdapter.FixedNetworkOptionData)cell).isSelected());
                    advanceToStep(nextStep);
                });
            } else if (currentStep == InstallationStep.CLARIFICATION_3){
                // which connector type?
                view.setOnCellClick(cell -> {
                    NavigationTracker.pushPage(cell.getAnalyticsResId(), false);
                    // Each connector cell carries two steps, the first for an older box and the
                    // second for an IBv3, so the earlier answer picks which one is stored.
                    userChoice.setStepForConnectionType(userChoice.isIBv3() ? ((ClarificationGridViewAdapter.ConnectorTypeData) cell).getSecondConnector() : ((ClarificationGridViewAdapter.ConnectorTypeData) cell).getFirstConnector());
                    advanceToStep(nextStep);
                });
                // A row tap opens the WHAT_CONNECTION help screen and pushes it onto history like
                // any other forward step.
                view.setOnRowClick(row -> showWhatConnection());
            } else if (currentStep == InstallationStep.CLARIFICATION_4){
                // is fixed subscription?
                view.setOnCellClick(cell -> {
                    NavigationTracker.pushPage(cell.getAnalyticsResId(), false);
                    userChoice.setFixedSubscription(((ClarificationGridViewAdapter.SubscriptionOptionData)cell).isSelected());
                    advanceToStep(nextStep);
                });
            }
        } else if (nextScreen instanceof CounterView){
            CounterView counterView = (CounterView) nextScreen;
            counterView.setOnLinkClickListener(view -> advanceToStep(userChoice.isIBv3() ? InstallationStep.LED_INFO_IB_V3 : InstallationStep.LED_INFO));

            // Seeds the display with the shared timer's remaining time before attaching the view,
            // so a revisit shows the countdown still in progress.
            counterView.setTime(counterTimer.getRemainingMillis());
            counterView.restartAnimation();

            counterTimer.setCounterView(counterView);
            counterTimer.startCounter();
        } else if (nextScreen instanceof TelephonySubView) {
            TelephonySubView view = (TelephonySubView) nextScreen;
            view.setOnLinkClickListener(registrationClickListener);
        } else if (nextScreen instanceof ConnectionWlanTypeView) {
            final ConnectionWlanTypeView view = (ConnectionWlanTypeView) nextScreen;
            view.setOnLinkClickListener(accessDataClickListener);
        }

        if (nextScreen != null) {
            // The first listener always goes back. The second closes a modal by going back, but on
            // a normal screen it asks for confirmation before cancelling the installation.
            nextScreen.setBackAndRightClickListeners(view -> goBack(), view -> {
                if (nextScreen instanceof WelcomeModalView) {
                    goBack();
                } else {
                       DialogFactory.showStopInstallationDialog(v -> {
                            WelcomeActivity.WizardCommunication com = communicationInterface;
                            if (com != null){
                                com.onInstallationCancel();
                                // Navigation is reset only when an interface is present to receive
                                // the cancel.
                                NavigationTracker.resetNavigation();
                            }
                        });
                }
            });

            nextScreen.setNextAndGreyClickListeners(view -> onNextClicked(), view -> openHelpLink());

            // The slide animations run when either the incoming or the outgoing screen is modal;
            // two plain screens simply swap.
            if (nextScreen instanceof WelcomeModalView || (currentView != null && currentView instanceof WelcomeModalView)){
                ScreenAnimationListener animationListener = new ScreenAnimationListener(this, nextScreen);
                slideInAnimation.setAnimationListener(animationListener);
                slideOutAnimation.setAnimationListener(animationListener);
                int count = baseScreenContainer.getChildCount();
                // A forward move adds the new screen on top. Going back inserts it one below the
                // top so the modal stays visible while it slides out: with children [screen,
                // modal] and count 2, the new view goes in at index 1, giving [screen, newScreen,
                // modal].
                int index = addToHistory ? count : count - 1;

                baseScreenContainer.addView(nextScreen, index);

                // Only a modal opened forward slides in, and only a return to a plain
                // WelcomeScreenView slides the current view out; other combinations are added with
                // no animation here.
                if (addToHistory && nextScreen instanceof WelcomeModalView){
                    nextScreen.startAnimation(slideInAnimation);
                } else if (!addToHistory && nextScreen instanceof WelcomeScreenView){
                    if (currentView != null) {
                        currentView.startAnimation(slideOutAnimation);
                    }
                }
            } else {
                if (currentView != null){
                    baseScreenContainer.removeView(currentView);
                }
                baseScreenContainer.addView(nextScreen);
                currentView = nextScreen;
            }
        }
    }

    /**
     * OnClick default listener for NEXT button
     */
    public void onNextClicked(){
        // On the two WLAN screens Next sets an app flag before finishing setup, and on ACCESS_DATA
        // it opens a link. Everywhere else it advances to nextStep, which for passive steps equals
        // currentStep and is therefore ignored by showStep.
        if (InstallationStep.CONNECT_WLAN_NEW_IB.equals(currentStep)) {
            AppAccessor.getApp().setVoipFlag(true);
            finishConnectionSetup();
        } else if (InstallationStep.CONNECT_WLAN_REPLACE_IB.equals(currentStep)) {
            final InternetBoxApplication app = AppAccessor.getApp();
            app.setSecondaryFlag(true);
            finishConnectionSetup();
        } else if (InstallationStep.ACCESS_DATA.equals(currentStep)) {
            NavigationUtils.openUrl(AppHolder.getString(R.string.IBInstallationAccessDataCustomerCenterButtonLink));
        } else {
            advanceToStep(nextStep);
        }
    }

    public boolean isFirstStep(){
        // True for zero or one recorded entries, meaning no earlier step to return to.
        return stepHistory.size() <= 1;
    }

    /**
     * Removes the current step from history and displays the previous one as active.
     * If currently showing step was the first one, close wizard.
     */
    public void goBack(){

        // Pops the entry for the screen being left. For example, history [START, C1, C2] becomes
        // [START, C1] and C1 is shown again through goToStep, which does not re-add it; history
        // [START] becomes empty and the installation is cancelled.
        if (!stepHistory.isEmpty()) {
            stepHistory.remove(stepHistory.size() - 1);
        }

        if (!stepHistory.isEmpty()) {
            goToStep(stepHistory.get(stepHistory.size() - 1));
        } else {
            communicationInterface.onInstallationCancel();
        }
    }

    /**
     * Picks the step after the counter. A replacement box first gets DEINSTALLATION_OLD_IB, and
     * the currentStep check sends the call made from that screen past it. After that, a fixed
     * subscription gets the telephony screen that matches the stored connector, and anything else
     * goes to the WLAN connect screen.
     */
    private InstallationStep getStepForFixedSubscriptionType() {
        if (!userChoice.isNewIB() && InstallationStep.PLEASE_WAIT_COUNTER.equals(currentStep)) {
            return InstallationStep.DEINSTALLATION_OLD_IB;
        } else if (userChoice.isFixedSubscription()) { // Telephony screen
            // Fiber and digital connectors map to their own telephony screens. TT83, RJ45 and
            // VIERPOL in either version fall to the default, which uses isIBv3 to choose between
            // the two OTHER screens.
            switch (userChoice.getStepForConnectionType()) {
                case FIBER_CONNECTION_1: {
                    return InstallationStep.TELEPHONY_SUBSCR_FIBER;
                }
                case FIBER_CONNECTION_1_IB_V3: {
                    return InstallationStep.TELEPHONY_SUBSCR_FIBER_IB_V3;
                }
                case DIGITAL_CONNECTION: {
                    return InstallationStep.TELEPHONY_SUBSCR_DIGITAL;
                }
                case DIGITAL_CONNECTION_IB_V3: {
                    return InstallationStep.TELEPHONY_SUBSCR_DIGITAL_IB_V3;
                }
                default:
                    return userChoice.isIBv3() ? InstallationStep.TELEPHONY_SUBSCR_OTHER_IB_V3 : InstallationStep.TELEPHONY_SUBSCR_OTHER;
            }
        } else { // Customer Wlan Connect Screen
            return userChoice.isNewIB() ? InstallationStep.CONNECT_WLAN_NEW_IB : InstallationStep.CONNECT_WLAN_REPLACE_IB;
        }
    }
    /**
     * Defines which step follows the current one, based on the user's choices.
     * @param data choices made by the user so far
     * @return the next step, or the current one if there is none
     */
    public final InstallationStep getNextStep(InstallationUserChosenData data){
        // Example for a new IBv3 on fiber with a fixed subscription: START, C1, C2, C3, C4,
        // PACKAGE_FIBER_IB_V3, POSITIONING_IB_V3, POWER_ADAPTER_IB_V3, FIBER_CONNECTION_1_IB_V3,
        // FIBER_CONNECTION_2_IB_V3, SWITCH_ON_FIBER_IB_V3, PLEASE_WAIT_COUNTER,
        // TELEPHONY_SUBSCR_FIBER_IB_V3, CONNECT_WLAN_NEW_IB. A replacement adds REPLACE_IB after
        // the package step and DEINSTALLATION_OLD_IB after the counter.
        switch (currentStep) {
            case INSTALLATION_START:
                return InstallationStep.CLARIFICATION_1;
            case CLARIFICATION_1:
                return InstallationStep.CLARIFICATION_2;
            case CLARIFICATION_2:
                return InstallationStep.CLARIFICATION_3;
            case CLARIFICATION_3:
                return InstallationStep.CLARIFICATION_4;
            case CLARIFICATION_4: {
                final InstallationStep connectionType = data.getStepForConnectionType();
                // Only the two fiber connectors lead to a fiber package; every other connector,
                // digital included, gets a copper package for the chosen version.
                if (InstallationStep.FIBER_CONNECTION_1_IB_V3.equals(connectionType)) {
                    return InstallationStep.PACKAGE_FIBER_IB_V3;
                } else if (InstallationStep.FIBER_CONNECTION_1.equals(connectionType)) {
                    return InstallationStep.PACKAGE_FIBER;
                } else if (data.isIBv3()) {
                    return InstallationStep.PACKAGE_COPPER_IB_V3;
                } else {
                    return InstallationStep.PACKAGE_COPPER;
                }
            }
            case PACKAGE_COPPER:
            case PACKAGE_FIBER:
                // A replacement box goes through REPLACE_IB, which then returns to the positioning
                // screen for its version.
                return data.isNewIB() ? InstallationStep.POSITIONING : InstallationStep.REPLACE_IB;
            case PACKAGE_COPPER_IB_V3:
            case PACKAGE_FIBER_IB_V3:
                return data.isNewIB() ? InstallationStep.POSITIONING_IB_V3 : InstallationStep.REPLACE_IB;
            case REPLACE_IB:
                return data.isIBv3() ? InstallationStep.POSITIONING_IB_V3 : InstallationStep.POSITIONING;
            case POSITIONING:
                return InstallationStep.POWER_ADAPTER;
            case POSITIONING_IB_V3:
                return InstallationStep.POWER_ADAPTER_IB_V3;
            case POWER_ADAPTER:
            case POWER_ADAPTER_IB_V3:
                return data.getStepForConnectionType(); // in case the user goes back to here, the next step is still known
            case FIBER_CONNECTION_1:
                return InstallationStep.FIBER_CONNECTION_2;
            case FIBER_CONNECTION_1_IB_V3:
                return InstallationStep.FIBER_CONNECTION_2_IB_V3;
            case FIBER_CONNECTION_2:
                return InstallationStep.SWITCH_ON_FIBER;
            case FIBER_CONNECTION_2_IB_V3:
                return InstallationStep.SWITCH_ON_FIBER_IB_V3;
            case TT83_CONNECTION:
            case RJ45_CONNECTION:
            case VIERPOL_CONNECTION:
            case DIGITAL_CONNECTION:
                return InstallationStep.SWITCH_ON_COPPER;
            case TT83_CONNECTION_IB_V3:
            case RJ45_CONNECTION_IB_V3:
            case VIERPOL_CONNECTION_IB_V3:
            case DIGITAL_CONNECTION_IB_V3:
                return InstallationStep.SWITCH_ON_COPPER_IB_V3;
            case SWITCH_ON_COPPER:
            case SWITCH_ON_FIBER:
            case SWITCH_ON_COPPER_IB_V3:
            case SWITCH_ON_FIBER_IB_V3:
                return InstallationStep.PLEASE_WAIT_COUNTER;
            // Dynamic branching:
            case PLEASE_WAIT_COUNTER: {
                return getStepForFixedSubscriptionType();
            }
            case DEINSTALLATION_OLD_IB: {
                return getStepForFixedSubscriptionType();
            }
            case TELEPHONY_SUBSCR_FIBER:
            case TELEPHONY_SUBSCR_OTHER:
            case TELEPHONY_SUBSCR_DIGITAL:
            case TELEPHONY_SUBSCR_FIBER_IB_V3:
            case TELEPHONY_SUBSCR_OTHER_IB_V3:
            case TELEPHONY_SUBSCR_DIGITAL_IB_V3: {
                return data.isNewIB() ? InstallationStep.CONNECT_WLAN_NEW_IB : InstallationStep.CONNECT_WLAN_REPLACE_IB;
            }
            // Passive screens:
            case REGISTRATION_MODE:
            case CONNECT_WLAN_NEW_IB:
            case CONNECT_WLAN_REPLACE_IB:
            case ACCESS_DATA: {
                return currentStep;
            }
            // Steps with no successor, such as LED_INFO or WHAT_CONNECTION, return themselves, so
            // Next on them has no effect and the user leaves them with Back.
            default:
                return currentStep;
        }
    }

    public void showWhatConnection(){
        advanceToStep(InstallationStep.WHAT_CONNECTION);
    }

    /**
     * Each constant owns a factory for its screen. Declaration order does not drive the flow;
     * getNextStep does.
     */
    public enum InstallationStep {

        INSTALLATION_START(InstallationStartView::new),
        CLARIFICATION_1(ctx -> new ClarificationView(ctx, ClarificationView.ClarificationType.CLARIFICATION_1)),
        CLARIFICATION_2(ctx -> new ClarificationView(ctx, ClarificationView.ClarificationType.CLARIFICATION_2)),
        WHAT_CONNECTION(WhatConnectionView::new),
        CLARIFICATION_3(ctx -> new ClarificationView(ctx, ClarificationView.ClarificationType.CLARIFICATION_3)),
        CLARIFICATION_4(ctx -> new ClarificationView(ctx, ClarificationView.ClarificationType.CLARIFICATION_4)),
        PACKAGE_FIBER(ctx -> new PackageView(ctx, PackageView.PackageType.FIBER)),
        PACKAGE_COPPER(ctx -> new PackageView(ctx, PackageView.PackageType.COPPER)),
        PACKAGE_FIBER_IB_V3(ctx -> new PackageView(ctx, PackageView.PackageType.FIBER_IB_V3)),
        PACKAGE_COPPER_IB_V3(ctx -> new PackageView(ctx, PackageView.PackageType.COPPER_IB_V3)),
        REPLACE_IB(ReplaceIBView::new),
        POSITIONING(ctx -> new PositioningView(ctx, PositioningView.BoxVersion.OTHER)),
        POSITIONING_IB_V3(ctx -> new PositioningView(ctx, PositioningView.BoxVersion.IB_V3)),
        POWER_ADAPTER(ctx -> new PowerAdapterView(ctx, PowerAdapterView.AdapterType.OTHER)),
        POWER_ADAPTER_IB_V3(ctx -> new PowerAdapterView(ctx, PowerAdapterView.AdapterType.IB_V3)),
        FIBER_CONNECTION_1(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.FIBER_1)),
        FIBER_CONNECTION_2(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.FIBER_2)),
        TT83_CONNECTION(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.TT83)),
        RJ45_CONNECTION(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.RJ45)),
        VIERPOL_CONNECTION(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.VIERPOL)),
        DIGITAL_CONNECTION(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.DIGITAL)),
        FIBER_CONNECTION_1_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.FIBER_1_IB_V3)),
        FIBER_CONNECTION_2_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.FIBER_2_IB_V3)),
        TT83_CONNECTION_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.TT83_IB_V3)),
        RJ45_CONNECTION_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.RJ45_IB_V3)),
        VIERPOL_CONNECTION_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.VIERPOL_IB_V3)),
        DIGITAL_CONNECTION_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.ConnectionType.DIGITAL_IB_V3)),
        SWITCH_ON_FIBER(ctx -> new SwitchOnView(ctx, SwitchOnView.ConnectionType.FIBER)),
        SWITCH_ON_COPPER(ctx -> new SwitchOnView(ctx, SwitchOnView.ConnectionType.COPPER)),
        SWITCH_ON_FIBER_IB_V3(ctx -> new SwitchOnView(ctx, SwitchOnView.ConnectionType.FIBER_IB_V3)),
        SWITCH_ON_COPPER_IB_V3(ctx -> new SwitchOnView(ctx, SwitchOnView.ConnectionType.COPPER_IB_V3)),
        PLEASE_WAIT_COUNTER(CounterView::new),
        LED_INFO(ctx -> new LedBehaviourHolder(ctx, LedBehaviourHolder.BoxVersion.OTHER)),
        LED_INFO_IB_V3(ctx -> new LedBehaviourHolder(ctx, LedBehaviourHolder.BoxVersion.IB_V3)),
        LED_TROUBLESHOOTING(ctx -> new TroubleshootingHolder(ctx, TroubleshootingHolder.ViewVariant.OTHER)),
        LED_TROUBLESHOOTING_IB_V3(ctx -> new TroubleshootingHolder(ctx, TroubleshootingHolder.ViewVariant.IB_V3)),
        DEINSTALLATION_OLD_IB(DeinstallationView::new),
        TELEPHONY_SUBSCR_FIBER(ctx -> new TelephonySubView(ctx, TelephonySubView.SubscriptionType.FIBER)),
        TELEPHONY_SUBSCR_OTHER(ctx -> new TelephonySubView(ctx, TelephonySubView.SubscriptionType.OTHER)),
        TELEPHONY_SUBSCR_DIGITAL(ctx -> new TelephonySubView(ctx, TelephonySubView.SubscriptionType.DIGITAL)),
        TELEPHONY_SUBSCR_FIBER_IB_V3(ctx -> new TelephonySubView(ctx, TelephonySubView.SubscriptionType.FIBER_IB_V3)),
        TELEPHONY_SUBSCR_OTHER_IB_V3(ctx -> new TelephonySubView(ctx, TelephonySubView.SubscriptionType.OTHER_IB_V3)),
        TELEPHONY_SUBSCR_DIGITAL_IB_V3(ctx -> new TelephonySubView(ctx, TelephonySubView.SubscriptionType.DIGITAL_IB_V3)),
        REGISTRATION_MODE(RegistrationView::new),
        CONNECT_WLAN_NEW_IB(ctx -> new ConnectionWlanTypeView(ctx, ConnectionWlanTypeView.WlanConnectionType.NEW)),
        CONNECT_WLAN_REPLACE_IB(ctx -> new ConnectionWlanTypeView(ctx, ConnectionWlanTypeView.WlanConnectionType.REPLACE)),
        ACCESS_DATA(AccessDataView::new);

        /**
         * Applied by showStep and getAnalyticsPath; every application constructs a new view for
         * the given context.
         */
        public androidx.arch.core.util.Function<Context, BaseWelcomeScreenView> screenFactory;

        InstallationStep(androidx.arch.core.util.Function<Context, BaseWelcomeScreenView> screenFactory) {
            this.screenFactory = screenFactory;
        }
    }
}
