/*
 * Backs a sectioned contact list whose rows can be multi-selected. On reset the items are sorted
 * with the adapter itself as comparator; getView inflates or reuses a row, lets the section base
 * class bind the header, then sets the row height, name, checkbox and lines. The selection lives
 * in the inherited checkedItems and is changed through addSelected, removeSelected, selectAll and
 * deselectAll, each of which notifies the ContactsScreen listener, and whether checkboxes appear
 * is read from that listener on each getView.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Contact;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import app.adapters.SectionedArrayAdapter;
import app.ui.callback.ContactsScreen;
import app.ui.callback.SectionViewHolder;

import java.util.Collections;
import java.util.List;

public abstract class BasicContactsAdapter extends SectionedArrayAdapter<Contact> {
    public ContactsScreen listener;
    public boolean selectionEnabled;

    public BasicContactsAdapter(ContactsScreen listener) {
        super(R.layout.contact_list);
        this.listener = listener;

        this.sectioned = true;
    }

    public void onSelectionModeChanged(boolean enabled) {
        // Only forwards the mode to the listener; getView reads it back through isInSelectionMode.
        listener.setSelectionMode(enabled);
    }

    public void addSelected(Contact member) {
        checkedItems.add(member);
        listener.onSelectionChanged();
    }

    public void removeSelected(Contact member) {
        checkedItems.remove(member);
        listener.onSelectionChanged();
    }

    @Override
    public void resetItems(List<Contact> items) {
        // The caller's list is sorted in place, with this adapter as the Comparator, before the
        // base class takes it, so the caller sees the new order too.
        Collections.sort(items, this);
        super.resetItems(items);
    }

    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Out-of-range positions return null instead of a row.
        if (position < 0 || position >= displayedItems.size())
            return null;

        if (convertView == null) {
            convertView = inflateItemView(parent);
        }
        bindItemView(position, convertView);

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // When the holder's itemView is GONE, the row gets the fixed narrow_thumb_size height and
        // a visible divider; otherwise it wraps its content and hides the divider.
        boolean indexed = holder.itemView.getVisibility() == View.GONE;
        applyRowHeight(convertView, indexed);
        final Contact contact = displayedItems.get(position);

        holder.contactName.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
        holder.contactName.setText(formatContactName(contact));

        if (listener.isInSelectionMode()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(checkedItems.contains(contact));
            // The listener is replaced on each bind, so a recycled row reports the contact now at
            // this position; changes made while the box is not shown are ignored.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isShown()) {
                    if (isChecked)
                        addSelected(contact);
                    else
                        removeSelected(contact);
                }
            });

        } else
            holder.checkBox.setVisibility(View.GONE);
        holder.divider.setVisibility(holder.itemView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // Only the last displayed row shows its bottom line.
        holder.bottomLine.setVisibility(position != displayedItems.size() - 1 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    public void selectAll() {
        // Displayed items are added once; selections filtered out of view stay selected.
        checkedItems.removeAll(displayedItems);
        checkedItems.addAll(displayedItems);

        listener.onSelectionChanged();
    }

    public void deselectAll() {
        // Only visible items are unselected; selections hidden by filtering stay in checkedItems.
        checkedItems.removeAll(displayedItems);

        listener.onSelectionChanged();
    }

    public final void applyRowHeight(View convertView, boolean hideHeader) {
        // hideHeader true gives the fixed narrow_thumb_size height; false wraps the content.
        if (hideHeader)
            convertView.getLayoutParams().height = AppHolder.getDimensionPixelSize(R.dimen.narrow_thumb_size);
        else
            convertView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        convertView.invalidate();
    }

    public final CharSequence formatContactName(Contact contact) {
        String lastName = contact.getLastName();
        String firstName = contact.getFirstName();
        boolean hasLastName = !StringUtils.isNullOrEmpty(lastName);
        boolean hasFirstName = !StringUtils.isNullOrEmpty(firstName);
        StringBuilder nameBuilder = new StringBuilder();
        if (hasFirstName)
            nameBuilder.append(firstName);
        if (hasLastName) {
            nameBuilder.append(" ");
            nameBuilder.append(lastName);
        }
        // trim drops the leading space when only a last name is present. Example: "Jan" and "Berg"
        // give "Jan Berg" with the semibold span from 3 to 8, covering " Berg"; with only one name
        // the span starts at 0 and covers the whole text.
        CharSequence formattedNames = nameBuilder.toString().trim();
        return CharSequenceUtils.applyTypefaceSpan(formattedNames, hasLastName && hasFirstName ? firstName.length() : 0,
                formattedNames.length(), R.font.the_sans_b6_semibold);
    }

    public View inflateItemView(ViewGroup parent) {
        View rowView = inflater.inflate(R.layout.contact_list_item, parent, false);
        // The ViewHolder is kept in the row's tag, where getView and bindItemView read it back.
        rowView.setTag(new ViewHolder(rowView));
        return rowView;
    }

    public void bindItemView(int position, View rowView) {
        ViewHolder holder = (ViewHolder) rowView.getTag();
        bindSectionHeader(position, holder);
    }

    @Override
    public void showHeader(String sectionName, SectionViewHolder holder) {
        super.showHeader(sectionName, holder);
        // The section title gets the semibold face after the base class has shown it.
        holder.title.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b6_semibold));
    }

    /**
     * Subclasses must supply this; nothing in this class calls it.
     */
    abstract public void onContactsReloaded();

    // provide a reference to the views for each data item
    protected static class ViewHolder extends SectionViewHolder {
        public TextView contactName;
        public CheckBox checkBox;
        public View divider;
        public View bottomLine;

        public ViewHolder(View rowView) {
            super(rowView);
            // ButterKnife fills the four fields through the generated
            // BasicContactsAdapter$ViewHolder_ViewBinding, which requires each id to be present in
            // rowView.
            ButterKnife.bind(this, rowView);
        }
    }
}
