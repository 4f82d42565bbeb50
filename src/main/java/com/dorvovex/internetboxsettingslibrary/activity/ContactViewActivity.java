/*
 * Base class for contact detail screens. It keeps the contact id taken from the "id" extra of the
 * launching intent.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetboxsettingslibrary.model.Contact;

public class ContactViewActivity extends ContactActivity {
    protected String contactId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // contactId is null when the intent has no "id" extra.
        contactId = intent.getStringExtra("id");
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The id is read again on resume, so contactId matches the current intent before a
        // subclass's onResume uses it.
        contactId = intent.getStringExtra("id");
    }

    @Override
    protected void setContact(Contact contact) {

    }
}
