/*
 * Tips screen for positioning the device. Its public view fields are expected to be set by
 * PositioningTipsActivity_ViewBinding before onCreate uses them. onCreate gives the title a Done
 * action, picks the illustration from DeviceInfo.isPairedWithStargateV3, hides the blue button and
 * renders the instructions as a bulleted list.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.views.welcome.WelcomeCustomTitle;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class PositioningTipsActivity extends BaseActivity {

    public WelcomeCustomTitle title;
    public ImageView imageView;
    public ExButton btnBlue;
    public TextView instructions;

    private void setupBulletedInstructions() {
        // Bullet characters are removed and the text is split on newlines, so each line becomes
        // one BulletSpan item. split always returns at least one element, so the array size is
        // never below one. For example, 3 lines give 5 entries: item, newline, item, newline,
        // item.
        String[] bulletPoints = AppHolder.getString(R.string.PositioningDescription3).replace("•", "").split("\n");
        SpannableString[] spans = new SpannableString[bulletPoints.length * 2 - 1];
        for (int i = 0; i < bulletPoints.length; i++) {
            String line = bulletPoints[i];

            SpannableString item = new SpannableString(line.trim());
            item.setSpan(new BulletSpan(40), 0, item.length(), 0);
            spans[i * 2] = item;
            if (i != bulletPoints.length - 1) {
                spans[i * 2 + 1] = new SpannableString("\n");
            }
        }
        // TextUtils.concat keeps the spans of each piece, so the bullets survive in the joined
        // text.
        instructions.setText(TextUtils.concat(spans));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.view_welcome_5_positioning);
        title.setRightText(R.string.Done);
        title.setBackIconVisible(false);
        // The Done action on the right closes the screen, and the back icon is hidden.
        title.setRightClickListener(view -> finish());

        imageView.setImageResource(DeviceInfo.isPairedWithStargateV3() ? R.drawable.ib3_installation_positioning: R.drawable.ib_installation_positioning);
        btnBlue.setVisibility(View.GONE);

        setupBulletedInstructions();
    }
}
