/*
 * Shows a four-row phonebook menu and opens one of two contact list screens. onCreate sets the
 * contact limit through ContactsManager and wires the list. onStart rebuilds the rows each time
 * the screen becomes visible. onItemClick maps row positions to screens and reports an analytics
 * page before it navigates.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.ImportPhonebookListAdapter;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.BlueTitleMenuItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.ListSeparatorItem;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

public class ImportPhonebookActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so the contact limit is ready before any contact screen
        // is opened from here.
        ContactsManager.get().initMaxNumberOfContacts(this);
        setContentView(R.layout.import_phonebook_menu_layout);

        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Rows alternate title and description: titles at 0 and 2, description separators at 1 and
        // 3.
        List<BaseListItem> listItems = new ArrayList<BaseListItem>();
        listItems.add(new BlueTitleMenuItem(getString(R.string.ManageCentralAddressBook), false));
        listItems.add(new ListSeparatorItem(getString(R.string.ManageCentralAddressBookDescription), false));
        listItems.add(new BlueTitleMenuItem(getString(R.string.CopySmartphoneContacts), true));
        listItems.add(new ListSeparatorItem(getString(R.string.CopySmartphoneContactsDescription), false));
        listView.setAdapter(new ImportPhonebookListAdapter(listItems, this));

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Only the title rows 0 and 2 act; clicks on the description rows 1 and 3 match no case
        // and do nothing.
        switch (position) {
            case 0:
                app.settingAnalyticsReport(TrackingHelper.Page.PHONEBOOK_INTERNET_BOX);
                NavigationUtils.changeActivity(this, StargateContactsListActivity.class);
                break;
            case 2:
                app.settingAnalyticsReport(TrackingHelper.Page.PHONEBOOK_EXPORT);
                NavigationUtils.changeActivity(this, MobileContactsListActivity.class);
                break;
        }

    }


}
