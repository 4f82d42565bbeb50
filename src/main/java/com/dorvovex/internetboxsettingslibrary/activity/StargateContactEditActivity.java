/*
 * Edits an existing contact or creates a new one through name and phone fields. When the intent
 * carries an "id" extra, onCreate asks loadContact for that contact; otherwise it starts from a
 * blank Contact. setContact keeps the given contact as the baseline and a clone in myContact, and
 * retrieveAllDialogValues copies the form into that clone. Comparing the clone with the baseline
 * decides whether back or save has anything to do. Saving validates the form, shows a progress
 * dialog and either adds the contact (after checking the contact count against the maximum) or
 * edits it through contactsManager's asynchronous callbacks.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.dialog.ConfirmationDialog;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.model.Phone;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.swisscomutils.utils.MobileUtils;

import java.util.ArrayList;
import java.util.List;

public class StargateContactEditActivity extends ContactActivity {
	
	private EditText lastNameEdit;
	private EditText firstNameEdit;
	/**
	 * Working copy that receives the form values, while the inherited contact field stays as the
	 * baseline for changed().
	 */
	private Contact myContact;
		
	private void setNameFields() {		
		lastNameEdit.setText(myContact.getLastName());
		firstNameEdit.setText(myContact.getFirstName());		
	}
	
	/**
	 * Maps each phone to one of three fields by type, so any other type is skipped, and a later
	 * phone of the same type overwrites an earlier one.
	 */
	private void setPhoneFields() {
		List<Phone> phones = myContact.getPhone();
		for (Phone phone : phones) {
			String type = phone.getType();
			String number = phone.getNumber();		
			EditText phoneEdit = null;
			if ("HOME".equals(type))
				phoneEdit = (EditText)findViewById(R.id.home_edit);
			else if ("CELL".equals(type))
				phoneEdit = (EditText)findViewById(R.id.mobile_edit);
			else if ("WORK".equals(type))
				phoneEdit = (EditText)findViewById(R.id.office_edit);
			if (phoneEdit != null)
				phoneEdit.setText(number);				
		}		
	}
	
	@Override
	protected void setContact(Contact contact) {
		this.contact = contact;
		// The form writes into this clone, which keeps the baseline in contact for the change
		// checks.
		myContact = this.contact.clone();		
		setNameFields();
		setPhoneFields();
	}		
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stargate_contact_edit_view);
		lastNameEdit = (EditText)findViewById(R.id.last_name_row_edit);
		firstNameEdit = (EditText)findViewById(R.id.first_name_row_edit);
		String contactId = getIntent().getStringExtra("id");
		if (contactId != null)
  			loadContact(contactId);
  		else {
  			// A blank contact has no id, so changed() always reports it as new and onSave takes
  			// the add branch.
  			this.contact = new Contact();
  			setContact(contact);
  		}	
		// Runs on both paths, so the filter applies whether or not an id was given.
		setPhoneNumberInputFilters();
		updateActionBar();
	}
	
	@Override
	protected void onPause() {
		MobileUtils.hideKeyboard(this);
		super.onPause();
	}	

	private void updateActionBar() {
		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.save_cancel_action_bar);		
		
		final View cancelView = actionBar.getCustomView().findViewById(R.id.action_bar_cancel);
		final View saveView = actionBar.getCustomView().findViewById(R.id.action_bar_save);
		
		cancelView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v ) {
				onCancel();
			}
		});
		
		saveView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v ) {
				onSave();
			}
		});		
		
		getActionBar().setDisplayHomeAsUpEnabled(false);
		setHomeIndicator(false);
	}	
	
	/**
	 * Tells whether a form phone matches any baseline phone by equalsStargatePhone.
	 */
	private boolean originalContains(Phone local) {
		for (Phone phone : contact.getPhone()) {
			if (phone.equalsStargatePhone(local))
				return true;
		}
		return false;
	}
	
	private boolean localContains(Phone original) {
		for (Phone phone : myContact.getPhone()) {
			if (phone.equalsStargatePhone(original))
				return true;
		}
		return false;
	}
	
	/**
	 * Form phones always come as three entries, blanks included, so blank numbers are skipped in
	 * the first loop. Example: baseline HOME "123" and form HOME "123", CELL "", WORK "" pass both
	 * loops and count as unchanged.
	 */
	private boolean changedPhones() {
		for (Phone phone : myContact.getPhone()) {
			String number = phone.getNumber();
			if (number != null && number.length() > 0  && !originalContains(phone))
				return true;
		}
		// A baseline phone with no match in the form, for example a cleared number, counts as a
		// change.
		for (Phone phone : contact.getPhone()) {
			if (!localContains(phone))
				return true;
		}		
		return false;
	}
	
	private boolean changedNames() {
		// Form names are trimmed but the baseline names are not, so a stored name with outer
		// spaces counts as changed.
		return !myContact.getLastName().equals(contact.getLastName()) || !myContact.getFirstName().equals(contact.getFirstName());
	}
 	
	private boolean changed() {
		// A new contact counts as changed before the form is read, so back on a new contact always
		// asks to save.
		if (contact.getId() == null) // new
	  		return true;
		// Must run before the comparisons so myContact holds the current field values.
		retrieveAllDialogValues();
		return changedPhones() || changedNames();
	}	
	
	private void confirmSave() {
		// OK saves and Cancel leaves without saving.
		ConfirmationDialog dialog = new ConfirmationDialog(this, R.string.SaveChanges, new ConfirmationDialog.Handler() {
			@Override
			public void onOK(ConfirmationDialog dialog) {
				onSave();
			}
			@Override
			public void onCancel(ConfirmationDialog dialog) {
	    		finish();			
			}
		});		
		dialog.show();
	}
		
	@Override
	public void onBackPressed() {
		if (changed())
			confirmSave();
		else
			finish();
	}
	
	private void onCancel() {
		finish();
	}
	
	/**
	 * The numbers come from retrieveAllDialogValues, which builds them from field text, so they
	 * are never null here.
	 */
	private boolean haveAtLeastOnePhoneNumber() {
		int phones = 0;
		for (Phone phone : this.myContact.getPhone()) {
			if (phone.getNumber().length() > 0)
				phones++;
		}
		return phones > 0;
	}	
	
	private boolean haveName() {
		// The display name is the trimmed "last first", so it is empty only when both names are
		// blank.
		return myContact.getDisplayName().length() > 0;
	}
	
	private void showMissingPhoneAndNameDialog() {
		DialogUtils.showAlertDialog(this, getString(R.string.ContactRequirements));			
	}
	
	/**
	 * Always builds exactly three phones, one per type, with empty strings for blank fields.
	 * Example: last "Doe" and first "" give the display name "Doe " trimmed to "Doe".
	 */
	private void retrieveAllDialogValues() {
		EditText home = (EditText)findViewById(R.id.home_edit);
		EditText mobile = (EditText)findViewById(R.id.mobile_edit);
		EditText office = (EditText)findViewById(R.id.office_edit);
		ArrayList<Phone> phones = new ArrayList<Phone>();
		phones.add(new Phone(home.getText().toString(), "HOME"));
		phones.add(new Phone(mobile.getText().toString(), "CELL"));
		phones.add(new Phone(office.getText().toString(), "WORK"));
		myContact.setPhone(phones);
		String lastName = lastNameEdit.getText().toString().trim();
		String firstName = firstNameEdit.getText().toString().trim();
		myContact.setLastName(lastName);
		myContact.setFirstName(firstName);
		String displayName = (lastName + " " + firstName);
		myContact.setDisplayName(displayName.trim());		
	}	
	
	private void onSave() {	
		retrieveAllDialogValues();			
		// Nothing changed on an existing contact, so leave without a server call.
		if (!changed()) {
			finish();
			return;
		}
		 
		if (!haveAtLeastOnePhoneNumber() || !haveName()) {
			showMissingPhoneAndNameDialog();
			return;
		}	
		showProgressDialog();		
	    // Before adding, the full contact list is fetched so the maximum count can be enforced.
	    if (contact.getId() == null) { // Add		     
		     this.contactsManager.getContacts(new ContactsManager.ContactsResponseHandler() {	
			     @Override
		    	 public void handleResponse(List<Contact> contacts) {
		    		 if (contacts != null) {
		    			 // At or above the limit, nothing is added and the alert closes the screen
		    			 // when dismissed.
		    			 if (contacts.size() < ContactsManager.getMaxContactsNum()) {
		    				 StargateContactEditActivity.this.contactsManager.addContact(myContact, new ContactsManager.AddContactResponseHandler() {
					    		 @Override
						    	 public void handleResponse(String id) {
						    		dismissProgressDialog();
						    		onAddFinished(id);
						    	 }
							     @Override
							     public Context context() {
								   return StargateContactEditActivity.this;
							     }
		    				 });		    			 
		    			 } else {
		    				 DialogUtils.dismissDialog(progressDialog);
		    				 DialogUtils.showAlertDialog(StargateContactEditActivity.this, getString(R.string.YouHaveMaxContactsQuantity), new DialogInterface.OnClickListener() {	
								@Override
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							});
		    			 }	    			 
		    		 } else {
		    			 // A null list is reported with handleError(true).
		    			 handleError(true); // error
		    		 }
		    	 }
		    	 @Override
		    	 public Context context() {
		    		 return StargateContactEditActivity.this;
		    	 }
		     });		    	    	 
	     } else { // Edit
	    	 contactsManager.editContact(myContact, new ContactsManager.EditContactResponseHandler() {
	    		 @Override
		    	 public void handleResponse(Boolean response) {
		    		dismissProgressDialog();
		    		onEditFinished(response);			    		 
		    	 }
		    	 @Override
		    	 public Context context() {
		    		 return StargateContactEditActivity.this;
		    	 
		    	 }
	    		 
	    	 });
	     }
	}	
	
	/**
	 * True finishes, false calls handleError(false), and null calls handleError(true).
	 */
	private void onEditFinished(Boolean success) {
		if (success != null && success)
			finish();
		else {
			handleError(success == null);
		}
	}
	
	/**
	 * A null id means the add failed.
	 */
	private void onAddFinished(String id) {
		if (id != null)
			finish();
		else {
			handleError(true); // error
		}
	}	
	
	private void setPhoneNumberInputFilters() {
		int[] ids = new int[] {R.id.home_edit, R.id.mobile_edit, R.id.office_edit};
		for (int id : ids) {
			EditText editText = (EditText)findViewById(id);
			editText.setFilters(new InputFilter[] {TextUtils.getPhoneNumberInputFilter()});
		}		
	}
}
