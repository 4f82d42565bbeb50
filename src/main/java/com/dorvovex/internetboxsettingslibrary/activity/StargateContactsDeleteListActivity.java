/*
 * Shows the contacts list with the create item hidden and deletes the selected contacts after a
 * confirmation. On OK a DeleteContactsHandler removes them one at a time: each successful response
 * drops that contact from the adapter's selection and starts the next delete. When the selection
 * is empty the activity closes. A null response or a failed delete stops the sequence and leaves
 * the remaining contacts selected.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.StargateContactsAdapter;
import com.dorvovex.internetboxsettingslibrary.dialog.ConfirmationDialog;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public class StargateContactsDeleteListActivity extends ContactsListActivity {
	
	private static String TAG = "StargateContactDeleteListActivity";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passes true where the browsing list passes false.
		super.onCreate(savedInstanceState, new StargateContactsAdapter(this), true);		
	}	

	private void showDeleteConfirmationDialog() {
		ConfirmationDialog dialog = new ConfirmationDialog(this, R.string.DeleteContactConfirmation, new ConfirmationDialog.Handler() {			
			@Override
			public void onOK(ConfirmationDialog dialog) {
				showProgressDialog();
				// The constructor starts the first delete itself, and the handler object serves as
				// the callback for the whole sequence.
				new DeleteContactsHandler();
			}
			@Override
			public void onCancel(ConfirmationDialog dialog) {
				// nothing to do
			}
		});		
		dialog.show();
	}
	
	@Override
	public boolean onPrepareOptionsMenu (Menu menu) {
		MenuItem item = menu.findItem(R.id.item_create);
		item.setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	protected void onDeleteContactsClick() {
		showDeleteConfirmationDialog();
	}
	
	private void onDeleteFinished() {
		DialogUtils.dismissDialog(progressDialog);
		finish();
	}
	
	private void onDeleteFailed(Contact failedContact) {
		Log.d(TAG, "Delete contacts failed on contact: " + failedContact);
		handleError(false);
	}		
	
	private class DeleteContactsHandler implements ContactsManager.DeleteContactResponseHandler {			
		/**
		 * The contact whose delete is in flight, which is removed from the selection once it
		 * succeeds.
		 */
		private Contact contact;
		
		DeleteContactsHandler() {
			deleteFirstContact();
		}
		
		private void deleteFirstContact() {
			// Always takes the first selected contact, so at least one must be selected.
			contact = StargateContactsDeleteListActivity.this.adapter.getSelected().toArray(new Contact[] {})[0];
			contactsManager.deleteContact(contact, this);			
		}		
		
		@Override
		public void handleResponse(Boolean response) {
			List<Contact> selected = StargateContactsDeleteListActivity.this.adapter.getSelected();
			// True drops the contact and continues. Null calls handleError(true) and stops. False
			// reports the failed contact and stops.
			if (response != null && response)
				selected.remove(contact);
			else if (response == null) {
				handleError(true);
				return;
			} else {
				onDeleteFailed(contact);
				return;
			}
			if (selected.isEmpty())
				onDeleteFinished();				
			else
				deleteFirstContact();
		}
		
		@Override
		public Context context() {
			return StargateContactsDeleteListActivity.this;
		}
	}
}
