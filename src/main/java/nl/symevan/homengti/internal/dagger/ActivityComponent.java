/*
 * Dagger component that injects PopupActivity and WlanActivity, drawing bindings from its three
 * modules and from what SingletonComponent exposes.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.WlanActivity;

@Component(dependencies = {SingletonComponent.class}, modules = {
        AndroidSupportInjectionModule.class,
        FragmentSubComponentBuilderModule.class,
        ActivityModule.class}
)
public interface ActivityComponent {

    void injectPopupActivity(PopupActivity activity);
    void injectWlanActivity(WlanActivity activity);
}
