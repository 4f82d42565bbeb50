/*
 * Warning dialog whose title, message, icon type and buttons depend on a RestoreState; create
 * builds the dialog and fills its content in one step. The positive button reports the current
 * state to the RestoreStateListener, or just dismisses the dialog when no listener was given. The
 * negative button does nothing itself.
 */
package app.dialogs;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class RestoreDialog extends WarningDialog {

    public RestoreStateListener listener;
    public RestoreState state;

    public interface RestoreStateListener {

        /**
         * Receives the state the dialog was built with, so one listener can tell which
         * confirmation it got.
         */
        void onStateConfirmed(RestoreState state);
    }

    public enum RestoreState {

        RESTORE_IN_PROGRESS,
        SETTING_UP_IN_PROGRESS,
        RESTORE_SUCCESSFUL,
        RESTORE_FAILED,
        RESTORE_SETUP_NEW
    }

    /**
     * Content is not filled here; buildContent must be called afterwards, as create does.
     */
    public RestoreDialog(RestoreState type, RestoreStateListener listener) {
        this.listener = listener;
        this.state = type;
    }

    public RestoreState getState() {
        return state;
    }

    @Override
    public void show() {
        super.show();
        TrackingHelper.trackNavigation();
    }


    public void buildContent() {

        // Zero is the value left in any field that a state does not set; the switch overrides only
        // what each state needs.
        int titleString = 0;
        int messageString = 0;
        int acceptButtonString = R.string.Done;
        int cancelButtonString = 0;
        WarningDialogContent.WarningType warningType = WarningDialogContent.WarningType.NONE; //default

        // For example, RESTORE_SETUP_NEW yields a WARNING dialog with Confirm and Cancel, while
        // RESTORE_IN_PROGRESS keeps type NONE, no title and an accept value of 0.
        switch (state) {

            case RESTORE_IN_PROGRESS:
                acceptButtonString = 0;
                messageString = R.string.RestoringConfiguration;
                break;
            case RESTORE_SUCCESSFUL:
                warningType = WarningDialogContent.WarningType.INFO;
                titleString = R.string.RestoreSuccessfulTitle;
                messageString = R.string.RestoreSuccessfulMessage;
                break;
            case RESTORE_FAILED:
                warningType = WarningDialogContent.WarningType.WARNING;
                titleString = R.string.RestoreFailedTitle;
                messageString = R.string.RestoreFailedMessage;
                break;
            case RESTORE_SETUP_NEW:
                warningType = WarningDialogContent.WarningType.WARNING;
                titleString = R.string.SetUpAsNewInternetBox;
                messageString = R.string.SetUpNewInternetBoxMessage;
                acceptButtonString = R.string.Confirm;
                cancelButtonString = R.string.Cancel;
                break;
            // SETTING_UP_IN_PROGRESS lands here with the title and message left at zero and the
            // accept value also reset to 0.
            default:
                acceptButtonString = 0;
                break;
        }

        populate(new WarningDialogContent(
                titleString,
                warningType,
                AppHolder.getString(messageString),
                AppHolder.getString(acceptButtonString),
                null,
                cancelButtonString,
                new ButtonClickListener(true),
                null,
                new ButtonClickListener(false),
                false));
    }

    /**
     * Builds the dialog and its content in the required order.
     */
    public static RestoreDialog create(RestoreState type,
                                           RestoreStateListener listener) {

        RestoreDialog dialog = new RestoreDialog(type, listener);
        dialog.buildContent();
        return dialog;
    }


    /**
     * Inner class so onClick can reach the outer listener, getState and dismiss.
     */
    class ButtonClickListener implements View.OnClickListener {

        public boolean positive;

        public ButtonClickListener(boolean positive) {
            this.positive = positive;
        }

        @Override
        public void onClick(View v) {
            // Negative instances ignore clicks. With a listener set, the dialog stays open and
            // closing it is left to the listener.
            if (positive) {
                if (listener != null) {
                    listener.onStateConfirmed(getState());
                } else {
                    dismiss();
                }
            }

        }
    }
}
