/*
 * Builds and shows the app's dialogs on the current activity, which comes from AppHolder. One
 * shared MaterialDialog, kept in currentDialog, carries progress and error messages.
 * setCurrentDialog dismisses the old one before showing the next, updateProgressDialog moves its
 * bar, and dismissCurrentDialog clears it. Other dialogs are shown directly, attached to the
 * current BaseActivity through showDialogInActivity, or built and returned unshown for the caller.
 * Text dialogs pass through a chain of create methods that resolve string resources and pick
 * button labels, ending in createMessageBuilder on a builder styled by createBaseBuilder; warning
 * dialogs fill a WarningDialogContent and show it through WarningDialog.
 */
package com.dorvovex.internetbox.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.dialogs.VoipRingtonesListDialogMD;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.analytics.AnalyticsPathHelper;
import com.dorvovex.internetbox.dialog.APProgressDialog;
import com.dorvovex.internetbox.dialog.AcceptSurveillanceToRecordVideoDialog;
import com.dorvovex.internetbox.dialog.AppUpdateDialog;
import com.dorvovex.internetbox.dialog.ChoiceDialog;
import com.dorvovex.internetbox.dialog.EditTextDialog;
import com.dorvovex.internetbox.dialog.FailedToCopyContactsDialog;
import com.dorvovex.internetbox.dialog.FakeProgressDialog;
import com.dorvovex.internetbox.dialog.HAEngineIssueDialog;
import com.dorvovex.internetbox.dialog.IntermediateProgressDialog;
import com.dorvovex.internetbox.dialog.ListDialog;
import com.dorvovex.internetbox.dialog.LoginDialog;
import com.dorvovex.internetbox.dialog.MigrationDialog;
import com.dorvovex.internetbox.dialog.MigrationLoadingDialog;
import com.dorvovex.internetbox.dialog.NoticeDialog;
import com.dorvovex.internetbox.dialog.OnboardingDialog;
import com.dorvovex.internetbox.dialog.ReminderDialog;
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog;
import com.dorvovex.internetbox.dialog.ValidatingEditTextDialog;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.AcceptListener;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.callbacks.DialogDismisser;
import app.session.LogoutListener;
import app.dialogs.WarningDialogContent;
import permissions.dispatcher.PermissionRequest;

public class DialogUtils extends BaseDialogUtils {
    /**
     * The one tracked dialog. It is set through setCurrentDialog or showCancelableProgressDialog
     * and reset to null by dismissCurrentDialog. Because it is static, it can outlive the activity
     * it was built on, so later dismissals go through dismissDialog, which logs failures instead
     * of throwing.
     */
    private static MaterialDialog currentDialog;

    /**
     * Callers report a fraction, expected between 0 and 1. The method touches only the shared
     * dialog and does nothing when none is showing, for example after dismissCurrentDialog.
     */
    public static void updateProgressDialog(BaseActivityInterface activity, double value, boolean enablePercentageText) {
        if (currentDialog != null && currentDialog.isShowing()) {
            // The fraction is scaled by the maximum and rounded to the nearest int. With a maximum
            // of 100, 0.333 gives 33. Nothing clamps the value, so inputs above 1 or below 0 pass
            // through unchanged.
            currentDialog.setProgress((int)Math.round(value * currentDialog.getMaxProgress()));
            if (enablePercentageText) {
                // The percentage is always computed against 100, so 0.4 gives 40, formatted into
                // the progress_dialog_percent string.
                String s = String.format(AppHolder.getString(R.string.progress_dialog_percent), (int)Math.round(value * 100));
                // The text replaces the dialog's content, so the description passed at creation is
                // gone once this runs with the flag on.
                currentDialog.setContent(s);
            }

            // This is an exact equality check on the rounded position. With a maximum of 100, a
            // final value of 0.996 rounds to 100 and counts as finished. Every later call made
            // while the two are equal calls hideProgress again.
            if (currentDialog.getCurrentProgress() == currentDialog.getMaxProgress()) {
                activity.hideProgress();
            }
        }
    }

    /**
     * Builds a determinate bar from 0 to 100 without min/max labels and makes it the shared
     * dialog, so updateProgressDialog drives it. It belongs to whatever activity is current at the
     * time of the call.
     */
    public static void showProgressDialog(String descriptionText, DialogInterface.OnCancelListener onCancelListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(AppHolder.getCurrentActivity())
                .content(descriptionText)
                .progress(false, 100, false)
                .build();

        // The dialog is left cancelable here, so back presses and outside taps reach this
        // listener.
        dialog.setOnCancelListener(onCancelListener);
        setCurrentDialog(dialog);
    }

    public static void showNonCancelableProgressDialog(
            String title,
            String text,
            DialogInterface.OnCancelListener onCancelListener) {
        // Passing canCancel as false hides the progress indicator through setProgressVisible.
        MaterialDialog dialog = createIntermediateProgressDialog(title, text, false);

        // Back presses and outside taps can't cancel it, so the listener set below fires only if
        // code calls cancel() on the dialog. dismissCurrentDialog uses dismiss, which does not
        // fire it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(onCancelListener);

        setCurrentDialog(dialog);
    }

    public static OnboardingDialog showOnboardingDialog(Context appContext) {
        OnboardingDialog dialog = OnboardingDialog.getInstance(appContext);

        // The window is adjusted before show so the first frame already has these settings.
        Window dialogWindow = dialog.getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window reach the windows behind
        // it, so the screen underneath stays usable.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlmp = dialogWindow.getAttributes();
        wlmp.gravity = Gravity.BOTTOM;
        // Writing the params back with setAttributes is what applies the bottom gravity.
        dialogWindow.setAttributes(wlmp);

        // It is shown directly, outside currentDialog, and returned so the caller can dismiss it.
        dialog.show();
        return dialog;
    }

    /**
     * canCancel only sets the progress indicator's visibility through setProgressVisible. Each
     * caller sets cancelability itself.
     */
    private static MaterialDialog createIntermediateProgressDialog(String title, String text,
                                                                   boolean canCancel) {
        IntermediateProgressDialog dialog = IntermediateProgressDialog.create(title, text);
        dialog.setProgressVisible(canCancel);
        return dialog;
    }

    public static FakeProgressDialog showFakeProgressDialog(String text, View.OnClickListener clickListener) {
        FakeProgressDialog dialog = FakeProgressDialog.create(text, clickListener);
        // Back presses and outside taps are blocked, and the dialog becomes the shared one,
        // replacing any earlier shared dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCurrentDialog(dialog);
        return dialog;
    }

    public static ThirdPartyGTCAcceptDialog showThirdPartyGtcAcceptDialog(ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener listener) {
        // Nothing here calls show. The result is whatever ThirdPartyGTCAcceptDialog.obtain
        // returns.
        return ThirdPartyGTCAcceptDialog.obtain(listener);
    }

    public static void showAppUpdateDialog(AcceptListener listener) {
        AppUpdateDialog dialog = AppUpdateDialog.getInstance(listener);
        dialog.show();
    }

    public static void showLinkWarningDialog(View.OnClickListener clickListener) {

        String templateString = AppHolder.getString(R.string.link_warning_dialog_template);
        String link = AppHolder.getString(R.string.link_warning_dialog_link);


        // The template is formatted with the link. A ClickableSpan coloured with the description
        // colour is then applied over the link text, and it opens the same link through
        // NavigationUtils.
        CharSequence warningText = CharSequenceUtils.applyLinkToText(
                String.format(templateString, link),
                link,
                link,
                R.color.third_party_gtc_accept_description_color,

                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NavigationUtils.openUrl(link);

                    }
                }
        );

        // createWarningDialog has already shown the dialog when enableLinkMovement is called on
        // the returned instance. A cancel label of 0 is passed, as showWarningDialog does.
        createWarningDialog(
                R.string.dialog_utils_header,
                WarningDialogContent.WarningType.NONE,
                warningText,
                R.string.dialog_utils_button_label,
                0,
                clickListener).enableLinkMovement();
    }

    public static void showAcceptSurveillanceDialog(AcceptListener listener) {
        AcceptSurveillanceToRecordVideoDialog dialog = AcceptSurveillanceToRecordVideoDialog.getInstance(listener);
        dialog.show();
    }

    public static void showFailedToCopyContactsDialog(int first, int second) {
        FailedToCopyContactsDialog.create(first, second).show();
    }

    public static void showMigrationDialog(MigrationDialog.MigrationHost listener) {
        MigrationDialog.create(listener).show();
    }

    public static void showMigrationLoadingDialog(MigrationDialog.MigrationHost listener) {
        MigrationLoadingDialog.create(listener).show();
    }

    public static void showHaEngineIssueDialog() {
        if (AppHolder.isCurrentActivityActive()) {
            // The current activity must be a BaseActivity, or the cast throws. onPrepareLayout
            // runs right after the dialog is shown.
            BaseActivity activity = (BaseActivity) AppHolder.getCurrentActivity();
            HAEngineIssueDialog.getInstance(R.string.ha_engine_issue_dialog_show_with_message).show();
            activity.onPrepareLayout();
        }
    }

    public static void showReminderDialog(ReminderDialog.ReminderCallback listener) {
        ReminderDialog reminderDialog = ReminderDialog.create(listener);
        // The dialog is attached to the current BaseActivity instead of being shown here. It is
        // dropped without notice when no activity is active.
        showDialogInActivity(reminderDialog);
    }

    /**
     * Keeps at most one tracked dialog: the previous one is dismissed and cleared before the new
     * one is stored and shown. Passing the dialog that is already stored still works. It is not
     * yet showing, so dismissDialog skips it, and the parameter keeps the reference after the
     * field is nulled.
     */
    private static void setCurrentDialog(MaterialDialog dialog) {
        dismissCurrentDialog();

        currentDialog = dialog;
        currentDialog.show();
    }

    public static void showMaterialDialog(MaterialDialog dialog) {
        // The dialog is neither tracked nor attached, so dismissCurrentDialog does not reach it.
        dialog.show();
    }

    public static MaterialDialog createListDialog(Bundle argument, MaterialDialogListener listener, String tag) {
        // autoDismiss(false) stops button presses from closing the dialog, so ListDialog or its
        // listener must dismiss it. The dialog is returned unshown.
        MaterialDialog.Builder builder = createBaseBuilder().autoDismiss(false);
        builder.tag(tag);
        ListDialog dialog = ListDialog.create(builder, argument);
        dialog.setListener(listener);
        return dialog;
    }

    public static void showFullEditTextDialog(String titleText, String shortDescriptionText,
                                              String longDescriptionText, String editText,
                                              String validationPattern, String validationErrorMessage,
                                              EditTextDialog.OnConfirmListener listener, String tag) {

        // The same TITLE and EDIT_TEXT keys are reused by the other edit-text helpers in this
        // class.
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", titleText);
        arguments.putString("SHORT_DESCR", shortDescriptionText);
        arguments.putString("LONG_DESCR", longDescriptionText);
        arguments.putString("EDIT_TEXT", editText);
        arguments.putString("VALIDATION_PATTERN", validationPattern);
        arguments.putString("VALIDATION_ERROR_MESSAGE", validationErrorMessage);

        // Unlike the simple variant, the dialog is built without an active-activity check. Only
        // the attach step is skipped when no activity is active.
        MaterialDialog dialog = createValidatingEditTextDialog(arguments, listener, tag);
        showDialogInActivity(dialog);
    }

    public static void showSimpleEditTextDialog(String titleText, EditTextDialog.OnConfirmListener listener) {
        if (AppHolder.isCurrentActivityActive()) {
            Bundle arguments = new Bundle();
            arguments.putString("TITLE", titleText);

            // The positive label uses the same resource as the default OK label of the message
            // dialogs below.
            MaterialDialog.Builder builder = EditTextDialog.createBuilder(arguments)
                    .positiveText(R.string.simple_edit_text_dialog_builder);
            EditTextDialog dialog = EditTextDialog.newInstance(builder, arguments);
            dialog.setConfirmListener(listener);
            // Taps outside text fields and buttons anywhere in the custom view's tree hide the
            // soft keyboard.
            setTouchDismissKeyboard(dialog.getCustomView(), false);
            showDialogInActivity(dialog);
        }
    }

    public static void showEditTextDialogWithKeyboard(String titleText, String defaultText, EditTextDialog.OnConfirmListener listener, boolean showKeyboard) {
        if (AppHolder.isCurrentActivityActive()) {
            Bundle arguments = new Bundle();
            arguments.putString("TITLE", titleText);
            arguments.putString("EDIT_TEXT", defaultText);
            // dialogShouldOpenKeyboard carries showKeyboard. Unlike showSimpleEditTextDialog, no
            // keyboard-hiding touch listener is installed.
            arguments.putBoolean("dialogShouldOpenKeyboard", showKeyboard);
            MaterialDialog.Builder builder = EditTextDialog.createBuilder(arguments);
            EditTextDialog dialog = EditTextDialog.newInstance(builder, arguments);
            dialog.setConfirmListener(listener);
            showDialogInActivity(dialog);
        }
    }

    public static MaterialDialog createValidatingEditTextDialog(Bundle arguments, EditTextDialog.OnConfirmListener listener, String tag) {
        MaterialDialog.Builder builder = ValidatingEditTextDialog.createBuilder(arguments);
        builder.tag(tag);
        ValidatingEditTextDialog dialog = ValidatingEditTextDialog.create(builder, arguments);
        dialog.setCallback(listener);
        // Keyboard-hiding taps are installed on the custom view tree before the caller shows the
        // dialog.
        setTouchDismissKeyboard(dialog.getCustomView(), false);
        return dialog;
    }

    public static MaterialDialog showChoiceDialog(String title, String message, String okLabel,
                                                  String cancelLabel, String tag,
                                                  ChoiceDialog.ChoiceDialogListener listener) {
        // Returns null when no activity is active, so callers must check the result before use.
        if (AppHolder.isCurrentActivityActive()) {
            Bundle arguments = new Bundle();
            arguments.putString("TITLE", title);
            arguments.putString("MESSAGE", message);
            arguments.putString("POSITIVE_LABEL", okLabel);
            arguments.putString("NEGATIVE_LABEL", cancelLabel);

            // This builder is bare and lacks the typefaces that createBaseBuilder applies.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
            builder.tag(tag);
            ChoiceDialog dialog = ChoiceDialog.create(builder, arguments);
            dialog.setListener(listener);
            showDialogInActivity(dialog);
            return dialog;
        } else {
            return null;
        }
    }

    public static void showDialogInActivity(MaterialDialog dialog) {
        // The current BaseActivity takes the dialog through attachDialog. The cast fails for an
        // activity of any other type.
        if (AppHolder.isCurrentActivityActive()) {
            ((BaseActivity) AppHolder.getCurrentActivity()).attachDialog(dialog);
        }
    }

    public static void dismissActivityDialogs() {
        if (AppHolder.isCurrentActivityActive()) {
            ((BaseActivity) AppHolder.getCurrentActivity()).dismissDialog();
        }
    }

    public static void showRingtonesDialog(String title, String description, MaterialDialogListener listener) {
        // The SELECTED index is taken from the application's ringer volume value.
        int selected = IBAppHolder.getApp().getRingerVolume();
        // The previews play through a player of the dialog's own.
        AudioController audioController = new AudioController();
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", title);
        arguments.putString("DESCR", description);
        arguments.putInt("SELECTED", selected);

        // autoDismiss(false) means button presses leave the dialog open until the dialog or its
        // listener closes it.
        MaterialDialog.Builder builder = createBaseBuilder().autoDismiss(false);
        VoipRingtonesListDialogMD dialog = VoipRingtonesListDialogMD.create(builder, arguments);
        dialog.setAudioController(audioController);
        dialog.setListener(listener);
        showDialogInActivity(dialog);
    }

    public static void showSelectionListDialog(String title, String description, int selected, String[] listItems, MaterialDialogListener listener) {
        MaterialDialog.Builder builder = createBaseBuilder().autoDismiss(false);
        // The tag is fixed, whereas createListDialog takes its tag from the caller.
        builder.tag("LIST_DIALOG_TAG");

        Bundle arguments = new Bundle();
        arguments.putString("TITLE", title);
        arguments.putString("DESCR", description);
        arguments.putInt("SELECTED", selected);
        arguments.putStringArray("LIST", listItems);
        ListDialog dialog = ListDialog.create(builder, arguments);
        dialog.setListener(listener);
        showDialogInActivity(dialog);
    }

    /**
     * buttons and listeners are parallel arrays: listeners[i] goes on the view with id buttons[i]
     * in the inflated layout. The loop runs over listeners, so buttons needs at least as many
     * entries, and each id must exist in the layout.
     */
    public static Dialog showCustomDialog(int titleResId, int customViewId, int[] buttons, DialogDismisser[] listeners) {
        MaterialDialog.Builder builder = createBaseBuilder();
        builder.title(titleResId);

        // The layout root must be a LinearLayout, or the cast throws. It is inflated without a
        // parent.
        LinearLayout view = (LinearLayout) AppHolder.getLayoutInflater().inflate(customViewId, null);
        setBuilderView(builder, view);
        MaterialDialog dialog = builder.build();

        for (int i = 0; i < listeners.length; i++) {
            // Each DialogDismisser receives the built dialog before it becomes the click listener,
            // so it already holds the dialog when a click arrives.
            listeners[i].setDialog(dialog);
            View buttonView = view.findViewById(buttons[i]);
            buttonView.setOnClickListener(listeners[i]);
        }

        // Returned unshown.
        return dialog;
    }

    public static void dismissDialog(MaterialDialog dialog) {
        try {
            // Null or hidden dialogs are skipped. Any Throwable from dismiss, such as one raised
            // when the owning window is gone, is logged as a warning instead of propagating.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            Log.w("DialogUtils", e);
        }
    }

    public static MaterialDialog createConfirmDialog(String title, String message, Integer positiveText, Integer negativeText, MaterialDialog.ButtonCallback callback, boolean cancellable) {
        // When cancellable is false the negative label becomes 0, which createCallbackDialog reads
        // as no negative button. When it is true, negativeText must be non-null, because it is
        // unboxed for the comparison with 0. positiveText is unboxed too.
        return createTextDialog(title, message, callback, positiveText, cancellable ? negativeText : 0);
    }

    public static MaterialDialog showDefaultWarningDialog() {
        // The accept button runs handleMobileClick, and both buttons dismiss the dialog.
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(R.string.default_warning_dialog_title)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(R.string.default_warning_dialog_message))
                .setFirstAcceptButton(AppHolder.getString(R.string.default_warning_dialog_button))
                .setCancelButtonId(R.string.default_warning_dialog_secondary_button)
                .setAnalyticsCancelBtnId(R.string.default_warning_dialog_close)
                .setDismissOnAccept(true)
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(DialogUtils::handleMobileClick)
                .build());
        warningDialog.show();

        return warningDialog;
    }

    private static void handleMobileClick(View v) {
        // Accept handler for showDefaultWarningDialog; the clicked view is not used.
        MobileUtils.openPlayStorePage();
    }

    public static MaterialDialog createCallbackDialog(String title, String message, MaterialDialog.ButtonCallback callback, Integer okText, DialogInterface.OnCancelListener cancelListener, Integer cancelText) {
        // createMessageBuilder installs CancelListener, and the callback set on the next line
        // replaces it.
        MaterialDialog.Builder builder = createMessageBuilder(title, message, okText);
        builder.callback(callback);
        // A null cancel listener leaves the builder's default in place.
        if (cancelListener != null)
            builder.cancelListener(cancelListener);
        // A value of 0 means no negative button. A null cancelText throws when it is unboxed.
        if (cancelText != 0)
            builder.negativeText(cancelText);
        return builder.build();
    }

    public static MaterialDialog createResourceCallbackDialog(Integer title, Integer message, MaterialDialog.ButtonCallback callback) {
        // Uses the fixed optional_dialog_ok_text label and no negative button.
        return createOptionalDialog(title, message, callback, false);
    }

    public static MaterialDialog createOptionalDialog(Integer title, Integer message, MaterialDialog.ButtonCallback callback, boolean showNegative) {
        return createResourceDialog(title, message, callback, R.string.optional_dialog_ok_text, showNegative ? R.string.optional_dialog_cancel_text : 0);
    }

    public static MaterialDialog createTextDialog(String title, String message, MaterialDialog.ButtonCallback callback, Integer okText, Integer cancelText) {
        // Same as createCallbackDialog with no cancel listener.
        return createCallbackDialog(title, message, callback, okText, null, cancelText);
    }

    public static MaterialDialog createResourceDialog(Integer title, Integer message, MaterialDialog.ButtonCallback callback, Integer okText, Integer cancelText) {
        return createResourceDialogWithCancel(title, message, callback, okText, null, cancelText);
    }

    public static MaterialDialog createResourceDialogWithCancel(Integer title, Integer message, MaterialDialog.ButtonCallback callback, Integer okText, DialogInterface.OnCancelListener cancelListener, Integer cancelText) {
        Context context = AppHolder.getContext();
        // Resource ids resolve through the application context. A null id leaves out the title or
        // message, because createMessageBuilder skips nulls.
        return createCallbackDialog(title != null ? context.getString(title) : null, message != null ? context.getString(message) : null, callback, okText, cancelListener, cancelText);
    }

    public static void showDialogWithButtons(String title, String message, String positiveText, MaterialDialog.ButtonCallback callback) {
        // Does nothing without an active activity. The dialog is shown directly and not tracked.
        if (AppHolder.isCurrentActivityActive()) {
            MaterialDialog.Builder builder = createBaseBuilder();
            if (title != null) {
                builder.title(title);
            }
            if (message != null) {
                builder.content(message);
            }

            // Without a callback, CancelListener closes the dialog on the positive button.
            MaterialDialog.ButtonCallback cb = callback != null ? callback : new CancelListener();

            builder.positiveText(positiveText);
            builder.callback(cb);

            showMaterialDialog(builder.build());
        }
    }

    public static MaterialDialog createCodedDialog(Integer title, Integer message, int code, MaterialDialog.ButtonCallback callback) {
        // code is the string resource for the single positive button. The callback passed in
        // replaces the CancelListener that createResourceBuilder set.
        MaterialDialog.Builder builder = createResourceBuilder(title, message, code);
        builder.positiveText(code);
        builder.callback(callback);
        return builder.build();
    }

    public static void showMessage(String text) {
        // showMessage, showTitledMessage and showMessageWithCallback all end in
        // showTitledMessageWithCallback, with null standing for the missing title or callback.
        showTitledMessage(null, text);
    }

    public static void showTitledMessage(String title, String text) {
        showTitledMessageWithCallback(title, text, null);
    }

    public static void showMessageWithCallback(String text, MaterialDialog.ButtonCallback callback) {
        showTitledMessageWithCallback(null, text, callback);
    }

    public static MaterialDialog createMessageDialog(Integer title, Integer message) {
        // Uses the default OK label and CancelListener, and returns the dialog unshown.
        return createDefaultResourceBuilder(title, message).build();
    }

    public static MaterialDialog createCodedMessageDialog(Integer title, Integer message, int code) {
        return createResourceBuilder(title, message, code).build();
    }

    public static void showTitledMessageWithCallback(String title, String text, MaterialDialog.ButtonCallback callback) {
        // The button label reuses simple_edit_text_dialog_builder, the OK label used throughout
        // this class.
        showDialogWithButtons(title, text, AppHolder.getString(R.string.simple_edit_text_dialog_builder), callback);
    }

    public static MaterialDialog.Builder createBuilderWithCallback(int title, int message, MaterialDialog.ButtonCallback callback) {
        // Returned unbuilt so the caller can add to it. No button label is set here.
        MaterialDialog.Builder builder = createBaseBuilder();
        builder.title(title);
        builder.content(message);
        builder.callback(callback);
        return builder;
    }

    /**
     * tag is the string resource id for the positive button label, not a dialog tag. A null title
     * or message is left unset.
     */
    private static MaterialDialog.Builder createMessageBuilder(String title, String message, int tag) {
        MaterialDialog.Builder builder = createBaseBuilder();

        if (title != null) {
            builder.title(title);
        }

        if (message != null) {
            builder.content(message);
        }

        builder.positiveText(tag);
        // This default callback dismisses on positive. Callers that set their own callback
        // afterwards replace it.
        builder.callback(new CancelListener());

        return builder;
    }

    private static MaterialDialog.Builder createResourceBuilder(Integer title, Integer message, int tag) {
        // Ids resolve through the application context, not the current activity.
        Context context = AppHolder.getContext();

        String messageString = message != null ? context.getString(message) : null;
        String titleString = title != null ? context.getString(title) : null;

        return createMessageBuilder(titleString, messageString, tag);
    }

    private static MaterialDialog.Builder createDefaultResourceBuilder(Integer title, Integer message) {
        return createResourceBuilder(title, message, R.string.simple_edit_text_dialog_builder);
    }

    public static MaterialDialog.Builder createBaseBuilder() {
        // The builder is bound to whatever activity is current at the call, so the dialog opens on
        // that activity. The medium font is passed first and the regular font second.
        Activity activity = AppHolder.getCurrentActivity();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.typeface(TypefaceUtils.getTypeface(R.font.typeface_medium), TypefaceUtils.getTypeface(R.font.typeface_regular));
        return builder;
    }

    public static void setBuilderView(MaterialDialog.Builder builder, View view) {
        // false means the view is not wrapped in a scroll view.
        builder.customView(view, false);
    }

    public static void setBuilderIconView(MaterialDialog.Builder builder, int viewId, int iconId, int resId) {
        // The inflated root must be a LinearLayout. The tinted drawable for resId is placed in the
        // ImageView with id iconId.
        LinearLayout view = (LinearLayout) AppHolder.getLayoutInflater().inflate(viewId, null);
        ImageView targetView = view.findViewById(iconId);
        targetView.setImageDrawable(Utils.getTintedDrawable(resId));
        builder.customView(view, false);
    }

    public static void showCancelableProgressDialog(String message, boolean cancelsActivity, boolean hasOkButton) {
        // The activity is read and cast before the active check, so the cast runs even when
        // nothing ends up shown.
        BaseActivity baseActivity = (BaseActivity) AppHolder.getCurrentActivity();
        // The old shared dialog is dismissed even when no activity is active and no new dialog
        // appears.
        dismissCurrentDialog();

        if (AppHolder.isCurrentActivityActive()) {
            // canCancel true makes the progress indicator visible.
            currentDialog = createIntermediateProgressDialog(null, message, true);
            // hasOkButton decides whether a back press can cancel the dialog; outside taps never
            // do.
            currentDialog.setCancelable(hasOkButton);
            currentDialog.setCanceledOnTouchOutside(false);

            if (hasOkButton) {
                // The listener is installed only when cancelling is possible. With hasOkButton
                // false, cancelsActivity has no effect.
                currentDialog.setOnCancelListener(di -> handleCancelDialog(cancelsActivity, baseActivity, di));
            }

            // setCurrentDialog dismisses currentDialog again. That field already holds the new
            // dialog, which is not yet showing, so dismissDialog skips it and the dialog is then
            // shown.
            setCurrentDialog(currentDialog);
        }
    }

    private static void handleCancelDialog(boolean cancelsActivity, BaseActivity baseActivity, DialogInterface di) {
        // The dialog is dismissed first. With cancelsActivity true, the activity captured when the
        // dialog was created then gets onBackPressed.
        di.dismiss();
        if (cancelsActivity) {
            baseActivity.onBackPressed();
        }
    }

    /**
     * The field is cleared whether or not dismissal worked, because dismissDialog logs failures
     * instead of throwing.
     */
    public static void dismissCurrentDialog() {
        if (currentDialog != null) {
            dismissDialog(currentDialog);
        }

        currentDialog = null;
    }

    public static void showDefaultErrorDialog() {
        showErrorMessage(AppHolder.getString(R.string.default_error_dialog_message));
    }

    public static void showErrorMessage(String message) {
        // Reuses the shared progress dialog with hasOkButton false. The message can't be cancelled
        // by back presses or outside taps and stays until dismissCurrentDialog or another
        // setCurrentDialog call.
        showCancelableProgressDialog(message, true, false);
    }

    public static void showFinishDialog(final boolean closeActivity) {
        // The activity is captured when the dialog is built. finish therefore targets that
        // activity even if a different one is current when the button is pressed.
        final Activity activity = AppHolder.getCurrentActivity();

        // The code resource labels the only button, and onAny runs for every button press.
        showDialog(createCodedDialog(null, R.string.finish_dialog_message, R.string.simple_edit_text_dialog_builder, new MaterialDialog.ButtonCallback() {
            @Override
            public void onAny(MaterialDialog dialog) {
                if (closeActivity) {
                    activity.finish();
                }
            }
        }));
    }

    public static void showExitConfirmation() {
        showFinishDialog(true);
    }

    /**
     * The positive callback proceeds the permission request and the negative one cancels it.
     * Each calls super first.
     */
    public static void showPermissionDialog(final PermissionRequest permissionRequest, int message) {
        // The dialog_negative_default label gives the dialog a second button, because
        // createCallbackDialog adds one for any non-zero id.
        showDialog(createTextDialog(null, AppHolder.getString(message), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                permissionRequest.proceed();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                permissionRequest.cancel();
            }
        }, R.string.simple_edit_text_dialog_builder, R.string.dialog_negative_default));
    }

    public static void showConfirmWarningDialogDefault() {
        showLogoutDialog(R.string.confirm_warning_dialog_default_message, R.string.confirm_warning_dialog_default_confirmation_text);
    }

    public static void showLogoutDialog(int message, final int confirmationTextId) {
        // message and confirmationTextId are string resource ids, and the negative button uses
        // dialog_negative_default.
        showDialog(createResourceDialog(null, message, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // The default error message appears in the shared dialog before logout starts.
                showDefaultErrorDialog();
                IBAppHolder.getApp().logout(new LogoutListener() {
                    @Override
                    public void onLogout() {
                        TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_success_action));
                        NavigationUtils.startActivityNewTask(WelcomeActivity.class);
                    }

                    @Override
                    public void onLogout(boolean isInvalid) {
                        // Both onLogout overloads take the same path whatever isInvalid holds: a
                        // success action is tracked, then WelcomeActivity starts in a new task.
                        onLogout();
                    }
                });
            }
        }, confirmationTextId, R.string.dialog_negative_default));
    }

    public static MaterialDialog showNoticeDialog(String message, String title, NoticeDialog.NoticeDialogListener noticeDialogListener, DialogInterface.OnCancelListener onCancelListener) {
        // The parameters come in message-then-title order. Returns null when no activity is
        // active.
        if (AppHolder.isCurrentActivityActive()) {
            Bundle arguments = new Bundle();
            arguments.putString("MESSAGE", message);
            arguments.putString("TITLE", title);

            MaterialDialog dialog = createNoticeDialog(arguments, noticeDialogListener, onCancelListener);
            showDialogInActivity(dialog);

            return dialog;
        } else {
            return null;
        }
    }

    public static MaterialDialog createNoticeDialog(Bundle arguments, NoticeDialog.NoticeDialogListener listener, DialogInterface.OnCancelListener cancelListener) {
        // The builder is bare and skips createBaseBuilder's typefaces. The dialog is returned
        // unshown.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
        builder.tag("NOTICE_FRAGMENT");

        NoticeDialog dialog = NoticeDialog.create(builder, arguments);
        dialog.setListener(listener);
        dialog.setCancelListener(cancelListener);

        return dialog;
    }

    public static MaterialDialog showTimedProgressDialog(long progress) {
        if (AppHolder.isCurrentActivityActive()) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
            builder.tag("NOTICE_FRAGMENT");

            APProgressDialog dialog = APProgressDialog.create(builder);
            // progress is handed to the dialog as its duration.
            dialog.setDuration(progress);

            showDialog(dialog);

            return dialog;
        } else {
            return null;
        }
    }

    public static MaterialDialog showLoginDialog(boolean showChangePassword, final LoginDialog.OnLoginListener loginDialogListener) {
        if (AppHolder.isCurrentActivityActive()) {
            // The bundle stays null when the change-password option is wanted. Only the disabled
            // case passes PASS_CHNG_ENABLED as false.
            Bundle arguments = null;

            if (!showChangePassword) {
                arguments = new Bundle();
                arguments.putBoolean("PASS_CHNG_ENABLED", false);
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppHolder.getCurrentActivity());
            builder.tag("LOGIN_FRAGMENT");

            LoginDialog dialog = LoginDialog.create(builder, arguments);
            dialog.setLoginListener(loginDialogListener);

            showDialog(dialog);

            return dialog;
        } else {
            return null;
        }
    }

    // Outside text fields and dialog buttons, a short tap clicks the view and hides the soft keyboard.
    public static void setTouchDismissKeyboard(View rootView, boolean remove) {
        // Text fields and dialog buttons keep their own touch handling, and every other view gets
        // the listener.
        if (!(rootView instanceof EditText) && !(rootView instanceof MDButton)) {
            if (remove) {
                // Removal clears any touch listener on these views, including listeners set
                // elsewhere.
                rootView.setOnTouchListener(null);
            } else {
                rootView.setOnTouchListener(new View.OnTouchListener() {

                    // Each view gets its own listener instance, so each one tracks its own press
                    // start.
                    private long downTime;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            downTime = System.currentTimeMillis();
                            // Returning true on the down event is what lets this view receive the
                            // matching up event.
                            return true;
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Only presses shorter than the system tap timeout count. With a 100
                            // ms timeout, a 60 ms press clicks and hides the keyboard, and a 300
                            // ms press does neither.
                            if (System.currentTimeMillis() - downTime < ViewConfiguration.getTapTimeout()) {
                                v.performClick();
                                InputMethodManager imm = (InputMethodManager) AppHolder.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                        }

                        // Every other event, and the up event itself, returns false so it stays
                        // unconsumed.
                        return false;
                    }
                });
            }
        }

        // Recurses into every child, so one call covers the whole view tree below rootView.
        if (rootView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
                DialogUtils.setTouchDismissKeyboard(((ViewGroup) rootView).getChildAt(i), remove);
            }
        }
    }

    public static void showBackgroundedDialog() {
        // The shared dialog is dismissed even when nothing new gets shown.
        DialogUtils.dismissCurrentDialog();
        InternetBoxApplication app = IBAppHolder.getApp();

        if (!app.isMovedToBackground()) {
            // Nothing is shown while the app is in the background, lacks a current context, or has
            // dialogs suppressed.
            if (app.getCurrentContext() != null && !app.isDialogsSuppressed()) {
                showTitledMessageWithCallback(AppHolder.getString(R.string.session_expired_show_titled_message_with_callback), AppHolder.getString(R.string.session_expired_title), new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The positive button restarts the main activity.
                        NavigationUtils.restartMainActivity();
                    }
                });
            }
        }
    }

    public static void showNavigationDialog() {
        showTitledMessageWithCallback(AppHolder.getString(R.string.navigation_dialog_title), AppHolder.getString(R.string.navigation_dialog_show_titled_message_with_callback), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                NavigationUtils.restartMainActivity();
            }
        });
    }

    public static void showWarningDialog(int titleRes, WarningDialogContent.WarningType iconType, int messageRes, int okTextRes, View.OnClickListener okListener) {
        // A cancel label of 0 is passed.
        showWarningDialogWithCancel(titleRes, iconType, messageRes, okTextRes, 0, okListener);
    }

    public static void showWarningDialogWithCancel(int titleRes, WarningDialogContent.WarningType iconType, int messageRes, int okTextRes, int cancelTextRes, View.OnClickListener okListener) {
        createWarningDialog(titleRes, iconType, AppHolder.getString(messageRes), okTextRes, cancelTextRes, okListener);
    }

    public static WarningDialog createWarningDialog(int titleRes, WarningDialogContent.WarningType iconType, CharSequence message,
                                                    int okTextRes, int cancelTextRes, View.OnClickListener okListener) {
        // Builds the content and shows it at once, then returns the shown dialog.
        WarningDialogContent build = new WarningDialogContent(
                titleRes, iconType, message, AppHolder.getString(okTextRes), cancelTextRes, okListener);
        return showWarningDialogContent(build);
    }

    public static WarningDialog showWarningDialogContent(WarningDialogContent build) {
        WarningDialog warningDialog = WarningDialog.obtain(build);
        warningDialog.show();
        return warningDialog;
    }

    public static WarningDialog showTrackedWarningDialog(View.OnClickListener listener) {
        WarningDialogContent content = new WarningDialogContent(R.string.tracking_tracked_warning_dialog_header, WarningDialogContent.WarningType.NONE,
                AppHolder.getString(R.string.tracking_tracked_warning_dialog_description), AppHolder.getString(R.string.tracking_tracked_warning_dialog_first_accept_button), R.string.next_button_next_text_onboarding_seen, listener);
        // Analytics ids are given for three button slots, with 0 in the middle one.
        content.setAnalyticsButtonIds(R.string.tracking_warning_dialog_close, 0, R.string.tracking_warning_dialog_first_button);
        WarningDialog warningDialog = WarningDialog.obtain(content);
        warningDialog.show();
        // After the dialog is shown, the analytics path is reset and one element is added.
        AnalyticsPathHelper.clear();
        AnalyticsPathHelper.addElement(R.string.tracking_tracked_warning_dialog_appended_path, false);
        return warningDialog;
    }

    public static WarningDialog showAlternativeTrackedWarningDialog(View.OnClickListener listener) {
        WarningDialogContent content = new WarningDialogContent(R.string.tracking_tracked_warning_dialog_header, WarningDialogContent.WarningType.NONE,
                AppHolder.getString(R.string.tracking_alternative_tracked_warning_dialog_description), AppHolder.getString(R.string.tracking_alternative_tracked_warning_dialog_first_accept_button), R.string.next_button_next_text_onboarding_seen, listener);
        content.setAnalyticsButtonIds(R.string.tracking_alternative_tracked_warning_dialog_set_tracking_actions, 0, R.string.tracking_warning_dialog_first_button);
        WarningDialog warningDialog = WarningDialog.obtain(content);
        warningDialog.show();
        AnalyticsPathHelper.clear();
        AnalyticsPathHelper.addElement(R.string.tracking_alternative_tracked_warning_dialog_appended_path, false);
        return warningDialog;
    }

    public static WarningDialog showTrackedAlertDialog(View.OnClickListener listener) {
        WarningDialogContent content = new WarningDialogContent(R.string.tracking_tracked_alert_dialog_header, WarningDialogContent.WarningType.WARNING,
                AppHolder.getString(R.string.tracking_tracked_alert_dialog_description), AppHolder.getString(R.string.tracking_tracked_alert_dialog_first_accept_button), R.string.tracking_tracked_alert_dialog_second_accept_button, listener, null);
        content.setAnalyticsButtonIds(R.string.tracking_alert_dialog_first_button, 0, R.string.tracking_alert_dialog_close);
        WarningDialog warningDialog = WarningDialog.obtain(content);
        warningDialog.show();
        // This variant appends to the existing analytics path and tracks it without clearing it
        // first.
        AnalyticsPathHelper.addElementAndTrack(R.string.tracking_tracked_alert_dialog_track_path, false);
        return warningDialog;
    }

    public static WarningDialog showInfoDialog() {

        // Uses the five-argument content with a null listener, so the button has no handler of its
        // own.
        WarningDialog warningDialog = WarningDialog.obtain(new WarningDialogContent(R.string.info_dialog_header, WarningDialogContent.WarningType.INFO,
                AppHolder.getString(R.string.info_dialog_description),
                AppHolder.getString(R.string.next_button_next_text_onboarding_seen), null));

        warningDialog.show();

        return warningDialog;
    }

    public static WarningDialog showSimpleWarningDialog(View.OnClickListener listener) {
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(R.string.simple_warning_dialog_title)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(R.string.simple_warning_dialog_message))
                .setFirstAcceptButton(AppHolder.getString(R.string.simple_warning_dialog_button))
                .setAnalyticsCancelBtnId(R.string.default_warning_dialog_close)
                .setDismissOnAccept(true)
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(listener)
                .build());
        warningDialog.show();

        return warningDialog;
    }

    public static WarningDialog showConfirmWarningDialog(View.OnClickListener listener) {
        // Unlike the other builder-based dialogs, no analytics ids are set.
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(R.string.confirm_warning_dialog_title)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(R.string.confirm_warning_dialog_message))
                .setFirstAcceptButton(AppHolder.getString(R.string.simple_warning_dialog_button))
                .setDismissOnAccept(true)
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(listener)
                .build());
        warningDialog.show();

        return warningDialog;
    }

    public static WarningDialog showTwoButtonWarningDialog(int text,
                                                           View.OnClickListener listenerPositive,
                                                           View.OnClickListener listenerNegative) {
        // listenerNegative is wired to the first accept button and listenerPositive to the cancel
        // button. text is a string resource id.
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setType(WarningDialogContent.WarningType.NONE)
                .setHeaderResId(R.string.two_button_warning_dialog_title)
                .setDescription(AppHolder.getString(text))
                .setFirstAcceptButton(AppHolder.getString(R.string.two_button_warning_dialog_button))
                .setFirstAcceptButtonOnClickListener(listenerNegative)
                .setDismissOnAccept(true)
                .setDismissOnCancel(true)
                .setAnalyticsCancelBtnId(R.string.two_button_warning_dialog_close)
                .setCancelButtonId(R.string.two_button_warning_dialog_secondary_button)
                .setCancelButtonOnClickListener(listenerPositive)
                .setAnalyticsFirstAcceptBtnId(R.string.two_button_warning_dialog_confirm)
                .build());
        warningDialog.show();

        return warningDialog;
    }

    public static WarningDialog showDualActionWarningDialog(View.OnClickListener positive, View.OnClickListener negative) {
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setType(WarningDialogContent.WarningType.WARNING)
                .setHeaderResId(R.string.dual_action_warning_dialog_title)
                .setDescription(AppHolder.getString(R.string.dual_action_warning_dialog_message))
                .setFirstAcceptButton(AppHolder.getString(R.string.dual_action_warning_dialog_button))
                .setFirstAcceptButtonOnClickListener(positive)
                .setDismissOnAccept(true)
                .setDismissOnCancel(true)
                .setCancelButtonId(R.string.dialog_negative_default)
                .setCancelButtonOnClickListener(negative)
                .build());
        warningDialog.show();

        return warningDialog;
    }

    public static WarningDialog showVendorWarningDialog(Vendor vendor, View.OnClickListener positiveButtonListener,
                                                        View.OnClickListener neutralButtonListener) {

        // The ids stay 0 for any vendor outside the four cases below.
        int titleId = 0;
        int messageId = 0;
        int buttonLabelNegative = 0;
        int buttonLabelPositive = 0;
        int buttonLabelNeutral = 0;

        switch (vendor) {
            case QBEE:
                titleId = R.string.qbee_title;
                messageId = R.string.qbee_message;
                buttonLabelNegative = R.string.qbee_button_label_negative;
                buttonLabelPositive = R.string.qbee_button_label_positive;
                buttonLabelNeutral = R.string.qbee_button_label_neutral;
                break;
            case LOGITECH:
                titleId = R.string.logitech_title;
                messageId = R.string.logitech_message;
                buttonLabelNegative = R.string.logitech_button_label_negative;
                buttonLabelPositive = R.string.logitech_button_label_positive;
                buttonLabelNeutral = R.string.logitech_button_label_neutral;
                break;
            case DORDATIX:
                titleId = R.string.dordatix_title;
                messageId = R.string.dordatix_message;
                buttonLabelNegative = R.string.dordatix_button_label_negative;
                buttonLabelPositive = R.string.dordatix_button_label_positive;
                buttonLabelNeutral = R.string.dordatix_button_label_neutral;
                break;
            case GIGASET:
                titleId = R.string.gigaset_title;
                messageId = R.string.gigaset_message;
                buttonLabelNegative = R.string.gigaset_button_label_negative;
                buttonLabelPositive = R.string.gigaset_button_label_positive;
                buttonLabelNeutral = R.string.gigaset_button_label_neutral;
                break;
        }

        // The negative label goes on the first accept button with positiveButtonListener, the
        // positive label on the second with neutralButtonListener, and the neutral label on the
        // cancel button.
        WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                .setHeaderResId(titleId)
                .setType(WarningDialogContent.WarningType.WARNING)
                .setDescription(AppHolder.getString(messageId))
                .setFirstAcceptButton(AppHolder.getString(buttonLabelNegative))
                .setSecondAcceptButton(AppHolder.getString(buttonLabelPositive))
                .setCancelButtonId(buttonLabelNeutral)
                .setAnalyticsCancelBtnId(R.string.default_warning_dialog_close)
                .setDismissOnAccept(true)
                .setDismissOnCancel(true)
                .setFirstAcceptButtonOnClickListener(positiveButtonListener)
                .setSecondAcceptButtonOnClickListener(neutralButtonListener)
                .build());
        warningDialog.show();

        return warningDialog;
    }

    public static void showActivityWarningDialog(int resId) {
        if (AppHolder.isCurrentActivityActive()) {
            // resId is the description resource. The accept button opens the app's notification
            // settings.
            WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                    .setHeaderResId(R.string.activity_warning_dialog_title)
                    .setType(WarningDialogContent.WarningType.WARNING)
                    .setDescription(AppHolder.getString(resId))
                    .setFirstAcceptButton(AppHolder.getString(R.string.activity_warning_dialog_button))
                    .setCancelButtonId(R.string.simple_warning_dialog_button)
                    .setDismissOnAccept(true)
                    .setDismissOnCancel(true)
                    .setFirstAcceptButtonOnClickListener(DialogUtils::openNotificationSettings)
                    .build());
            warningDialog.show();
        }
    }

    private static void openNotificationSettings(View v) {
        // Reads the activity that is current at click time, not the one that showed the dialog.
        Activity currentActivity = AppHolder.getCurrentActivity();
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // The extras cover both forms of the settings screen: older Android releases read
        // app_package and app_uid, and newer ones read android.provider.extra.APP_PACKAGE.
        intent.putExtra("app_package", currentActivity.getPackageName());
        intent.putExtra("app_uid", currentActivity.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", currentActivity.getPackageName());
        currentActivity.startActivity(intent);
    }

    public static void showPushWarningDialog(View.OnClickListener positive) {
        if (AppHolder.isCurrentActivityActive()) {
            // The title resource also serves as the accept button label.
            WarningDialog warningDialog = WarningDialog.obtain(WarningDialogContent.builder()
                    .setHeaderResId(R.string.push_warning_dialog_title)
                    .setType(WarningDialogContent.WarningType.NONE)
                    .setDescription(AppHolder.getString(R.string.push_warning_dialog_message))
                    .setFirstAcceptButton(AppHolder.getString(R.string.push_warning_dialog_title))
                    .setCancelButtonId(R.string.dialog_negative_default)
                    .setDismissOnAccept(true)
                    .setDismissOnCancel(true)
                    .setFirstAcceptButtonOnClickListener(positive)
                    .build());
            warningDialog.show();
        }
    }

    /**
     * This is the default callback for message builders, and it dismisses the dialog on the
     * positive button.
     */
    static class CancelListener extends MaterialDialog.ButtonCallback {
        @Override
        public void onPositive(MaterialDialog dialog) {
            dialog.dismiss();
        }
    }
}
