package com.dorvovex.internetboxsettingslibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.activity.ContactsListActivity;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.swisscomutils.adapters.SimpleListAdapter;
import com.dorvovex.swisscomutils.interfaces.SectionViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Basic adapter class used by StargateContactsAdapter and MobileContactsAdapter to provide contact entries list
 */
public abstract class BasicContactsAdapter extends SimpleListAdapter<Contact>
    {

      /**
       * ContactsManager instance
       */
      protected ContactsManager contactsManager = ContactsManager.get();

      /**
       * ContactListActivity instance
       */
      protected ContactsListActivity activity;

      /**
       * Constructor
       * 
       * @param activity under which the contacts are displayed
       */
      public BasicContactsAdapter(ContactsListActivity activity)
          {
            super(activity, R.layout.contact_list);
            this.activity = activity;
          }

      /* (non-Javadoc)
       * @see com.dorvovex.swisscomutils.adapters.SimpleListAdapter#setList(java.util.List)
       */
      @Override
      public void setList(List<Contact> list)
          {
            // The list is sorted in place with this adapter as comparator, so the caller's list is
            // reordered. Sorting comes before setList so section labels follow the sorted order.
            Collections.sort(list, this);
            super.setList(list);
            notifyDataSetChanged();
            activity.setAlphabetTrackVisibility();            
          }

      /**
       * Listener for activity load error
       */
      protected void handleError(boolean fromStargate)
          {
            activity.handleError(fromStargate);
          }

      /**
       * Loads entries from service
       */
      public abstract void reloadContacts();
      
      /*
       * (non-Javadoc)
       * 
       * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
       */
      @Override
      public View getView(final int position, View contactView, ViewGroup group)
          {
            View v = null;
            
            // array bounds safety
            if (position >= 0 && position < list.size())
                {
                  // A recycled view already carries its ViewHolder tag; only a new view is
                  // inflated.
                  if (contactView == null)
                      contactView = prepareView();
                  v = contactView;

                  // prepare the header
                  prepareHeader(position, contactView);

                  ViewHolder h = (ViewHolder) v.getTag();
                  final Contact contact = list.get(position);
                  h.contactName.setText(contact.toString());
                 
                  if (activity.isWithCheckboxes())
                    {
                      h.checkBox.setVisibility(View.VISIBLE);
                      // The checked state is set while the listener from the view's previous
                      // binding may still be attached, so that call can reach the old listener.
                      h.checkBox.setChecked(selected.contains(contact));
                      h.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                      {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                        {
                          // Only changes on a box that is shown are forwarded, which keeps
                          // checked-state updates made while binding away from the activity.
                          if (buttonView.isShown())
                          {
                            activity.onContactCheckClick(contact, isChecked);  
                          }
                        }
                      });
                    }
                  else
                    {
                      h.checkBox.setVisibility(View.GONE);
                    }
                  // Fonts are applied on every bind, including for recycled views.
                  TextUtils.overrideFonts(getContext(), v);
                }

            return v;
          }

      /**
       * Prepares the view for a contact entry
       */
      protected View prepareView()
          {
            View contactView;
            LayoutInflater inflator = activity.getLayoutInflater();
            contactView = inflator.inflate(R.layout.contact_list_item, null);
            ViewHolder h = new ViewHolder(contactView);
            contactView.setTag(h);
            return contactView;
          }

      /**
       * Prepares the view for an entry specific header
       * 
       * @param rowPosition of the view in the adapter
       */
      protected void prepareHeader(int rowPosition, View view)
          {
            ViewHolder h = (ViewHolder) view.getTag();
            setSectionLabel(rowPosition, h);
          }

      /**
       * Adds all contacts from the current page to selected contacts list
       */
      public void selectAll()
          {
            // Entries of the current list are added once; selections outside it are kept.
            selected.removeAll(list);
            selected.addAll(list);
            activity.checkSelectedContactsNum();
          }

      /**
       * Removes all contacts from the current page from selected contacts list
       */
      public void unselectAll()
          {
            // Only entries of the current list are removed; other selected contacts stay.
            selected.removeAll(list);
            activity.checkSelectedContactsNum();
          }

      /**
       * Adds selected contact to selected contacts list
       */
      public void selectContact(Contact contact)
          {
            // Every selection change is followed by checkSelectedContactsNum so the activity's
            // count stays current.
            selected.add(contact);
            activity.checkSelectedContactsNum();
          }

      /**
       * Removes unselected contact from list of all selected contacts
       */
      public void unselectContact(Contact contact)
          {
            selected.remove(contact);
            activity.checkSelectedContactsNum();
          }

      /**
       * Class holding data for entries
       */
      protected class ViewHolder extends SectionViewHolder
      {
        protected TextView contactName;
        protected CheckBox checkBox;
        public ViewHolder(View base)
        {
          super(base);
          contactName = (TextView) base.findViewById(R.id.contact_name);
          checkBox = (CheckBox) base.findViewById(R.id.contact_check);
        }
      }
    }
