/*
 * Shows the devices of a parental-control model and opens the schedule screen for the tapped
 * device. Each onStart creates a ParentalControlAsyncLoader with the screen's contextID, sessionID
 * and deviceID, starts the load and shows progress. The loader answers through modelLoaded or
 * modelLoadingError. modelLoaded turns each model entry, a device paired with a WLAN schedule
 * model, into a row and appends a description separator. A click maps the row position back to the
 * model entry and passes that device's MAC address and name to the schedule screen.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.BaseListAdapter;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.interfaces.ParentalControlModel;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;
import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;
import com.dorvovex.internetboxsettingslibrary.model.listitems.ListSeparatorItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.ParentalControlListItem;
import com.dorvovex.internetboxsettingslibrary.model.loader.ParentalControlAsyncLoader;
import com.dorvovex.internetboxsettingslibrary.model.loader.ParentalControlLoader;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Activity for displaying parental control list of devices and their state. Each record is clickable and will open detail parental control screen.
 *
 */
public class ParentalControlListActivity extends BaseActivity implements ParentalControlLoader.ModelLoadedListener, AdapterView.OnItemClickListener {

    private static final String TAG = "ParentalControlListActivity";

    private ListView listView;
    /**
     * Last loaded model; onItemClick uses it to map row positions to devices and it is null until
     * the first load.
     */
    private ParentalControlModel model;
    private ParentalControlLoader modelLoader;

    private BaseListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parental_control_layout);

        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new loader on every start, so coming back to this screen reloads the list.
        modelLoader = new ParentalControlAsyncLoader(this, contextID, sessionID, deviceID);
        modelLoader.loadModel();
        // Dismissed by whichever callback the loader calls.
        showProgressDialog();
    }

    @Override
    public void modelLoaded(ParentalControlModel model) {
        this.model = model;

        // There will also be a separator description needed add.
        Iterator<?> iter = model.getModelEntries().iterator();
        List<BaseListItem> entries = new ArrayList<BaseListItem>();

        while (iter.hasNext()) {
            // Each entry is cast to a device and schedule pair; rows keep the model's iteration
            // order, which the position lookup in onItemClick relies on.
            entries.add(new ParentalControlListItem((Map.Entry<EthernetDevice, WLANScheduleModel>) iter.next()));
        }

        // Add the description at the end of the list
        entries.add(new ListSeparatorItem(getString(R.string.parental_control_description), false));

        // A fresh adapter on each load replaces the previous list.
        listAdapter = new BaseListAdapter(entries, this);
        listView.setAdapter(listAdapter);
        dismissProgressDialog();
    }

    @Override
    public void modelLoadingError(Exception e) {
        dismissProgressDialog();
        // Any load error is shown as the box-not-found notice.
        showInternetboxNotFoundNotice();
        Log.e(TAG, e.toString());
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
        app.settingAnalyticsReport(TrackingHelper.Page.PARENTAL_CONTROL_DEVICE);

        Intent intent = new Intent(this, ParentalControlScheduleActivity.class);

        // Device rows come first in model order and the separator is last, so a device row's
        // position is its model index; DEVICE_ID carries the MAC address.
        intent.putExtra("DEVICE_ID", ((EthernetDevice) model.getEntryByIndex(position).getKey()).getMacAdress());
        intent.putExtra("DEVICE_NAME", ((EthernetDevice) model.getEntryByIndex(position).getKey()).getName());

        startActivity(intent);
    }


}
