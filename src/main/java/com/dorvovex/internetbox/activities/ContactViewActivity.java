/*
 * Contact detail screen that reads the contact ID from the launching intent and reports an
 * analytics screen view on every resume, naming it as a new contact when the newContact extra is
 * true.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Contact;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class ContactViewActivity extends ContactActivity {
    public String contactId;

    public void trackScreen() {
        // The level-1 title defaults to the contact-detail name; extras may be null here, which
        // keeps that default.
        String title = AppHolder.getString(R.string.analytics_ContactDetail);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("newContact", false)) {
            title = AppHolder.getString(R.string.analytics_NewContact);
        }
        AppImmersionTrackingHelper.setAtLevel(1, title);
        TrackingHelper.trackNavigation();
    }

    public void showContact(Contact contact) {
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Read before super.initialize, so the ID is already set while base initialization runs.
        this.contactId = getIntent().getStringExtra("CONTACT_ID");
        super.initialize(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }
}
