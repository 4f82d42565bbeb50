/*
 * Contacts list view for the central address book. It uses ContactsListAdapter and opens
 * StargateContactViewActivity to show an entry. Adding contacts is capped at
 * ContactsManager.getContactLimit().
 */
package app.ui.content;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.StargateContactEditActivity;
import com.dorvovex.internetbox.activities.StargateContactViewActivity;
import com.dorvovex.internetbox.adapters.BasicContactsAdapter;
import com.dorvovex.internetbox.views.voip.BaseVoipContactsView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.adapters.ContactsListAdapter;
import app.contacts.ContactsManager;
import app.ui.DialogFactory;
public class VoipStargateContactsView extends BaseVoipContactsView {

    @Override
    public Class getContactsViewClass() {
        return StargateContactViewActivity.class;
    }

    @Override
    public BasicContactsAdapter createAdapter() {
        return new ContactsListAdapter(this);
    }

    @Override
    public void onAddClick() {
        // The base handling runs first. Below the limit, the editor opens as a new contact and is
        // told whether the list came from settings; at the limit, an alert shows instead. Example:
        // with a limit of 50, 49 listed contacts open the editor and 50 show the alert.
        super.onAddClick();
        if (this.adapter.getCount() < ContactsManager.getContactLimit()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromSettings", isFromSettings());
            bundle.putBoolean("newContact", true);
            BaseNavigationUtils.changeActivity(StargateContactEditActivity.class, bundle);
            return;
        }
        DialogFactory.showAlertDialog(AppHolder.getString(R.string.YouHaveMaxContactsQuantity));
    }

    @Override
    public int getTitleId() {
        return R.string.CentralAddressBook;
    }
}
