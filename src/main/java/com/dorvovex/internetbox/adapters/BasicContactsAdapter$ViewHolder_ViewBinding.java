/*
 * Binds a contacts row's name text, checkbox, divider and bottom line to the views of a row
 * layout, in the ButterKnife style; unbind nulls them and throws IllegalStateException if called a
 * second time.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BasicContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BasicContactsAdapter.ViewHolder holder;

    public BasicContactsAdapter$ViewHolder_ViewBinding(BasicContactsAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
        holder.checkBox = Utils.findRequiredViewAsType(source, R.id.contact_check, "field 'checkBox'", CheckBox.class);
        // divider and bottomLine are plain Views, so only their presence is checked, not their
        // type.
        holder.divider = Utils.findRequiredView(source, R.id.split_line, "field 'divider'");
        holder.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    }

    @Override
    public void unbind() {
        BasicContactsAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.contactName = null;
        holder.checkBox = null;
        holder.divider = null;
        holder.bottomLine = null;
    }
}
