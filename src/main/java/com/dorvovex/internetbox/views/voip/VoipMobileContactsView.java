/*
 * Lists the phone's contacts through a ContactsLoadingAdapter, hides the add action, and uses
 * MobileContactViewActivity as the detail screen.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MobileContactViewActivity;
import com.dorvovex.internetbox.adapters.BasicContactsAdapter;

import app.adapters.ContactsLoadingAdapter;

import io.reactivex.annotations.Nullable;

/**
 * Shows mobile contacts.
 */
public class VoipMobileContactsView extends BaseVoipContactsView {
    /**
     * Set by a plain view lookup, so it may be null; setupList checks before hiding it.
     */
    @Nullable
    public View addBtn;

    @Override
    public BasicContactsAdapter createAdapter() {
        return new ContactsLoadingAdapter(this);
    }

    @Override
    public void setupList() {
        super.setupList();
        if (addBtn != null) addBtn.setVisibility(View.GONE);
    }

    @Override
    public int getTitleId() {
        return R.string.ContactDetails;
    }

    @Override
    public Class getContactsViewClass() {
        return MobileContactViewActivity.class;
    }

}
