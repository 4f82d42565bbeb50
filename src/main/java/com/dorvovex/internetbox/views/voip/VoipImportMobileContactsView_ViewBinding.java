/*
 * Copies views from the inflated layout into VoipImportMobileContactsView's public fields after
 * the parent binding has run, and clears them again on unbind.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VoipImportMobileContactsView_ViewBinding extends VoipMobileContactsView_ViewBinding {
    public VoipImportMobileContactsView target;

    public VoipImportMobileContactsView_ViewBinding(VoipImportMobileContactsView target, View source) {
        super(target, source);
        this.target = target;

        // These optional lookups leave a field null when the layout lacks that id, which is why
        // the view null-checks selectAllText.
        target.mainLayout = Utils.findOptionalViewAsType(source, R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
        target.selectedCountText = Utils.findOptionalViewAsType(source, R.id.selected_count_textview, "field 'selectedCountText'", TextView.class);
        target.selectAllText = Utils.findOptionalViewAsType(source, R.id.select_all_textview, "field 'selectAllText'", TextView.class);
        // A plain lookup, which is also null when the id is missing.
        target.selectContactsLine = source.findViewById(R.id.select_contacts_line);
        target.importBtn = Utils.findOptionalViewAsType(source, R.id.button_import, "field 'importBtn'", Button.class);
    }

    @Override
    public void unbind() {
        VoipImportMobileContactsView target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.selectedCountText = null;
        target.selectAllText = null;
        target.selectContactsLine = null;
        target.importBtn = null;

        // The parent's fields are cleared after this class's own.
        super.unbind();
    }
}
