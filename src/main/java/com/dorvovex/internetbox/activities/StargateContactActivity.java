package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;

import app.ui.DialogFactory;
import app.actions.AppSessions;

public class StargateContactActivity extends ContactViewActivity {

	public void searchContacts(String s) {
		DialogFactory.showLoadingDialog();
		// doOnEvent dismisses the loading dialog on both success and error, before either
		// subscriber runs.
		disposables.add(AppSessions.getContactsRepository().getContact(s)
				.doOnEvent((contact, throwable) -> DialogFactory.dismissCurrentDialog())
				.subscribe(this::showContact, throwable -> showContactError()));
	}

	@Override
	public void onContactsChanged() {
	}

	/**
	 * The contact could not be loaded: the error is shown, and dismissing it closes the screen.
	 */
	public void showContactError() {
		DialogFactory.showNoticeDialog(getString(R.string.ErrorHasOccurred), getString(R.string.Error), dialog -> finish(), null);
	}
}
