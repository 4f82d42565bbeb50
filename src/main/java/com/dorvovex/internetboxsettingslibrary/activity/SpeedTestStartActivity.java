package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity;

public class SpeedTestStartActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_speed_test_layout);

        Button start_button = (Button) findViewById(R.id.start_speed_test_button);
        start_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, SpeedTestActivity.class);
        // The app's SpeedTestActivity starts a test as soon as its view model is made, without another tap;
        // the extra is what the library's own copy of the screen reads for that.
        intent.putExtra("IMMEDIATE_START", true);
        startActivity(intent);
    }
}
