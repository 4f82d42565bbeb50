/*
 * Stargate contacts screen. It supplies the base contacts view with its adapter, title and the
 * activity used to view one contact, and it decides whether the add button opens the editor or
 * reports that the limit is reached.
 */
package com.dorvovex.internetbox.views.voip;

import android.os.Bundle;

import com.dorvovex.internetbox.activities.StargateContactEditActivity;
import com.dorvovex.internetbox.activities.StargateContactViewActivity;
import com.dorvovex.internetbox.adapters.BasicContactsAdapter;
import com.dorvovex.internetbox.adapters.StargateContactsAdapter;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VoipStargateContactsView extends BaseVoipContactsView {

    @Override
    public void onAddClick() {
        super.onAddClick();
        // The count is compared with the limit from ContactsManager. For example, with a limit of
        // 10 and 10 contacts listed, the message is shown instead of the editor.
        if (adapter.getCount() < ContactsManager.getLimit()) {
            Bundle bundle = new Bundle();
            // These extras tell the edit activity where it was opened from and that it creates
            // rather than edits a contact.
            bundle.putBoolean("fromSettings", isFromSettings());
            bundle.putBoolean("newContact", true);
            NavigationUtils.changeActivity(StargateContactEditActivity.class, bundle);
        } else {
            DialogUtils.showMessage(AppHolder.getString(2131887969));
        }
    }

    @Override
    protected BasicContactsAdapter createAdapter() {
        return new StargateContactsAdapter(this);
    }

    @Override
    protected int getTitleId() {
        return 2131886288;
    }

    @Override
    protected Class getContactsViewClass() {
        return StargateContactViewActivity.class;
    }


}
