/*
 * Base for list-style screens on the action bar support library. Each instance sets itself as the
 * application's current context and listens for an app-wide kill broadcast for its whole life. It
 * listens for media and active-status broadcasts only while resumed without a redirect. Lifecycle
 * callbacks pair up receiver registration and tracking start and stop. The loading dialog is kept
 * in one field, which pause, communication errors and progress completion dismiss.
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
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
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

public abstract class HMListActivity extends SherlockFragmentActivity implements HMInterface
{
    protected static final String TAG = "HMListActivity";

    protected RemoteNAS app;
    protected ProgressDialog progressDialog;
    protected PowerManager powerManager;
    protected boolean redirect;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it stays active even while the
     * activity is paused.
     */
    protected KillReceiver killReceiver = new KillReceiver();
    /**
     * A subclass can clear this to keep the activity open when the kill broadcast arrives.
     */
    protected boolean isKillable = true;
    /**
     * Lets repeated onResume calls register broadcastReceiver only once, and lets onPause and
     * onDestroy unregister it only once.
     */
    private boolean broadcastReceiverRegistered;
    /**
     * Returned by isMain; it stays false unless a subclass sets it.
     */
    protected boolean isMain;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            Log.d(TAG, "broadcastReceiver onReceive action=" + action);

            // The filter admits only media mounted, media eject and this action, so every other
            // action is a media change and reloads the file directories.
            if (action.equals("com.dorvovex.internetbox.activeStatus"))
            {
                handleActiveStatusChange();
            }
            else
            {
                app.setFileDirs();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The cast requires the manifest to declare RemoteNAS as the application class.
        app = (RemoteNAS) getApplication();
        app.setCurrentContext(this);
        killReceiverRegister();

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        NavigationUtils.setActionBar(this, false);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.app.setCurrentContext(this);
        TrackingHelper.startActivity(this);

        // When a redirect is reported, receiver registration and the music bar update are skipped
        // for this resume.
        redirect = NavigationUtils.redirect(app);


        Log.d("HideKeyboardProblem", "onResume from " + this + " redirect " + redirect);

        if (!redirect)
        {
            broadcastReceiverRegister();
            Utils.setMusicBarVisibility(this);
        }
    }

    @Override
    protected void onPause()
    {
        Log.d("HideKeyboardProblem", "onPause from " + this);
        // Dialog and receiver cleanup happen only when the screen is on. A pause with the screen
        // off leaves the receiver registered and marks the PIN as not checked instead.
        if (powerManager.isScreenOn())
        {
            DialogUtils.dismissDialog(progressDialog);

            if (broadcastReceiverRegistered)
            {
                broadcastReceiverRegistered = false;
                unregisterReceiver(broadcastReceiver);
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
        // The kill receiver is registered unconditionally in onCreate, so it is removed
        // unconditionally. broadcastReceiver is removed only if still registered, for example
        // after a screen-off pause.
        super.onDestroy();
        unregisterReceiver(killReceiver);
        if (broadcastReceiverRegistered)
        {
            broadcastReceiverRegistered = false;
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // Fonts and the custom title are applied after inflation because they work on the inflated
        // content view.
        super.setContentView(layoutResID);
        TextUtils.overrideFonts(this, findViewById(android.R.id.content));
        TextUtils.setCustomTitleToActionBar(getWindow(), this);
    }

    @Override
    public void broadcastReceiverRegister()
    {
        if (!broadcastReceiverRegistered)
        {
            // Set before registering so that later calls see the receiver as registered and skip
            // this block.
            this.broadcastReceiverRegistered = true;

            IntentFilter filter = new IntentFilter();

            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_EJECT);
            filter.addAction("com.dorvovex.internetbox.activeStatus");

            // With a data scheme in the filter, an intent matches only if it carries a file: URI,
            // and this applies to the active-status action as well.
            filter.addDataScheme("file");

            registerReceiver(broadcastReceiver, filter);
        }
    }

    public void killReceiverRegister()
    {
        IntentFilter killIntentFilter = new IntentFilter();
        killIntentFilter.addAction("com.dorvovex.internetbox.kill");
        registerReceiver(killReceiver, killIntentFilter);
    }

    protected void handleActiveStatusChange()
    {
        NavigationUtils.handleActiveStatusChange(this);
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
                // The home button closes this activity rather than starting a parent screen.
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

    protected void setButtonListener(int resId, View.OnClickListener onClickListener)
    {
        // findViewById returns null for an id missing from the current layout, so call this after
        // setContentView.
        View view = findViewById(resId);
        view.setOnClickListener(onClickListener);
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

    /**
     * Closes any loading dialog before the application shows its communication problem alert.
     */
    public void handleCommunicationProblem()
    {
        DialogUtils.dismissDialog(progressDialog);
        app.showCommunicationProblemAlert();
    }

    @Override
    public void handleProgressComplete()
    {
        // Calls dismiss directly, so a dialog must have been shown or set first.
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

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public boolean isMain()
    {
        return isMain;
    }

    @Override
    public boolean isFullScreen()
    {
        return false;
    }

    /**
     * Finishes the activity on the kill action only while isKillable is true.
     */
    private final class KillReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (isKillable)
            {
                finish();
            }
        }

    }

}
