/*
 * Hosts a WLAN settings view created by the subclass and forwards lifecycle calls, activity
 * results and the accept action to it. pendingSave is set when the save prompt is shown and
 * cleared when the user accepts; when the screen returns to the foreground it decides between
 * leaving the screen and reloading the settings. Each forward is skipped when createContentView
 * returned null, except in onPrepareOptionsMenu.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorvovex.internetbox.R;

import app.ui.MediaUtils;
import app.device.settings.WlanSettingsBaseView;

public abstract class BaseWLANDetailsActivity extends BaseSettingsActivity {
    public WlanSettingsBaseView contentView;
    /**
     * True from a save prompt until accept is pressed; read in onEnterForeground.
     */
    public boolean pendingSave;

    @Override
    public boolean canSaveChanges() {
        // Pending changes come from the content view; without one, the base default of false
        // applies.
        if (this.contentView != null) {
            return this.contentView.hasPendingChanges();
        }
        return super.canSaveChanges();
    }

    @Override
    public void promptSave() {
        // The base prompt does nothing; the content view shows its own save dialog.
        super.promptSave();
        if (this.contentView != null) {
            this.pendingSave = true;
            this.contentView.showSaveDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.contentView != null) {
            this.contentView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentView = createContentView();
        if (this.contentView != null) {
            setContentView(this.contentView);
            this.contentView.initPresenter();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MediaUtils.inflateAcceptMenu(getMenuInflater(), getResources(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Falls back to the base when the item is not accept or there is no content view.
        if (item.getItemId() != R.id.item_accept || this.contentView == null) {
            return super.onOptionsItemSelected(item);
        }
        this.pendingSave = false;
        this.contentView.saveChanges();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.contentView != null) {
            this.contentView.onPause();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Reads contentView without a null check, so it relies on createContentView having
        // returned a view.
        menu.findItem(R.id.item_accept).setVisible(this.contentView.hasPendingChanges());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.contentView != null) {
            this.contentView.onResume();
        }
    }

    @Override
    public void onEnterForeground() {
        super.onEnterForeground();
        // An unauthorized context closes the screen; otherwise a screen with a pending save prompt
        // exits through the view, and any other screen reloads its settings.
        if (!this.application.isAuthorizedForCurrentContext()) {
            finish();
        } else if (this.contentView != null) {
            if (this.pendingSave) {
                this.contentView.exitScreen();
            } else {
                this.contentView.loadSettings();
            }
        }
    }

    public abstract WlanSettingsBaseView createContentView();
}
