/*
 * Sets the fragment injector field of a popup activity from a Dagger provider; injectMembers
 * throws NullPointerException for a null activity and takes a value from the provider on each
 * call, while injectFragmentInjector assigns a supplied DispatchingAndroidInjector directly
 * without checking the activity.
 */
package app.symevan.internal;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PopupActivityInjector implements MembersInjector<PopupActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PopupActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is kept and fails
    // when injectMembers calls get().
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(PopupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static MembersInjector<PopupActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new PopupActivityInjector(fragmentInjectorProvider); 
  }

  public static void injectFragmentInjector(PopupActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
