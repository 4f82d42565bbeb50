/*
 * Lists accounts from accountRepository and lets the user remove one after a yes/no prompt.
 * Continue is enabled only while fewer accounts remain than a device-dependent limit. onResume
 * registers a receiver for a connection-available broadcast and reloads the list; each load
 * disposes the previous one. Removal calls requestHandset with a retry callback, and Continue
 * hides the screen and starts a connection. The receiverRegistered flag keeps registering and
 * unregistering paired.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DeleteOldAccountsAdapter;
import com.dorvovex.internetbox.model.PCBUser;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.ui.listeners.DeleteOldAccountsReceiver;
import app.ui.listeners.DeleteOldAccountsNavCallback;
import app.ui.listeners.DeleteOldAccountsRetryCallback;
import app.ui.listeners.DeleteOldAccountsItemDialogListener;
import app.wlan.control.InternetBoxConnectionManager;
import app.ui.DialogFactory;
import app.ui.MobileUtils;

import io.reactivex.disposables.Disposable;

public class DeleteOldAccountsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    
    public Button continueButton;
    public ListView listView;
    public DeleteOldAccountsAdapter adapter;
    
    public Disposable loadDisposable;
    public InternetBoxConnectionManager accountRepository;
    
    /**
     * Created once per activity and registered only through registerConnectionReceiver, which sets
     * receiverRegistered.
     */
    public BroadcastReceiver connectionReceiver = new DeleteOldAccountsReceiver(this);
    public boolean receiverRegistered;
    
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.delete_old_accounts);
        
        accountRepository = application.getStateObservable();
        
        exitOnBack = true;
        initViews();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (!isPaused) {
            Log.d(this, "<ENCODED>qxLBBR3gtnZxnhg7+pkCg5AdyWfWZCACuPt1PkB7zBU=</ENCODED>");
            registerConnectionReceiver();
            reloadAccounts();
        }
    }
    
    @Override
    public void onDestroy() {
        DisposableUtils.dispose(loadDisposable);
        // The flag guards the call because Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered, such as one already removed in onPause.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(connectionReceiver);
        }
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The receiver is dropped on pause only when the keyguard is locked. Otherwise it stays
        // registered until onDestroy.
        if (MobileUtils.isKeyguardLocked() && receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(connectionReceiver);
        }
    }
    
    public final void loadOldAccounts() {
        // Disposing any running load first keeps an older, slower result from overwriting a newer
        // list in the adapter.
        DisposableUtils.dispose(loadDisposable);
        loadDisposable = accountRepository.listPcbUsers()
                .subscribe(pcbUsers -> {
                            adapter.resetItems(pcbUsers);
                            updateContinueButton();
                            DialogFactory.dismissCurrentDialog();
                        }, (error) -> clearScreen()
                );
    }
    
    public void initViews() {
        continueButton = (Button) findViewById(R.id.button_continue);
        continueButton.setOnClickListener(v -> {
            // Taps on a disabled button are ignored here as well, so the connection starts only
            // within the account limit.
            if (v.isEnabled()) {
                hideScreen();
                application.startConnection(new DeleteOldAccountsNavCallback(this));
            }
        });
        adapter = new DeleteOldAccountsAdapter(this);
        
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }
    
    public void registerConnectionReceiver() {
        // Guards against registering the same receiver twice when onResume runs again.
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dorvovex.internetbox.internetConnectionAvailable");
            registerReceiver(connectionReceiver, filter);
        }
    }
    
    public void reloadAccounts() {
        this.hideScreen();
        loadOldAccounts();
    }
    
    public void showRemoveError() {
        DialogFactory.showAlertDialog(getString(R.string.FailedToRemoveOldAccount));
    }
    
    public final void updateContinueButton() {
        // On a device where isStarlinkDevice is true, the limit is 4, so 3 accounts enable
        // Continue and 4 disable it. Otherwise the limit is 10.
        final int MAX_REMAINING_PHONES = application.isStarlinkDevice() ? 4 : 10;
        continueButton.setEnabled(adapter.getCount() < MAX_REMAINING_PHONES);
    }
    
    public void showRemoveAccountDialog(int position) {
        BaseDialogUtils.showDialog(DialogFactory.showYesNoDialog(null, Integer.valueOf(R.string.RemoveOldAccount),
                new DeleteOldAccountsItemDialogListener(this, position), true));
    }
    
    public void removeAccount(int position) {
        this.hideScreen();
        PCBUser user = adapter.getItem(position);
        // The list position is passed along so the retry callback can refer to the same row.
        accountRepository.requestHandset(user.getName(), position, new DeleteOldAccountsRetryCallback(this));
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showRemoveAccountDialog(position);
    }
    
}
