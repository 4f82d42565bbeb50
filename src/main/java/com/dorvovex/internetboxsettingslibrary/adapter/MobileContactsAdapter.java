/*
 * Loads the phone's contacts synchronously and hands them to the shared sorting and list logic.
 * All entries are selected only after the first successful load. A null result is reported as a
 * mobile-side error.
 */
package com.dorvovex.internetboxsettingslibrary.adapter;

import com.dorvovex.internetboxsettingslibrary.activity.ContactsListActivity;
import com.dorvovex.internetboxsettingslibrary.api.MobileContactsAPI;
import com.dorvovex.internetboxsettingslibrary.model.Contact;

import java.util.List;

/**
 * Adapter class provides phone contact entry to MobileContactsActivity
 */
public class MobileContactsAdapter extends BasicContactsAdapter
{
    /**
     * Cleared after the first non-null load, so later reloads keep the user's selection instead of
     * selecting everything again.
     */
    private boolean firstLoad = true;
	/**
	 * Constructor
	 * 
	 * @param activity under which the contacts are displayed
	 */
	public MobileContactsAdapter(ContactsListActivity activity)
	{
		super(activity);
	}

	/* (non-Javadoc)
	 * @see com.dorvovex.internetboxsettingslibrary.adapter.BasicContactsAdapter#reloadContacts()
	 */
	@Override
	public void reloadContacts()
	{
		activity.showProgressDialog();
		// The lookup runs on the calling thread between showing and dismissing the progress
		// dialog. A null result means failure.
		List<Contact> contacts = MobileContactsAPI.getContacts(activity);
		activity.dismissProgressDialog();
		if (contacts != null)
		{
			setList(contacts);
			activity.listLoaded();
			if(firstLoad){
				firstLoad = false;
				activity.selectAll();
			}
		} else
		{
			// The false flag marks the error as coming from the phone rather than Stargate.
			handleError(false);
		}
	}

  @Override
  protected void onSelectEntry()
  {
  }

}
