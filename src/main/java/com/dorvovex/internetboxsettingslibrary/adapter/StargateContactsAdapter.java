/*
 * Fetches Stargate contacts asynchronously through the shared ContactsManager and fills the list
 * in the callback. It then tells the activity how many more contacts fit under the maximum. A null
 * response is reported as a Stargate error.
 */
package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.activity.ContactsListActivity;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;

import java.util.List;

/**
 * Adapter class use by StargateContactsActivity handles downloading and deleting Stargate entries
 */
public class StargateContactsAdapter extends BasicContactsAdapter
{
  /**
   * Constructor
   * 
   * @param activity in which the contacts are displayed
   */
  public StargateContactsAdapter(ContactsListActivity activity)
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
    // The request is asynchronous, so the progress dialog shown above is dismissed only inside the
    // callback, on both outcomes.
    contactsManager.getContacts(new ContactsManager.ContactsResponseHandler()
    {
      @Override
      public void handleResponse(List<Contact> contacts)
      {
        activity.dismissProgressDialog();
        if (contacts != null)
          {
            setList(contacts);
            activity.listLoaded();
            // The result is clamped at zero. With a maximum of 100 and 40 loaded contacts it is
            // 60, while 120 loaded contacts give 0 rather than -20.
            int freeContacts = Math.max(ContactsManager.getMaxContactsNum() - getCount(), 0);
            activity.setFreeContactsCount(freeContacts);
          }
        else
          {
            // The true flag marks the error as coming from Stargate rather than the phone.
            handleError(true);
          }
      }

      @Override
      public Context context()
        {
          // The manager is given the hosting activity as its context.
          return activity;
        }
    });
  }

  @Override
  protected void onSelectEntry()
  {
  }

}
