/*
 * Base for screens that load, show and delete a single contact through the shared ContactsManager.
 * loadContact fetches a contact by id and passes it to the subclass's setContact.
 * showDeleteConfirmationDialog asks for confirmation before deleting. Both send failures to
 * handleError, which chooses between the not-found and action-failure notices.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.dialog.ConfirmationDialog;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;

public abstract class ContactActivity extends BaseActivity{
	
	protected ProgressDialog progressDialog;
	protected ContactsManager contactsManager = ContactsManager.get();
	protected Contact contact;
	
	protected void loadContact(String contactId)
	{
		showProgressDialog();
		// The handler dismisses the progress dialog first. A null contact is treated as the box
		// not being found.
		contactsManager.getContact(contactId, new ContactsManager.GetContactResponseHandler() {
			
			@Override
			public void handleResponse(Contact resp) {
				dismissProgressDialog();
				if (resp == null)
					handleError(true);
				else
					setContact(resp);
			}
			
			@Override
			public Context context() {
				return ContactActivity.this;
			}
		});
	}
	
	/*
	 * Called with the contact once it is available.
	 */
	protected abstract void setContact(Contact contact);
	
	protected void showDeleteConfirmationDialog(final Contact contact)
	{
		ConfirmationDialog d = new ConfirmationDialog(this, R.string.DeleteContactConfirmation, new ConfirmationDialog.Handler() {
			@Override
			public void onOK(ConfirmationDialog dialog) 
			{
				contactsManager.deleteContact(contact, new ContactsManager.DeleteContactResponseHandler() {
					@Override
					public void handleResponse(Boolean resp) {
						// True means the contact was deleted. Null is reported as the box not
						// found, and false as a failed action.
						if (resp != null && (boolean) resp == true)
							onDeleteSuccessful();
						else handleError(resp == null);
					}
					
					@Override
					public Context context() {
						return ContactActivity.this;
					}
				});
			}
			
			@Override
			public void onCancel(ConfirmationDialog dialog) {
				// Cancelling closes the whole screen, not just the dialog.
				finish();
			}
		});
		
		d.show();
	}
	
	protected void onDelete(Contact contact)
	{
		showDeleteConfirmationDialog(contact);
	}
	
	/**
	 * By default a successful delete closes the screen; subclasses can override this.
	 */
	protected void onDeleteSuccessful()
	{
		finish();
	}
	
	protected void handleError(boolean internetBoxNotFound)
	{
		if (internetBoxNotFound)
			internetBoxNotFound();
		else
			internetBoxActionFailure();
	}

	// handle the up button
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			handled = true;
		}
		else
		{
			handled = super.onOptionsItemSelected(item);
		}
		
		return handled;
	}
}
