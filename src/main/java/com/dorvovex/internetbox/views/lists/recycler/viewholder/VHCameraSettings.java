/*
 * Edits a camera's motion settings in two rows of segmented radio groups, and each row's meaning
 * depends on the device type. For cameras accepted by the type check in DeviceUtils, row 1 picks
 * an activity level and row 2 a detection frequency; for other cameras, row 1 picks photo or video
 * recording and row 2 a motion sensitivity. The select methods push stored values into the groups
 * with the change listener detached. User taps flow through onCheckedChanged to the matching
 * notify method and on to the CameraSettingsListener. Taps are ignored until setDeviceType has
 * supplied a device type.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.camera.events.ListItemViewHolder;
import app.ui.callback.CameraSettingsListener;
import app.device.util.DeviceUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VHCameraSettings extends ListItemViewHolder implements RadioGroup.OnCheckedChangeListener {

    public SegmentedGroup rbSetting1;
    public RadioButton rbSetting1Option1;
    public RadioButton rbSetting1Option2;

    public RadioButton rbSetting2Option1;
    public RadioButton rbSetting2Option2;
    public RadioButton rbSetting2Option3;
    public SegmentedGroup rbSetting2;

    public TextView tvSetting1Label;
    public TextView tvSetting1Description;
    public TextView tvSetting2Label;
    public TextView tvSetting2Description;

    /**
     * Decides what onCheckedChanged makes of each row; while it is null, every check change is
     * dropped.
     */
    public DeviceType deviceType;
    /**
     * May be null; each notify method then skips the call.
     */
    public CameraSettingsListener listener;

    public VHCameraSettings(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_camera_settings, inflater, parent);
        // Relies on the superclass constructor having bound rbSetting1 and rbSetting2; otherwise
        // these calls throw NullPointerException.
        rbSetting1.setOnCheckedChangeListener(this);
        rbSetting2.setOnCheckedChangeListener(this);
    }

    public void setListener(CameraSettingsListener listener) {
        this.listener = listener;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Maps a level and a frequency to radio ids and checks them without notifying. Row 1 defaults
     * to option 1 and moves to option 2 only for HIGH, so ALL, any other level, or null selects
     * option 1.
     */
    public void selectLevelAndFrequency(CameraActivityLevel level, CameraDetectionFrequency frequency) {
        int selectedRadioButtonSetting1 = R.id.motion_setting_1_option_1;
        if (level != null) {
            switch (level) {
                case HIGH:
                    selectedRadioButtonSetting1 = R.id.motion_setting_1_option_2;
                    break;
            }
        }

        // Option 1 is both the default and the ONEMINUTE choice, so a null or unlisted frequency
        // selects the same button as ONEMINUTE.
        int selectedRadioButtonSetting2 = R.id.motion_setting_2_option_1;
        if (frequency != null) {
            switch (frequency) {
                case ONEMINUTE:
                    selectedRadioButtonSetting2 = R.id.motion_setting_2_option_1;
                    break;
                case FIFTEENMINUTES:
                    selectedRadioButtonSetting2 = R.id.motion_setting_2_option_2;
                    break;

                case THIRTYMINUTES:
                    selectedRadioButtonSetting2 = R.id.motion_setting_2_option_3;
                    break;
            }
        }

        checkRadioButtons(selectedRadioButtonSetting1, selectedRadioButtonSetting2);
    }

    /**
     * The defaults here point the other way. With a null or unlisted type, row 1 selects option 2,
     * the VIDEO button; with a null or unlisted sensitivity, row 2 selects option 3, the HIGH
     * button. For example, PHOTO with a null sensitivity checks option 1 in row 1 and option 3 in
     * row 2.
     */
    public void selectTypeAndSensitivity(CameraRecordType type, CameraMotionSensitivity sensitivity) {
        int selectedRadioButtonSetting1 = R.id.motion_setting_1_option_2;
        if (type != null) {
            switch (type) {
                case PHOTO:
                    selectedRadioButtonSetting1 = R.id.motion_setting_1_option_1;
                    break;

                case VIDEO:
                    selectedRadioButtonSetting1 = R.id.motion_setting_1_option_2;
                    break;
            }
        }

        int selectedRadioButtonSetting2 = R.id.motion_setting_2_option_3;
        if (sensitivity != null) {
            switch (sensitivity) {
                case LOW:
                    selectedRadioButtonSetting2 = R.id.motion_setting_2_option_1;
                    break;
                case MEDIUM:
                    selectedRadioButtonSetting2 = R.id.motion_setting_2_option_2;
                    break;

                case HIGH:
                    selectedRadioButtonSetting2 = R.id.motion_setting_2_option_3;
                    break;
            }
        }

        checkRadioButtons(selectedRadioButtonSetting1, selectedRadioButtonSetting2);
    }

    /**
     * Each group's listener is detached around check(), so restoring saved values does not fire
     * onCheckedChanged and send them straight back to the CameraSettingsListener. Reattaching
     * afterwards keeps later user taps reported.
     */
    public final void checkRadioButtons(int selectedRadioButtonSetting1, int selectedRadioButtonSetting2) {
        rbSetting1.setOnCheckedChangeListener(null);
        rbSetting1.check(selectedRadioButtonSetting1);
        rbSetting1.setOnCheckedChangeListener(this);

        rbSetting2.setOnCheckedChangeListener(null);
        rbSetting2.check(selectedRadioButtonSetting2);
        rbSetting2.setOnCheckedChangeListener(this);
    }

    public void setSetting1Label(String label, String description) {
        tvSetting1Label.setText(label);
        tvSetting1Description.setText(description);
    }

    public void setSetting2Label(String label, String description) {
        tvSetting2Label.setText(label);
        tvSetting2Description.setText(description);
    }

    /**
     * Only the button texts change; the value each button sends is fixed in onSetting1Checked and
     * onSetting2Checked.
     */
    public void setSetting1Options(String option1, String option2) {
        rbSetting1Option1.setText(option1);
        rbSetting1Option2.setText(option2);
    }

    public void setSetting2Options(String option1, String option2, String option3) {
        rbSetting2Option1.setText(option1);
        rbSetting2Option2.setText(option2);
        rbSetting2Option3.setText(option3);
    }

    public final void notifyLevelSelected(CameraActivityLevel level) {
        if (listener != null) {
            listener.setActivityLevel(level);
        }
    }

    public final void notifyFrequencySelected(CameraDetectionFrequency frequency) {
        if (listener != null) {
            listener.setDetectionFrequency(frequency);
        }
    }

    public final void notifyRecordTypeSelected(CameraRecordType type) {
        if (listener != null) {
            listener.setRecordType(type);
        }
    }

    public final void notifySensitivitySelected(CameraMotionSensitivity sensitivity) {
        if (listener != null) {
            listener.setMotionSensitivity(sensitivity);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Without a device type the meaning of the rows is unknown, so the change is dropped and
        // nothing is sent.
        if (deviceType == null) return;

        // Computed on each change, so a later setDeviceType call takes effect from the next tap.
        boolean isLogitech = DeviceUtils.isLogitechCameraType(deviceType);

        // Dispatches on the group's own view id; a group with any other id is ignored.
        switch (group.getId()) {
            case R.id.motion_setting_1:
                onSetting1Checked(checkedId, isLogitech);
                break;
            case R.id.motion_setting_2:
                onSetting2Checked(checkedId, isLogitech);
                break;
        }
    }

    /**
     * Row 1 mapping: option 1 sends ALL when the flag is true and PHOTO otherwise, and option 2
     * sends HIGH or VIDEO the same way. Any other id sends nothing.
     */
    public final void onSetting1Checked(int checkedId, boolean isLogitech) {
        switch (checkedId) {
            case R.id.motion_setting_1_option_1:
                if (isLogitech) {
                    notifyLevelSelected(CameraActivityLevel.ALL);
                } else {
                    notifyRecordTypeSelected(CameraRecordType.PHOTO);
                }
                break;
            case R.id.motion_setting_1_option_2:
                if (isLogitech) {
                    notifyLevelSelected(CameraActivityLevel.HIGH);
                } else {
                    notifyRecordTypeSelected(CameraRecordType.VIDEO);
                }
                break;
        }
    }

    /**
     * Row 2 mapping, with the value for a true flag first: option 1 sends ONEMINUTE or LOW, option
     * 2 FIFTEENMINUTES or MEDIUM, and option 3 THIRTYMINUTES or HIGH. A tap on option 2 for a
     * camera that fails the type check therefore sends MEDIUM sensitivity.
     */
    public final void onSetting2Checked(int checkedId, boolean isLogitech) {
        switch (checkedId) {
            case R.id.motion_setting_2_option_1:
                if (isLogitech) {
                    notifyFrequencySelected(CameraDetectionFrequency.ONEMINUTE);
                } else {
                    notifySensitivitySelected(CameraMotionSensitivity.LOW);
                }
                break;
            case R.id.motion_setting_2_option_2:
                if (isLogitech) {
                    notifyFrequencySelected(CameraDetectionFrequency.FIFTEENMINUTES);
                } else {
                    notifySensitivitySelected(CameraMotionSensitivity.MEDIUM);
                }
                break;
            case R.id.motion_setting_2_option_3:
                if (isLogitech) {
                    notifyFrequencySelected(CameraDetectionFrequency.THIRTYMINUTES);
                } else {
                    notifySensitivitySelected(CameraMotionSensitivity.HIGH);
                }
                break;
        }
    }
}
