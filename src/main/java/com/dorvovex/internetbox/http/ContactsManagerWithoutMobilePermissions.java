/*
 * Variant of ContactsManager that never touches device contacts. Every device lookup answers at
 * once on the caller's thread with an empty list or null, so resolveContact searches only internet
 * box contacts.
 */
package com.dorvovex.internetbox.http;

import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.SimpleContact;

import java.util.ArrayList;
import java.util.List;

public class ContactsManagerWithoutMobilePermissions extends ContactsManager
{
	private static ContactsManagerWithoutMobilePermissions instance2 = new ContactsManagerWithoutMobilePermissions();

	public static ContactsManagerWithoutMobilePermissions getInstance()
	{
		return instance2;
	}

	@Override
	public boolean isMobileContactsAvailable()
	{
		return false;
	}

	/**
	 * Building this singleton still runs the ContactsManager constructor, which requests the box
	 * limit and registers with the settings controller.
	 */
	private ContactsManagerWithoutMobilePermissions()
	{
	}

	@Override
	public void getMobileContacts( GetMobileContactsCallback callback )
	{
		callback.onSuccess( new ArrayList<Contact>() );
	}

	@Override
	public void getMobileContactById( String contactId, GetMobileContactByIdCallback callback )
	{
		callback.onContactLoaded( null );
	}

	@Override
	public void getMobileSimpleContacts( GetMobileSimpleContactsCallback callback )
	{
		callback.onSuccess(new ArrayList<SimpleContact>());
	}

	@Override
	protected List<SimpleContact> loadDeviceContacts()
	{
		return new ArrayList<>();
	}

	@Override
	public void getMobilePhoto( String photoId, GetMobilePhotoCallback callback )
	{
		callback.onSuccess(null);
	}
}
