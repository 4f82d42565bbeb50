package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.ui.DialogFactory;
import app.ui.listeners.PhoneClickListener;

/**
 * One contact of the box's phone book: its name and its home, mobile and work numbers, each of
 * which calls that number when tapped. The contact is loaded again on every restore; the menu
 * edits or deletes it.
 */
public class StargateContactViewActivity extends StargateContactActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initActivity(savedInstanceState, R.layout.stargate_contact_view);
	}

	@Override
	public void onRestoreState(boolean force) {
		super.onRestoreState(force);
		searchContacts(contactId);
	}

	@Override
	public void showContact(Contact contact) {
		this.contact = contact;
		((TextView) findViewById(R.id.stargate_contact_name)).setText(contact.getFormattedName());
		// Phones of another type than HOME, CELL or WORK have no row and are left out; a kind without a
		// phone keeps its row hidden.
		for (Phone phone : contact.getPhones()) {
			TextView numberView = null;
			if ("HOME".equals(phone.getType())) {
				numberView = findViewById(R.id.stargate_contact_home_phone_number);
			} else if ("CELL".equals(phone.getType())) {
				numberView = findViewById(R.id.stargate_contact_mobile_phone_number);
			} else if ("WORK".equals(phone.getType())) {
				numberView = findViewById(R.id.stargate_contact_work_phone_number);
			}
			if (numberView != null) {
				numberView.setText(phone.getFormattedNumber());
				// An empty number cannot be called.
				numberView.setEnabled(!TextUtils.isEmpty(phone.getNumber()));
				numberView.setOnClickListener(new PhoneClickListener(phone, this));
				// the row of the number's kind shows once it has a number
				((View) numberView.getParent()).setVisibility(TextUtils.isEmpty(phone.getNumber()) ? View.GONE : View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.contact_view_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.item_edit) {
			// The view closes, so leaving the editor returns to the list and not to old values.
			Bundle bundle = new Bundle();
			bundle.putString("CONTACT_ID", contactId);
			bundle.putBoolean("fromSettings", fromSettings);
			BaseNavigationUtils.changeActivity(StargateContactEditActivity.class, bundle);
			finish();
			return true;
		} else if (item.getItemId() == R.id.item_delete) {
			DialogFactory.showDeleteContactDialog(view -> disposables.add(
					application.getContactsManager().deleteContactById(contactId)
							.subscribe(this::finish, e -> showContactError())));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
