/*
 * Hosts one fragment chosen by the caller, passed as a class in the Intent together with optional
 * arguments. startPopup packs the extras, and onCreate injects dependencies from the shared
 * WlanActivity component before the activity itself initialises. onPostResume then instantiates
 * the fragment into R.id.popup_parent, using a tag to recognise it on later resumes so it is
 * created only once.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.injection.ViewComponentImpl;

import com.dorvovex.internetbox.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class PopupActivity extends BaseHomeNgtiActivity implements HasSupportFragmentInjector {
    /**
     * Returned from supportFragmentInjector so fragments inside this activity are injected from
     * the same view component.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    
    public static void startPopup(Activity activity, Class<? extends Fragment> view) {
        Intent intent = new Intent(activity, PopupActivity.class);
        intent.putExtra("view_class", view);
        activity.startActivity(intent);
    }
    
    public static void startPopup(Activity activity, Class<? extends Fragment> view, Bundle bundle) {
        Intent intent = new Intent(activity, PopupActivity.class);
        intent.putExtra("view_class", view);
        // Stored under a separate key; showPopupFragment applies it only when present, so the
        // two-argument overload yields a fragment without arguments.
        intent.putExtra("view-arguments", bundle);
        activity.startActivity(intent);
    }
    
    public final void openPopupComponent() {
        ViewComponentImpl.builder()
                .coreComponent(WlanActivity.component)
                .build()
                .inject(this);
    }
    
    public final void showPopupFragment() {
        // onPostResume runs on every resume. Finding the tagged fragment already present, for
        // instance after returning from another screen or after recreation restores it, skips
        // creating a duplicate.
        Fragment current = getSupportFragmentManager().findFragmentByTag("popup_fragment");
        if (current == null) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The extra must name a BaseView subclass with a public no-argument constructor. A
                // missing extra, a wrong class or a failing constructor ends in the catch below,
                // which only logs at verbose level and leaves the container empty.
                Class<? extends BaseView> viewClass = (Class<? extends BaseView>) getIntent()
                        .getSerializableExtra("view_class");
                BaseView view = viewClass.newInstance();
                if (getIntent().getBundleExtra("view-arguments") != null) {
                    view.setArguments(getIntent().getBundleExtra("view-arguments"));
                }
                transaction.replace(R.id.popup_parent, view, "popup_fragment");
                transaction.commit();
            } catch (Exception ex) {
                timber.log.Timber.v(ex);
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so that fragments restored during it already find
        // fragmentInjector set.
        openPopupComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
    }
    
    @Override
    public void onPostResume() {
        showPopupFragment();
        super.onPostResume();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
