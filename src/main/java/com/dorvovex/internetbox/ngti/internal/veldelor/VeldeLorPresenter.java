/*
 * ViewModel that only writes the chosen expand type into the Settings it was built with, keeping
 * no other state.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.Settings;

public class VeldeLorPresenter extends ViewModel {

    private final Settings settings;

    VeldeLorPresenter(Settings settings) {
        this.settings = settings;
    }

    void applyExpandType(Settings.ExpandType expandType) {
        settings.setExpandType(expandType);
    }

}
