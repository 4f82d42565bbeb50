/*
 * Overlay shown while the NAS pairing controller counts no devices. It is re-checked on NAS
 * availability changes and offers an action that opens the storage order page, and it is the one
 * class in this package shown here that supplies a title.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewRequirementStorageConnectedBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.Observer;

public class RequirementStorageConnected extends RequirementNASBaseState implements Observer {
    public RequirementStorageConnected(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // Only a count of exactly zero triggers it; any positive count returns false.
        return IBAppHolder.getPairNASController().deviceCount() == 0;
    }

    @Override
    protected View createView() {
        ViewRequirementStorageConnectedBinding binding = ViewRequirementStorageConnectedBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequirementStorageConnected(this);
        return binding.getRoot();
    }

    public void openStorageUrl() {
        // The URL comes from string resources, so it can differ per locale like any other string
        // resource.
        NavigationUtils.changeActivity(Intent.ACTION_VIEW, Uri.parse(AppHolder.getString(R.string.Common_Request_StorageOrdernow_URL)));
    }

    @Override
    protected String getTitle() {
        // Overrides the base default of null with a localized label from resources.
        return AppHolder.getString(R.string.Network_Storage_SensLabel);
    }
}
