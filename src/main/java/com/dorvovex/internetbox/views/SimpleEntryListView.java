/*
 * An abstract list screen that inflates the layout named by getLayoutResId into itself, gets its
 * presenter from createPresenter, and attaches itself to that presenter once inflation is
 * finished. The presenter drives the screen through the FileBrowserView methods. Many of those
 * methods hand the work to the hosting Context, cast to ActivityCallbacks, Activity or ScreenHost,
 * so that Context must implement all three. The bound list and its adapter live in adapterHolder,
 * which setAdapter fills and which scrolling, selection and quick scroll read through
 * getAdapterView. Search input from the menu's search item goes to the presenter's filterList.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;

import com.andraskindler.quickscroll.QuickScroll;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import app.schedule.SearchCollapseListener;
import app.schedule.SearchQueryListener;
import app.schedule.AdapterBinding;
import app.adapters.FileListAdapter;
import app.nas.session.HomeNasController;
import app.browse.FileBrowserFragment;
import app.ui.MediaUtils;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;
import app.ui.callback.ScreenHost;

public abstract class SimpleEntryListView extends RelativeLayout implements FileBrowserFragment.FileBrowserView {

    /**
     * Holds the list and adapter bound by setAdapter. Subclasses can override
     * getAdapterViewWrapper to return a different binding, and then this field is not what
     * scrolling and selection use.
     */
    public AdapterBinding adapterHolder = new AdapterBinding();
    /**
     * Set in initViews from the constructor, so it is non-null before onFinishInflate attaches the
     * view to it.
     */
    public FileBrowserFragment presenter;

    public MenuItem searchItem;
    public SearchView searchView;

    public LinearLayout alphabetTrackLayout;
    public QuickScroll quickScroll;

    public abstract int getLayoutResId();

    public void onResume() {
    }

    public interface ActivityCallbacks {
        void onCreateState(Bundle outState);

        void onSaveState(Bundle outState);

        void onStartState(Bundle savedInstanceState);

        void onRestoreState(Bundle savedInstanceState);

        void onNoEntries();

        void onEmptyStorage();
    }

    @Override
    public void openVideoFile(Bundle outState) {
        ((ActivityCallbacks) getContext()).onSaveState(outState);
    }

    @Override
    public void openImageFile(Bundle outState) {
        ((ActivityCallbacks) getContext()).onCreateState(outState);
    }

    public static void restartPlayerOf(SimpleEntryListView view) {
        view.restartPlayer();
    }

    public final void restartPlayer() {
        postDelayed(() -> NavigationUtils.setupActionBar((ScreenHost) getContext(), false), 100);
    }

    @Override
    public void showProgress(double bytes) {
        DialogFactory.updateDownloadProgress((ScreenHost) getContext(), bytes, false);
    }

    @Override
    public void setSelectedPosition(int position) {
        // The child index is relative to the first visible row. For example, if the first visible
        // row is 10 and the position is 12, child 2 is reused. For an off-screen position
        // getChildAt returns null, so the adapter builds a new row that is never shown.
        int firstVisiblePosition = getAdapterView().getFirstVisiblePosition();
        View children = getAdapterView().getChildAt(position - firstVisiblePosition);
        getAdapterView().getAdapter().getView(position, children, getAdapterView());
    }

    public AdapterView getAdapterView() {
        return adapterHolder.getAdapterView();
    }

    public AdapterBinding getAdapterViewWrapper() {
        return adapterHolder;
    }

    /**
     * The dialog is not cancelable, so it can only be closed through its own button.
     */
    public final void showMessageDialog(int messageResId) {
        MaterialDialog dialog = DialogFactory.showMessageDialog(null, messageResId).build();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Runs from every constructor, before any subclass field initialisers. Because of that,
     * createPresenter must not rely on fields the subclass sets in their declarations.
     */
    public void initViews() {
        int layoutResId = getLayoutResId();
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);

        presenter = createPresenter();
    }

    public SimpleEntryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * This constructor is used from code. No XML inflation follows it, so it calls onFinishInflate
     * itself to attach the presenter.
     */
    public SimpleEntryListView(Context context) {
        super(context);
        initViews();
        onFinishInflate();
    }

    public SimpleEntryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        presenter.attach(this);
    }

    public abstract FileBrowserFragment createPresenter();

    @Override
    public void hideControls() {
        // searchItem is null until setupSearchAction finds the search entry in the menu.
        if (searchItem != null) {
            searchItem.collapseActionView();
        }
    }

    @Override
    public void openOtherFile(Bundle savedState) {
        ((ActivityCallbacks) getContext()).onStartState(savedState);
    }

    @Override
    public boolean isViewEmpty() {
        return getAdapterView() instanceof ListView;
    }

    @Override
    public void openMusicFile(Bundle savedState) {
        ((ActivityCallbacks) getContext()).onRestoreState(savedState);
    }

    @Override
    public void showEmptyState() {
        Log.d(this, "<ENCODED>LGTynnsnsepapI1z+rpehVoSlto3sjKGDhPqWaWOWdZDazZ9KBtuMTbo/y72vO06</ENCODED>");
        ((ActivityCallbacks) getContext()).onNoEntries();
    }

    @Override
    public void hideProgress() {
        DialogFactory.dismissCurrentDialog();
    }

    public boolean onMenuItemSelected(MenuItem item) {
        // Home is consumed here by reloading through the presenter. Any other item is only logged,
        // and returning false leaves it for the caller to handle.
        if (item.getItemId() == android.R.id.home) {
            presenter.loadData();
        } else {
            Log.d(this, "<ENCODED>K8xqk+W3Cec/YeI3ssY5NAhzYZxEyBqc42k2lF9xHWkmZqy+FvggEXZih/MvtE+YJWWIiNn3ATu4+HJ6mixl2g==</ENCODED>", item.getItemId());
            return false;
        }
        return true;
    }

    public void refreshData() {
        presenter.release();
    }

    public void goBack() {
        presenter.loadData();
    }

    @Override
    public void showGenericError() {
        DialogFactory.showAlertDialog(getContext().getString(R.string.ErrorHasOccurred));
    }

    public void initAlphabetTrack() {
        // The track is created once and reused on later calls.
        if (alphabetTrackLayout == null) {
            alphabetTrackLayout = MediaUtils.createAlphabetTrack(this);
        }
    }

    @Override
    public void onDismissed() {
        // The quick scroll is rebound first so it matches whatever adapter is now current.
        bindQuickScroll();
        // the entries are in: the menu shows the actions they allow again
        requestFinish();
    }

    public void bindQuickScroll() {
        quickScroll = MediaUtils.setupQuickScroll(quickScroll, this, getAdapterViewWrapper());
    }

    @Override
    public void setAdapter(FileListAdapter adapter, AdapterView.OnItemClickListener clickListener) {
        // The inflated layout must contain a ListView with the android list id, or the cast and
        // setAdapter calls fail.
        ListView view = (ListView) findViewById(android.R.id.list);
        view.setAdapter(adapter);
        view.setOnItemClickListener(clickListener);

        // The binding is updated before bindQuickScroll, so the quick scroll is set up against
        // this new adapter and not the previous one.
        adapterHolder.bind(view, adapter);

        bindQuickScroll();
        view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        view.setTextFilterEnabled(true);
    }


    @Override
    public void setTitle(String title) {
        ((Activity) getContext()).setTitle(title);
    }

    public void submitQuery(String query) {
        searchText(query, true);
    }

    @Override
    public void scrollTo(int topEntry) {
        // -1 means no stored row, so the list goes to its top.
        if (topEntry != -1) {
            scrollToPosition(topEntry);
        } else {
            scrollToTop();
        }
    }

    public void scrollToTop() {
        scrollToPosition(0);
    }

    @Override
    public int getFirstVisiblePosition() {
        return getAdapterView().getFirstVisiblePosition();
    }

    public void scrollToPosition(final int position) {
        final AdapterView view = getAdapterView();
        if (view != null) {
            // Focus is cleared first, and setSelection is posted so it runs after pending layout.
            // If no list is bound yet, nothing happens.
            view.clearFocus();
            view.post(() -> view.setSelection(position));
        }
    }

    public void setSearchQuery(String filter) {
        presenter.onBroadcast(filter);
    }

    @Override
    public void refreshList() {
        // The rows are drawn again from the adapter. The presenter's refresh ends by calling
        // this, so it must not ask the presenter to refresh (reloadContent) again.
        AdapterView list = getAdapterView();
        if (list != null && list.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        }
    }

    public void reloadContent() {
        // The presenter's refresh finishes by calling refreshList.
        presenter.onRefresh();
    }

    @Override
    public void setAlphabetTrackVisibility(int visibility) {
        // Each of the two views is handled on its own. One that does not exist yet is only logged,
        // never created here.
        if (alphabetTrackLayout == null) {
            Log.w(this, "<ENCODED>FdtWKVVkH4AkhX8DWPHEqaSRvuWv70e1tueHGDaAvQm+JXj1rntwhy6REF+aIhHN</ENCODED>");
        } else {
            alphabetTrackLayout.setVisibility(visibility);
        }
        if (quickScroll == null) {
            Log.w(this, "<ENCODED>Z+G68zxdT4W6vdb235fC0ZbfTu6ThGf3bNFQqW6j/czUQjzcGWjvtYvneMGogMxa</ENCODED>");
        } else {
            quickScroll.setVisibility(visibility);
        }
    }

    @Override
    public void requestFinish() {
        ((Activity) getContext()).invalidateOptionsMenu();
    }

    public void setupSearchAction(Menu menu) {
        searchItem = menu.findItem(R.id.item_search);
        if (searchItem != null) {
            // The SearchableInfo comes from the hosting activity's component. The menu item's
            // action view must be an androidx SearchView for the cast to work.
            SearchManager searchManager = (SearchManager) AppHolder.getSystemService(Context.SEARCH_SERVICE);
            searchView = (SearchView) searchItem.getActionView();
            searchView.setIconifiedByDefault(true);

            // Both listeners receive this view. Expanding or collapsing the item and text input
            // are routed back to it through them.
            searchItem.setOnActionExpandListener(new SearchCollapseListener(this));

            SearchableInfo searchableInfo = searchManager.getSearchableInfo(((Activity) getContext()).getComponentName());
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
            searchView.setSearchableInfo(searchableInfo);
        }
    }

    @Override
    public void showSpinner() {
        showLoading();
    }

    @Override
    public void hideSpinner() {
        DialogFactory.dismissCurrentDialog();
    }

    public void setSearchVisible(boolean visible) {
    }

    public boolean prepareMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.item_search);
        // The search entry is shown only when the presenter allows the alphabet track. Returning
        // true keeps the menu displayed.
        boolean allowSearch = presenter.canShowAlphabetTrack();

        if (item != null) {
            item.setVisible(allowSearch);
        }

        return true;
    }

    @Override
    public void showLoading() {
        // The dialog cannot be cancelled normally. Its callback dismisses it and then reloads
        // through goBack.
        DialogFactory.showNonCancelableProgressDialog(null, AppHolder.getString(R.string.Please_wait_), (d) -> {
            d.dismiss();
            goBack();
        });
    }

    public void searchText(String query, boolean closeSearchBar) {
        presenter.filterList(query);
        // searchView is set only by setupSearchAction. Closing the bar therefore needs the menu to
        // have had a search item.
        if (closeSearchBar) {
            searchView.clearFocus();
        }
    }

    @Override
    public void showSdCardMissing() {
        showMessageDialog(R.string.DialogSdcardError);
    }

    @Override
    public void bindController(HomeNasController nasController, boolean ask) {
        View mediaTabs = findViewById(R.id.sliding_tabs);
        View alertIcon = findViewById(R.id.no_storage_device);
        View emptyLabel = findViewById(R.id.empty);

        // There are three states. With no disk, the tabs and empty label are hidden, the not-found
        // board is shown, and the activity is told through onEmptyStorage. With disks but no
        // entries, the tabs and empty label are shown. Otherwise, only the tabs are shown. Only
        // the tabs view is optional in the layout; the alert, empty label and image views must
        // exist.
        if (nasController.getDiskCount() == 0) {
            if (mediaTabs != null) {
                mediaTabs.setVisibility(View.GONE);
            }
            alertIcon.setVisibility(View.VISIBLE);
            ImageView boardView = (ImageView) findViewById(R.id.internet_box_line);
            Drawable boardDrawable = MediaUtils.getBlueDrawable(R.drawable.img_inetbox_notfound);
            boardView.setImageDrawable(boardDrawable);

            // ask only swaps in the box image; the rest of the no-disk state is the same either
            // way.
            if (ask) {
                ImageView boxView = (ImageView) findViewById(R.id.internet_box);
                Drawable boxDrawable = AppHolder.getDrawable(R.drawable.welcome_supported_ib2);
                boxView.setImageDrawable(boxDrawable);
            }

            emptyLabel.setVisibility(View.GONE);

            ((ActivityCallbacks) getContext()).onEmptyStorage();
        } else if (nasController.getDirEntries().isEmpty()) {
            if (mediaTabs != null) {
                mediaTabs.setVisibility(View.VISIBLE);
            }
            alertIcon.setVisibility(View.GONE);
            emptyLabel.setVisibility(View.VISIBLE);
        } else {
            if (mediaTabs != null) {
                mediaTabs.setVisibility(View.VISIBLE);
            }
            alertIcon.setVisibility(View.GONE);
            emptyLabel.setVisibility(View.GONE);
        }
    }

    public void onActivityResult(int requestCode, Intent data) {
        presenter.onActivityResult(requestCode, data);
    }

    public void savePresenterState(Bundle outState) {
        presenter.saveState(outState);
    }

    public void restorePresenterState(Bundle savedInstanceState) {
        presenter.restoreState(savedInstanceState);
    }

    public void registerReceiver(IntentFilter filter) {
        presenter.registerActions(filter);
    }

}
