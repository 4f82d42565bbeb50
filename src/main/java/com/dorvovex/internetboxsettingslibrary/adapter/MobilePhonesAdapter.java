/*
 * Shows a contact's phone numbers as list rows, each with the number, a localized type label from
 * the activity's ContactsManager and a call icon. The adapter keeps its own list instead of
 * ArrayAdapter's storage, so getCount and getView read only that field, and setList changes what
 * they show. The call icon is visible only while the application reports VoIP as available, and
 * tapping it asks the application to call that row's number.
 */
package com.dorvovex.internetboxsettingslibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.activity.MobileContactViewActivity;
import com.dorvovex.internetboxsettingslibrary.model.Phone;
import com.dorvovex.internetboxsettingslibrary.phonebook.ContactsManager;
import com.dorvovex.swisscomutils.DorvovexApplication;

import java.util.List;

public class MobilePhonesAdapter extends ArrayAdapter<Phone>{

	private MobileContactViewActivity activity;
	private ContactsManager contactsManager;
	private DorvovexApplication app;
	private List<Phone> list;
	private boolean fromSettings;
	
	public MobilePhonesAdapter(MobileContactViewActivity activity, List<Phone> values)
    {
		// The values list is kept in a field and not handed to the superclass, so ArrayAdapter's
		// own list stays empty and only the overridden getCount reflects the items.
		super(activity, R.layout.mobile_contact_view);
		this.activity = activity;
		app = activity.getApp();
		this.list = values;
		contactsManager = activity.getContactsManager();
    }

	public void setList(List<Phone> list)
	{
		this.list = list;
	}
	
	/**
	 * Holds the three child views of one row so a recycled row can be rebound without new lookups;
	 * prepareView stores it as the row's tag.
	 */
	protected class ViewHolder
	{
		protected TextView number;
    	protected TextView type;
    	protected ImageView call;
    	
    	public ViewHolder(View view)
    	{
    		number = (TextView) view.findViewById(R.id.mobile_contact_home_phone_number);
    		type = (TextView) view.findViewById(R.id.mobile_contact_phone_type);
    		call = (ImageView) view.findViewById(R.id.mobile_contact_home_phone_call);
    	}
	}
	
	public void setFromSettings(boolean val)
	{
		fromSettings = val;
	}
	
	@Override
    public int getCount() 
    {
      return list.size();
    }
	
	protected View prepareView()
	{
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.mobile_contact_list_item, null);
		ViewHolder viewHolder = new ViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = null;
		// A position outside the list returns null instead of a row.
		if(position >=0 && position < list.size())
		{
			view = convertView;
			if(view == null)
	      	  	view = prepareView();
			
			// This cast needs a view made by prepareView, whose tag is a ViewHolder.
			final ViewHolder holder = (ViewHolder) view.getTag();
	      
	        final Phone phone = list.get(position);
	        final String number = phone.getNumber();  
	        holder.number.setText(phone.getNumber());
	        holder.type.setText(contactsManager.getContactType(phone.getType()));
	        // When fromSettings is true, the icon from the inflated layout is left unchanged.
	        if(!fromSettings)
        		holder.call.setImageResource(R.drawable.phone_icon_on);
	        
	        if(app.isVoipAvailable())
	        {
	        	holder.call.setVisibility(View.VISIBLE);
	        	// The listener captures this row's number, so a rebound row gets a new listener
	        	// for its new number.
	        	holder.call.setOnClickListener(new View.OnClickListener(){
		        	@Override
		        	public void onClick(View v) 
		        	{
		        		app.call(number);
		        	}
		        });
	        }
	        else
	        	holder.call.setVisibility(View.GONE);
		}    
        return view;
	}
  }
