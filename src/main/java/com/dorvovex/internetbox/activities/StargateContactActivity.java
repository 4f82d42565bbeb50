package com.dorvovex.internetbox.activities;

import app.ui.DialogFactory;
import app.actions.AppSessions;

public class StargateContactActivity extends ContactViewActivity {

	public void searchContacts(String s) {
		showLoading();
		// doOnEvent dismisses the loading dialog on both success and error, before either
		// subscriber runs.
		disposables.add(AppSessions.getContactsRepository().findContact(s)
				.doOnEvent((contact, throwable) -> DialogFactory.dismissCurrentDialog())
				.subscribe(this::showContact, throwable -> showContactError()));
	}

	@Override
	public void onListCleared() {
	}
}
