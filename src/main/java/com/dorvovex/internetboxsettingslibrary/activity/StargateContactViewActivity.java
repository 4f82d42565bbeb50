/*
 * Shows one contact read-only. Each time the activity resumes, it shows a progress dialog and
 * loads the contact named by the "id" extra. setContact fills the name and the home, mobile and
 * work rows, and each row places a call when tapped. The menu offers delete, through the inherited
 * onDelete, and edit, which opens the editor for the same id.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.model.Phone;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;

import java.util.List;

public class StargateContactViewActivity extends ContactActivity {

	private String contactId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stargate_contact_view);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		showProgressDialog();
		// Read on every resume, so the contact shown is reloaded each time the screen returns.
		contactId = getIntent().getStringExtra("id");
		loadContact(contactId);
	}
	
	private void setPhones(List<Phone> phones) {
		
		for (final Phone phone : phones) {
			String type = phone.getType();
			TextView phoneNumber = null;			
			if ("HOME".equals(type)) 
				phoneNumber = (TextView)findViewById(R.id.stargate_contact_home_phone_number); 
			else if ("CELL".equals(type)) 
				phoneNumber = (TextView)findViewById(R.id.stargate_contact_mobile_phone_number);
			else if ("WORK".equals(type)) 
				phoneNumber = (TextView)findViewById(R.id.stargate_contact_work_phone_number);
			else {
				contactsManager.log("unknown contact type: " + type);
				continue;
			}
			String number = phone.getNumber();
			// A blank number disables its row, so a tap on it does not start a call.
			phoneNumber.setEnabled(!TextUtils.isBlank(number));
			phoneNumber.setText(number);
			// ACTION_CALL dials at once instead of opening the dialer, which needs the call
			// permission.
			final Uri uri = Uri.parse("tel:"+phone.getNumber());			
			phoneNumber.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(uri);
					startActivity(callIntent);
				}
			});
		}		
	}
	
	@Override
	protected void setContact(Contact contact) {
		TextView contactNameView = (TextView)findViewById(R.id.stargate_contact_name);
		contactNameView.setText(contact.toString());		
		setPhones(contact.getPhone());
		// Stored for the menu actions, which read contact for delete and for the editor's id.
		this.contact = contact;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.contact_view_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		if (item.getItemId() == R.id.item_delete)
			onDelete(contact);
		else if (item.getItemId() == R.id.item_edit)
			onEdit();
		else
			return super.onOptionsItemSelected(item);
	    // Delete and edit are handled here, so the event is consumed.
	    return true;		
	}
	
	public void onEdit() {		
		Intent intent = new Intent(this, StargateContactEditActivity.class);
		intent.putExtra("id", contact.getId());
		startActivity(intent);
		// This screen is finished, so leaving the editor does not return to it.
		finish();
	}
}
