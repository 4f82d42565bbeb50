/*
 * Shows the add-device wizard step that tells the user no device was found, and fills the layout
 * according to the device type the listener reports. onCreateView calls updateNotFoundState, which
 * takes one of two paths. Types in deviceTypesWithoutDiscovery get a short layout with one
 * explanation, a static image and a button that opens a vendor app or a help page. All other types
 * get a title, three type-specific reasons, a shared fourth reason and a looping error animation.
 * Both paths write to the bound view fields, so they rely on the bindings being in place when
 * onCreateView runs.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.view.extended.ExButton;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import app.home.icons.OnboardingAnimations;
import app.ui.NavigationUtils;

import java.util.Arrays;
import java.util.List;

public class AddNewDeviceNotFoundView extends BaseAddDeviceView {

   public FrameLayout animationParent;
   public LottieAnimationView animatedIcon;
   public LottieAnimationView animatedLoopIcon;
   public TextView text1;
   public TextView text2;
   public TextView text3;
   public TextView text4;
   public TextView text5;
   public TextView reasons;
   public ExButton nextButton;
   public ExButton cancelButton;
   /**
    * Views hidden in the short layout. The binding fills this list with the second to fifth text
    * lines, the four bullet points and the cancel button.
    */
   public List<View> viewsUnusedInSimpleView;

   /**
    * Wraps a new instance in a BaseRequiredView for the wizard to host. The listener is read later
    * for the device type and the device.
    */
   public static BaseRequiredView createRequiredView(Listener listener) {
      return new BaseRequiredView(new AddNewDeviceNotFoundView(listener));
   }

   public AddNewDeviceNotFoundView(Listener listener) {
      super(listener);
   }

   @Override public int getLayoutId() {
      return R.layout.view_add_new_device_not_found;
   }

   /**
    * Only IKEA_BULB gets its own analytics name. Every other listed case breaks out of the switch
    * and reaches the shared DeviceNotFound name below.
    */
   @Override public int getAnalyticsNameId() {
      switch (listener.getDeviceType()) {
         case IKEA_BULB:
            return R.string.analytics_BulbsNotFound;
         case SWITCH:
            break;
         case MOTION_SENSOR:
            break;
         case MYSTROM_BULB:
            break;
         case QBEE_CAMERA:
            break;
         case BUTTON:
            break;
         case BUTTON_PLUS:
            break;
         case HUE_BULB:
            break;
         case SYLADEX:
            break;
         case LOGITECH_CAMERA:
            break;
         case DORDATIX:
            break;
         case GIGASET:
            break;
         case VOICE_ASSISTANT:
            break;
      }
      return R.string.analytics_DeviceNotFound;
   }

   @Override public void onCreateView() {
      super.onCreateView();
      updateNotFoundState();
   }

   public final void updateNotFoundState() {
      DeviceType2 deviceType = listener.getDeviceType();

      // Types in this list take the short layout and return early at its end. All others continue
      // to the reasons layout further down.
      if (deviceTypesWithoutDiscovery.contains(deviceType)) {
         for (View viewToHide : viewsUnusedInSimpleView) {
            viewToHide.setVisibility(GONE);
         }

         Device device = listener.getDevice();
         boolean isDevicePresent = device != null;
         // A device counts as online only if it exists, is not a NewDevice and reports itself
         // online. For example, a known bridge that is offline gives present true and online
         // false.
         boolean isDeviceOnline = isDevicePresent && !(device instanceof NewDevice) && device.isOnline();

         int textContent = 0;
         int reasonContent = 0;
         int buttonText = 0;
         int animationIcon = 0;
         int analyticsText = 0;
         String packageName = null;
         String webPage = null;
         // This stays true for every type except the Hue and IKEA cases, which recompute it from
         // the device state.
         boolean showButton = true;
         switch (deviceType) {
            case HUE_BULB:
               // Three states pick the title: an online bridge gives NoBulbsFound, a present but
               // offline bridge gives BridgeNotAvailable, and no device gives BridgeNotFound. The
               // icon and the description follow the same split.
               textContent = isDeviceOnline ? R.string.NoBulbsFound : isDevicePresent ? R.string.BridgeNotAvailable : R.string.BridgeNotFound;
               animationIcon = isDeviceOnline ? R.drawable.philips_huebulb_single : R.drawable.hue_bridge;
               reasonContent = isDeviceOnline
                               ? R.string.PhilipsHueNotFoundDescription
                               : isDevicePresent
                                 ? R.string.BridgeNotAvailableDescription
                                 : R.string.BridgeNotFoundDescription;
               // With the bridge online the button opens the Hue app; otherwise it points to the
               // download. The analytics label follows the same choice.
               buttonText = isDeviceOnline ? R.string.ButtonOpenPhilipsHueApp : R.string.DownloadPhilipsHueApp;
               analyticsText = isDeviceOnline ? R.string.analytics_OpenPhilipsHueApp : R.string.analytics_DownloadHueApp;
               packageName = "com.philips.lighting.hue2";
               // the button is hidden while a known bridge is offline
               showButton = isDeviceOnline || !isDevicePresent;
               break;
            case IKEA_BULB:
               // Mirrors the Hue case, using gateway strings and IKEA app texts instead.
               textContent = isDeviceOnline ? R.string.NoBulbsFound : isDevicePresent ? R.string.GatewayNotAvailable : R.string.GatewayNotFound;
               animationIcon = isDeviceOnline ? R.drawable.ikea_tradfri_bulb_single : R.drawable.ikea_add_bridge_error;
               reasonContent =
                     isDeviceOnline
                     ? R.string.NoNewIkeaBulbs
                     : isDevicePresent
                       ? R.string.MakeSureThatIkeaGatewayIsConnected
                       : R.string.UseIkeaAppToAddBulbs;
               buttonText = isDeviceOnline ? R.string.OpenIkeaTradfriApp : R.string.DownloadIkeaTradfriApp;
               analyticsText = isDeviceOnline ? R.string.analytics_OpenTradfriApp : R.string.analytics_DownloadTradfriApp;
               packageName = "com.ikea.tradfri.lighting";
               // As with Hue, the button shows when the gateway is online or absent, and hides
               // when it is present but offline.
               showButton = isDeviceOnline || !isDevicePresent;
               break;
            // From here on, each type has one fixed set of texts, so the device state plays no
            // part and analyticsText stays 0.
            case SYLADEX:
               textContent = R.string.NoSyladexFound;
               animationIcon = R.drawable.syladex_black;
               reasonContent = R.string.SyladexNotFoundDescription;
               buttonText = R.string.ButtonOpenSyladexApp;
               packageName = "com.syladex.acr";
               break;
            case LOGITECH_CAMERA:
               textContent = R.string.CircleNotFoundTitle;
               animationIcon = R.drawable.circle_2;
               reasonContent = R.string.CircleNotFoundDescription;
               buttonText = R.string.ButtonOpenLogiCircleApp;
               packageName = "com.logitech.circle";
               break;
            case DORDATIX:
               textContent = R.string.NoDordatixFound;
               animationIcon = R.drawable.dordatix_weatherstation;
               reasonContent = R.string.NoNewDordatixDevicesWereFound;
               buttonText = R.string.OpenDordatixApp;
               packageName = "com.dordatix.dordatix";
               break;
            case GIGASET:
               textContent = R.string.NoGigasetFound;
               animationIcon = R.drawable.gigaset_alarmsystem;
               reasonContent = R.string.NoNewGigasetElementsWereFound;
               buttonText = R.string.OpenGigasetApp;
               packageName = "com.gigaset.elements";
               break;
            case VOICE_ASSISTANT:
               textContent = R.string.NoVoiceAssistantFound;
               animationIcon = R.drawable.voice_assistant;
               reasonContent = R.string.NoVoiceAssistantFoundDescription;
               buttonText = R.string.VoiceAssistantHelpButton;
               // This is the only case with a web page instead of a package name, so the click
               // handler falls through to opening the URL.
               webPage = AppHolder.getString(R.string.VoiceAssistantHelpUrl);
               break;
         }
         // The values are copied into locals that are never reassigned, because the click lambda
         // can only capture effectively final variables.
         String finalPackageName = packageName;
         String finalWebPage = webPage;
         int finalAnalyticsText = analyticsText;
         text1.setText(textContent);
         reasons.setText(reasonContent);
         nextButton.setText(buttonText);
         // A package name takes priority over a web page. With neither set, the click does
         // nothing.
         nextButton.setOnClickListener(v -> {
            if (finalPackageName != null) {
               AndroidUtils.openExternalAppOrGooglePlayAppDetails(finalPackageName, null);
            } else if (finalWebPage != null) {
               NavigationUtils.openUrl(finalWebPage);
            }
         });
         nextButton.setVisibility(showButton ? VISIBLE : GONE);
         // Only the Hue and IKEA cases set an analytics label, so for other types the button's
         // content description is left untouched.
         if (finalAnalyticsText != 0) {
            nextButton.setContentDescription(AppHolder.getString(finalAnalyticsText));
         }

         applyAnimationSize(animationParent);

         // The short layout shows a static drawable in the Lottie view instead of playing an
         // animation.
         animatedIcon.setImageResource(animationIcon);
         animatedIcon.setVisibility(VISIBLE);
         // Returning here keeps the reasons layout and the looping animation below from
         // overwriting the short layout.
         return;
      }

      int textContent = 0;
      int reason1 = 0;
      int reason2 = 0;
      int reason3 = 0;
      int buttonText = 0;
      // Each type sets a title, three reasons and a button label. BUTTON and BUTTON_PLUS share the
      // same three reasons and differ only in title and button text.
      switch (deviceType) {
         case SWITCH:
            // WSW
            textContent = R.string.NoWSWFound;
            reason1 = R.string.WSWNotFoundReason1;
            reason2 = R.string.WSWNotFoundReason2;
            reason3 = R.string.WSWNotFoundReason3;
            buttonText = R.string.HowWSWReset;
            break;
         case MOTION_SENSOR:
            // Motion Sensor
            textContent = R.string.NoMotionSensorFound;
            reason1 = R.string.NoMotionSensorFoundReason1;
            reason2 = R.string.NoMotionSensorFoundReason2;
            reason3 = R.string.NoMotionSensorFoundReason3;
            buttonText = R.string.ButtonSolveProblem;
            break;
         case MYSTROM_BULB:
            // WRB
            textContent = R.string.NoWRBFound;
            reason1 = R.string.WRBNotFoundReason1;
            reason2 = R.string.WRBNotFoundReason2;
            reason3 = R.string.WRBNotFoundReason3;
            buttonText = R.string.HowWRBReset;
            break;
         case QBEE_CAMERA:
            // Qbee
            textContent = R.string.NoQbeeCameraFound;
            reason1 = R.string.CameraNotFoundReason1;
            reason2 = R.string.CameraNotFoundReason2;
            reason3 = R.string.CameraNotFoundReason3;
            buttonText = R.string.HowQbeeCameraReset;
            break;
         case BUTTON:
            // WBS
            textContent = R.string.NoWBSFound;
            reason1 = R.string.WBNotFoundReason1;
            reason2 = R.string.WBNotFoundReason2;
            reason3 = R.string.WBNotFoundReason3;
            buttonText = R.string.HowWBSReset;
            break;
         case BUTTON_PLUS:
            // WBP
            textContent = R.string.NoWBPFound;
            reason1 = R.string.WBNotFoundReason1;
            reason2 = R.string.WBNotFoundReason2;
            reason3 = R.string.WBNotFoundReason3;
            buttonText = R.string.HowWBPReset;
            break;
      }

      text1.setText(textContent);
      text2.setText(reason1);
      text3.setText(reason2);
      text4.setText(reason3);
      // The fourth reason is the same for every type.
      text5.setText(R.string.NotFoundReason4);
      nextButton.setText(buttonText);
      cancelButton.setText(R.string.Cancel);

      applyAnimationSize(animationParent);

      // The error animation plays its intro in the first view and then loops in the second, which
      // is why this layout binds two Lottie views.
      OnboardingAnimations.playIntroThenLoop(animatedIcon, animatedLoopIcon, OnboardingAnimations.AnimationAsset.add_device_error);
   }

   /**
    * Types shown with the short layout. Arrays.asList gives a fixed-size list, so adding a type
    * means editing this literal. A new type also needs a case in the first switch of
    * updateNotFoundState, or its resource ids stay 0.
    */
   public static final List<DeviceType2> deviceTypesWithoutDiscovery = Arrays.asList(
         DeviceType2.HUE_BULB,
         DeviceType2.SYLADEX,
         DeviceType2.LOGITECH_CAMERA,
         DeviceType2.IKEA_BULB,
         DeviceType2.DORDATIX,
         DeviceType2.GIGASET,
         DeviceType2.VOICE_ASSISTANT);
}
