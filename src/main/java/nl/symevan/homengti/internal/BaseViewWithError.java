/*
 * Extends BaseView with a connection error dialog. showErrorDialog records the error code and
 * shows a picture dialog with retry, settings and cancel buttons. The error code doubles as the
 * dialog tag, and the dialog is added under a fixed fragment tag. isErrorDialogHidden checks the
 * fragment manager for that tag. The negative callback opens Wi-Fi settings only when its dialog
 * tag matches the recorded code.
 */
package nl.symevan.homengti.internal;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.OnDialogClickListener;
import nl.symevan.homengti.internal.network.NetworkUtils;

public abstract class BaseViewWithError extends BaseView implements OnDialogClickListener {

    private static final String DIALOG_CONN_ERROR_FRAGMENT_TAG = "DIALOG_CONN_ERROR_FRAGMENT_TAG";

    /**
     * The code of the most recently shown error dialog. onNegativeClick compares it with the
     * callback's dialog tag.
     */
    private int errorCode;

    protected void showConnectionError(int errorCode) {
        // Uses the connection error dialog with the fixed "WLANBoxError" builder tag.
        showErrorDialog(errorCode, "WLANBoxError");
    }

    public void showErrorDialog(int errorCode, String tag) {
        this.errorCode = errorCode;

        // The builder tag set here is separate from the fragment tag used in show, which is always
        // DIALOG_CONN_ERROR_FRAGMENT_TAG.
        createErrorDialog(errorCode)
                .setTag(tag)
                .build().show(this.getFragmentManager(), DIALOG_CONN_ERROR_FRAGMENT_TAG);
    }

    private DialogPictureView.Builder<BaseViewWithError> createErrorDialog(int requestID) {
        this.errorCode = requestID;

        return new DialogPictureView.Builder<BaseViewWithError>()
                .setDialogTag(requestID)
                .setImageResource(R.drawable.ic_cloud)
                .setTitle(getString(R.string.connection_error_title))
                .setDescription(getString(R.string.connection_error_desc))
                .setOkButtonText(getString(R.string.try_again)).setOkAction("Retry")
                .setAction2ButtonText(getString(R.string.open_settings)).setAction2Action("OpenSystemSettings")
                .setCancelButtonText(getString(R.string.cancel)).setCancelAction("Cancel")
                .setTarget(this);
    }

    @SuppressWarnings("RedundantIfStatement")
    public boolean isErrorDialogHidden() {
        // The dialog counts as shown as long as the fragment manager holds any fragment under the
        // fixed tag.
        if (getFragmentManager().findFragmentByTag(DIALOG_CONN_ERROR_FRAGMENT_TAG) == null)
            return true;
        return false;
    }

    @Override
    public void onPositiveClick(int dialogTag) {
    }

    @Override
    public void onNegativeClick(int dialogTag) {
        // Callbacks from other dialogs carry a different tag, so they do not open settings.
        if (errorCode == dialogTag) {
            NetworkUtils.openWifiSettings(getActivity());
        }
    }

    @Override
    public void onDialogCancel(int dialogTag) {
    }

    @Override
    public void onNeutralClick(int dialogTag) {
    }
}
