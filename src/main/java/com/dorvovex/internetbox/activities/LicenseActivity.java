/*
 * Shows the license text in a WebView and acts as a gate until the license is accepted: the
 * continue button is shown, action-bar back is disabled, and Back exits the app. Accepting records
 * this and moves to the home screen. After acceptance the screen only displays the text, and Back
 * works normally.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;

public class LicenseActivity extends HMActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.license);
        isKillable = false;
        webView = (WebView) findViewById(R.id.license_view);
        String customHtml = getResources().getString(R.string.LicenseText);
        TextUtils.loadTextToWebView(this, webView, customHtml);

        if (app.isLicenseAccepted()) {
            // The continue button and its listener exist only on the not-yet-accepted path.
            findViewById(R.id.button_license_continue).setVisibility(View.GONE);
        } else {
            findViewById(R.id.button_license_continue).setVisibility(View.VISIBLE);
            setButtonListener(R.id.button_license_continue, new OnAcceptClickListener());
            NavigationUtils.setActionBarBackDisabled(this);
        }

    }

    @Override
    public void onBackPressed() {
        if (!app.isLicenseAccepted()) {
            NavigationUtils.exit(this);
        } else {
            super.onBackPressed();
        }
    }

    class OnAcceptClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Acceptance is stored before navigating, so HomeActivity and later visits see it.
            app.acceptLicense();
            NavigationUtils.changeActivity(LicenseActivity.this, HomeActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
