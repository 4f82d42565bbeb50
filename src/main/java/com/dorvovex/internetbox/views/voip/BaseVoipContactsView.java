/*
 * Shared behaviour of a VoIP contacts list screen: subclasses supply the adapter, the screen to
 * open for a contact and a title id, and this class wires the list, quick-scroll track and empty
 * layout around that adapter. initView creates the adapter only when a contacts manager exists,
 * then setupList attaches it to the ListView and to listHelper, which later hands the list back to
 * scrollToPosition. A tap either toggles the row's checkbox in selection mode or records the first
 * visible row and opens the contact. onContactsLoaded then uses that index to put the list back
 * where the user left it.
 */
package com.dorvovex.internetbox.views.voip;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Optional;

import com.andraskindler.quickscroll.QuickScroll;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.BasicContactsAdapter;
import com.dorvovex.internetbox.model.Contact;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.ui.callback.ContactsScreen;
import app.ui.MediaUtils;
import app.schedule.AdapterBinding;
import app.ui.content.ActivityContentView;

public abstract class BaseVoipContactsView extends ActivityContentView implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener, ContactsScreen {

    /**
     * listview and listEmpty are filled by the generated view binding; emptyLayout and quickScroll
     * are built in code by setupList.
     */
    public ListView listview;
    public View listEmpty;
    public LinearLayout emptyLayout;
    public QuickScroll quickScroll;
    public BasicContactsAdapter adapter;
    /**
     * Set by any scroll-state change and by every load; restoreScroll does nothing while it is
     * false.
     */
    public boolean scrolled;
    public AdapterBinding listHelper = new AdapterBinding();
    /**
     * -1 means nothing remembered, so restoreScroll falls back to row 0; otherwise it holds the
     * first visible row recorded when a contact was opened.
     */
    public int scrollIndex = -1;

    protected abstract Class getContactsViewClass();

    protected abstract BasicContactsAdapter createAdapter();

    protected abstract int getTitleId();

    @Override
    public boolean isStargateEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_voip_contacts;
    }

    public void initEmptyView() {
        if (emptyLayout == null) {
            // Built only on the first call; later calls keep the existing layout.
            emptyLayout = MediaUtils.createAlphabetTrack(this);
        }
    }

    /**
     * Assumes listview is already bound and adapter created; listHelper is bound before
     * initQuickScroll, which receives it, and before any scrollToPosition, which reads the list
     * back through it.
     */
    public void setupList() {
        listview.setAdapter(adapter);
        listHelper.bind(listview, adapter);
        setListeners();
        initQuickScroll();
        initEmptyView();
    }

    public void scrollToTop() {
        scrollToPosition(0);
    }

    public void setScrollIndex(int position) {
        scrollIndex = position;
    }

    public int getScrollIndex() {
        return scrollIndex;
    }

    public void restoreScroll() {
        // Skipped while the adapter is null or empty, since there is no row to select; e.g. if row
        // 12 was first visible when a contact was opened, the list returns to row 12, else to row
        // 0.
        if (scrolled && adapter != null && !adapter.isEmpty()) {
            int index = getScrollIndex();
            if (index != -1) {
                scrollToPosition(index);
            } else {
                scrollToTop();
            }
        }
    }

    public void updateListVisibility() {
        // Needs adapter, emptyLayout and quickScroll to be non-null, so it must run after
        // setupList.
        boolean contactsFound = !adapter.isEmpty();
        emptyLayout.setVisibility(contactsFound ? View.VISIBLE : View.GONE);
        quickScroll.setVisibility(contactsFound ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        // Without a contacts manager no adapter is made, so the null checks in restoreScroll,
        // isInSelectionMode and onContactsLoaded take effect.
        if (getContactsManager() != null) {
            adapter = createAdapter();
            setupList();
        }
    }

    public void setListeners() {
        listview.setOnScrollListener(this);
        listview.setOnItemClickListener(this);
    }

    public boolean isFromSettings() {
        return true;
    }

    public void initQuickScroll() {
        quickScroll = MediaUtils.setupQuickScroll(quickScroll, this, listHelper);
    }

    @Override
    public boolean isInSelectionMode() {
        // Selection is on when a subclass returns true from isMultiSelect or the adapter's own
        // flag is set; it is always off while no adapter exists.
        return adapter != null && (isMultiSelect() || adapter.isSelectionEnabled());
    }

    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Any state change, even a return to idle, counts as a scroll.
        scrolled = true;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Contact item = adapter.getItem(i);
        if (item != null) {
            if (isInSelectionMode()) {
                // In selection mode a tap only flips the row's checkbox; the contact is not opened
                // and the scroll index is left unchanged.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.contact_check);
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                // Recorded before leaving so that restoreScroll can return to this row after the
                // next load.
                setScrollIndex(adapterView.getFirstVisiblePosition());
                openContact(item);
            }
        }
    }

    public void openContact(Contact item) {
        Bundle bundle = new Bundle();
        // The opened screen receives the contact's id and the isFromSettings flag, which is true
        // unless a subclass overrides it.
        bundle.putString("CONTACT_ID", item.getId());
        bundle.putBoolean("fromSettings", isFromSettings());
        BaseNavigationUtils.changeActivity(getContactsViewClass(), bundle);
    }

    @Override
    public void onContactsLoaded() {
        // listEmpty shows when there is no adapter or no rows; the remaining visibility update
        // needs the adapter.
        boolean noContacts = adapter == null || adapter.isEmpty();
        listEmpty.setVisibility(noContacts ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            updateListVisibility();
        }
        // Forcing the flag makes restoreScroll run on every load, even if the user never scrolled.
        scrolled = true;
        restoreScroll();
    }

    @Optional
    public void onAddClick() {
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        updateView(null);
        closeVoipActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        closeVoipActivity();
    }

    public void setFreeContactsCount(int count) {
    }

    @Override
    public void setSelectionMode(boolean success) {
        // Redraws the rows so their checkboxes follow the new mode, then hands the flag to
        // onConnectFailed.
        adapter.notifyDataSetChanged();
        onConnectFailed(success);
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public void updateStargate() {
    }

    /**
     * Drops the requests still running for this view.
     */
    @Override
    public void cancelPendingRequests() {
        disposables.clear();
    }

    public void scrollToPosition(final int position) {
        // Reads the list through listHelper, so setupList must have run first.
        final ListView listView = getAdapterView();
        listView.clearFocus();
        // Selection is applied after the list has handled the focus change
        listView.post(new Runnable() {
            public void run() {
                listView.setSelection(position);
            }
        });
    }

    public ListView getAdapterView() {
        return (ListView) listHelper.getAdapterView();
    }

    @Override
    public void updateView(String animationType) {
        Log.i(this, "<ENCODED>6JpUvZ0FXPkjVkvQCjBPlXdKMbgvpHEKKuzsO8APR5w=</ENCODED>");
        // Needs the adapter created by initView.
        adapter.onContactsReloaded();
    }
}
