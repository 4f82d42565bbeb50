/*
 * Edits one text value of a wizard step. bindView loads the title, value and hint from an
 * RVWizardEditText, and each text change writes the text back to the item and notifies its
 * listener. Editing finishes on an editor action or a touch outside the field. Finishing notifies
 * textChangeFinish, drops focus and hides the keyboard.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVWizardEditText;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.view.CommonEditText;

import app.home.device.viewholders.WizardEditTouchListener;

public class VHHomeWizardEditText extends AbstractRecyclerItemView implements TextWatcher {
    public TextView title;
    public EditText editText;
    public RVWizardEditText item;

    public VHHomeWizardEditText(View itemView) {
        super(itemView);
        // The hint is emptied while the field has focus and restored from the item when focus
        // leaves. Before the first bind item is null, so the hint stays empty.
        editText.setOnFocusChangeListener((v, hasFocus) -> editText.setHint(hasFocus || item == null ? "" : item.getHint()));
        editText.addTextChangedListener(this);
        // Returning false leaves the editor action to the default handling after editing has
        // finished.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            finishEditing();
            return false;
        });
        ((CommonEditText) editText).setOnTouchOutsideListener(new WizardEditTouchListener(this));
    }

    public static void finishEditingOf(VHHomeWizardEditText text) {
        text.finishEditing();
    }

    public final void finishEditing() {
        if (item.getOnTextChangeListener() != null)
            item.getOnTextChangeListener().textChangeFinish();
        editText.clearFocus();
        ActivityUtils.hideKeyboard();
    }

    public static VHHomeWizardEditText create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_edit_text, parent, false);
        return new VHHomeWizardEditText(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem abstractRecyclerItem) {
        item = (RVWizardEditText) abstractRecyclerItem;
        title.setText(item.getTitle());
        // setText fires onTextChanged, so each bind writes the same value back into the item and
        // calls the item's textChange listener.
        editText.setText(item.getValue());
        editText.setHint(item.getHint());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        item.setValue(String.valueOf(s));
        if (item.getOnTextChangeListener() != null)
            item.getOnTextChangeListener().textChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
