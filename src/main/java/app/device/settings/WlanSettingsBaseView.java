/*
 * Base for WLAN settings list screens that keep their state in a WLANSettingsHelper and leave
 * binding to subclasses. initPresenter must run before any method that uses presenter.
 * loadSettings fetches the settings, hands them to the helper, calls onSettingsApplied and redraws
 * through updateView. A confirmation dialog tagged WLAN_CHANGES sends Save to saveSettings and
 * Discard to closing the activity. onActivityResult and onResume share two helper flags that
 * decide whether returning here reports a save, skips a reload, or fetches again.
 */
package app.device.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.callbacks.ItemCallback;
import app.dialogs.ConfirmationDialog;
import app.home.listitem.ListItem;
import app.home.listitem.NavigationItem;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.disposables.Disposable;

/**
 * This view helps the client to change the WLAN settings.
 */
public abstract class WlanSettingsBaseView extends BaseDynamicRecyclerListView implements ItemCallback, ConfirmationDialog.DialogResultListener, WLANSettingsHelper.WLANSettingsUI {

    public WLANSettingsHelper presenter;
    /**
     * Fetch subscription from loadSettings, disposed when the view detaches.
     */
    public Disposable subscription;

    public boolean hasPendingChanges() {
        // Delegates to the helper, so presenter must already be set.
        return presenter.hasUnsavedChanges();
    }

    public final void closeActivity() {
        AppHolder.getCurrentActivity().finish();
    }

    public final void dismissDialogs() {
        // Shows the login-failed dialog. loadSettings uses this as its error path.
        DialogFactory.showLoginFailedNotFoundDialog();
    }

    public void exitScreen() {
        this.closeActivity();
    }

    public void initPresenter() {
        presenter = createPresenter();
    }

    public void saveChanges() {
        presenter.saveSettings();
    }

    /**
     * Overridable factory used by initPresenter, so a subclass can supply another helper.
     */
    public WLANSettingsHelper createPresenter() {
        return new WLANSettingsHelper(this);
    }

    @Override
    public void refreshUi() {
        updateView(null);
    }

    public void onDiscardConfirmed() {
        closeActivity();
    }

    @Override
    public void updateView(String wps) {
        // Nothing happens while the helper has no model, for example before the first fetch
        // completes, so bindSettings never runs without one. The argument is not read.
        if (presenter.getCurrentModel() != null) {
            bindSettings();
            notifyAdapterChanged();
            AppAccessor.getCurrentActivity().refreshOptionsMenu();
        }
    }

    public abstract void onSettingsApplied();

    public abstract void bindSettings();

    public abstract void onSettingsSaved();

    public void loadSettings() {
        // With no presenter, nothing is fetched and subscription is left unchanged.
        if (presenter != null) {
            subscription = presenter.fetchSettings().subscribe(settings -> {
                // The helper takes the settings first, so onSettingsApplied and the following
                // updateView both see the new model.
                presenter.initSettings(settings);
                onSettingsApplied();
                updateView(null);
            }, error -> {
                // On failure a message and then the error are logged, and the error dialog is
                // shown.
                Log.e(this, "<ENCODED>wh5QzxsFo5xyOicnu1Vj6+GHB5Mayogv3GUoDYwEUHJNuKWpX/RP85QnL+7c/iPm</ENCODED>");
                Log.e(this, error);
                dismissDialogs();
            });
        }
    }

    public void showSaveDialog() {
        DialogFactory.showConfirmationDialog(AppHolder.getString(R.string.SaveChanges),
                AppHolder.getString(R.string.PleasePressSave),
                AppHolder.getString(R.string.save),
                AppHolder.getString(R.string.Discard),
                "WLAN_CHANGES",
                this);
    }

    @Override
    public void onNegative(MaterialDialog d) {
        // Discard closes the screen only for the WLAN_CHANGES dialog, and only while it is still
        // showing.
        if (d.getTag() == "WLAN_CHANGES" && d.isShowing()) {
            onDiscardConfirmed();
        }
    }

    public void setItemTitle(ListItem listItem, int index) {
        listItem.getContent().setLabel(index);
    }

    public void setItemValue(NavigationItem item, String value) {
        item.getContent().setDescription(value);
    }

    @Override
    public void onPositive(MaterialDialog d) {
        // Save runs only for the WLAN_CHANGES dialog. Unlike discard, it does not check whether
        // the dialog is showing.
        if (d.getTag() == "WLAN_CHANGES") {
            saveChanges();
        }
    }

    /**
     * The dialog's arguments travel in a Bundle under fixed keys, and this view is passed as the
     * listener for the result.
     */
    public void showListDialog(String title, String message, int selection, String[] listIds, boolean noButtons, String dialogTag) {
        Bundle b = new Bundle();
        b.putString("TITLE", title);
        b.putString("DESCR", message);
        b.putInt("SELECTED", selection);
        b.putBoolean("NO_BUTTONS", noButtons);
        b.putStringArray("LIST", listIds);
        AppAccessor.getCurrentActivity().attachDialog(DialogFactory.createSelectionDialog(b, this, dialogTag));
    }

    public String getEncryptionDescription() {
        // Picks the encryption text variant according to whether DeviceInfo reports pairing with
        // the V3 box.
        return AppHolder.getString(DeviceInfo.isPairedWithStargateV3() ? R.string.WlanEncryptionDescriptionIB3 : R.string.WLANEncryptionDescription);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled. RESULT_OK marks a save to report on the next resume, and
        // any other result marks that resume to skip reloading.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.setSaveWLANConfiguration(true);
            } else {
                presenter.setSkipModelReload(true);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        DisposableUtils.dispose(subscription);
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared once it is used, so only the first resume after a result is
        // affected. For example, RESULT_OK then a resume calls onSettingsSaved, and the resume
        // after that reloads if inflated.
        if (presenter.isSaveWLANConfiguration()) {
            presenter.setSaveWLANConfiguration(false);
            onSettingsSaved();
        } else if (presenter.isSkipModelReload()) {
            presenter.setSkipModelReload(false);
        } else if (inflated) {
            loadSettings();
        }
    }
}
