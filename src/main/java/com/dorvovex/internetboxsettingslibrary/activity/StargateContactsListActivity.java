/*
 * Browses the contacts list; the false flag to the parent contrasts with the delete list's true. A
 * tapped contact opens in the view activity with its id as the "id" extra. Adding opens the editor
 * only while the shown count is below the maximum. The delete action switches to the delete-list
 * activity.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.StargateContactsAdapter;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;

public class StargateContactsListActivity extends ContactsListActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, new StargateContactsAdapter(this), false);
	}	
		
	private void onViewContactClick(Contact contact) {
		Intent intent = new Intent(this, StargateContactViewActivity.class);
		if(contact != null)
			intent.putExtra("id", contact.getId());
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Contact contact = adapter.getItem(position);
		// A null item is ignored, so no view opens without a contact.
		if (contact != null)
			onViewContactClick(contact);
	}
	
	@Override
	protected void onAddContactClick(Contact contact) {
		// The adapter's current count stands for the number of stored contacts, so the limit is
		// checked against what the list holds.
		if (adapter.getCount() < ContactsManager.getMaxContactsNum())
			NavigationUtils.changeActivity(this, StargateContactEditActivity.class);
		else
			DialogUtils.showAlertDialog(this, getString(R.string.YouHaveMaxContactsQuantity));
	}
	
	@Override
	protected void onDeleteContactsClick() {
		NavigationUtils.changeActivity(this, StargateContactsDeleteListActivity.class);
	}	
}
