/*
 * Shows camera events in a three-column grid grouped under day header rows, with an edit mode for
 * selecting and deleting events. onEventsLoaded appends events through addEventItemsWithHeaders,
 * which creates a DayLabelItem the first time a date label appears and keeps a per-label counter
 * in itemsByDate. Deletion runs from the delete button through onDeleteButtonClick and a
 * confirmation dialog; onDeleteFinished then leaves edit mode, removes the events and their now
 * empty headers, and reports the page count. A result from the detail screen under request code
 * 321 is passed through the same removal path.
 */
package com.dorvovex.internetbox.activities.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.ui.camera.items.DayLabelItem;
import app.ui.camera.items.EventItem;
import app.camera.events2.DeleteEventsCallback;
import app.camera.events2.EventItemClickListener;
import app.camera.events2.EventItemLongClickListener;
import app.camera.events2.EventSpanSizeLookup;
import app.camera.events2.SelectAllListener;
import app.phones.decoration.HomeGridDecoration;
import app.adapters.CameraEventsAdapter;
import app.callbacks.IntCallback;
import app.callbacks.IntValueCallback;
import app.ui.RecyclerSelection;
import app.ui.TimeFormatUtils;
import app.ui.DialogFactory;
import app.ui.MobileUtils;
import pagination.EndlessScrollListener;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Handles the construction of different screens built by different objects that require to hold
 * {@link BaseCameraEvent}.
 */
public abstract class BaseCameraEventsActivity extends BaseActivity {

    public String            title;
    public RecyclerView      recyclerView;
    public TextView          noEntries;
    public TextView          tvDelete;
    public TextView          tvInfo;
    public View              buttonDelete;
    public CameraEventsAdapter                adapter;
    public boolean                            editMode;
    public ArrayList<AbstractRecyclerItem>    items         = new ArrayList<>();
    /**
     * Relative date label to its header row; the header's counter is incremented per added event
     * and decremented per removed one.
     */
    public Map<String, DayLabelItem>          itemsByDate   = new HashMap<>();
    public IntCallback                        selectionListener = new SelectAllListener(this);
    public IntValueCallback                   clickListener = new EventItemClickListener(this);
    public EndlessScrollListener              scrollListener = new EventItemLongClickListener(this);
    /**
     * Scratch state used only while removeSelectedItems walks the list, and reset to null when it
     * finishes.
     */
    public DayLabelItem                       lastRemovedItem;

    @Override
    public boolean hasRightAction() {
        return true;
    }

    @Override
    public boolean isRightActionEnabled() {
        // The Edit/Done action is enabled only while the list holds at least one row.
        return !items.isEmpty();
    }

    public boolean hasHomeAsUp() {
        return true;
    }

    public int getLayoutResId() {
        return R.layout.camera_events;
    }

    @Override
    public String getRightActionTitle() {
        return getString(isEditMode() ? R.string.Done : R.string.Edit);
    }

    public abstract void onEventsReady(int page, Bundle extras);

    public static CameraEventsAdapter getAdapter(BaseCameraEventsActivity activity) {
        return activity.adapter;
    }

    public static void refreshDeleteButton(BaseCameraEventsActivity activity) {
        activity.updateDeleteColor();
    }

    public static EndlessScrollListener getScrollListener(BaseCameraEventsActivity activity) {
        return activity.scrollListener;
    }

    @Override
    public void onRightActionClicked() {
        setEditMode(!isEditMode());
        // isEditMode is read after the toggle, so the tracked label matches the new state.
        TrackingHelper.trackAction(isEditMode() ? AppHolder.getString(R.string.analytics_Edit) : AppHolder.getString(R.string.analytics_DoneEditing));
    }

    public abstract Class getEventClass();

    public void onDeleteButtonClick() {
        boolean selection = RecyclerSelection.hasSelection(items);
        // The confirmation appears only in edit mode and with at least one item selected.
        if (isEditMode() && selection) {
            showDeleteConfirmation();
        }
    }

    public final void showDeleteConfirmation() {
        List<EventItem> selected = RecyclerSelection.getSelectedItems(items);
        List<BaseCameraEvent> selectedEvents = new ArrayList<>();
        for (EventItem item : selected) {
            selectedEvents.add(item.getEvent());
        }

        MaterialDialog dialog = DialogFactory.showConditionalDialog(buildDeleteTitle(selectedEvents.size()),
                null,
                R.string.Delete,
                R.string.Cancel,
                new DeleteEventsCallback(this, selectedEvents),
                true
        );
        // Width wraps its content while height is fixed at 100 dp converted to pixels.
        int height = (int) MobileUtils.dpToPx(100.f, this);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        DialogFactory.showBuiltDialog(dialog);
    }

    public boolean isEditMode() {
        // Edit mode counts only once setupRecycler has created the adapter.
        return adapter != null && editMode;
    }

    /**
     * Drops day headers that no longer hold events, together with the rows after them
     * that {@link #isRemovable(AbstractRecyclerItem)} accepts.
     */
    public final void removeSelectedItems() {
        // When a header without events is found it is removed from the list and the map and
        // remembered; the following rows are then removed while isRemovable accepts them, until a
        // header that still has events resets the state. Example: [H1 empty, A, H2 with two
        // events, B] with isRemovable true drops H1 and A but keeps H2 and B. The base isRemovable
        // returns false, so only headers go here.
        Iterator<AbstractRecyclerItem> iterator = items.iterator();

        while (iterator.hasNext()) {
            AbstractRecyclerItem item = iterator.next();

            if (item instanceof DayLabelItem) {
                DayLabelItem dayItem = (DayLabelItem) item;

                if (!dayItem.hasItems()) {
                    // Removing through values() drops the map entry whose value is this header.
                    itemsByDate.values().remove(dayItem);
                    iterator.remove();
                    lastRemovedItem = dayItem;
                }
                else {
                    lastRemovedItem = null;
                }
            }
            else {
                if (lastRemovedItem != null && isRemovable(item)) {
                    iterator.remove();
                }
            }
        }
        lastRemovedItem = null;
    }

    public boolean isRemovable(AbstractRecyclerItem rowItem) {
        return false;
    }

    public final void applyGridSpacing() {
        int spacing = (int) getResources().getDimension(R.dimen.item_grid_vertical_space_recordings);
        // The grid decoration is paired with negative horizontal margins of the same size on the
        // recycler.
        addSpacing(spacing);
        setRecyclerMargin(-spacing);
    }

    public final void setupRecycler() {
        adapter = new CameraEventsAdapter(items);
        // Three columns; EventSpanSizeLookup decides how many each row spans. A null item animator
        // turns off change animations.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new EventSpanSizeLookup(this));
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The paging scroll listener works on the same adapter the recycler shows.
        scrollListener.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        applyGridSpacing();
    }

    public void initViews() {
        setTitle(this.title);
        int stringRes = getTitleRes();
        // A resource id of 0 means the subclass has no info text, so tvInfo keeps its layout text.
        if (stringRes != 0) {
            tvInfo.setText(stringRes);
        }
        setupRecycler();

        updateEditControls();
    }

    public abstract int getTitleRes();

    public final void updateEditControls() {
        boolean editMode = isEditMode();
        tvInfo.setVisibility(editMode ? View.GONE : View.VISIBLE);
        tvDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public final void updateDeleteColor() {
        boolean selection = RecyclerSelection.hasSelection(items);
        tvDelete.setTextColor(AppHolder.getColor(selection ? R.color.pinkish_red : R.color.warm_grey));
    }

    public void onDeleteSuccess(List<BaseCameraEvent> events) {
        hideScreen();
    }

    public abstract EventItem createItem(BaseCameraEvent event);

    public abstract void onPageChanged(int page);

    /**
     * Removes all targeted items from the layout.
     *
     * @param events the list of events that will be removed
     */
    public void removeEvents(List<BaseCameraEvent> events) {
        Iterator<AbstractRecyclerItem> it = items.iterator();
        int position = 0;

        // Each EventItem is compared with every event to delete. A match must be selectable; its
        // header counter is decremented, the row is removed and that position is reported, then
        // position is stepped back so the following increment lands on the next row's new index.
        // Example: removing index 3 reports 3, position drops to 2 and returns to 3.
        while (it.hasNext()) {
            AbstractRecyclerItem item = it.next();

            if (item instanceof EventItem) {
                EventItem eventItem = (EventItem) item;

                for (BaseCameraEvent event : events) {
                    if (eventItem.isSelectable() && eventItem.getEvent().equals(event)) {
                        // The item's info holds the label that addEventItemsWithHeaders
                        // registered, so its header is found in itemsByDate.
                        itemsByDate.get(eventItem.info).decrement();
                        it.remove();
                        adapter.notifyItemRemoved(position);
                        position--;
                    }
                }
            }
            position++;
        }
        // Empty headers are pruned after the per-row removals, then the whole list is refreshed.
        removeSelectedItems();
        adapter.notifyDataSetChanged();
    }

    public void onDeleteFinished(List<BaseCameraEvent> events) {
        DialogFactory.dismissCurrentDialog();

        setEditMode(false);

        removeEvents(events);

        int count = 0;
        for (AbstractRecyclerItem item : items) {
            if (item instanceof EventItem) {
                count++;
            }
        }
        // rounds the remaining event count up to whole pages of 50
        count += 50;

        // With n remaining events this passes (n + 49) / 50: 0 events give 0, 1 to 50 give 1, 51
        // give 2.
        onPageChanged((count - 1) / 50);
    }

    public void onEventsLoaded(List<? extends BaseCameraEvent> events) {
        addEventItemsWithHeaders(events);
        // The empty-state message shows only when no rows are left at all.
        noEntries.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();

        invalidateOptionsMenu();
        DialogFactory.dismissCurrentDialog();
    }

    public final String buildDeleteTitle(int size) {
        String many = AppHolder.getString(R.string.DeleteManyRecordings);
        String one = AppHolder.getString(R.string.DeleteOneRecording);
        // A size of 1 uses the singular string; any other size is formatted into the plural one.
        return size == 1 ? one : String.format(many, size);
    }

    public final void setRecyclerMargin(int value) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Only the left and right margins are changed; top and bottom are set to 0.
        params.setMargins(value, 0, value, 0);
        recyclerView.setLayoutParams(params);
    }

    public final void addSpacing(int value) {
        recyclerView.addItemDecoration(new HomeGridDecoration(value));
    }

    public void setEditMode(boolean editable) {
        this.editMode = editable;
        RecyclerSelection.setAllSelected(items, editMode);
        // After the mode flag changes, the adapter, info/delete controls, delete colour and
        // options menu are refreshed, so the Edit/Done title follows getRightActionTitle.
        adapter.notifyDataSetChanged();
        updateEditControls();
        updateDeleteColor();
        refreshOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 321 with RESULT_OK and the "currentCameraEvent" extra triggers removal of
        // that event; only the first equal item is handled because of the break.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK && data != null) {
            BaseCameraEvent event = data.getParcelableExtra("currentCameraEvent");
            if (event != null) {
                for (AbstractRecyclerItem item: items) {
                    if (item instanceof EventItem) {
                        BaseCameraEvent eventItem = ((EventItem) item).getEvent();
                        if (eventItem.equals(event)) {
                            onDeleteFinished(toSingletonList(eventItem));
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While editing, the home button leaves edit mode and consumes the event instead of
        // navigating up.
        if (isEditMode() && item.getItemId() == android.R.id.home) {
            setEditMode(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void addEventItemsWithHeaders(List<? extends BaseCameraEvent> events) {
        if (events.isEmpty()) {
            return;
        }

        String timeFormatted = null;
        ListIterator<? extends BaseCameraEvent> iter = events.listIterator();
        while (iter.hasNext()) {
            BaseCameraEvent event = iter.next();
            String eventTime = TimeFormatUtils.formatRelativeDate(event.getDate());

            // The comparison with the previous label only skips the lookup for runs of same-day
            // events; containsKey decides whether a header is added.
            if (timeFormatted == null || !eventTime.equals(timeFormatted)) {
                if (!itemsByDate.containsKey(eventTime)) {
                    addDateHeader(eventTime, event);
                }
            }
            // Every event, including the first of its day, increments the counter; this relies on
            // addDateHeader having registered the label.
            itemsByDate.get(eventTime).increment();

            EventItem item = createItem(event);
            // New rows and headers take the current edit mode as their expanded state.
            item.setExpanded(editMode);
            item.setInfo(eventTime);
            item.setAttachment(clickListener);
            items.add(item);
            timeFormatted = eventTime;
        }
    }

    public void addDateHeader(String label, BaseCameraEvent event) {
        DayLabelItem item = new DayLabelItem(label);
        item.setExpanded(editMode);
        item.setSection(selectionListener);
        items.add(item);
        itemsByDate.put(label, item);
    }

    @Override
    public void onError(String code, String description) {
        // Loading an empty list clears the loading dialog and shows the empty-state message when
        // no rows exist; the base error handling runs only when a code is given.
        onEventsLoaded(new ArrayList<>());
        if (code != null) {
            super.onError(code, description);
        }
    }

    public List<BaseCameraEvent> toSingletonList(BaseCameraEvent event) {
        // Wrapped in a new ArrayList so the result can be changed, unlike the fixed-size list from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(event));
    }

}
