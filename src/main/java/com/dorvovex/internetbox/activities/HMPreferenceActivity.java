/*
 * Base for preference screens that share the list screens' lifecycle handling. onCreate builds the
 * screen in a fixed order: application context, kill receiver, action bar, optional background
 * layout, preferences, then key-based bindings. Each non-redirected resume registers a media
 * receiver that reloads file directories and asks the subclass to refresh shown values through
 * updateValues. With the screen on, pause dismisses the loading dialog and removes the media
 * receiver. With the screen off, it marks the PIN unchecked instead. A send-logs preference is
 * wired up when logging is enabled; otherwise the debug category is removed.
 */
package com.dorvovex.internetbox.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.activities.interfaces.HMInterface;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import app.logging.LogSettings;

public abstract class HMPreferenceActivity extends SherlockPreferenceActivity implements HMInterface
{
    private static final String TAG = "HMPreferenceActivity";

    protected RemoteNAS app;
    protected ProgressDialog progressDialog;
    protected PowerManager powerManager;
    protected boolean redirect;

    /**
     * Registered in onCreate and unregistered at the end of onDestroy.
     */
    private KillReceiver killReceiver = new KillReceiver();
    protected boolean isKillable = true;

    /**
     * Guards against double registration across resumes and double removal across pause and
     * destroy.
     */
    private boolean mediaMountedBroadcastReceiverRegistered;
    private BroadcastReceiver mediaMountedBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            Log.d(TAG, "received action: " + action);

            // Every received action, mounted or eject, reloads the file directories.
            app.setFileDirs();
        }
    };

    /**
     * Overload for screens without a background layout.
     */
    public void onCreate(Bundle savedInstanceState, int contentLayoutId)
    {
        onCreate(savedInstanceState, contentLayoutId, null);
    }

    public void onCreate(Bundle savedInstanceState, int contentLayoutId, Integer backgroundLayout)
    {
        super.onCreate(savedInstanceState);
        this.app = (RemoteNAS) getApplication();
        this.app.setCurrentContext(this);

        killReceiverRegister();

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        NavigationUtils.setActionBar(this, false);

        // The background layout is installed before the preferences are added. getListView then
        // requires that layout to hold a list view with id android.R.id.list.
        if (backgroundLayout != null)
        {
            this.setContentView(backgroundLayout);
        }

        // Goes through the override below, so fonts and the title are applied once the preferences
        // exist.
        this.addPreferencesFromResource(contentLayoutId);
        this.getListView().setDivider(null);

        // Runs last because it finds preferences by key, and those exist only after
        // addPreferencesFromResource.
        bindValues();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.app.setCurrentContext(this);
        TrackingHelper.startActivity(this);

        redirect = NavigationUtils.redirect(app);

        // Cleared on every resume, including redirected ones.
        this.app.setMovedToPreview(false);
        if (!redirect)
        {
            broadcastReceiverRegister();
            Utils.setMusicBarVisibility(this);

            // Subclasses refresh displayed values here on each resume that is not redirected.
            updateValues();
        }
    }

    abstract protected void updateValues();

    @Override
    protected void onPause()
    {
        // A screen-off pause keeps the media receiver registered. The flag then makes the next
        // resume skip registration and lets onDestroy remove it.
        if (powerManager.isScreenOn())
        {
            DialogUtils.dismissDialog(progressDialog);

            if (mediaMountedBroadcastReceiverRegistered)
            {
                mediaMountedBroadcastReceiverRegistered = false;
                unregisterReceiver(mediaMountedBroadcastReceiver);
            }
        }
        else
        {
            this.app.setPinChecked(false);
        }
        TrackingHelper.stopActivity(this);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // The media receiver is removed before super.onDestroy, and the kill receiver after it.
        if (mediaMountedBroadcastReceiverRegistered)
        {
            mediaMountedBroadcastReceiverRegistered = false;
            unregisterReceiver(mediaMountedBroadcastReceiver);
        }
        super.onDestroy();
        unregisterReceiver(killReceiver);
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId)
    {
        // Fonts and the title are applied after the preferences have been added.
        super.addPreferencesFromResource(preferencesResId);
        TextUtils.overrideFonts(this, findViewById(android.R.id.content));
        TextUtils.setCustomTitleToActionBar(getWindow(), this);
    }

    @Override
    public void broadcastReceiverRegister()
    {
        if (!mediaMountedBroadcastReceiverRegistered)
        {
            this.mediaMountedBroadcastReceiverRegistered = true;

            IntentFilter filter = new IntentFilter();

            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_EJECT);

            registerReceiver(mediaMountedBroadcastReceiver, filter);
        }
    }

    public void killReceiverRegister()
    {
        IntentFilter killIntentFilter = new IntentFilter();
        killIntentFilter.addAction("com.dorvovex.internetbox.kill");
        registerReceiver(killReceiver, killIntentFilter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        switch (item.getItemId())
        {
            // Handle item selection
            case android.R.id.home:
            {
                finish();
                result = true;
                break;
            }
            default:
            {
                result = super.onOptionsItemSelected(item);
            }
        }

        return result;
    }

    protected void bindValues()
    {
        // If the screen has no SendLogsPref, nothing is bound or removed.
        PreferenceScreen sendLogsPreference = (PreferenceScreen) findPreference("SendLogsPref");

        if (sendLogsPreference != null)
        {
            if (LogSettings.isLoggingEnabled())
            {
                sendLogsPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
                {
                    @Override
                    public boolean onPreferenceClick(Preference preference)
                    {
                        // All three calls run synchronously in the click handler, so the loading
                        // dialog is dismissed as soon as sendLogs returns. Returning true reports
                        // the click as handled.
                        showLoadingDialog();
                        app.sendLogs();
                        DialogUtils.dismissDialog(progressDialog);
                        return true;
                    }
                });
            }
            else
            {
                // With logging disabled, the whole DebugCategory is removed from the root
                // preference screen.
                Preference debugCategoryPref = findPreference("DebugCategory");
                getPreferenceScreen().removePreference(debugCategoryPref);
            }
        }

    }

    @Override
    public RemoteNAS getApp()
    {
        return app;
    }

    @Override
    public void showLoadingDialog()
    {
        showLoadingDialog(getString(R.string.Loading));
    }

    protected void showLoadingDialog(String message)
    {
        progressDialog = DialogUtils.showLoadingDialog(this, message);
    }

    @Override
    public void showAlertDialog(Integer message)
    {
        DialogUtils.showDialog(this, createAlertDialog(message));
    }

    protected Dialog createAlertDialog(Integer message)
    {
        return DialogUtils.createAlertDialog(this, null, message);
    }

    @Override
    public void handleProgressComplete()
    {
        progressDialog.dismiss();
    }

    @Override
    public void notifyListChanged()
    {
        // Do nothing. To be overwritten if needed
    }

    @Override
    public ProgressDialog getProgressDialog()
    {
        return progressDialog;
    }

    @Override
    public void setProgressDialog(ProgressDialog progressDialog)
    {
        this.progressDialog = progressDialog;
    }

    public void handleCommunicationProblem()
    {
        DialogUtils.dismissDialog(progressDialog);
        app.showCommunicationProblemAlert();
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public boolean isMain()
    {
        // Every preference screen reports itself as a main screen.
        return true;
    }

    @Override
    public boolean isFullScreen()
    {
        return false;
    }

    private final class KillReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A subclass can clear isKillable to keep this screen open on the kill broadcast.
            if (isKillable)
            {
                finish();
            }
        }

    }

    /**
     * Implemented by subclasses to react when the preference identified by the key changes.
     */
    public abstract void onPreferenceValueChange(int key);

}
