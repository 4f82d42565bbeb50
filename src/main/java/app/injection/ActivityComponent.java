/*
 * Injects members into WlanActivity and PopupActivity, using only the provisions AppComponent
 * exposes plus the Android support and activity modules.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

@Component(
    dependencies = AppComponent.class,
    modules = {
            AndroidSupportInjectionModule.class,
            ActivityModule.class,
            EmptyModule.class
    }
)
public interface ActivityComponent {

    void inject(WlanActivity wlanActivity);

    void inject(PopupActivity popupActivity);
}
