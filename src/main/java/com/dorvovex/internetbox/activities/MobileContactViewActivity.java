package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.MobilePhonesAdapter;
import com.dorvovex.internetbox.model.Contact;

import app.ui.DialogFactory;
import app.ui.listeners.DialNumberFunction;
import app.ui.listeners.MobileContactCallback;

/**
 * One contact of the phone's own address book with its numbers; a tap on a number dials it through
 * the box. The contact is read again on every restore, and one that no longer exists closes the
 * screen (MobileContactCallback).
 */
public class MobileContactViewActivity extends ContactViewActivity {

    public ListView listview;

    public MobilePhonesAdapter adapter = new MobilePhonesAdapter(new DialNumberFunction(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.mobile_contact_view);
        RecyclerView phones = findViewById(R.id.mobile_contact_phones);
        phones.setLayoutManager(new LinearLayoutManager(this));
        phones.setAdapter(adapter);
    }

    @Override
    public void onRestoreState(boolean force) {
        super.onRestoreState(force);
        // The address book is read off the main thread; the callback shows the result on it.
        DialogFactory.showLoadingDialog();
        application.getContactsManager().fetchContact(contactId, new MobileContactCallback(this));
    }

    @Override
    public void showContact(Contact contact) {
        this.contact = contact;
        ((TextView) findViewById(R.id.mobile_contact_name)).setText(contact.getFormattedName());
        adapter.setPhones(contact.getPhones());
    }
}
