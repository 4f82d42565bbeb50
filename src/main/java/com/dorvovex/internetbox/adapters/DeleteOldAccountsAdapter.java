/*
 * Lists PCBUser accounts in a sectioned list, showing each user's friendly name in a recycled row.
 * createItemView inflates the row and stores its holder as the view tag, and getView reuses that
 * tag whenever the list hands back a recycled view.
 */
package com.dorvovex.internetbox.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.PCBUser;

import app.adapters.SectionedArrayAdapter;

public class DeleteOldAccountsAdapter extends SectionedArrayAdapter<PCBUser> {

    public DeleteOldAccountsAdapter(Activity context) {
        super(R.layout.delete_old_accounts);
    }


    public View createItemView(ViewGroup parent) {
        // attachToRoot is false, so the list adds the view itself while the parent still supplies
        // layout params.
        final View view = this.inflater.inflate(R.layout.delete_old_accounts_list_item, parent, false);

        final ViewHolder itemViewHolder = new ViewHolder(view);
        view.setTag(itemViewHolder);

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position returns null rather than throwing.
        if (position < 0 || position >= this.displayedItems.size()) return null;

        if (convertView == null) {
            convertView = createItemView(parent);
        }

        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final PCBUser user = this.displayedItems.get(position);

        String userName = user.getFriendlyName();
        // A null or empty friendly name falls back to the UnknownDevice string.
        if (TextUtils.isEmpty(userName)) {
            userName = getContext().getString(R.string.UnknownDevice);
        }

        viewHolder.name.setText(userName);

        return convertView;
    }

    static protected class ViewHolder {

        public TextView name;
        public ImageView deleteButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
