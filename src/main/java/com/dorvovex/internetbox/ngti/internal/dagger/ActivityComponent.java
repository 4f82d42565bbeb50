/*
 * Declares a Dagger component that injects fields into WlanActivity and PopupActivity, using
 * bindings from SingletonComponent and three modules.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

@Component(dependencies = {SingletonComponent.class}, modules = {AndroidSupportInjectionModule.class,
        FragmentSubComponentBuilderModule.class, ActivityModule.class})
public interface ActivityComponent {
    // Each call fills the given activity's injectable fields in place and returns nothing.
    void injectWlanActivity(WlanActivity activity);
    void injectPopupActivity(PopupActivity popupActivity);
}
