/*
 * Shows a horizontal strip of icon resource ids for a wizard item and keeps the item's selected
 * icon in step with the strip. bindView takes the list from the item, builds a fresh layout
 * manager and adapter, and scrolls to the selection. Taps on an icon come back through
 * onIconSelected, which updates the item, the adapter and the item's own listener.
 * onOpenListSelectorClick opens SelectIconsActivity with the list and the current selection.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SelectIconsActivity;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.recycler.adapters.IconListAdapter;
import app.ui.NavigationUtils;

import java.util.ArrayList;

public class VHHomeWizardSlider extends AbstractRecyclerItemView implements VHListItemIcon.IconSelectionListener
{
    public View parent;
    public RecyclerView recyclerView;

    /**
     * Raw list of icon resource ids from the item; it goes to the adapter and into the Bundle as
     * an Integer list, and indexOf searches it for the selected id.
     */
    public ArrayList iconList;
    public LinearLayoutManager layoutManager;
    public RVHomeWizardSlider item;
    public IconListAdapter iconAdapter;

    public VHHomeWizardSlider(View view)
    {
        super(view);
    }

    public static VHHomeWizardSlider create(ViewGroup parent)
    {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_slider, parent, false);
        return new VHHomeWizardSlider(view);
    }

    public final void initLayoutManager()
    {
        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        this.item = (RVHomeWizardSlider) item;
        iconList = this.item.getItems();
        // The layout manager must exist before setupRecycler attaches it, and a new one is made on
        // every bind.
        initLayoutManager();
        setupRecycler();
        itemView.setOnClickListener(view -> onOpenListSelectorClick());

    }

    public final void setupRecycler()
    {
        iconAdapter = new IconListAdapter(iconList, item.getSelectedIconResId(), this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(iconAdapter);

        if (item.getSelectedIconResId() != null)
        {
            // Scrolls to the position of the selected id in iconList; for example, an id stored
            // third in the list gives position 2.
            recyclerView.scrollToPosition(getSelectedIndex());
        }
    }

    public void onOpenListSelectorClick()
    {
        Bundle b = new Bundle();
        // The ICON extra carries the selected position as a string, not the resource id, and it is
        // null when nothing is selected.
        b.putString("ICON", getSelectedIndex() != null ? getSelectedIndex().toString() : null);
        b.putCharSequence("TITLE", AppHolder.getString(R.string.RulesIconViewTitle));
        b.putIntegerArrayList("integerIconList", iconList);
        // 714 is the request code the result comes back under.
        NavigationUtils.startActivityForResult(SelectIconsActivity.class, b, 714);

    }

    @Override
    public void onIconSelected(int iconResId)
    {
        item.setSelectedIconResId(iconResId);
        iconAdapter.setSelectedValue(iconResId);
        // Every row of the strip is rebound, so both the previously and the newly selected icons
        // redraw.
        iconAdapter.notifyDataSetChanged();

        if (item.getOnIconClickListener() != null)
        {
            item.getOnIconClickListener().onIconSelected(iconResId);
        }

    }


    public final Integer getSelectedIndex()
    {
        // Returns null when no icon is selected; otherwise it returns indexOf's result, which is
        // -1 when the id is not in iconList.
        return item.getSelectedIconResId() == null ? null : iconList.indexOf(item.getSelectedIconResId());
    }
}
