/*
 * Shows a device contact's name and phone list. The id read by ContactViewActivity is looked up
 * through MobileContactsAPI. A contact that is found fills the name view and a list backed by
 * MobilePhonesAdapter, and a missing contact closes the screen. The load runs in onCreate and
 * again in each onResume, both after the base class has read the id.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.MobilePhonesAdapter;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.model.Phone;
import com.dorvovex.internetboxsettingslibrary.phonebook.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.phonebook.MobileContactsAPI;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;

import java.util.List;

public class MobileContactViewActivity extends ContactViewActivity {

    private ListView listview;
    private MobilePhonesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the list view is looked up, and setContact later needs
        // R.id.mobile_contact_name from it as well.
        setContentView(R.layout.mobile_contact_view);
        listview = (ListView) findViewById(R.id.mobile_contacts_listview);
        showLoadingDialog();
        loadContact(contactId);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoadingDialog();
        loadContact(contactId);
    }

    private void setPhones(List<Phone> phones) {
        // A new adapter is built on each load instead of updating the old one. Fonts are
        // overridden after the rows are attached.
        adapter = new MobilePhonesAdapter(this, phones);
        listview.setAdapter(adapter);
        TextUtils.overrideFontsForDefaultView(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setContact(Contact c) {
        TextView contactNameView = (TextView) findViewById(R.id.mobile_contact_name);

        contactNameView.setText(c.toString());

        setPhones(c.getPhone());

        // The contact is stored in the inherited field only after the views are filled.
        this.contact = c;
    }

    @Override
    protected void loadContact(String id) {
        showLoadingDialog();
        // The lookup runs synchronously on the calling thread. A null result dismisses the loading
        // dialog and finishes the activity without showing anything.
        Contact c = MobileContactsAPI.getContactById(id, this);
        if (c == null) {
            dismissProgressDialog();
            finish();
        } else {
            setContact(c);
            dismissProgressDialog();
        }
    }

    public ContactsManager getContactsManager() {
        return ContactsManager.get(app);
    }

}
