/*
 * Base for WLAN settings screens that load settings through a `WLANSettingsHelper`, show them in a
 * recycler list and guard against leaving with unsaved edits. On each resume it either handles a
 * pending restart, skips one reload, or fetches settings. A successful fetch initialises the
 * helper, lets the subclass apply the values, then refreshes content and list. `initHelper` must
 * run before `onResume`, `updateView` or `hasUnsavedChanges`, since they use the helper without a
 * null check. The discard-changes dialog is tagged "WLAN_CHANGES": its positive choice calls
 * `saveSettings` on the helper and its negative choice finishes the activity.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.dialog.ChoiceDialog;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.Disposable;

public abstract class BaseRecyclerListWLANSettingsView extends BaseDynamicRecyclerListView implements MaterialDialogListener, ChoiceDialog.ChoiceDialogListener, WLANSettingsHelper.WLANSettingsUI {

    protected WLANSettingsHelper settingsHelper;
    private Disposable settingsDisposable;

    public void initHelper() {
        this.settingsHelper = createSettingsHelper();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled. Its result sets a one-shot flag on the helper that the
        // next `onResume` reads and clears: OK marks the configuration for saving, and any other
        // result skips the next model reload.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK)
                settingsHelper.setSaveWLANConfiguration(true);
            else
                settingsHelper.setSkipModelReload(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flags are checked in this order and each is reset when used. For example, after a
        // cancelled result the first resume skips the fetch, and a later resume fetches again if
        // the view is inflated.
        if (settingsHelper.isSaveWLANConfiguration()) {
            settingsHelper.setSaveWLANConfiguration(false);
            onPendingRestart();
        } else if (settingsHelper.isSkipModelReload()) {
            settingsHelper.setSkipModelReload(false);
        } else if (inflated) {
            subscribeToSettings();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The settings subscription is disposed before the superclass handles the detach.
        DisposableUtils.dispose(settingsDisposable);
        super.onDetachedFromWindow();
    }

    protected WLANSettingsHelper createSettingsHelper() {
        return new WLANSettingsHelper(BaseRecyclerListWLANSettingsView.this);
    }

    public void subscribeToSettings() {
        // Does nothing until `initHelper` has set the helper. The stored disposable is what
        // `onDetachedFromWindow` disposes.
        if (settingsHelper != null) {
            settingsDisposable =
                    settingsHelper.fetchSettings()
                                  .subscribe((WLANSettings post) -> onSettingsLoaded(post),
                                             (Throwable error) -> onSettingsError(error));
        }
    }

    private void onSettingsLoaded(WLANSettings model) throws Exception {
        settingsHelper.initSettings(model);
        onSettingsApplied();
        updateView(null);
    }

    protected abstract void onSettingsApplied();

    public abstract void onPendingRestart();

    /**
     * A failed fetch is logged twice, once as a fixed message and once as the throwable, and the
     * list is left as it was.
     */
    private void onSettingsError(Throwable e) throws Exception {
        Log.e(this, "<ENCODED>K69GaVjVXyNCnvpLjD9+qCLhDuV06qZhdeLBFuoe9a5VeRnM6gF0CfpbkgTnLayb</ENCODED>");
        Log.e(this, e);
        dismissDialogs();
    }

    protected void setContentIndex(BaseRecyclerViewItem item, int index) {
        item.getContent().setIndex(index);
    }

    protected void setContentText(RVListItemNavigation navigation, String text) {
        navigation.getContent().setValueText(text);
    }

    public void resetSettings() {
        settingsHelper.saveSettings();
    }

    /**
     * The arguments reach the list dialog in a Bundle under fixed keys, with `button` stored as
     * "NO_BUTTONS". This view and the tag are passed along to `createListDialog`.
     */
    protected void showChoiceDialog(String title, String description, int selectedOption, String[] options, boolean button, String tag) {

        Bundle params = new Bundle();
        params.putString("TITLE", title);
        params.putString("DESCR", description);
        params.putInt("SELECTED", selectedOption);
        params.putBoolean("NO_BUTTONS", button);
        params.putStringArray("LIST", options);
        IBAppHolder.getCurrentActivity().showDialog(DialogUtils.createListDialog(params, BaseRecyclerListWLANSettingsView.this, tag));
    }

    public boolean hasUnsavedChanges() {
        return settingsHelper.hasUnsavedChanges();
    }

    public void showDiscardChangesDialog() {
        DialogUtils.showChoiceDialog(AppHolder.getString(R.string.wlan_config_changes_dialog_title),
                                     AppHolder.getString(R.string.wlan_config_changes_dialog_description),
                                     AppHolder.getString(R.string.wlan_config_changes_dialog_positive),
                                     AppHolder.getString(R.string.wlan_config_changes_dialog_negative),
                                     "WLAN_CHANGES",
                                     BaseRecyclerListWLANSettingsView.this);
    }


    private void dismissDialogs() {
        DialogUtils.showBackgroundedDialog();
    }

    @Override
    public void updateView(String skipViewId) {
        // Nothing is refreshed until the helper holds a model, so calls before the first
        // successful fetch have no effect. Content is rebuilt before the list is redrawn, and only
        // then is the activity told the view changed.
        if (settingsHelper.getCurrentModel() != null) {
            refreshContent();
            refreshList();
            IBAppHolder.getCurrentActivity().onViewUpdated();
        }
    }

    protected abstract void refreshContent();

    @Override
    public void onChoicePositive(MaterialDialog source) {
        if (source.getTag() == "WLAN_CHANGES") {
            resetSettings();
        }
    }

    @Override
    public void onChoiceNegative(MaterialDialog source) {
        // The negative choice exits only while the dialog is still showing.
        if (source.getTag() == "WLAN_CHANGES" && source.isShowing()) {
            confirmExit();
        }
    }

    /**
     * Protected so a subclass can change what the negative choice does. By default it finishes the
     * current activity, the same as `exitScreen`.
     */
    protected void confirmExit() {
        finishActivity();
    }

    private void finishActivity() {
        AppHolder.getCurrentActivity().finish();
    }

    public void exitScreen() {
        finishActivity();
    }
}
