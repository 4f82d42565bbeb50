/*
 * Base class that adds an openWlanSettings action, which layouts bound to a subclass can call to
 * open the Wi‑Fi settings.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public abstract class RequirementConnectionState extends AbstractRequirementView {

    public RequirementConnectionState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    public void openWlanSettings() {
        AndroidUtils.openWLANSettings();
    }
}
