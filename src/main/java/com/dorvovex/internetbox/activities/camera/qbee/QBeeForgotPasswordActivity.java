/*
 * QBee password-recovery choice screen that keeps the display awake. The two bound click handlers
 * call resetByEmail or resetByUsername. Both open QBeeResetPasswordActivity with an isEmail extra
 * that tells which option was chosen.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.dorvovex.internetbox.R;

public class QBeeForgotPasswordActivity extends BaseQBeeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qbee_forgot_password_layout;
    }

    @Override
    public int getTitleId() {
        return R.string.QBee;
    }

    public void resetByEmail() {
        startResetPassword(true);
    }

    public void resetByUsername() {
        startResetPassword(false);
    }

    public final void startResetPassword(boolean isEmail) {
        Intent intent = new Intent(this, QBeeResetPasswordActivity.class);
        // true means reset by email; false means reset by username.
        intent.putExtra("isEmail", isEmail);
        startActivity(intent);
    }
}
