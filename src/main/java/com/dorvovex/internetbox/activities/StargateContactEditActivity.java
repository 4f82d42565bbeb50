/*
 * Edits one contact or creates a new one. onCreate passes the CONTACT_ID extra to searchContacts,
 * or builds an empty contact and seeds it with the number extra as a CELL phone when that extra is
 * non-empty. showContact keeps the given contact as the original and copies it into editedContact,
 * which the form writes into. Done runs saveContact, and saveContact calls hasChanges to read the
 * fields into editedContact before any validation, so those steps must stay in that order. New
 * contacts are added only below the contact limit, existing ones are saved or deleted through the
 * ContactsManager, and failures go to onSaveError.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.contacts.ContactsManager;
import app.ui.listeners.NameTextWatcher;
import app.ui.listeners.PhoneNumberLengthWatcher;
import app.ui.listeners.StargateContactFinishListener;
import app.ui.DialogFactory;
import app.ui.content.VoipManager;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.ui.TextHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class StargateContactEditActivity extends StargateContactActivity {

	// Fields
	public TextWatcher nameWatcher = new NameTextWatcher(this);
	public TextWatcher phoneWatcher = new PhoneNumberLengthWatcher(this);

	/**
	 * True only when no CONTACT_ID extra was given; setupToolbar and trackScreen read it.
	 */
	public boolean isNewContact;
	/**
	 * Closed in dismissDialog; code outside the class reaches it through getDialog and setDialog.
	 */
	public Dialog dialog;

	// View bindings
	public EditText firstNameEdit;
	public EditText lastNameEdit;
	public EditText homeEdit;
	public EditText mobileEdit;
	public EditText officeEdit;

	public ExButton deleteContactButton;
	public TextView infoView;

	public Toolbar toolbar;

	public View toolbarSeparator;

	public TextView buttonDone;

	public String phoneNumber;

	/**
	 * Working copy made in showContact. readFieldsIntoContact overwrites its names and phones,
	 * while contact keeps the values that the change checks compare against.
	 */
	public Contact editedContact;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.stargate_contact_edit_view);

		// getExtras() must be non-null, so the starting Intent needs at least one extra. A missing
		// number only gives null, and then no phone is seeded.
		phoneNumber = getIntent().getExtras().getString("number");
		String contactId = getIntent().getStringExtra("CONTACT_ID");

		if (contactId != null) {
			searchContacts(contactId);
		} else {
			Contact newContact = new Contact();
			if (!TextUtils.isEmpty(phoneNumber)) {
				Phone phone = new Phone(phoneNumber, "CELL");
				List<Phone> phones = new ArrayList<>();
				phones.add(phone);
				newContact.setPhones(phones);
			}

			showContact(newContact);
			// Set before setupToolbar runs below, because setupToolbar picks the title and the
			// delete button's visibility from it.
			isNewContact = true;
		}

		setupToolbar();
		deleteContactButton.setOnClickListener(v -> deleteContact());
		buttonDone.setOnClickListener((view) -> {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Done));
			saveContact();
		});
	}

	@Override
	public void onPause() {
		ActivityUtils.hideKeyboard();
		super.onPause();
	}

	/**
	 * New contacts hide the delete button and existing ones hide the info text. Done starts
	 * disabled in both cases and stays so until setDoneEnabled(true) is called.
	 */
	public final void setupToolbar() {
		if (isNewContact) {
			deleteContactButton.setVisibility(View.GONE);
			toolbar.setTitle(R.string.NewContact);
		} else {
			toolbar.setTitle(R.string.EditContact);
			infoView.setVisibility(View.INVISIBLE);
		}
		setSupportActionBar(toolbar);

		setDoneEnabled(false);
	}

	@Override
	public void onBackPressed() {
		// Back leaves without saving, whatever was typed.
		TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Cancel));
		finish();
	}

	public final void deleteContact() {
		// Deletion runs only from the dialog's callback. Success finishes through
		// finishWithResult; failure keeps the screen open.
		DialogFactory.showDeleteContactDialog((view) -> {
			disposables.add(
					application.getContactsManager()
							.deleteContactById(contactId)
							.subscribe(this::finishWithResult, e -> onSaveError()));
		});
	}

	public final void saveContact() {
		// hasChanges also copies the form into editedContact, so the checks below see the typed
		// values. For a new contact it returns isValid(), so an incomplete new contact closes
		// silently and never reaches the requirements dialog.
		if (!hasChanges()) {
			finish();
			return;
		}

		if (!isValid()) {
			showRequirementsDialog();
			return;
		}

		if (!editedContact.namesAreCorrectForServerFormat()) {
			showNameTooLongDialog();
			return;
		}

		showMessage(getString(R.string.SavingContact));

		ContactsManager contactsManager = application.getContactsManager();
		// No id means the contact was never stored. The add goes ahead only while the fetched
		// named contacts number fewer than getContactLimit(). For example, with a limit of 100 and
		// 100 stored contacts the Single yields false, and the max-quantity message is shown
		// instead.
		if (contact.getId() == null) {
			disposables.add(VoipManager.getInstance().fetchNamedContacts(contactsManager).flatMap(contacts -> {
				if (contacts.size() < ContactsManager.getContactLimit()) {
					return contactsManager.addContact(editedContact).toSingleDefault(true);
				} else {
					return Single.just(false);
				}
			}).doOnEvent((contact, throwable) -> {
				DialogFactory.dismissCurrentDialog();
			}).subscribe(
					(contact) -> {
						if (contact) {
							finish();
						} else {
							DialogUtils.showMessageWithCallback(getString(R.string.YouHaveMaxContactsQuantity), new StargateContactFinishListener(this));
						}
					},
					e -> onSaveError()));
		} else {
			// Existing contacts are saved with no limit check, and finish runs on completion.
			disposables.add(contactsManager
					.saveContact(editedContact)
					.doOnEvent(throwable -> {
						DialogFactory.dismissCurrentDialog();
					}).subscribe(this::finish, e -> onSaveError()));
		}
	}

	/**
	 * Saving or deleting failed: the saving message is closed and the error shown; the screen
	 * stays open with the edits.
	 */
	public final void onSaveError() {
		DialogFactory.dismissCurrentDialog();
		DialogFactory.showAlertDialog(getString(R.string.ErrorHasOccurred));
	}

	public final void finishWithResult() {
		setResult(888); // tells the caller that the contact was deleted
		finish();
	}

	public final void showRequirementsDialog() {
		DialogFactory.showAlertDialog(getString(R.string.ContactRequirements));
	}

	public final void showNameTooLongDialog() {
		DialogFactory.showMessageDialog(R.string.NameIsTooLong, R.string.PleaseShortenName, R.string.Close)
				.show();
	}

	/**
	 * Always writes three phones, one each for HOME, CELL and WORK, even when a field is empty;
	 * the check methods skip or count empty numbers themselves. Names are trimmed and numbers are
	 * not.
	 */
	public final void readFieldsIntoContact() {
		String firstName = firstNameEdit.getText().toString().trim();
		String lastName = lastNameEdit.getText().toString().trim();
		List<Phone> phones = new ArrayList<>();

		phones.add(new Phone(homeEdit.getText().toString(), "HOME"));
		phones.add(new Phone(mobileEdit.getText().toString(), "CELL"));
		phones.add(new Phone(officeEdit.getText().toString(), "WORK"));

		editedContact.setFirstName(firstName);
		editedContact.setLastName(lastName);
		editedContact.setPhones(phones);
	}

	@Override
	public void showContact(Contact contact) {
		// The given contact stays as the original and edits go to a copy, so that hasChanges can
		// compare the two.
		this.contact = contact;
		this.editedContact = new Contact(contact);

		updateNameFields();
		updatePhoneFields();
	}

	public final void updateNameFields() {
		// The watchers are detached while the text is filled in from the contact, so this
		// programmatic fill doesn't fire nameWatcher. They are reattached afterward for user
		// edits.
		lastNameEdit.removeTextChangedListener(nameWatcher);
		firstNameEdit.removeTextChangedListener(nameWatcher);

		lastNameEdit.setText(editedContact.getLastName());
		firstNameEdit.setText(editedContact.getFirstName());

		lastNameEdit.addTextChangedListener(nameWatcher);
		firstNameEdit.addTextChangedListener(nameWatcher);
	}

	@Override
	public void dismissDialog() {
		BaseDialogUtils.dismissDialog(dialog);
		super.dismissDialog();
	}

	public final void updatePhoneFields() {
		// A phone of any type other than HOME, CELL or WORK is not shown. If two phones share a
		// type, the later one's number wins.
		for (Phone phone : editedContact.getPhones()) {
			String type = phone.getType();
			String number = phone.getNumber();

			EditText phoneEdit = null;
			if ("HOME".equals(type)) {
				phoneEdit = findViewById(R.id.home_edit);
			} else if ("CELL".equals(type)) {
				phoneEdit = findViewById(R.id.mobile_edit);
			} else if ("WORK".equals(type)) {
				phoneEdit = findViewById(R.id.office_edit);
			}
			if (phoneEdit != null) phoneEdit.setText(number);
		}
		// The filters and phoneWatcher are attached only after the numbers are filled in, so the
		// loaded numbers don't trigger the watcher.
		setupPhoneFields();
	}

	public final void setupPhoneFields() {
		// Each phone field gets the same length and digit filters from TextHelper and the shared
		// phoneWatcher.
		EditText[] phoneFields = new EditText[]{homeEdit, officeEdit, mobileEdit};

		for (EditText field : phoneFields) {
			field.setFilters(new InputFilter[]{TextHelper.createLengthFilter(), TextHelper.createNumberFilter()});
			field.addTextChangedListener(phoneWatcher);
		}
	}

	public final boolean isValid() {
		return hasAnyPhone() && hasFormattedName();
	}

	public boolean hasChanges() {
		// Returns false when no contact has been shown yet, which makes saveContact just finish.
		if (contact == null) {
			return false;
		}

		readFieldsIntoContact();
		if (contact.getId() == null) {
			return isValid();
		}

		return phonesChanged() || nameChanged();
	}

	/**
	 * Compares both ways using equalsStargatePhone. A non-empty edited number with no match among
	 * the original phones counts as a change, and so does an original phone with no match among
	 * the edited ones. Empty edited numbers are skipped because readFieldsIntoContact always adds
	 * all three.
	 */
	public final boolean phonesChanged() {
		for (Phone phone : editedContact.getPhones()) {
			String number = phone.getNumber();
			if (number == null || number.length() <= 0) {
				continue;
			}

			if (!existsOnServer(phone)) {
				return true;
			}
		}

		for (Phone phone : contact.getPhones()) {
			if (!existsInEdited(phone)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The edited names are non-null here, because hasChanges runs readFieldsIntoContact first and
	 * that method always stores trimmed strings.
	 */
	public final boolean nameChanged() {
		return !editedContact.getLastName().equals(contact.getLastName()) ||
				!editedContact.getFirstName().equals(contact.getFirstName());
	}

	/**
	 * True when at least one number is non-empty. For example, home "", mobile "123" and office ""
	 * counts 1 and passes.
	 */
	public final boolean hasAnyPhone() {
		int nonEmptyPhones = 0;
		for (Phone phone : editedContact.getPhones()) {
			if (phone.getNumber().length() > 0) {
				nonEmptyPhones++;
			}
		}

		return nonEmptyPhones > 0;
	}

	public final boolean hasFormattedName() {
		return editedContact.getFormattedName().length() > 0;
	}

	public final boolean existsOnServer(Phone phone) {
		for (Phone serverPhone : contact.getPhones()) {
			if (serverPhone.equalsStargatePhone(phone)) {
				return true;
			}
		}

		return false;
	}

	public final boolean existsInEdited(Phone phone) {
		for (Phone editedPhone : editedContact.getPhones()) {
			if (editedPhone.equalsStargatePhone(phone)) {
				return true;
			}
		}

		return false;
	}

	public final void setDoneEnabled(boolean enabled) {
		buttonDone.setEnabled(enabled);
		// Disabled Done is shown in warm_grey and enabled Done in water_blue.
		buttonDone.setTextColor(AppHolder.getColor(enabled ? R.color.water_blue : R.color.warm_grey));
	}

	@Override
	public void trackScreen() {
		String xpages = AppHolder.getString(R.string.analytics_EditContact);
		// Level 2 carries the NewContact or EditContact label, chosen by isNewContact.
		AppImmersionTrackingHelper.setAtLevel(2, (isNewContact ? AppHolder.getString(R.string.analytics_NewContact) : xpages));
		TrackingHelper.trackNavigation();
	}

	/**
	 * These static accessors let code outside the class toggle Done and read or replace the dialog
	 * field; setDialog returns the dialog it stored.
	 */
	public static void enableDoneButton(StargateContactEditActivity activity, boolean enabled) {
		activity.setDoneEnabled(enabled);
	}

	public static Dialog getDialog(StargateContactEditActivity activity) {
		return activity.dialog;
	}

	public static Dialog setDialog(StargateContactEditActivity activity, Dialog dialog) {
		activity.dialog = dialog;
		return dialog;
	}
}
