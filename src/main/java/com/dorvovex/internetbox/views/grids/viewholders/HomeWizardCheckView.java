/*
 * Shows a wizard checklist row whose title colour and check mark follow the checked flag of a
 * HomeWizardCheckItem. bindView fills the title, indents the divider and draws the current state.
 * onClick flips the item's flag, redraws the row from it and reports the item's position and new
 * state to the item's listener.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeWizardCheckItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.ui.MobileUtils;

public class HomeWizardCheckView extends AbstractRecyclerItemView {
    public View parent;
    public TextView title;
    public ImageView check;
    public View divider;
    public HomeWizardCheckItem item;

    public HomeWizardCheckView(View parent) {
        super(parent);
    }

    public static HomeWizardCheckView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_check, parent, false);
        return new HomeWizardCheckView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        this.item = (HomeWizardCheckItem) item;
        this.title.setText(this.item.getTitle());

        setViewMargins(this.divider, this.item.getMarginLeft(), 0, 0, 0);
        updateCheckState(this.item.isChecked());
    }

    public void onClick() {
        // The flag is changed on the item first and the row is redrawn from the item, so a later
        // rebind shows the same state.
        boolean newState = !item.isChecked();
        item.setChecked(newState);
        updateCheckState(this.item.isChecked());
        if (null != item.getOnCheckItemClickListener()) {
            // The listener receives the position stored in the item, not the adapter position
            // passed to bindView.
            this.item.getOnCheckItemClickListener().onCheckClick(this.item.getPosition(), this.item.isChecked());
        }
    }

    public final void updateCheckState(boolean checked) {
        final int greenState = AppHolder.getColor(R.color.jade_green);
        final int grayState = AppHolder.getColor(R.color.main_gray_color);

        final int currentColor = checked ? greenState : grayState;
        // INVISIBLE, unlike GONE, keeps the check icon's space in the layout while the row is
        // unchecked.
        final int visibility = checked ? View.VISIBLE : View.INVISIBLE;

        title.setTextColor(currentColor);
        check.setVisibility(visibility);
    }

    public void setViewMargins(View view, int margin_left, int margin_right, int margin_top, int margin_bottom) {
        // Only the left margin is converted from dp to pixels; the other three are set as given,
        // and bindView passes 0 for them. When the params are not margin params, nothing changes.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins((int)MobileUtils.dpToPx(margin_left, view.getContext()), margin_right, margin_top, margin_bottom);
            view.requestLayout();
        }
    }
}
