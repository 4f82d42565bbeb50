/*
 * Abstract base for vertical list screens whose rows come from the Section objects that subclasses
 * put in contentProviders. initView collects the rows from each section, wraps them in a
 * HomeListAdapter and sets initialized. The rows are cleared when the view leaves the window and
 * are rebuilt by calling initView again when it returns with an empty adapter. Row callbacks
 * navigate by name, open web links or refresh one row's state, while toggles and button clicks do
 * nothing unless a subclass overrides them.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;

import app.home.sections.ItemKey;
import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListAdapter;
import app.home.listitem.ListItem;
import app.ui.list.sections.Section;
import app.navigation.NavigationManager;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import app.phones.decoration.PaddedDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDynamicRecyclerListView extends AbstractContentViewSingleChildLayout implements ListItemContent.ListItemListener {
    public Section[] contentProviders;
    public HomeListAdapter adapter;
    public boolean initialized;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.view_recycler;
    }


    @Override
    protected void initView() {
        setupRecyclerView();
        initialized = true;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the list after a detach cleared it; this calls the possibly overridden
        // initView, so subclass setup such as click listeners runs again.
        if (inflated && adapter.getItemCount() == 0) {
            initView();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adapter.clearItems();
    }


    @Override
    public void handleClick(String url, View clickView) {
        NavigationManager.getInstance().navigateByName(url);
    }


    @Override
    public void handleWebLinkClick(String webUrl, String url, View clickView) {
        NavigationUtils.openUrl(url);
    }


    @Override
    public void handleToggle(String url, CompoundButton button, boolean isChecked) {
        //do nothing
    }


    @Override
    public void handleButtonClick(String url, View clickView) {
        //do nothing by default
    }


    @Override
    public void handleStateChange(String url, View clickView) {
        updateItemState(url);
    }


    public void notifyAdapterChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    /**
     * Returns the row the adapter already holds for key, so it needs the adapter made by
     * setupRecyclerView.
     */
    public ListItem createItem(ItemKey key) {
        return adapter.getItemByKey(key);
    }


    public BaseActivity getActivity() {
        return (BaseActivity) getContext();
    }


    public HomeListAdapter getAdapter() {
        return adapter;
    }


    protected RecyclerView.ItemDecoration getDivider() {
        return new PaddedDividerDecoration(getContext(), R.drawable.item_decoration_line);
    }


    public List<ListItem> getListItemContent() {
        ArrayList<ListItem> listItems = new ArrayList<>();
        // Null entries are skipped; each section appends its rows in array order and gets this
        // view as their listener.
        for (Section section : contentProviders) {
            if (section != null) {
                section.addToList(listItems, this);
            }
        }
        return listItems;
    }

    public HomeListAdapter createAdapter(List<ListItem> content) {
        // A new adapter is created for the content passed in.
        return new HomeListAdapter(AppAccessor.getCurrentActivity().getLayoutInflater(), content);
    }

    public void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // The divider is added only on the first setup, so rebuilding on reattach does not stack
        // dividers.
        if (!initialized) {
            recyclerView.addItemDecoration(getDivider());
        }
        adapter = createAdapter(getListItemContent());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateItemView(String url) {
        // Skipped before initView has run, or while RecyclerView is computing a layout, when
        // adapter changes are not allowed.
        if (adapter != null && initialized && !recyclerView.isComputingLayout()) {
            adapter.resetItemFlag(url);
        }
    }

    public void updateItemState(String url) {
        if (adapter != null && initialized && !recyclerView.isComputingLayout()) {
            // The same guards as updateItemView apply; the flag change itself is run on the UI
            // thread through AppHolder.
            AppHolder.runOnUiThread(() -> adapter.setItemFlag(url));
        }
    }



}
