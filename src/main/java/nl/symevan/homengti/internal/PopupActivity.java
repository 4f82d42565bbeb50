/*
 * Hosts a single fragment whose class arrives in the launching intent, optionally with an
 * arguments bundle. The static starters write the class and bundle into the intent. onCreate
 * injects dependencies from the singleton component shared with WlanActivity and sets the layout.
 * onPostResume then creates the fragment and places it in the popup container under the tag
 * "popup_fragment".
 */
package nl.symevan.homengti.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.dagger.DaggerActivityComponent;

import timber.log.Timber;

public class PopupActivity extends BaseHomeNgtiActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * The Class object is stored as a Serializable extra and read back by showPopupFragment under
     * the same "view_class" key.
     */
    public static void startPopup(Activity activity, Class<? extends Fragment> viewClass) {
        Intent intent = new Intent(activity, PopupActivity.class);
        intent.putExtra("view_class", viewClass);
        activity.startActivity(intent);
    }
    public static void startPopupWithArguments(Activity activity, Class<? extends Fragment> viewClass, Bundle arguments){
        Intent intent = new Intent(activity, PopupActivity.class);
        intent.putExtra("view_class", viewClass);
        // Read back under this exact "view-arguments" key in showPopupFragment.
        intent.putExtra("view-arguments", arguments);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Injection runs before super.onCreate so fragmentInjector is already set when fragments
        // recreated during super.onCreate ask for it.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
    }

    @Override
    protected void onPostResume() {
        // Runs on every resume; the tag check inside keeps a second fragment from being added,
        // including after recreation, when the fragment manager has already restored the earlier
        // one.
        showPopupFragment();
        super.onPostResume();
    }

    private void showPopupFragment(){
        if(getSupportFragmentManager().findFragmentByTag("popup_fragment") == null) {
            try{
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The class must be a BaseView subtype with an accessible no-argument constructor;
                // otherwise the cast or newInstance throws, the exception is only logged, and the
                // container stays empty.
                Fragment fragment = (BaseView) ((Class<?>) getIntent().getSerializableExtra("view_class")).newInstance();
                if(getIntent().getBundleExtra("view-arguments") != null){
                    fragment.setArguments(getIntent().getBundleExtra("view-arguments"));
                }

                transaction.replace(R.id.popup_parent, fragment, "popup_fragment");
                transaction.commit();
            }catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void injectDependencies() {
        // Uses WlanActivity's static component, so this activity gets its client and singletons
        // from the same component WlanActivity injects from.
        DaggerActivityComponent.builder().singletonComponent(WlanActivity.singletonComponent).build().inject(this);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
