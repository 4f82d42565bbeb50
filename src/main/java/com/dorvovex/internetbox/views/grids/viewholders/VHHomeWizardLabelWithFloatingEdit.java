/*
 * Binds one wizard row whose text is edited through a dialog, not inline. Tapping the row opens a
 * keyboard dialog seeded with the item's value. The confirmed text is written to both the TextView
 * and the bound item, and then finishEditing notifies the item's listener. The bound item is kept
 * in a field, so the click, focus and text callbacks all act on whichever item was bound last.
 * While the title has focus its hint is blank; once focus leaves, the hint comes back from the
 * item.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import com.dorvovex.internetbox.utils.DialogUtils;
public class VHHomeWizardLabelWithFloatingEdit extends AbstractRecyclerItemView implements TextWatcher
{
    public TextView title;
    public RVHomeWizardLabelWithFloatingEdit item;

    public VHHomeWizardLabelWithFloatingEdit(View view)
    {
        super(view);
        view.setOnClickListener(v -> {
            DialogUtils.showEditTextDialogWithKeyboard(AppHolder.getString(R.string.Name), item.getValue(), (dialogInterface, text) -> {
                title.setText(text);
                item.setValue(text);
                finishEditing();
            }, true);

        });
        // title must already be set when the constructor reaches this line, or this call throws a
        // NullPointerException.
        title.setOnFocusChangeListener((v, hasFocus) -> {

            // The hint is only restored once an item is bound; before the first bind, losing focus
            // leaves it empty.
            title.setHint(!hasFocus && item != null ? item.getHint() : "");

        });
    }

    public static VHHomeWizardLabelWithFloatingEdit create(ViewGroup parent)
    {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_label_with_floating_edit, parent, false);
        return new VHHomeWizardLabelWithFloatingEdit(view);
    }


    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {

        this.item = (RVHomeWizardLabelWithFloatingEdit) item;
        title.setText(this.item.getTitle());

        title.setText(this.item.getValue());
        title.setHint(this.item.getHint());
        // Both flags come from the same item setting, so a disabled row neither takes the tap that
        // opens the dialog nor appears enabled.
        itemView.setClickable(!this.item.isClickingDisabled());
        itemView.setEnabled(!this.item.isClickingDisabled());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after)
    {

        // Needs a bound item; on every change the whole current text replaces the stored value,
        // not just the changed range.
        item.setValue(String.valueOf(s));
        if (item.getOnTextChangeListener() != null)
        {
            item.getOnTextChangeListener().textChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    /**
     * Runs after the dialog result has been stored; the finish callback fires before focus is
     * dropped and the keyboard is hidden.
     */
    public final void finishEditing()
    {
        if (item.getOnTextChangeListener() != null)
        {
            item.getOnTextChangeListener().textChangeFinish();
        }
        title.clearFocus();
        ActivityUtils.hideKeyboard();
    }
}
