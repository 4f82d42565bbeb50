/*
 * Shows one room header in rearrange mode: an editable room name plus up and down arrows. bindView
 * keeps the HomeRearrangeHeaderItem and its RoomRearrangeListener, fills the title, sets up
 * keyboard dismissal and text watching, and enables the arrows from the header's position. Typed
 * text flows back into the item, and arrow clicks pass the stored item to the listener. Because of
 * this, bindView must run before any edit or click arrives.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.view.CommonEditText;

public class HomeRearrangeHeaderView extends AbstractRecyclerItemView implements TextWatcher {

    public EditText headerTitle;
    public ImageView arrowDown;
    public ImageView arrowUp;

    /**
     * Kept between callbacks so that edits and arrow clicks arriving after bind act on the room
     * that is currently shown.
     */
    public HomeRearrangeHeaderItem item;
    public HomeRearrangeHeaderItem.RoomRearrangeListener roomRearrangeListener;

    public HomeRearrangeHeaderView(View parent) {
        super(parent);
    }

    public static HomeRearrangeHeaderView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_rearrange_header, parent, false);
        return new HomeRearrangeHeaderView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        this.item = (HomeRearrangeHeaderItem) item;
        roomRearrangeListener = this.item.getRoomRearrangeListener();
        headerTitle.setContentDescription(AppHolder.getString(R.string.analytics_ChangeRoomName));
        headerTitle.setText(this.item.getRoomName());

        // The Done key hides the keyboard and ends editing. Returning true consumes that action,
        // while other actions return false so their default handling still runs.
        headerTitle.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboardAndClearFocus();
                return true;
            }
            return false;
        });

        ((CommonEditText) headerTitle).setOnTouchOutsideListener(() -> hideKeyboardAndClearFocus());
        // This holder is itself the watcher, so each edit reaches the bound item through
        // onTextChanged.
        headerTitle.addTextChangedListener(this);

        applyHeaderPosition(this.item.getHeaderPosition());
    }

    public void onArrowDownClicked() {
        // When the item has no listener, the arrow clicks do nothing.
        if (roomRearrangeListener != null) {
            roomRearrangeListener.onDown(item);
        }
    }

    public void onArrowUpClicked() {
        if (roomRearrangeListener != null) {
            roomRearrangeListener.onUp(item);
        }
    }

    public final void hideKeyboardAndClearFocus(){
        ActivityUtils.hideKeyboard();
        headerTitle.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change writes the whole current text into the item, so the item holds the edited
        // name with no separate save step.
        item.setRoomName(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Logs the text after each change, and nothing else.
        Log.d(this, "<ENCODED>JyRhVvKTL9UOZJkMNXZgMkkkD2zPWB/B/a0vTAexrUQ=</ENCODED>", s.toString());
    }

    /**
     * Maps the room's place in the list to arrow states. FIRST disables up, LAST disables down,
     * ONLY disables both, and MIDDLE enables both. A null position throws NullPointerException at
     * the switch.
     */
    public final void applyHeaderPosition(HomeRearrangeHeaderItem.HeaderPosition headerPosition) {
        switch (headerPosition) {
            case ONLY:
                setArrowState(arrowUp, false);
                setArrowState(arrowDown, false);
                break;
            case FIRST:
                setArrowState(arrowUp, false);
                setArrowState(arrowDown, true);
                break;
            case MIDDLE:
                setArrowState(arrowUp, true);
                setArrowState(arrowDown, true);
                break;
            case LAST:
                setArrowState(arrowUp, true);
                setArrowState(arrowDown, false);
                break;
        }
    }

    /**
     * A disabled ImageView no longer responds to clicks. The tint shows the state: water_blue when
     * enabled, grey when disabled.
     */
    public final void setArrowState(ImageView imageView, boolean enabled) {
        imageView.setEnabled(enabled);
        imageView.setColorFilter(AppHolder.getColor(enabled ? R.color.water_blue : R.color.grey));
    }
}
