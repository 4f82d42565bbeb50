/*
 * Builds and shows the app's dialogs from static helpers, taking strings, the current activity and
 * the context from AppHolder. Text dialogs pass from resource ids through createMessageDialog and
 * createDialog into createTextBuilder, which starts from newActivityDialogBuilder, so each one
 * gets the current activity and the shared fonts. Warning dialogs instead pack a
 * WarningDialogContent and hand it to WarningDialog.obtain. Dialogs that belong to a screen go
 * through showActivityDialog to the active BaseActivity. One progress dialog at a time is tracked
 * in the static currentDialog: showAsCurrentDialog replaces it, dismissCurrentDialog clears it and
 * updateDownloadProgress moves its bar.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.internal.MDButton;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.dialog.APProgressDialog;
import com.dorvovex.internetbox.dialog.EditTextDialog;
import com.dorvovex.internetbox.dialog.FakeProgressDialog;
import com.dorvovex.internetbox.dialog.IntermediateProgressDialog;
import com.dorvovex.internetbox.dialog.LoginDialog;
import com.dorvovex.internetbox.dialog.MigrationDialog;
import com.dorvovex.internetbox.dialog.MigrationLoadingDialog;
import com.dorvovex.internetbox.dialog.OnboardingDialog;
import com.dorvovex.internetbox.dialog.ReminderDialog;
import com.dorvovex.internetbox.dialog.ValidatingEditTextDialog;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.AcceptListener;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import com.afollestad.materialdialogs.MaterialDialog;
import permissions.dispatcher.PermissionRequest;
import app.ringtone.dialog.RingtoneDialog;
import app.callbacks.ItemCallback;
import app.callbacks.DialogDismisser;
import app.core.NavigationTracker;
import app.dialogs.AppUpdateDialog;
import app.dialogs.ConfirmationDialog;
import app.dialogs.CopyContactsFailedDialog;
import app.dialogs.ImportantMessageDialog;
import app.dialogs.SimpleMessageDialog;
import app.dialogs.SingleChoiceDialog;
import app.dialogs.TermsAndConditionsDialog;
import app.dialogs.VideoRecordingConsentDialog;
import app.dialogs.WarningDialogContent;
import app.ui.callback.ScreenHost;

/**
 * Extends BaseDialogUtils so its showDialog can show dialogs built here. All members are static,
 * and the only shared state is currentDialog.
 */
public class DialogFactory extends BaseDialogUtils {

    /**
     * The one progress dialog the class tracks. showAsCurrentDialog and the three-argument
     * showProgressDialog write it, dismissCurrentDialog sets it to null, and
     * updateDownloadProgress reads it. Because it is static and public, every caller shares it, so
     * showing a new tracked dialog closes the previous one.
     */
    public static MaterialDialog currentDialog;

    /**
     * Sets the tracked dialog's bar to the fraction per of its maximum and, when message is true,
     * rewrites its text with the whole percentage. For example, with a maximum of 100 and per
     * 0.456 the bar goes to 46 and the text is formatted with 46. The percentage comes from per
     * alone, so it stays in the 0 to 100 range even when the maximum is different. Nothing happens
     * unless a tracked dialog is showing.
     */
    public static void updateDownloadProgress(ScreenHost screen, double per, boolean message) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.setProgress((int) Math.round(currentDialog.getMaxProgress() * per));
            if (message) {
                currentDialog.setContent(
                        String.format(
                                AppHolder.getString(R.string.DownloadingFile),
                                (int) Math.round(per * 100)
                        )
                );
            }
            // When the bar reaches its maximum, for example per 1.0 on a 100-step bar, the host
            // screen is asked to refresh. The dialog itself stays open here.
            if (currentDialog.getCurrentProgress() == currentDialog.getMaxProgress())
                screen.refreshScreen();
        }
    }

    /**
     * Gets the update dialog bound to acceptListener and shows it at once, with no check for an
     * active activity.
     */
    public static void showAcceptDialog(AcceptListener acceptListener) {

        AppUpdateDialog newInstance = AppUpdateDialog.getInstance(acceptListener);
        newInstance.show();
    }

    /**
     * Hands a built dialog to the current BaseActivity, which shows and holds it. When no activity
     * is active the dialog is dropped without any error. The cast assumes the active activity
     * extends BaseActivity.
     */
    public static void showActivityDialog(MaterialDialog builder) {
        if (AppHolder.isCurrentActivityActive()) {
            ((BaseActivity) AppHolder.getCurrentActivity())
                    .attachDialog(builder);
        }
    }

    /**
     * The previous tracked dialog is dismissed before the new one is stored. This keeps at most
     * one tracked dialog on screen; otherwise the old one would stay visible with no reference
     * left to close it.
     */
    public static void showAsCurrentDialog(MaterialDialog builder) {
        dismissCurrentDialog();
        currentDialog = builder;
        builder.show();
    }

    /**
     * Formats the link text into the description and turns the matching text into a water_blue
     * span backed by LinkSpan. The result is shown in a warning dialog with a Done button and 0 as
     * the second label id.
     */
    public static void showPasswordRecoveryDialog(View.OnClickListener listener) {
        String recoveryDescription = AppHolder.getString(R.string.PleaseActivatePasswordRecovery);
        String url = AppHolder.getString(R.string.internetbox_uri);
        CharSequence message = CharSequenceUtils.applyLinkToText(
                String.format(recoveryDescription, url),
                url, url, R.color.water_blue, new LinkSpan(url)
        );
        // enableLinkMovement is called on the returned dialog so that taps on the span reach
        // LinkSpan.
        createWarningDialog(R.string.FunctionDisabled, WarningDialogContent.WarningType.NONE, message,
                R.string.txtDone, 0, listener).enableLinkMovement();
    }

    /**
     * Goes through the String overload of showMessageDialog with RefreshOnShowCallback as the
     * button callback. That path ends in the four-argument overload, so the dialog appears only
     * while an activity is active.
     */
    public static void showSessionExpiredDialog() {
        showMessageDialog(
                AppHolder.getString(R.string.warning),
                AppHolder.getString(R.string.session_expired),
                new RefreshOnShowCallback());
    }

    /**
     * Runs only while an activity is active. It shows the important message and then asks that
     * activity to prepare its layout again.
     */
    public static void showHaEngineError() {
        if (AppHolder.isCurrentActivityActive()) {
            BaseActivity baseActivity = (BaseActivity) AppHolder.getCurrentActivity();
            ImportantMessageDialog.showMessage(R.string.HAEngineProblemOccured);
            baseActivity.onPrepareLayout();
        }
    }

    /**
     * Uses the one-argument showProgressDialog defaults, so the user cannot cancel the dialog.
     */
    public static void showLoadingDialog() {
        showProgressDialog(AppHolder.getString(R.string.Loading));
    }

    /**
     * Passes closeOnHide true, so FinishActivityCallback receives the activity that was current at
     * call time with that flag set.
     */
    public static void showPermissionDeniedDialog() {
        showPermissionNeverAskDialog(true);
    }

    /**
     * The confirm text is placed as the message of an untitled dialog whose buttons are handled by
     * LogoutDialogCallback.
     */
    public static void showConfirmDisconnectDialog() {
        showConfirmDialog(R.string.ConfirmDisconnect, R.string.Disconnect);
    }

    /**
     * Informational warning with a Done button and no listener. It is returned after show so the
     * caller can close it.
     */
    public static WarningDialog showNotOnWlanDialog() {
        WarningDialog warningDialog = WarningDialog.obtain(
                new WarningDialogContent(R.string.NotOnWLAN, WarningDialogContent.WarningType.INFO,
                        AppHolder.getString(R.string.InternetBoxNotFoundDesc),
                        AppHolder.getString(R.string.Done),
                        null)
        );
        warningDialog.show();
        return warningDialog;
    }

    /**
     * Untitled message with an OK button, shown only while an activity is active.
     */
    public static void showAlertDialog(String text) {
        showMessageDialog(null, text);
    }

    /**
     * Shown at once with the host as callback. No activity check is made here.
     */
    public static void showMigrationLoadingDialog(MigrationDialog.MigrationHost callback) {
        MigrationLoadingDialog
                .create(callback)
                .show();
    }

    /**
     * dismissQuietly skips a dialog that is not showing and logs any failure. The reference is
     * then cleared in every case, so a stale dialog is never reused or updated.
     */
    public static void dismissCurrentDialog() {
        if (currentDialog != null) {
            dismissQuietly(currentDialog);
        }
        currentDialog = null;
    }

    /**
     * blockingFirst waits on the calling thread until AppHolder's activity stream emits, so the
     * builder is always bound to an activity. If no activity ever arrives, that thread stays
     * blocked. The bold and semilight fonts are passed to typeface in that order.
     */
    public static MaterialDialog.Builder newActivityDialogBuilder() {
        Activity currentActivity
                = AppHolder.observeCurrentActivity().blockingFirst();
        MaterialDialog.Builder customDialogBuilder = new MaterialDialog.Builder(currentActivity);
        Typeface positive = TypefaceUtils.getTypeface(R.font.the_sans_b7_bold);
        Typeface negative = TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight);
        customDialogBuilder.typeface(positive, negative);
        return customDialogBuilder;
    }

    /**
     * Delete confirmation in which the accept button runs listener and both buttons dismiss the
     * dialog. Nothing is shown without an active activity.
     */
    public static void showDeleteContactDialog(View.OnClickListener listener) {
        if (AppHolder.isCurrentActivityActive()) {
            WarningDialog.obtain(WarningDialogContent.builder()
                    .setHeaderResId(R.string.DeleteContact)
                    .setType(WarningDialogContent.WarningType.NONE)
                    .setDescription(AppHolder.getString(R.string.DoYouReallyWantToDeleteContact))
                    .setFirstAcceptButton(AppHolder.getString(R.string.DeleteContact))
                    .setCancelButtonId(R.string.Cancel)
                    .setDismissOnAccept(true)
                    .setDismissOnCancel(true)
                    .setFirstAcceptButtonOnClickListener(listener)
                    .build()).show();
        }
    }

    /**
     * Shows a dialog that is already built, with no activity check and no tracking in
     * currentDialog.
     */
    public static void showBuiltDialog(MaterialDialog dialog) {
        dialog.show();
    }

    /**
     * The confirm button has no listener, and the second button runs
     * resumeInstallationButtonListener. The analytics ids line up with the buttons in order, with
     * 0 in the middle slot.
     */
    public static WarningDialog showStopInstallationDialog(View.OnClickListener resumeInstallationButtonListener) {
        WarningDialogContent dialogContent = new WarningDialogContent(
                R.string.IBInstallationStopTitle,
                WarningDialogContent.WarningType.WARNING,
                AppHolder.getString(R.string.IBInstallationStopDescription),
                AppHolder.getString(R.string.IBInstallationStopConfirmButton),
                R.string.IBInstallationStopResumeInstallationButton,
                resumeInstallationButtonListener,
                null);
        dialogContent.setAnalyticsButtonIds(
                R.string.analytics_IBInstallationStep_BtnCancelInstallation,
                0,
                R.string.analytics_IBInstallationStep_BtnResumeInstallation);

        WarningDialog dialog = WarningDialog.obtain(dialogContent);
        dialog.show();
        // Tracking comes after show, so the popup is recorded only once show has returned without
        // throwing.
        NavigationTracker.appendPathResourceAndTrack(R.string.analytics_IBInstallationStep_PopupCancelInstallation);
        return dialog;
    }

    /**
     * Asks the active BaseActivity to close the dialog it holds; this is the counterpart of
     * showActivityDialog.
     */
    public static void dismissActivityDialog() {
        if (AppHolder.isCurrentActivityActive())
            ((BaseActivity) AppHolder.getCurrentActivity()).dismissDialog();
    }

    /**
     * Determinate bar from 0 to 100 without min and max labels, which is the maximum that
     * updateDownloadProgress scales per against.
     */
    public static void showCancelableProgress(String message,
                                               DialogInterface.OnCancelListener disconnect){

        MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
        builder.content(message);
        builder.progress(false, 100, false);
        MaterialDialog dialog = builder.build();
        // The cancel listener goes on the built dialog, so a user cancel such as the back key
        // calls disconnect. Afterwards the dialog becomes the tracked one.
        dialog.setOnCancelListener(disconnect);
        showAsCurrentDialog(dialog);
    }

    /**
     * The confirm button runs openNetworkSettingsListener and the second button reads Done. The
     * analytics ids follow the same button order.
     */
    public static WarningDialog showSyraVanNewIbDialog(View.OnClickListener openNetworkSettingsListener) {
        WarningDialogContent dialogContent = new WarningDialogContent(
                R.string.IBSyraVanTitle,
                WarningDialogContent.WarningType.NONE,
                AppHolder.getString(R.string.IBSyraVanNewIBDescription),
                AppHolder.getString(R.string.IBSyraVanNewIBButton),
                R.string.Done,
                openNetworkSettingsListener);
        dialogContent.setAnalyticsButtonIds(
                R.string.analytics_IBInstallationStep_BtnOpenWLANSettings,
                0,
                R.string.analytics_IBInstallationStep_BtnDone);

        WarningDialog dialog = WarningDialog.obtain(dialogContent);
        dialog.show();
        // Navigation is reset before the popup path is appended, so the recorded path starts at
        // this popup. Unlike showStopInstallationDialog, no tracking call is made here.
        NavigationTracker.resetNavigation();
        NavigationTracker.appendPathResource(R.string.analytics_IBInstallationStep_PopupNewIB);
        return dialog;
    }

    public static void showLoginFailedNotFoundDialog() {
        // The tracked dialog is closed first, whether or not the error is shown afterwards.
        dismissCurrentDialog();
        InternetBoxApplication app = AppAccessor.getApp();
        // The error appears only when the app is in the foreground, has a current context and has
        // no network type set. In any other state the user sees nothing.
        if (!app.isMovedToBackground() && app.getCurrentContext() != null &&
                !app.isNetworkTypeSet()) {
            showMessageDialog(AppHolder.getString(R.string.error),
                    AppHolder.getString(R.string.login_failed_not_found),
                    new ReloadOnShowCallback());
        }
    }

    /**
     * Resolves the ids to text with the application context and keeps null ids as null, so
     * createTextBuilder leaves out that title or content. The result is an unshown builder whose
     * positive label is button and whose callback dismisses the dialog.
     */
    public static MaterialDialog.Builder createMessageBuilder(Integer title,
                                             Integer message,
                                             int button) {
        Context context = AppHolder.getContext();
        String titleText = title != null ? context.getString(title) : null;
        String messageText = message != null ? context.getString(message) : null;
        return createTextBuilder(titleText, messageText, button);
    }

    /**
     * Same layout as the new-device notice, but the confirm button runs finishButtonListener. It
     * has its own analytics ids and the same navigation reset.
     */
    public static WarningDialog showSyraVanReplaceIbDialog(View.OnClickListener finishButtonListener) {
        WarningDialogContent dialogContent = new WarningDialogContent(
                R.string.IBSyraVanTitle,
                WarningDialogContent.WarningType.NONE,
                AppHolder.getString(R.string.IBSyraVanReplaceIBDescription),
                AppHolder.getString(R.string.IBSyraVanReplaceIBButton),
                R.string.Done,
                finishButtonListener);
        dialogContent.setAnalyticsButtonIds(
                R.string.analytics_IBInstallationStep_BtnGoToSpeedTest,
                0,
                R.string.analytics_IBInstallationStep_BtnDone);

        WarningDialog dialog = WarningDialog.obtain(dialogContent);
        dialog.show();
        NavigationTracker.resetNavigation();
        NavigationTracker.appendPathResource(R.string.analytics_IBInstallationStep_PopupReplaceIB);
        return dialog;
    }

    public static void showNonCancelableProgressDialog(String title,
                                                       String message,
                                                       DialogInterface.OnCancelListener listener) {

        // Built with showButton false, so the progress part is hidden.
        MaterialDialog builder =
                createIntermediateProgress(title, message, false);
        // The back key and outside taps cannot cancel the dialog, so listener runs only if code
        // calls cancel on it.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setOnCancelListener(listener);
        showAsCurrentDialog(builder);
    }

    /**
     * Returns an unshown builder with an OK button; the caller builds and shows it.
     */
    public static MaterialDialog.Builder showMessageDialog(Integer title,
                                          Integer message) {
        return createMessageBuilder(title, message, R.string.OK);
    }

    /**
     * showDialog shows the built dialog, whose positive label is button and whose negative label
     * is Cancel.
     */
    public static void showConfirmDialog(int title, int button) {
        BaseDialogUtils.showDialog(
                showPositiveDialog(null,
                        title,
                        new LogoutDialogCallback(),
                        button, R.string.Cancel));
    }

    /**
     * Gets the onboarding instance and changes its window before showing it.
     */
    public static OnboardingDialog showOnboardingDialog(Context context) {
        OnboardingDialog onboardingDialog = OnboardingDialog.getInstance(context);
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog's window to the window behind, so
        // the screen stays usable. A transparent background and bottom gravity anchor the dialog
        // at the bottom edge.
        onboardingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        onboardingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = onboardingDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        onboardingDialog.getWindow().setAttributes(params);
        onboardingDialog.show();
        return onboardingDialog;
    }

    /**
     * The first button shows the positioning tips through showPositionTips, and the Ignore button
     * runs ignore.
     */
    public static WarningDialog showRepositionDialog(View.OnClickListener showPositionTips,
                                                     View.OnClickListener ignore) {
        WarningDialog warningDialog = WarningDialog.obtain(new WarningDialogContent(
                        R.string.RepositionInternetboxPopupTitle, WarningDialogContent.WarningType.WARNING,
                        AppHolder.getString(R.string.RepositionInternetboxPopupDescription),
                        AppHolder.getString(R.string.ShowPositioningTips),
                        R.string.Ignore, showPositionTips, ignore)
        );
        warningDialog.show();
        return warningDialog;
    }

    /**
     * Single Close button that runs close and carries the Close analytics id.
     */
    public static WarningDialog showPairingFailedDialog(View.OnClickListener close) {
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(R.string.PairingFailed)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(R.string.PairingWithIkeaGatewayFailed))
                .setFirstAcceptButton(AppHolder.getString(R.string.Close))
                .setAnalyticsFirstAcceptBtnId(R.string.analytics_Close)
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(close)
                .build());
        warningDialog.show();
        return warningDialog;
    }

    /**
     * Returns the dialog unshown. showButton goes straight to setProgressVisible.
     * showProgressDialog passes true and showNonCancelableProgressDialog passes false.
     */
    public static MaterialDialog createIntermediateProgress(String title,
                                               String descr,
                                               boolean showButton) {

        IntermediateProgressDialog intermediateProgressDialog = IntermediateProgressDialog.create(title, descr);
        intermediateProgressDialog.setProgressVisible(showButton);
        return intermediateProgressDialog;
    }

    /**
     * The back key and outside taps cannot cancel the dialog.
     */
    public static FakeProgressDialog showFakeProgressDialog(String title, View.OnClickListener cancel) {

        FakeProgressDialog fakeProgressDialog = FakeProgressDialog.create(title, cancel);
        fakeProgressDialog.setCancelable(false);
        fakeProgressDialog.setCanceledOnTouchOutside(false);

        // Tracked, so a later showAsCurrentDialog or dismissCurrentDialog closes it.
        showAsCurrentDialog(fakeProgressDialog);
        return fakeProgressDialog;
    }

    /**
     * Returns, unshown, whatever getOrCreate gives for callback.
     */
    public static TermsAndConditionsDialog createDialogFactory(TermsAndConditionsDialog.TermsAcceptListener callback) {
        return TermsAndConditionsDialog.getOrCreate(callback);
    }

    /**
     * Shows the video-recording consent dialog bound to listener, with no activity check.
     */
    public static void showTermsAcceptDialog(AcceptListener listener) {
        VideoRecordingConsentDialog dialog = VideoRecordingConsentDialog.getInstance(listener);
        dialog.show();
    }

    /**
     * The message and button ids go to CopyContactsFailedDialog, which is shown at once.
     */
    public static void showInfoDialog(int message, int button) {
        CopyContactsFailedDialog.create(message, button).show();
    }

    /**
     * Shown at once with the host as callback, with no activity check.
     */
    public static void showMigrationDialog(MigrationDialog.MigrationHost callback) {
        MigrationDialog
                .create(callback)
                .show();
    }

    /**
     * Attached to the active activity and dropped when there is none.
     */
    public static void showReminderDialog(ReminderDialog.ReminderCallback callback) {
        showActivityDialog(
                ReminderDialog.create(callback));
    }

    public static MaterialDialog createSelectionDialog(Bundle args, ItemCallback callback,String tag) {

        MaterialDialog.Builder singleSelectionDialog = newActivityDialogBuilder();
        // With autoDismiss false, a choice does not close the dialog, so SingleChoiceDialog
        // decides when to close. The tag is set on the builder before create reads it.
        singleSelectionDialog.autoDismiss(false);
        singleSelectionDialog.tag(tag);
        SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.create(singleSelectionDialog, args);
        singleChoiceDialog.setListener(callback);
        // Returned unshown.
        return singleChoiceDialog;
    }

    public static void showValidatingEditTextDialog(String title,
                                                    String shortDescription,
                                                    String longDescription,
                                                    String text,
                                                    String validationPattern,
                                                    String validationErrorMessage,
                                                    EditTextDialog.OnConfirmListener listener,
                                                    String tag) {
        // Each argument is stored under a fixed key for the validating dialog to read. The dialog
        // is attached through showActivityDialog, so it is dropped when no activity is active.
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("SHORT_DESCR", shortDescription);
        args.putString("LONG_DESCR", longDescription);
        args.putString("EDIT_TEXT", text);
        args.putString("VALIDATION_PATTERN", validationPattern);
        args.putString("VALIDATION_ERROR_MESSAGE", validationErrorMessage);
        showActivityDialog(createValidatingEditTextDialog(args, listener, tag));
    }

    public static void showEditTextDialog(String title, EditTextDialog.OnConfirmListener listener) {
        if (AppHolder.isCurrentActivityActive()) {
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            MaterialDialog.Builder builder = EditTextDialog.createBuilder(args);
            // OK is set on the builder before newInstance, so the dialog is created with that
            // positive label.
            builder.positiveText(R.string.OK);
            EditTextDialog editTextDialog = EditTextDialog.newInstance(builder, args);
            editTextDialog.setConfirmListener(listener);
            // With block false, each view in the custom layout except EditText fields and dialog
            // buttons gets HideKeyboardOnTapListener.
            setTouchBlocking(editTextDialog.getCustomView(), false);
            showActivityDialog(editTextDialog);
        }
    }

    /**
     * Pre-fills text and passes the keyboard flag. Unlike the title-only overload, it sets no OK
     * label here and installs no tap listeners.
     */
    public static void showEditTextDialog(String title,
                                          String text,
                                          EditTextDialog.OnConfirmListener listener,
                                          boolean openKeyboard) {
        if (AppHolder.isCurrentActivityActive()) {
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putString("EDIT_TEXT", text);
            args.putBoolean("dialogShouldOpenKeyboard", openKeyboard);
            EditTextDialog editTextDialog = EditTextDialog.newInstance(EditTextDialog.createBuilder(args), args);
            editTextDialog.setConfirmListener(listener);
            showActivityDialog(editTextDialog);
        }
    }

    public static MaterialDialog createValidatingEditTextDialog(Bundle args,
                                                   EditTextDialog.OnConfirmListener listener,
                                                   String tag) {
        MaterialDialog.Builder builder = ValidatingEditTextDialog.createBuilder(args);
        // The tag is set before create, so the dialog carries it from the start.
        builder.tag(tag);
        ValidatingEditTextDialog validatingDialog = ValidatingEditTextDialog.create(builder, args);
        validatingDialog.setCallback(listener);
        // Tap listeners are installed on the custom view before the dialog is returned unshown.
        setTouchBlocking(validatingDialog.getCustomView(), false);
        return validatingDialog;
    }

    public static MaterialDialog showConfirmationDialog(String title,
                                           String message,
                                           String positiveLabel,
                                           String negativeLabel,
                                           String tag,
                                           ConfirmationDialog.DialogResultListener listener) {
        // Returns the attached dialog, or null when no activity is active, so callers must check
        // for null.
        if (AppHolder.isCurrentActivityActive()) {
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putString("MESSAGE", message);
            args.putString("POSITIVE_LABEL", positiveLabel);
            args.putString("NEGATIVE_LABEL", negativeLabel);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
            builder.tag(tag);
            ConfirmationDialog confirmationDialog = ConfirmationDialog.create(builder, args);
            confirmationDialog.setListener(listener);
            showActivityDialog(confirmationDialog);
            return confirmationDialog;
        }
        return null;
    }

    public static void showSingleChoiceDialog(String title, String descr,
                                              ItemCallback callback) {
        // The preselected entry is the app's ringtone index, stored under "SELECTED".
        int selectedId = AppAccessor.getApp().getRingerVolume();
        // The status broadcaster is handed to the dialog as its actions before the listener is
        // set.
        AudioController actions = AppAccessor.getApp().getStatusBroadcaster();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("DESCR", descr);
        args.putInt("SELECTED", selectedId);
        MaterialDialog.Builder singleSelectionDialog = newActivityDialogBuilder();
        // With autoDismiss false, the dialog stays open when an entry is picked.
        singleSelectionDialog.autoDismiss(false);
        RingtoneDialog ringtoneRetriever = RingtoneDialog
                .create(singleSelectionDialog, args);
        ringtoneRetriever.setActions(actions);
        ringtoneRetriever.setListener(callback);
        showActivityDialog(ringtoneRetriever);
    }

    public static void showListDialog(String title,
                                      String descr,
                                      int selectedId,
                                      String[] list,
                                      ItemCallback listener) {
        MaterialDialog.Builder singleSelectionDialog = newActivityDialogBuilder();
        singleSelectionDialog.autoDismiss(false);
        // The fixed tag LIST_DIALOG_TAG lets this list dialog be found by tag. selectedId and list
        // travel in args under SELECTED and LIST.
        singleSelectionDialog.tag("LIST_DIALOG_TAG");
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("DESCR", descr);
        args.putInt("SELECTED", selectedId);
        args.putStringArray("LIST", list);
        SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog
                .create(singleSelectionDialog, args);
        singleChoiceDialog.setListener(listener);
        showActivityDialog(singleChoiceDialog);
    }

    /**
     * Inflates contentView, whose root must be a LinearLayout, and wires handlers[i] to the view
     * with id buttons[i]. buttons needs at least handlers.length entries, each present in the
     * layout.
     */
    public static Dialog createButtonsDialog(int message,
                                             int contentView, int[] buttons,
                                             DialogDismisser[] handlers) {
        MaterialDialog.Builder builder = newActivityDialogBuilder();
        builder.title(message);
        LinearLayout buttonsDialog = (LinearLayout) AppHolder.getLayoutInflater()
                .inflate(contentView, null);
        setCustomView(builder, buttonsDialog);
        // The dialog is built before the loop so each handler receives it before becoming a click
        // listener. For example, with two handlers, buttons[0] and buttons[1] get handlers[0] and
        // handlers[1], and any further ids in buttons stay unwired.
        MaterialDialog dialog = builder.build();
        for (int i = 0; i < handlers.length; i++) {
            handlers[i].setDialog(dialog);
            View view = buttonsDialog.findViewById(buttons[i]);
            view.setOnClickListener(handlers[i]);
        }
        return dialog;
    }

    /**
     * Does nothing for a null dialog or one that is not showing.
     */
    public static void dismissQuietly(MaterialDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            // Any Throwable from dismiss is logged as a warning under DialogUtils instead of
            // reaching the caller.
            Log.w("DialogUtils", e);
        }
    }

    public static MaterialDialog showConditionalDialog(String title,
                                          String msg,
                                          Integer posId,
                                          Integer negId,
                                          MaterialDialog.ButtonCallback callback,
                                          boolean showNo) {
        // negId is unboxed only when showNo is true, so it may be null otherwise. The 0 default
        // makes createDialog add no negative button. For example, showNo false gives a dialog with
        // the posId button alone.
        int negativeButtonId = 0;
        if (showNo) {
            negativeButtonId = negId;
        }
        return showPositiveDialog(title,
                msg, callback, posId, negativeButtonId);
    }

    /**
     * The accept button opens the app's store listing through MobileUtils, and the cancel button
     * reads UpdateLater. Both buttons dismiss the dialog.
     */
    public static MaterialDialog showFeatureNotSupportedDialog() {
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(R.string.featureNotSupportedTitle)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(R.string.featureNotSupportedDescription))
                .setFirstAcceptButton(AppHolder.getString(R.string.UpdateNow))
                .setCancelButtonId(R.string.UpdateLater)
                .setDismissOnAccept(true)
                .setAnalyticsFirstAcceptBtnId(R.string.analytics_Close)
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(view -> MobileUtils.openPlayStoreListing())
                .build());
        warningDialog.show();
        return warningDialog;
    }

    public static MaterialDialog createDialog(String title,
                                 String message,
                                 MaterialDialog.ButtonCallback callback,
                                 Integer buttonId,
                                 DialogInterface.OnCancelListener cancelListener,
                                 Integer negativeId) {
        MaterialDialog.Builder builder =
                createTextBuilder(title, message, buttonId);
        // createTextBuilder has already set a dismissing callback; this call supersedes it with
        // callback.
        builder.callback(callback);
        // The cancel listener is added only when one is given.
        if (cancelListener != null)
            builder.cancelListener(cancelListener);
        // The negative label is added only when negativeId is not 0, and the dialog is returned
        // unshown.
        if (negativeId != 0)
            builder.negativeText(negativeId.intValue());
        return builder.build();
    }

    public static MaterialDialog showMessageDialog(Integer title,
                                      Integer message,
                                      MaterialDialog.ButtonCallback callback) {
        // Yes is the only button.
        return showYesNoDialog(title, message, callback, false);
    }

    public static MaterialDialog showYesNoDialog(Integer title,
                                    Integer message,
                                    MaterialDialog.ButtonCallback callback,
                                    boolean showNo) {
        // Yes is the positive button, and No is added when showNo is true. Otherwise 0 is passed
        // and no negative button appears.
        return showPositiveDialog(title, message, callback, R.string.Yes,
                showNo ? R.string.No : 0);
    }

    public static MaterialDialog showPositiveDialog(String title,
                                       String message,
                                       MaterialDialog.ButtonCallback callback,
                                       Integer positiveId,
                                       Integer negativeId) {
        // String overload, chosen when title or message is a String. It adds no cancel listener.
        return createDialog(title, message, callback,
                positiveId, null, negativeId);
    }

    public static MaterialDialog showPositiveDialog(Integer title,
                                       Integer message,
                                       MaterialDialog.ButtonCallback callback,
                                       Integer positiveId,
                                       Integer negativeId) {
        // Integer overload, chosen when ids are passed. It resolves them through
        // createMessageDialog first.
        return createMessageDialog(title, message, callback,
                positiveId, null, negativeId);
    }

    public static MaterialDialog createMessageDialog(Integer title,
                                        Integer message,
                                        MaterialDialog.ButtonCallback callback,
                                        Integer buttonId,
                                        DialogInterface.OnCancelListener cancelListener,
                                        Integer negativeId) {
        // Ids are resolved as in createMessageBuilder, and null ids stay null so they are left
        // out.
        Context context = AppHolder.getContext();
        String titleText = title != null ? context.getString(title) : null;
        String messageText = message != null ? context.getString(message) : null;
        return createDialog(titleText, messageText, callback,
                buttonId, cancelListener, negativeId);
    }

    public static void showMessageDialog(String title,
                                         String description,
                                         String acceptBtn,
                                         MaterialDialog.ButtonCallback callback) {
        // Does nothing without an active activity.
        if (AppHolder.isCurrentActivityActive()) {
            MaterialDialog.Builder builder = newActivityDialogBuilder();
            if (title != null)
                builder.title(title);
            if (description != null)
                builder.content(description);
            // A null callback becomes DismissOnShowCallback, so the positive button still closes
            // the dialog. The dialog is shown directly and is neither tracked nor attached to the
            // activity.
            if (callback == null)
                callback = new DismissOnShowCallback();
            builder.positiveText(acceptBtn);
            builder.callback(callback);
            showBuiltDialog(builder.build());
        }
    }

    public static MaterialDialog showDialogWithButton(Integer title,
                                         Integer message,
                                         int button,
                                         MaterialDialog.ButtonCallback callback) {
        // createMessageBuilder has already set this positive label and a dismissing callback. Here
        // the label is set again and callback replaces the default. The dialog is returned
        // unshown.
        MaterialDialog.Builder builder = createMessageBuilder(title, message, button);
        builder.positiveText(button);
        builder.callback(callback);
        return builder.build();
    }

    public static void showMessageDialog(String title,
                                         String message) {
        // The cast selects the three-argument String overload rather than the (String, callback)
        // one.
        showMessageDialog(title, message, (MaterialDialog.ButtonCallback) null);
    }

    public static void showMessageDialog(String message,
                                         MaterialDialog.ButtonCallback callback) {
        // Null title, with the rest as the three-argument String overload.
        showMessageDialog(null, message, callback);
    }

    public static MaterialDialog buildMessageDialog(Integer title,
                                       Integer message) {
        // Builds, without showing, the builder from the two-Integer showMessageDialog.
        return showMessageDialog(title, message).build();
    }

    public static MaterialDialog showMessageDialog(Integer title,
                                      Integer message,
                                      int button) {
        // Built with button as its positive label but not shown.
        return createMessageBuilder(title, message, button).build();
    }

    public static void showMessageDialog(String title,
                                         String message,
                                         MaterialDialog.ButtonCallback callback) {
        // OK becomes the accept label, and the path ends in the four-argument overload with its
        // activity check.
        showMessageDialog(title, message, AppHolder.getString(R.string.OK), callback);
    }

    public static MaterialDialog.Builder createTextBuilder(int title,
                                          int button,
                                          MaterialDialog.ButtonCallback callback) {
        // button becomes the only label, placed as negative text, with no positive button and no
        // content.
        MaterialDialog.Builder builder = newActivityDialogBuilder();
        builder.title(title);
        builder.negativeText(button);
        builder.callback(callback);
        return builder;
    }

    public static MaterialDialog.Builder createTextBuilder(String title,
                                          String message,
                                          int button) {
        MaterialDialog.Builder builder = newActivityDialogBuilder();
        // A null title or message is left out. The positive label and a dismissing callback are
        // set by default.
        if (title != null)
            builder.title(title);
        if (message != null)
            builder.content(message);
        builder.positiveText(button);
        builder.callback(new DismissOnShowCallback());
        return builder;
    }

    public static void setCustomView(MaterialDialog.Builder builder,
                                     View view) {
        // false keeps the view out of a scroll wrapper.
        builder.customView(view, false);
    }

    public static void setCustomImageView(MaterialDialog.Builder builder,
                                          int messageLayout,
                                          int id,
                                          int drawable) {
        // The root of messageLayout must be a LinearLayout, and id must name an ImageView in it.
        LinearLayout empty = (LinearLayout) AppHolder.getLayoutInflater()
                .inflate(messageLayout, null);
        ImageView imageView = (ImageView) empty.findViewById(id);
        // The drawable is loaded through MediaUtils.getBlueDrawable before the layout becomes the
        // unscrolled custom view.
        imageView.setImageDrawable(MediaUtils.getBlueDrawable(drawable));
        builder.customView(empty, false);
    }

    public static void showProgressDialog(String message,
                                          boolean closeOnHide,
                                          boolean cancelOnHide) {
        // The activity is captured before anything else so the cancel listener can use it later.
        BaseActivity activity = (BaseActivity) AppHolder.getCurrentActivity();
        // Any tracked dialog is closed, and no new one is shown without an active activity.
        dismissCurrentDialog();
        if (AppHolder.isCurrentActivityActive()) {
            // Assigned before showAsCurrentDialog. That call then finds the dialog not yet
            // showing, so it skips the dismiss, clears the field and stores the dialog again.
            currentDialog = createIntermediateProgress(null, message, true);
            currentDialog.setCancelable(cancelOnHide);
            currentDialog.setCanceledOnTouchOutside(false);
            // The listener exists only when the dialog is cancelable. A back press cancels it, the
            // listener dismisses it, and when closeOnHide is true it also calls onBackPressed on
            // the captured activity.
            if (cancelOnHide) {
                currentDialog.setOnCancelListener(dialog -> {
                    dialog.dismiss();
                    if (closeOnHide)
                        activity.onBackPressed();
                });
            }
            showAsCurrentDialog(currentDialog);
        }
    }

    public static void showProgressDialog(String message) {
        // With cancelOnHide false no cancel listener is installed, so closeOnHide true has no
        // effect on this path.
        showProgressDialog(message, true, false);
    }

    public static void showPermissionNeverAskDialog(boolean closeOnHide) {
        // The activity current at call time goes to FinishActivityCallback together with
        // closeOnHide, in an untitled dialog with OK.
        Activity activity = AppHolder.getCurrentActivity();
        BaseDialogUtils.showDialog(
                showDialogWithButton(
                        null,
                        R.string.PermissionOnNeverAsk,
                        R.string.OK,
                        new FinishActivityCallback(closeOnHide, activity))
        );
    }

    public static void showConfirmDialog(PermissionRequest confirmCallback,
                                         int message) {
        // The message id is resolved to text, and the OK and Cancel buttons go to
        // SubscriptionCancelCallback, which wraps the permission request.
        BaseDialogUtils.showDialog(showPositiveDialog(null,
                AppHolder.getString(message),
                new SubscriptionCancelCallback(confirmCallback),
                R.string.OK,
                R.string.Cancel));
    }

    public static MaterialDialog showNoticeDialog(String message,
                                     String title,
                                     SimpleMessageDialog.OnAcceptListener acceptListener,
                                     DialogInterface.OnCancelListener cancelListener) {
        if (AppHolder.isCurrentActivityActive()) {
            // Message and title are stored under fixed keys. The method returns the attached
            // dialog, or null when no activity is active.
            Bundle noticeBundle = new Bundle();
            noticeBundle.putString("MESSAGE", message);
            noticeBundle.putString("TITLE", title);
            MaterialDialog builder = createNoticeDialog(
                    noticeBundle,
                    acceptListener,
                    cancelListener);
            showActivityDialog(builder);
            return builder;
        }
        return null;
    }

    public static MaterialDialog createNoticeDialog(
            Bundle noticeBundle,
            SimpleMessageDialog.OnAcceptListener acceptListener,
            DialogInterface.OnCancelListener cancelListener) {

        // Uses the current activity without an activity check, and tags the dialog
        // NOTICE_FRAGMENT.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
        builder.tag("NOTICE_FRAGMENT");
        SimpleMessageDialog simpleMessageDialog = SimpleMessageDialog.create(builder, noticeBundle);
        simpleMessageDialog.setAcceptListener(acceptListener);
        simpleMessageDialog.setCancelListener(cancelListener);
        // Returned unshown with both listeners set.
        return simpleMessageDialog;
    }

    public static MaterialDialog showUploadProgressDialog(long duration) {
        if (AppHolder.isCurrentActivityActive()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
            // Uses the same NOTICE_FRAGMENT tag as the notice dialog.
            builder.tag("NOTICE_FRAGMENT");
            APProgressDialog progressDialog = APProgressDialog.create(builder);
            // The duration is set before showDialog. The method returns null when no activity is
            // active.
            progressDialog.setDuration(duration);
            BaseDialogUtils.showDialog(progressDialog);
            return progressDialog;
        }
        return null;
    }

    public static MaterialDialog showLoginDialog(boolean showPass,
                                    LoginDialog.OnLoginListener loginListener) {
        if (AppHolder.isCurrentActivityActive()) {
            // args stays null when showPass is true. Otherwise the only argument is
            // PASS_CHNG_ENABLED set to false.
            Bundle args = null;
            if (!showPass) {
                args = new Bundle();
                args.putBoolean("PASS_CHNG_ENABLED", false);
            }
            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
            builder.tag("LOGIN_FRAGMENT");
            LoginDialog login = LoginDialog.create(builder, args);
            login.setLoginListener(loginListener);
            BaseDialogUtils.showDialog(login);
            return login;
        }
        return null;
    }

    /**
     * Walks the view tree depth first. block true removes touch listeners, and false installs
     * HideKeyboardOnTapListener. For example, in a LinearLayout holding a TextView and an
     * EditText, the layout and the TextView get the listener and the EditText is left alone.
     */
    public static void setTouchBlocking(View v, boolean block) {
        // editable fields and dialog buttons keep their own touch handling
        if (!(v instanceof EditText) && !(v instanceof MDButton)) {
            if (block) {
                v.setOnTouchListener(null);
            } else {
                v.setOnTouchListener(new HideKeyboardOnTapListener());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                setTouchBlocking(child, block);
            }
        }
    }

    public static void showWarningDialog(int headerResId,
                                         WarningDialogContent.WarningType type,
                                         int description,
                                         int buttonLabelResId,
                                         View.OnClickListener listener) {
        // 0 goes in as the second label id.
        showWarningDialog(headerResId, type, description, buttonLabelResId, 0,
                listener);
    }

    public static void showWarningDialog(int headerResId,
                                         WarningDialogContent.WarningType type,
                                         int description,
                                         int buttonLabelResId,
                                         int secondLabelId,
                                         View.OnClickListener listener) {
        // The description id is resolved to text before the content is built.
        createWarningDialog(
                headerResId, type,
                AppHolder.getString(description), buttonLabelResId, secondLabelId, listener);
    }

    public static WarningDialog createWarningDialog(int header,
                                                    WarningDialogContent.WarningType type,
                                                    CharSequence description,
                                                    int buttonLabel,
                                                    int secondLabelId,
                                                    View.OnClickListener listener) {
        // The button label id is resolved to text, while secondLabelId stays an id. The shown
        // dialog is returned.
        return showWarningDialog(
                new WarningDialogContent(header, type, description,
                        AppHolder.getString(buttonLabel), secondLabelId,
                        listener));
    }

    public static WarningDialog showWarningDialog(WarningDialogContent dialogContent) {
        // Builds the dialog from the content, shows it, and returns it so callers can close it.
        WarningDialog warningDialog = WarningDialog.obtain(dialogContent);
        warningDialog.show();
        return warningDialog;
    }

    public static WarningDialog showCameraUnavailableDialog(View.OnClickListener closeClickListener) {
        // Single Close button that runs closeClickListener.
        WarningDialog dialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(R.string.CameraIsNotAvailable)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(R.string.ProblemWithCameraEnterCodeManually))
                .setFirstAcceptButton(AppHolder.getString(R.string.Close))
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(closeClickListener)
                .build());
        dialog.show();
        return dialog;
    }

    /**
     * Continue runs doneClickListener and the Repeat button, in the cancel slot, runs
     * locateDeviceListener. dismissOnAccept false keeps the dialog open after Continue unless the
     * listener closes it, while Repeat dismisses it.
     */
    public static WarningDialog showLocateDeviceDialog(int messageRes, View.OnClickListener locateDeviceListener, View.OnClickListener doneClickListener) {
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setType(WarningDialogContent.WarningType.NONE)
                .setHeaderResId(R.string.LocateDevice)
                .setDescription(AppHolder.getString(messageRes))
                .setFirstAcceptButton(AppHolder.getString(R.string.Continue))
                .setFirstAcceptButtonOnClickListener(doneClickListener)
                .setDismissOnCancel(true)
                .setAnalyticsFirstAcceptBtnId(R.string.analytics_Continue)
                .setCancelButtonId(R.string.Repeat)
                .setCancelButtonOnClickListener(locateDeviceListener)
                .setDismissOnAccept(false)
                .setAnalyticsCancelBtnId(R.string.analytics_Repeat)
                .build());
        warningDialog.show();
        return warningDialog;
    }

    public static WarningDialog showBadPasswordDialog(View.OnClickListener tryAgain, View.OnClickListener differentAccount) {
        // Try Again runs tryAgain and Cancel runs differentAccount, and both buttons dismiss the
        // dialog.
        WarningDialog badPasswordDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setType(WarningDialogContent.WarningType.WARNING)
                .setHeaderResId(R.string.login_failed_bad_password_title)
                .setDescription(AppHolder.getString(R.string.InternetBoxPasswordFailed))
                .setFirstAcceptButton(AppHolder.getString(R.string.TryAgain))
                .setFirstAcceptButtonOnClickListener(tryAgain)
                .setDismissOnCancel(true)
                .setCancelButtonId(R.string.Cancel)
                .setCancelButtonOnClickListener(differentAccount)
                .setDismissOnAccept(true)
                .build());
        badPasswordDialog.show();
        return badPasswordDialog;
    }

    public static WarningDialog showLoginFailedProposalDialog(Vendor vendor, View.OnClickListener firstBtnListener, View.OnClickListener secondBtnListener) {
        // All five resource ids start at 0, and each of the four listed cases sets all five.
        // vendor must not be null, because switching on a null enum throws NullPointerException.
        int headerTextRes = 0;
        int descriptionRes = 0;
        int firstBtnTextRes = 0;
        int secondBtnTextRes = 0;
        int defaultBtnTextRes = 0;

        switch (vendor) {
            case QBEE:
                headerTextRes = R.string.QBeeWrongCredentialsLoginProposalTitle;
                descriptionRes = R.string.QBeeLoginFailedProposal;
                firstBtnTextRes = R.string.QBeeWrongCredentialsLoginProposalLoginNow;
                secondBtnTextRes = R.string.QBeeWrongCredentialsLoginProposalRemoveAccount;
                defaultBtnTextRes = R.string.QBeeWrongCredentialsLoginProposalLoginLater;
                break;
            case LOGITECH:
                headerTextRes = R.string.LogitechLoginFailedTitle;
                descriptionRes = R.string.LogitechLoginFailedDescription;
                firstBtnTextRes = R.string.LogitechLoginFailedLoginNow;
                secondBtnTextRes = R.string.LogitechRemoveAccount;
                defaultBtnTextRes = R.string.LogitechLoginFailedLoginLater;
                break;
            case DORDATIX:
                headerTextRes = R.string.DordatixLoginFailedTitle;
                descriptionRes = R.string.DordatixLoginFailedDescription;
                firstBtnTextRes = R.string.DordatixLoginFailedLoginNow;
                secondBtnTextRes = R.string.DordatixRemoveAccount;
                defaultBtnTextRes = R.string.DordatixLoginFailedLoginLater;
                break;
            case GIGASET:
                headerTextRes = R.string.GigasetLoginFailedTitle;
                descriptionRes = R.string.GigasetLoginFailedDescription;
                firstBtnTextRes = R.string.GigasetLoginFailedLoginNow;
                secondBtnTextRes = R.string.GigasetRemoveAccount;
                defaultBtnTextRes = R.string.GigasetLoginFailedLoginLater;
                break;
        }
        // Two accept buttons and a cancel button are set, with analytics recorded only for the
        // first accept button.
        WarningDialog wrongPassDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(headerTextRes)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(descriptionRes))
                .setFirstAcceptButton(AppHolder.getString(firstBtnTextRes))
                .setSecondAcceptButton(AppHolder.getString(secondBtnTextRes))
                .setCancelButtonId(defaultBtnTextRes)
                .setDismissOnAccept(true)
                .setAnalyticsFirstAcceptBtnId(R.string.analytics_Close)
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(firstBtnListener)
                .setSecondAcceptButtonOnClickListener(secondBtnListener)
                .build());
        wrongPassDialog.show();
        return wrongPassDialog;
    }

    public static void showNotificationsDisabledDialog(int descriptionRes) {
        // Returns at once when no activity is active.
        if (!AppHolder.isCurrentActivityActive()) return;
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(R.string.NotificationsDisabled)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(descriptionRes))
                .setFirstAcceptButton(AppHolder.getString(R.string.OpenSystemSettings))
                .setCancelButtonId(R.string.Close)
                .setDismissOnAccept(true)
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(view -> {
                    // The activity is read at tap time, not when the dialog is built.
                    Activity currentActivity = AppHolder.getCurrentActivity();
                    Intent intent = new Intent();
                    // Opens the app notification settings screen, passing the package and uid
                    // under the plain keys and the package again under the android.provider extra
                    // key.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", currentActivity.getPackageName());
                    intent.putExtra("app_uid", currentActivity.getApplicationInfo().uid);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", currentActivity.getPackageName());
                    currentActivity.startActivity(intent);
                })
                .build());
        warningDialog.show();
    }

    /**
     * Default callback from createTextBuilder and showMessageDialog. It only closes the dialog on
     * the positive button.
     */
    static class DismissOnShowCallback extends MaterialDialog.ButtonCallback {

        @Override
        public void onPositive(MaterialDialog dialog) {
            dialog.dismiss();
        }
    }
}
