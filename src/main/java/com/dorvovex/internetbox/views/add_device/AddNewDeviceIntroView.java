/*
 * Intro step of the add-device wizard. It shows a product image, a title, a description, a next
 * button that continues the wizard through the listener, and a second button that opens a product
 * web page. populateViews, called from onCreateView, maps the listener's device type to five
 * display resources plus linkStringId; cancelButtonClicked later resolves that id to the URL it
 * opens. getAnalyticsNameId returns the same discover screen name for every type, and onResume
 * calls trackStepNavigation on each resume.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.NavigationUtils;

public class AddNewDeviceIntroView extends BaseAddDeviceView {

    /**
     * String resource id of the product page. It is zero until populateViews matches a device
     * type, and only cancelButtonClicked reads it.
     */
    public int linkStringId;
    public ImageView iconView;
    public TextView text1;
    public TextView text2;
    public AppCompatButton nextButton;
    public AppCompatButton cancelButton;

    public AddNewDeviceIntroView(Listener listener) {
        super(listener);
    }

    public static BaseRequiredView create(Listener listener) {
        return new BaseRequiredView(new AddNewDeviceIntroView(listener));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_add_new_device_intro;
    }

    @Override
    public int getAnalyticsNameId() {
        return R.string.analytics_Discover;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        populateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackStepNavigation();
    }

    public final void populateViews() {
        int text1String = 0;
        int text2String = 0;
        int nextButtonString = 0;
        int cancelButtonString = 0;
        // All five ids start at zero and stay zero for any device type without a case below.
        int resImage = 0;

        // Each of the thirteen cases sets all five display ids and linkStringId, so the order of
        // assignments inside a case has no effect. For IKEA_BULB, for example, the step shows the
        // single Tradfri bulb image and the IkeaTradfri title, and the second button is labelled
        // DiscoverIkeaTradfri and opens DiscoverIkeaTradfriLink.
        switch (listener.getDeviceType()) {
            case QBEE_CAMERA:
                text1String = R.string.QbeeCamera;
                text2String = R.string.QbeeCameraDescription;
                nextButtonString = R.string.AddQbeeCameraBlueButton;
                cancelButtonString = R.string.DiscoverQbee;
                linkStringId = R.string.DiscoverQBeeCameraLink;
                resImage = R.drawable.qbee_cam;
                break;
            case IKEA_BULB:
                text1String = R.string.IkeaTradfri;
                text2String = R.string.IkeaTradfriDescription;
                nextButtonString = R.string.AddIkeaTradfriBlueButton;
                cancelButtonString = R.string.DiscoverIkeaTradfri;
                linkStringId = R.string.DiscoverIkeaTradfriLink;
                resImage = R.drawable.ikea_tradfri_bulb_single;
                break;
            case LOGITECH_CAMERA:
                text1String = R.string.LogiCircle2;
                text2String = R.string.InfoAboutCircle2;
                nextButtonString = R.string.AddCircle2BlueButton;
                cancelButtonString = R.string.DiscoverCircle2;
                linkStringId = R.string.DiscoverCircle2CameraLink;
                resImage = R.drawable.circle_2;
                break;
            case DORDATIX:
                resImage = R.drawable.dordatix_weatherstation;
                text1String = R.string.DordatixWeatherStation;
                text2String = R.string.CareForHealthierLivingEnvironmentWithDordatix;
                nextButtonString = R.string.AddDordatixWeatherStation;
                cancelButtonString = R.string.DordatixLearnMoreButton;
                linkStringId = R.string.DiscoverDordatixLink;
                break;
            case HUE_BULB:
                resImage = R.drawable.philips_huebulb_single;
                text1String = R.string.PhilipsHue;
                text2String = R.string.PhilipsHueWizardDescription;
                nextButtonString = R.string.AddPhilipsHueBlueButton;
                cancelButtonString = R.string.PhilipsHueWizardButton;
                linkStringId = R.string.PhilipsHueWizardUrl;
                break;
            case MYSTROM_BULB:
                resImage = R.drawable.mystrom_bulb;
                text1String = R.string.MyStromBulb;
                text2String = R.string.MyStromBulbDescription;
                nextButtonString = R.string.AddMyStromBulbBlueButton;
                cancelButtonString = R.string.DiscoverMyStromBulb;
                linkStringId = R.string.DiscoverMyStromBulbLink;
                break;
            case GIGASET:
                resImage = R.drawable.gigaset_alarmsystem;
                text1String = R.string.GigasetElementsBrandFullNameTitle;
                text2String = R.string.GigasetElementsSystemDescription;
                linkStringId = R.string.DiscoverGigasetLink;
                nextButtonString = R.string.AddGigaset;
                cancelButtonString = R.string.LearnMore;
                break;
            case SWITCH:
                resImage = R.drawable.mystrom_switch;
                text1String = R.string.MyStromSwitch;
                text2String = R.string.MyStromSwitchDescription;
                nextButtonString = R.string.AddMyStromSwitchBlueButton;
                cancelButtonString = R.string.DiscoverMyStromSwitch;
                linkStringId = R.string.DiscoverMyStromSwitchLink;
                break;
            case MOTION_SENSOR:
                resImage = R.drawable.motion_sensor;
                text1String = R.string.AddMotionSensorHeadline;
                text2String = R.string.MotionSensorDescription;
                nextButtonString = R.string.AddMotionSensorBlueButton;
                cancelButtonString = R.string.DiscoverMotionSensor;
                linkStringId = R.string.DiscoverMotionSensorLink;
                break;
            case BUTTON:
                resImage = R.drawable.mystrom_button;
                text1String = R.string.MyStromButtonLight;
                text2String = R.string.MyStromButtonDescription;
                nextButtonString = R.string.AddMyStromButtonBlueButton;
                cancelButtonString = R.string.DiscoverMyStromButton;
                linkStringId = R.string.DiscoverMyStromButtonLink;
                break;
            case BUTTON_PLUS:
                resImage = R.drawable.mystrom_button_plus;
                text1String = R.string.MyStromButtonPlus;
                text2String = R.string.MyStromButtonPlusDescription;
                nextButtonString = R.string.AddMyStromButtonPlusBlueButton;
                cancelButtonString = R.string.DiscoverMyStromButtonPlus;
                linkStringId = R.string.DiscoverMyStromButtonPlusLink;
                break;
            case SYLADEX:
                resImage = R.drawable.syladex_black;
                text1String = R.string.Syladex;
                text2String = R.string.SyladexWizardDescription;
                nextButtonString = R.string.AddSyladexBlueButton;
                cancelButtonString = R.string.SyladexWizardButton;
                linkStringId = R.string.SyladexWizardUrl;
                break;
            case VOICE_ASSISTANT:
                text1String = R.string.DorvovexVoiceAssistant;
                text2String = R.string.DorvovexVoiceAssistantDescription;
                linkStringId = R.string.VoiceAssistantUrl;
                resImage = R.drawable.voice_assistant;
                nextButtonString = R.string.AddVoiceAssistant;
                cancelButtonString = R.string.LearnMore;
                break;
        }

        iconView.setImageResource(resImage);
        // Resizing runs after setImageResource, so it applies to the icon view once it already
        // holds the chosen image.
        applyAnimationSize(iconView);

        text1.setText(text1String);
        text2.setText(text2String);
        nextButton.setText(nextButtonString);
        // Only the next button gets a click listener here; the second button's action is
        // cancelButtonClicked.
        nextButton.setOnClickListener(v -> listener.nextButtonClicked());
        cancelButton.setText(cancelButtonString);
    }

    @Override
    public void cancelButtonClicked() {
        // linkStringId is resolved at click time and the resulting string is passed to
        // NavigationUtils.openUrl.
        NavigationUtils.openUrl(AppHolder.getString(linkStringId));
    }
}
