/*
 * Shows a password and a name, passed in the PASSWORD and NAME intent extras, each in an
 * auto-resizing text view whose size is bounded by dimension resources, and closes when the close
 * button is pressed.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.view.AutoResizeTextView;

public class ShowPasswordActivity extends BaseActivity implements View.OnClickListener {
    public static final String PASSWORD_KEY = "PASSWORD";
    public static final String NAME_KEY = "NAME";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_password_layout);
        // The extras are read without a check, so the launching intent must carry them.
        String password = getIntent().getExtras().getString(PASSWORD_KEY, null);
        String name = getIntent().getExtras().getString(NAME_KEY, null);
        ImageButton button = (ImageButton) findViewById(R.id.show_password_close_button);
        AutoResizeTextView autoResizeTV = (AutoResizeTextView) findViewById(R.id.show_password);
        autoResizeTV.setText(password);
        autoResizeTV.setMaxTextSize(this.getResources().getDimension(R.dimen.big_password_size));
        autoResizeTV.setMinTextSize(this.getResources().getDimension(R.dimen.dialog_big_text));

        autoResizeTV = (AutoResizeTextView) findViewById(R.id.show_name);
        // The name is shown after the guest WLAN label and a colon.
        autoResizeTV.setText(getString(R.string.guest_wlan_name_label_big) + ": " + name);
        autoResizeTV.setMaxTextSize(this.getResources().getDimension(R.dimen.big_name_size));
        autoResizeTV.setMinTextSize(this.getResources().getDimension(R.dimen.dialog_big_text));


        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so any click here just ends the
        // activity.
        finish();
    }
}
