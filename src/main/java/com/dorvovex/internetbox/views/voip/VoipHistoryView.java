/*
 * Shows the VoIP call history, either every call or only missed calls, depending on the showAll
 * flag fixed at construction. Loading runs through VoipManager: updateView asks it to loadCalls,
 * and it answers through showCalls, which refills the adapter from the manager's call lists and
 * dismisses the current dialog. A row tap marks an unseen missed call as viewed, otherwise dials
 * the remote number, or in selection mode toggles the row's checkbox. The edit, done and clear
 * buttons switch selection mode, and a confirmed clear deletes the checked calls one request at a
 * time, then reloads the list.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.VoipHistoryAdapter;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.VoipViewType;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.ui.callback.ContactsProvider;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.content.ActivityContentView;
import app.ui.content.VoipHistoryDialogListener;
import app.ui.content.VoipManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VoipHistoryView extends ActivityContentView implements VoipManager.VoipContactsProvider, ContactsProvider {
    public ListView listview;
    public View listEmpty;
    public TextView clearBtn;
    public TextView editBtn;
    public TextView doneBtn;
    public VoipHistoryAdapter adapter;
    /**
     * true shows getCalls, false only getMissedCalls; set once by the constructor.
     */
    public boolean showAll;
    /**
     * Each disposable holds the latest request of its kind; a new request disposes the previous
     * one, and both are disposed on detach.
     */
    public Disposable viewedDisposable;
    public Disposable deleteDisposable;

    public VoipHistoryView(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_voip_history;
    }

    @Override
    public void initView() {
        // Without a contacts manager nothing is built and adapter stays null, so isEmpty reports
        // true.
        if (getContactsManager() != null) {
            Log.i(this, "<ENCODED>DI3EmB79XjfnMsfHS9enc2wkxYC1otrz3rNPap0W2/k=</ENCODED>");
            AppAccessor.getApp().getCallManager().cancelMissedCalls();
            this.adapter = new VoipHistoryAdapter(this);
            this.listview.setAdapter(this.adapter);
            this.listview.setOnItemClickListener((adapterView, view, position, id) -> {
                if (!adapter.isSelectionMode()) {
                    Call item = adapter.getItem(position);
                    // An unseen missed call is only marked as viewed on the first tap
                    if (item.isMissed() && !item.isViewed()) {
                        // The flag is set locally before the store request finishes, so a second
                        // tap dials even if that request failed.
                        item.setViewed(true);
                        // Only one viewed update runs at a time; on success the adapter redraws,
                        // on error onConnectFailed(true) is called.
                        DisposableUtils.dispose(viewedDisposable);
                        viewedDisposable = AppAccessor.getCameraStore()
                                .createCall(item)
                                .subscribe(() -> adapter.notifyDataSetChanged(), error -> onConnectFailed(true));
                    } else {
                        // A viewed missed call, or any other call, is dialled through the hosting
                        // VoIP activity with its remote number and name.
                        getVoipActivity().callNumber(item.getRemoteNumber(), item.getRemoteName());
                    }
                } else {
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.voip_listview_checkbox);
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    /**
     * Results for this view are dropped once its activity is finishing (VoipManager asks this
     * before it shows calls).
     */
    public boolean isDestroyed() {
        return isActivityFinishing();
    }

    @Override
    public boolean isEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    @Optional
    public void onClearClick() {
        confirmDelete();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending delete and viewed requests are disposed before the view leaves the window, so
        // their callbacks no longer run.
        DisposableUtils.dispose(deleteDisposable, viewedDisposable);
        super.onDetachedFromWindow();
    }

    public void deleteSelected() {
        final List<Call> list = getSelected();
        Log.d(this, "<ENCODED>dSRRuJfTFn/FFlSjYwIrmwDsP7LAyDEKb+UxKt/Jz6rOxk+j94bnBluukUn6dYDI</ENCODED>", list.size());
        if (!list.isEmpty()) {
            // Calls are deleted one by one; each success removes it and continues with the rest
            final Call item = list.get(0);
            DisposableUtils.dispose(deleteDisposable);
            // A failed request stops the chain and leaves selection mode on; only an empty
            // selection exits selection mode and reloads the calls.
            deleteDisposable = AppAccessor.getCameraStore().clearCall(item)
                    .subscribe(() -> {
                        getSelected().remove(item);
                        deleteSelected();
                    }, error -> onConnectFailed(true));
        } else {
            // Reached immediately when nothing is checked.
            exitSelectionMode();
            VoipManager.getInstance().loadCalls(this);
        }
    }

    public final void confirmDelete() {
        // Deletion does not start here; the dialog's VoipHistoryDialogListener is given this view.
        BaseDialogUtils.showDialog(DialogFactory.showYesNoDialog(null, R.string.DeleteSelectedCallsConfirmation, new VoipHistoryDialogListener(this), true));
    }

    @Optional
    public void onDoneClick() {
        exitSelectionMode();
    }

    @Optional
    public void onEditClick() {
        enterSelectionMode();
    }

    public void enterSelectionMode() {
        this.adapter.setSelectionMode(true);
        // Entering selection mode checks every call, so pressing clear without unchecking any
        // deletes the whole list.
        this.adapter.selectAll();
        this.adapter.notifyDataSetChanged();
        this.editBtn.setVisibility(View.GONE);
        this.doneBtn.setVisibility(View.VISIBLE);
        this.clearBtn.setVisibility(View.VISIBLE);
        this.listview.setContentDescription(AppHolder.getString(R.string.analytics_DeleteSingleEntity));
    }

    public void exitSelectionMode() {
        this.adapter.setSelectionMode(false);
        this.adapter.clearSelection();
        this.adapter.notifyDataSetChanged();
        // Leaving selection mode also refreshes the empty indicator, since deletes may have
        // emptied the list.
        this.listEmpty.setVisibility(this.adapter.isEmpty() ? View.VISIBLE : View.GONE);
        this.editBtn.setVisibility(View.VISIBLE);
        this.doneBtn.setVisibility(View.GONE);
        this.clearBtn.setVisibility(View.GONE);
        this.listview.setContentDescription(AppHolder.getString(R.string.analytics_SelectSingleEntity));
    }

    public List<Call> getSelected() {
        return this.adapter.getCheckedItems();
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // Selecting the page or resuming always drops any selection before the list reloads.
        exitSelectionMode();
        updateView(null);
        closeVoipActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        exitSelectionMode();
        closeVoipActivity();
    }

    @Override
    public void updateView(String animationType) {
        Log.i(this, "<ENCODED>/HZMRsrtVXRGkIKDNsCDPzAJOIJ01t04XfyusnriCwg=</ENCODED>");
        VoipManager.getInstance().loadCalls(this);
    }

    @Override
    public void showCalls(List<Call> list) {
        // The received list goes to the manager first; the displayed calls are then read back from
        // the manager, not taken from list.
        VoipManager.getInstance().loadCallHistory(this, list);
        Log.d(this, "<ENCODED>Pt3rgji0CLZx2ncd3aBBO/bPWk3hfkoqrmEJrYydhgU1FV+E3psjPnltCcZbtNMA</ENCODED>");
        List<Call> calls;
        if (this.showAll) {
            calls = VoipManager.getInstance().getCalls();
        } else {
            calls = VoipManager.getInstance().getMissedCalls();
        }
        this.adapter.updateCalls(calls, VoipViewType.ALL_CALLS);
        this.adapter.notifyDataSetChanged();
        // Visibility follows the filtered list that is displayed, not the list passed in.
        this.listEmpty.setVisibility(calls.isEmpty() ? View.VISIBLE : View.GONE);
        DialogFactory.dismissCurrentDialog();
    }

    @Override
    public void onConnected() {
    }
}
