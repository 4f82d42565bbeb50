/*
 * Shows the searching step of the add-device wizard: an animation plus a line naming the kind of
 * device the network is being scanned for. onCreateView calls updateSearchState, which picks the
 * message from the listener's device type, sizes the animation container and starts the animation.
 * The animation is the same for every type; only the text differs.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;

import app.home.icons.OnboardingAnimations;

public class AddNewDeviceSearchView extends BaseAddDeviceView {

   public FrameLayout animationParent;
   public LottieAnimationView animatedIconView;
   public TextView text1;
   public TextView text2;

   public static BaseRequiredView createRequiredView(Listener listener) {
      return new BaseRequiredView(new AddNewDeviceSearchView(listener));
   }

   public AddNewDeviceSearchView(Listener listener) {
      super(listener);
   }

   @Override public int getLayoutId() {
      return R.layout.view_add_new_device_search;
   }

   @Override public int getAnalyticsNameId() {
      return R.string.analytics_SearchingDevice;
   }

   @Override public void onCreateView() {
      super.onCreateView();
      updateSearchState();
   }

   public final void updateSearchState() {
      int text = 0;
      OnboardingAnimations.AnimationAsset animationAsset = OnboardingAnimations.AnimationAsset.search_device;

      // Each listed type maps to its own scanning message. A type not listed here leaves text at
      // 0.
      switch (listener.getDeviceType()) {
         case SWITCH:
            text = R.string.ScanningNetworkForWSW;
            break;
         case MOTION_SENSOR:
            text = R.string.ScanningNetworkForMotionSensor;
            break;
         case MYSTROM_BULB:
            text = R.string.ScanningNetworkForWRB;
            break;
         case QBEE_CAMERA:
            text = R.string.ScanningNetworkForCameras;
            break;
         case BUTTON:
            text = R.string.ScanningNetworkForWBS;
            break;
         case BUTTON_PLUS:
            text = R.string.ScanningNetworkForWBP;
            break;
         case HUE_BULB:
            text = R.string.ScanningNetworkForPhilipsHue;
            break;
         case IKEA_BULB:
            text = R.string.ScanningNetworkForIkeaTradfri;
            break;
         case SYLADEX:
            text = R.string.ScanningNetworkForSyladex;
            break;
         case LOGITECH_CAMERA:
            text = R.string.ScanningNetworkForCircle2Cameras;
            break;
         case DORDATIX:
            text = R.string.ScanningNetworkForDordatix;
            break;
         case GIGASET:
            text = R.string.ScanningNetworkForGigaset;
            break;
         case VOICE_ASSISTANT:
            text = R.string.ScanningNetworkForVoiceAssistant;
            break;
      }

      // The container's height ratio is applied before playback starts, the same order the
      // not-found view uses.
      OnboardingAnimations.applyHeightRatio(animationParent);

      OnboardingAnimations.playWizardAnimation(animatedIconView, animationAsset);

      // Only the first text line is set here; text2 is bound but keeps whatever the layout gives
      // it.
      text1.setText(text);
   }
}
