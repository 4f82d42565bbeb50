/*
 * Hosts the mobile-contacts import screen; its only work is supplying a new
 * VoipImportMobileContactsView as the single child layout.
 */
package com.dorvovex.internetbox.activities.voip;

import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.views.voip.VoipImportMobileContactsView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class ImportContactsActivity extends HAEngineSingleChildActivity {

    @Override
    public AbstractViewSingleChildLayout createChildLayout() {
        return new VoipImportMobileContactsView();
    }
}
