/*
 * Shows the Internet-Box settings menu, whose entries depend on the box's firmware version.
 * onStart sends a version request through AsyncHttpPost, with this activity as the handler, and
 * shows a progress dialog. onResponseReceived reads the major version, builds the menu, wires the
 * click listener and dismisses the dialog. onException dismisses the dialog and shows the
 * not-found notice. enableSpeedCheck links the response handling to onItemClick, so menu positions
 * match the rows only after a response has been handled.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.MainMenuListAdapter;
import com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.internetboxsettingslibrary.model.listitems.MainMenuItem;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import com.dorvovex.internetbox.activities.DeviceListActivity;
import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity;

public class BoxSettingsActivity extends BaseActivity 
	implements AdapterView.OnItemClickListener, AsyncHttpPost.HttpPostResponseListener {

	private ListView listView;
	/**
	 * True when the box reports a major version above 4. It decides whether the speed test row
	 * exists, and so which screen row 3 opens.
	 */
	private boolean enableSpeedCheck;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
    	super.onCreate(savedInstanceState);
    	
    	app.settingAnalyticsReport(TrackingHelper.Page.SETTINGS_HOMESCREEN);
    	setContentView(R.layout.main_menu_layout);
	}
	
	@Override
	protected void onStart() 
	{
		// If building or starting the request throws, the not-found notice is shown instead of the
		// progress dialog. super.onStart runs in finally, so the lifecycle call is made either
		// way.
		try {
			AsyncHttpPost asyncPost = new AsyncHttpPost();
			asyncPost.setHandler(this);
			asyncPost.execute(HttpRequestFactory.getAPVersionPost(contextID, sessionID, deviceID));
			showProgressDialog();
		} catch (Exception e) {
			showInternetboxNotFoundNotice();
		} finally {
			super.onStart();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) 
	{
		// Positions follow the row order built in onResponseReceived. With the speed test row, 3
		// is the speed test and 4 is the phonebook. Without it, the phonebook moves to 3 and there
		// is no row at 4.
		switch (position) 
		{
		case 0: 
			app.settingAnalyticsReport(TrackingHelper.Page.DEVICES);
			NavigationUtils.changeActivity(this, DeviceListActivity.class); 
			break;
		case 1: 
			app.settingAnalyticsReport(TrackingHelper.Page.WLAN);
			NavigationUtils.changeActivity(this, WLANSettingsMainMenuActivity.class); 
			break;
		case 2: 
			app.settingAnalyticsReport(TrackingHelper.Page.PARENTAL_CONTROL);
			NavigationUtils.changeActivity(this, ParentalControlListActivity.class); 
			break;
		case 3: 
			if (enableSpeedCheck)
			{
				app.settingAnalyticsReport(TrackingHelper.Page.SPEEDTEST);
				NavigationUtils.changeActivity(this, SpeedTestStartActivity.class); 
			}
			else
			{
				app.settingAnalyticsReport(TrackingHelper.Page.PHONEBOOK);
				NavigationUtils.changeActivity(this, ImportPhonebookActivity.class);
			}
			break;
		case 4:
			app.settingAnalyticsReport(TrackingHelper.Page.PHONEBOOK);
			NavigationUtils.changeActivity(this, ImportPhonebookActivity.class);
		default: break;
		}
	}
	
	@Override
	public void onResponseReceived(HttpResponse response) 
	{		
		try {
			// Takes data.version, splits it on dots and compares the first part: "5.1.2" gives 5,
			// so the speed test is enabled, while "4.9" gives 4, so it is not. A missing field, an
			// unreadable body or a non-numeric first part throws, and the catch disables the speed
			// test.
			enableSpeedCheck = (Integer.parseInt(JSONUtils.readJSONFromResponse(response).getJSONObject("data").getString("version").split("\\.")[0]) > 4);
		} catch (Exception e) {
			enableSpeedCheck = false;
		}
		
		List<BaseListItem> list = new ArrayList<BaseListItem>();
		
		listView = (ListView) findViewById(android.R.id.list);
		
		list.add(new MainMenuItem(getString(R.string.main_menu_devices), getResources().getDrawable(R.drawable.main_menu_devices)));
		list.add(new MainMenuItem(getString(R.string.main_menu_wlan), getResources().getDrawable(R.drawable.main_menu_wlan)));
		list.add(new MainMenuItem(getString(R.string.main_menu_parental), getResources().getDrawable(R.drawable.main_menu_parental)));
		if (enableSpeedCheck)
			list.add(new MainMenuItem(getString(R.string.main_menu_speed), getResources().getDrawable(R.drawable.main_menu_speed)));
		list.add(new MainMenuItem(getString(R.string.ImportPhoneBook), getResources().getDrawable(R.drawable.main_menu_phonebook)));
		// The click listener is attached only here, after enableSpeedCheck has been set, so
		// onItemClick never runs with an unset flag.
		listView.setAdapter(new MainMenuListAdapter(list, this));
		listView.setOnItemClickListener(this);

		dismissProgressDialog();
	}
	
	@Override
	public void onException(Exception e) 
	{	
		dismissProgressDialog();
		showInternetboxNotFoundNotice();
	}
}
