/*
 * One add-device wizard step that tells the user a vendor app is needed, with a next button that
 * continues the wizard and a second button labelled as a download action. The listener's device
 * type drives everything: populateViews picks the headline, info text, button labels,
 * accessibility description and packageName, and cancelButtonClicked later uses that stored
 * packageName. getAnalyticsNameId maps the same device type to an analytics screen name, and
 * onResume calls trackStepNavigation on every resume. The flow relies on onCreateView running
 * populateViews before any button press.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class AddNewDeviceDownloadExternalAppView extends BaseAddDeviceView {

    /**
     * Package id of the vendor app. populateViews sets it and cancelButtonClicked reads it; it
     * stays null if the device type has no case in populateViews.
     */
    public String packageName;
    public TextView text1;
    public TextView text2;
    public AppCompatButton nextButton;
    public AppCompatButton cancelButton;

    public AddNewDeviceDownloadExternalAppView(Listener listener) {
        super(listener);
    }

    public static BaseRequiredView create(Listener listener) {
        return new BaseRequiredView(new AddNewDeviceDownloadExternalAppView(listener));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_add_new_device_download_external_app;
    }

    @Override
    public int getAnalyticsNameId() {
        // SYLADEX and HUE_BULB have no case here, so they report the setup-tips analytics name even
        // though populateViews configures them.
        switch (listener.getDeviceType()) {
            case LOGITECH_CAMERA:
                return R.string.analytics_LoginToLogitechCircle;
            case IKEA_BULB:
                return R.string.analytics_DeviceNotFound;
            case DORDATIX:
                return R.string.analytics_Dordatix_LoginToDordatix;
            case GIGASET:
                return R.string.analytics_LoginToGigaset;
            default:
                return R.string.analytics_SetupTips;
        }
    }

    @Override
    public void onCreateView() {
        // populateViews writes to text1, text2 and both buttons, so those views must already be
        // bound when it runs after super.onCreateView.
        super.onCreateView();
        populateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackStepNavigation();
    }

    public final void populateViews() {
        // Zero means no resource chosen; infoText, downloadText and analyticsBtnDownloadString
        // stay zero for any device type without a case below.
        int infoText = 0;
        int downloadText = 0;
        // Defaults are the "Setup" headline and the "Next" label. Only IKEA_BULB changes the
        // headline, and only GIGASET and DORDATIX change the next label.
        int firstHeadline = R.string.Setup;
        // This id is turned into text and used only as the download button's content description,
        // not sent to analytics here.
        int analyticsBtnDownloadString = 0;
        int nextStringButton = R.string.Next;

        // For GIGASET, for example, the result is the Setup headline, the Gigaset info text, a
        // download button labelled DownloadGigasetApp and a next button labelled GoToLogin.
        switch (listener.getDeviceType()) {
            case LOGITECH_CAMERA:
                infoText = R.string.CircleCameraAddInfo;
                downloadText = R.string.DownloadLogiCircleApp;
                packageName = "com.logitech.circle";
                analyticsBtnDownloadString = R.string.analytics_DownloadLogiCircleApp;
                break;
            case IKEA_BULB:
                firstHeadline = R.string.GatewayNotFound;
                infoText = R.string.UseIkeaAppToAddBulbs;
                downloadText = R.string.DownloadIkeaTradfriApp;
                packageName = "com.ikea.tradfri.lighting";
                analyticsBtnDownloadString = R.string.analytics_DownloadTradfriApp;
                break;
            case GIGASET:
                infoText = R.string.ToAddGigasetYouNeedGigasetApp;
                downloadText = R.string.DownloadGigasetApp;
                packageName = "com.gigaset.elements";
                analyticsBtnDownloadString = R.string.analytics_DownloadGigasetApp;
                nextStringButton = R.string.GoToLogin;
                break;
            case DORDATIX:
                infoText = R.string.ToAddDordatixYouNeedDordatixApp;
                downloadText = R.string.DownloadDordatixApp;
                packageName = "com.dordatix.dordatix";
                analyticsBtnDownloadString = R.string.analytics_Dordatix_DownloadDordatixApp;
                nextStringButton = R.string.GoToLogin;
                break;
            case SYLADEX:
                infoText = R.string.SyladexSetupInfo;
                downloadText = R.string.DownloadSyladexApp;
                packageName = "com.syladex.acr";
                analyticsBtnDownloadString = R.string.analytics_DownloadSyladexApp;
                break;
            case HUE_BULB:
                infoText = R.string.PhilipsHueSetupInfo;
                downloadText = R.string.DownloadPhilipsHueApp;
                packageName = "com.philips.lighting.hue2";
                analyticsBtnDownloadString = R.string.analytics_DownloadHueApp;
                break;
        }

        text1.setText(firstHeadline);
        text2.setText(infoText);


        nextButton.setText(nextStringButton);
        // Only the next button gets a click listener in this method; it hands control back to the
        // wizard through the listener.
        nextButton.setOnClickListener(v -> listener.nextButtonClicked());

        // The layout's cancel button is reused as the download button: it carries the download
        // label and, through cancelButtonClicked, opens the vendor app.
        cancelButton.setText(downloadText);
        cancelButton.setContentDescription(AppHolder.getString(analyticsBtnDownloadString));

    }

    @Override
    public void cancelButtonClicked() {
        // Uses the packageName chosen in populateViews for the current device type, with null as
        // the second argument.
        AndroidUtils.openExternalAppOrGooglePlayAppDetails(packageName, null);
    }
}
