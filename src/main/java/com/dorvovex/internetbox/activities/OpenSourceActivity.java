/*
 * Shows a bundled text asset on a screen. onCreate inflates the layout through initActivity, reads
 * the asset line by line into a StringBuilder and sets the result on the TextView with id text. A
 * failure to read or close the asset is only logged, and whatever was read up to that point is
 * still shown.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OpenSourceActivity extends BaseActivity
{

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.initActivity(savedInstanceState, R.layout.open_source);

        StringBuilder text = new StringBuilder("");
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open("licenses - Android.txt")));
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
                // readLine strips line endings, so a newline is added back after every line,
                // including the last one.
                text.append('\n');
            }
        } catch (IOException e) {
            Log.e(this, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(this, e);
                }
            }
        }
        ((TextView)findViewById(R.id.text)).setText(text);
    }

}
