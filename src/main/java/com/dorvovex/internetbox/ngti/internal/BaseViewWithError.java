/*
 * Adds a network error dialog to BaseView. showError stores the code and shows a picture dialog,
 * aimed at this fragment, under the tag "DIALOG_CONN_ERROR_FRAGMENT_TAG". An onEdited call whose
 * position equals the stored code opens the Wi-Fi settings.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;

import dialog.progress.ItemActionListener;
import app.api.model.NetworkUtils;

abstract public class BaseViewWithError extends BaseView implements ItemActionListener {

  public int errorCode;

  public void showWlanError(int errorCode) {
    showError(errorCode, "WLANBoxError");
  }

  public boolean isErrorDialogAbsent() {
    // Looks up the same tag that showError uses, so a caller can check before showing a second
    // error dialog.
    final Fragment fragment = getFragmentManager().findFragmentByTag("DIALOG_CONN_ERROR_FRAGMENT_TAG");
    return fragment == null;
  }

  public void showError(int errorCode, String descriptionTag) {
    // Kept so onEdited can match it; buildErrorDialog stores the same value again.
    this.errorCode = errorCode;
    DialogPictureView dialogPictureView = buildErrorDialog(errorCode)
      .withTag(descriptionTag)
      .build();
    dialogPictureView.show(getFragmentManager(), "DIALOG_CONN_ERROR_FRAGMENT_TAG");
  }

  @Override
  public void onRemoved(int position) {
  }

  @Override
  public void onSelected(int position) {
  }

  @Override
  public void onCleared(int position) {
  }

  @Override
  public void onEdited(int position) {
    if (this.errorCode == position) {
      NetworkUtils.launchWifiSettings(getActivity());
    }
  }

  /**
   * Returned unbuilt so callers can add to it, as showError does with withTag; the error code also
   * becomes the dialog tag.
   */
  public final DialogPictureView.PictureDialogBuilder<BaseViewWithError> buildErrorDialog(int errorCode) {
    this.errorCode = errorCode;
    return new DialogPictureView.PictureDialogBuilder<BaseViewWithError>()
      .withDialogTag(errorCode)
      .withImageResource(R.drawable.ic_cloud)
      .withTitle(getString(R.string.txtNetworkRequestErrorTitle))
      .withDescription(getString(R.string.txtNetworkRequestErrorDetails))
      .withOkButtonText(getString(R.string.txtNetworkRequestErrorBtnTryAgain))
      .withOkAction("Retry")
      .withAction2ButtonText(getString(R.string.OpenSystemSettings))
      .withAction2Action("OpenSystemSettings")
      .withCancelButtonText(getString(R.string.Cancel))
      .withCancelAction("Cancel")
      .withTarget(this);
  }
}
