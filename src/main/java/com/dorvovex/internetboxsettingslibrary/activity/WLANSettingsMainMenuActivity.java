/*
 * Shows a menu for the router's WLAN, its schedule and its guest WLAN. Each time the screen
 * becomes visible, it starts an async load of the settings model. When the model arrives,
 * modelLoaded builds a fixed seven-row list. Taps on rows 2, 3 and 5 open the matching detail
 * screen. The toggle row's switch writes the new WLAN state into the shared model and posts it
 * through toggleWLAN, but switching off first waits for a confirmation dialog. The model and
 * toggleItem fields are shared by the load, switch and dialog callbacks.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.WLANMainMenuListAdapter;
import com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANSettingsModel;
import com.dorvovex.internetboxsettingslibrary.model.listitems.DescriptionListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.ListItemWithToggle;
import com.dorvovex.internetboxsettingslibrary.model.listitems.ListSeparatorItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.MainMenuItem;
import com.dorvovex.internetboxsettingslibrary.model.loader.WLANSettingsAsyncLoader;
import com.dorvovex.internetboxsettingslibrary.model.loader.WLANSettingsLoader;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.dorvovex.swisscomutils.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import com.dorvovex.internetbox.activities.GuestWLANDetailsActivity;
import com.dorvovex.internetbox.activities.WLANDetailsActivity;
import com.dorvovex.internetbox.activities.WLANScheduleActivity;

/**
 * Activity providing main menu for GuestWifi, WLAN, schedule
 *
 */
public class WLANSettingsMainMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener, WLANSettingsLoader.ModelLoadedListener, AsyncHttpPost.HttpPostResponseListener, CompoundButton.OnCheckedChangeListener
    {
      private static final String TAG = "WLANSettingsMainMenuActivity";
      /**
       * Bound in onCreate and given a new adapter on every successful load.
       */
      ListView listView;
      WLANSettingsLoader loader;
      /**
       * Stays null until modelLoaded runs, yet both the switch callback and the dialog callback
       * read it, so those callbacks rely on a load having completed.
       */
      WLANSettingsModel model;
      /**
       * This is the toggle row whose switch reports to onCheckedChanged. It is kept so a cancelled
       * switch-off can be set back to checked.
       */
      ListItemWithToggle toggleItem;

      /*
       * (non-Javadoc)
       * 
       * @see com.dorvovex.internetboxsettingslibrary.activity.BaseActivity#onCreate(android.os.Bundle)
       */
      @Override
      protected void onCreate(Bundle savedInstanceState)
          {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.wlan_main_menu_layout);
            
            // The layout must contain a ListView with the platform list id, or this lookup fails.
            listView = (ListView) findViewById(android.R.id.list);
            listView.setOnItemClickListener(this);
          }

      /*
       * (non-Javadoc)
       * 
       * @see com.dorvovex.swisscomutils.activities.BaseActivity#onStart()
       */
      @Override
      protected void onStart() 
          {
            super.onStart();

            // refresh the content
            loader = new WLANSettingsAsyncLoader(this, contextID, sessionID, deviceID);
            // A new loader is made on every onStart, so returning from a detail screen reloads the
            // settings. The result arrives in modelLoaded or modelLoadingError.
            loader.loadModel();
            // On success the dialog is dismissed at the end of modelLoaded.
            showProgressDialog();
          }

      /*
       * (non-Javadoc)
       * 
       * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
       */
      @Override
      public void onItemClick(AdapterView<?> listView, View clickedView, int position, long id) {
        // Positions follow the order of rows added in modelLoaded: 0 WLAN header, 1 toggle, 2
        // settings, 3 scheduler, 4 guest header, 5 guest WLAN, 6 description. Reordering those
        // rows requires changing these cases.
        switch (position)
        {
          case 2:
            app.settingAnalyticsReport(TrackingHelper.Page.WLAN_SETTINGS);
            Intent wlanDetails = new Intent(this, WLANDetailsActivity.class);
            startActivity(wlanDetails);
            break;

          case 3:
            app.settingAnalyticsReport(TrackingHelper.Page.WLAN_SCHEDULER);
            Intent wlanActivity = new Intent(this, WLANScheduleActivity.class);
            startActivity(wlanActivity);
            break;

          case 5:
            app.settingAnalyticsReport(TrackingHelper.Page.WLAN_GUEST);
            Intent guestWlanActivity = new Intent(this, GuestWLANDetailsActivity.class);
            startActivity(guestWlanActivity);
            break;

          // Headers, the toggle row and the description row do nothing when tapped.
          default:
            break;
        }
      }

      /**
       * Posts toggled WLAN status
       */
      private void toggleWLAN()
          {
            // A new post object is made per toggle, and its results are routed to
            // onResponseReceived or onException.
            AsyncHttpPost asyncPost = new AsyncHttpPost();
            asyncPost.setHandler(this);
            
            try
              {
                // This runs before the request is built. If building or executing the post throws,
                // handleWLANResetError runs instead of the receiver registration.
                handleWLANReset();
                // The request is built from the model, so callers must set the model's WLAN flag
                // before calling this method.
                asyncPost.execute(HttpRequestFactory.getToggleWLANPost(contextID, sessionID, deviceID, model));
                NetworkChangeReceiver.setListener(this);
              }
            catch (Exception e)
              {
                Log.e(TAG, "Exception in toggleWLAN " + e.getMessage());
                handleWLANResetError();
              }
          }

      /**
       * Creates list adapter
       * 
       * @param model loaded WLAN settings
       */
      @Override
      public void modelLoaded(WLANSettingsModel model) 
          {
            this.model = model;
            // Only set when the scheduler is on; otherwise null is passed to the toggle row.
            Drawable schedulerIcon = null;
            String scheduleStatus;
            if (model.isSchedulerEnabled())
              {
                scheduleStatus = getString(R.string.on_cap);
                schedulerIcon = getResources().getDrawable(R.drawable.schedule);
              }
            else
              {
                scheduleStatus = getString(R.string.off_cap);
              }
            
            String guestWLANStatus;
            // There are three cases: enabled with a zero timer shows on, enabled with a running
            // timer shows the end time, and disabled shows off.
            if (model.isGuestWLANEnabled() && (model.getGuestWLANActivationTimer() == 0))
              {
                guestWLANStatus = getString(R.string.on_cap);
              }
            else if (model.isGuestWLANEnabled())
              {
                // The timer is taken as seconds and is multiplied by a long, so the product is
                // computed in long arithmetic. For example, a timer of 5400 at 14:10 gives a
                // deactivation time of 15:40.
                long deactivationTime = System.currentTimeMillis() + (model.getGuestWLANActivationTimer() * 1000L);
                // The time is formatted as 24-hour hours and minutes for the status text.
                CharSequence format = DateFormat.format("kk:mm", deactivationTime);
                guestWLANStatus = String.format(getString(R.string.wlan_main_menu_guest_wlan_deactication_time), format);
              }
            else
              {
                guestWLANStatus = getString(R.string.off_cap);
              }
            
            // The switch starts in the model's current WLAN state, and its changes are reported to
            // this activity.
            toggleItem = new ListItemWithToggle(getString(R.string.main_menu_wlan), null, schedulerIcon,
                model.isWLANEnabled(), this);
            // The add order below fixes the positions that onItemClick switches on.
            List<BaseListItem> listItems = new ArrayList<BaseListItem>();
            listItems.add(new ListSeparatorItem(getString(R.string.main_menu_wlan), true));
            listItems.add(toggleItem);
            listItems.add(new MainMenuItem(getString(R.string.wlan_main_menu_settings), null));
            listItems.add(new DescriptionListItem(getString(R.string.wlan_main_menu_scheduler), scheduleStatus));
            listItems.add(new ListSeparatorItem(getString(R.string.wlan_main_menu_guest_wlan_header), true));
            listItems.add(new DescriptionListItem(getString(R.string.wlan_main_menu_guest_wlan), guestWLANStatus));
            listItems.add(new ListSeparatorItem(getString(R.string.guest_wlan_description), false));
            // The adapter is replaced on each load rather than updated.
            listView.setAdapter(new WLANMainMenuListAdapter(listItems, this));
            dismissProgressDialog();
          }

      /* 
       * (non-Javadoc)
       * @see com.dorvovex.internetboxsettingslibrary.model.loader.WLANSettingsLoader.ModelLoadedListener#modelLoadingError(java.lang.Exception)
       */
      @Override
      public void modelLoadingError(Exception e)
          {
            // Any load failure is treated the same as not finding the box.
            internetBoxNotFound();
          }

      /* (non-Javadoc)
       * @see com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost.HttpPostResponseListener#onResponseReceived(org.apache.http.HttpResponse)
       */
      @Override
      public void onResponseReceived(HttpResponse response)
          {
            // Only a missing or non-200 response is acted on. A 200 response needs no further
            // step, since the model already holds the new state.
            if (response == null || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
              {
                Log.d(TAG, "onResponseReceived " + response + " "
                    + (response == null ? "null" : String.valueOf(response.getStatusLine().getStatusCode())));
                internetBoxNotFound();
              }
          }

      /* (non-Javadoc)
       * @see com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost.HttpPostResponseListener#onException(java.lang.Exception)
       */
      @Override
      public void onException(Exception e)
          {
            // The failure is only logged: neither the switch nor the model is reverted here.
            Log.e(TAG, "Exception after turn off wlan " + e.getMessage());
          }
      
      /*
       * (non-Javadoc)
       * 
       * @see com.dorvovex.swisscomutils.dialog.ChoiceDialog.ChoiceDialogListener#onPositiveChoiceDialogClick(com.dorvovex.swisscomutils.dialog.BaseDialogFragment)
       */
      @Override
      public void onPositiveChoiceDialogClick(BaseDialogFragment dialog)
          {
            app.settingAnalyticsReport(TrackingHelper.Page.WLAN_STATE_SWITH);
            // The user confirmed switching off, so the model is cleared before toggleWLAN builds
            // the post from it.
            model.setWLANEnabled(false);
            toggleWLAN();
          }

      /*
       * (non-Javadoc)
       * 
       * @see com.dorvovex.swisscomutils.dialog.ChoiceDialog.ChoiceDialogListener#onNegativeChoiceDialogClick(com.dorvovex.swisscomutils.dialog.BaseDialogFragment)
       */
      @Override
      public void onNegativeChoiceDialogClick(BaseDialogFragment dialog)
          {
            // This puts the switch back after a cancelled switch-off. The model is still enabled,
            // so the resulting checked callback sends nothing.
            toggleItem.setChecked(true);
          }
      
      /*
       * (non-Javadoc)
       * 
       * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
       */
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
          {
            // Switching on updates the model and sends the post here, unless the model is still on
            // because switching off was cancelled. Switching off first asks for confirmation, and
            // the post is sent from onPositiveChoiceDialogClick.
            if (isChecked)
              {
                // This is reported on every switch-on, including the reset after a cancel, where
                // no post follows.
                app.settingAnalyticsReport(TrackingHelper.Page.WLAN_STATE_SWITH);
                if (!model.isWLANEnabled())
                  {
                    model.setWLANEnabled(isChecked);
                    toggleWLAN();
                  }
              }
            else
              {
                // Nothing is sent yet: the positive and negative dialog callbacks decide whether
                // to post or restore the switch.
                showChoiceDialog(null, getString(R.string.TurnOffWLANWarning) + "\n" + getString(R.string.DoYouWantWLANOff),
                    getString(R.string.TurnOff), getString(R.string.Cancel), "CHOICE_DIALOG");
              }
          }
    }
