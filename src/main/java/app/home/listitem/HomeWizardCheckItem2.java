/*
 * Binds a wizard check row with a title taken from the content label at construction, a click
 * listener and a checked state.
 */
package app.home.listitem;

import android.view.View;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardCheck;

import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;

public class HomeWizardCheckItem2 extends ListItem {

    public String label;
    public View.OnClickListener clickListener;
    public boolean checked;

    public HomeWizardCheckItem2(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.TYPE_HOME_WIZARD_CHECK;
        this.label = content.getLabel();
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        // There is no null check, so the holder must be a non-null VHHomeWizardCheck. setChecked
        // only stores the value and does not redraw.
        VHHomeWizardCheck controller = (VHHomeWizardCheck) holder;
        controller.setTitle(label);
        controller.setOnClickListener(clickListener);
        controller.setChecked(checked);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
