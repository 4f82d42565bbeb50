/*
 * Shows factory-reset instructions for the device type being added in the add-device flow.
 * createRequiredView wraps a new instance in a BaseRequiredView. onCreateView runs the base setup
 * and then setupResetInstructions. That method picks, per device type, a title, up to six
 * instruction strings, which bulleted rows show and an animation, then writes them into the views
 * and starts the animation.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;

import app.home.icons.OnboardingAnimations;

public class AddNewDeviceResetView extends BaseAddDeviceView {
    public static BaseRequiredView createRequiredView(final Host host) {
        BaseRequiredView view = new BaseRequiredView(new AddNewDeviceResetView(host));
        return view;
    }

    /**
     * These public view fields are assigned by AddNewDeviceResetView_ViewBinding and set back to
     * null by its unbind.
     */
    public FrameLayout animationParent;

    public LottieAnimationView animatedIcon;
    public LottieAnimationView animatedLoopIcon;

    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView text4;
    public TextView text5;
    public TextView text6;
    public TextView text7;
    public TextView point4;
    public TextView point5;
    public TextView point6;

    public AppCompatButton nextButton;

    public AppCompatButton cancelButton;

    public AddNewDeviceResetView(Host host) {
        super(host);
    }

    @Override
    public int getAnalyticsNameId() {
        return R.string.analytics_HowToResetDevice;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.view_add_new_device_reset;
    }

    @Override
    public void onCreateView()
    {
        super.onCreateView();
        // Runs after the base setup and uses the view fields together with host.getDeviceType().
        setupResetInstructions();
    }

    public final void setupResetInstructions()
    {
        // A label of 0 means there is no string for that row.
        int label1, label2, label3, label4, label5, label6, label7;
        // visible4..visible6 control text5..text7 together with their bullet points
        boolean visible4 = true;
        boolean visible5 = true;
        boolean visible6 = false;

        OnboardingAnimations.AnimationAsset animation = null;

        // Switch and Qbee camera show text1 to text5 with one bullet, and the bulb shows text1 to
        // text4 only. Both button types show all seven rows and differ only in title, last
        // instruction and animation.
        switch (host.getDeviceType())
        {
            case SWITCH:
                label1 = R.string.HowWSWFactoryReset;
                label2 = R.string.ResetWSWInstruction1;
                label3 = R.string.ResetWSWInstruction2;
                label4 = R.string.ResetWSWInstruction3;
                label5 = R.string.ResetWSWInstruction4;
                label6 = 0;
                label7 = 0;
                visible5 = false;

                animation = OnboardingAnimations.AnimationAsset.mystrom_switch_reset;
                break;

            case QBEE_CAMERA:
                label1 = R.string.HowQbeeCameraFactoryReset;
                label2 = R.string.ResetQbeeCameraInstruction1;
                label3 = R.string.ResetQbeeCameraInstruction2;
                label4 = R.string.ResetQbeeCameraInstruction3;
                label5 = R.string.ResetQbeeCameraInstruction4;
                label6 = 0;
                label7 = 0;
                visible5 = false;

                animation = OnboardingAnimations.AnimationAsset.qbee_reset;
                break;

            case MYSTROM_BULB:
                label1 = R.string.HowWRBFactoryReset;
                label2 = R.string.ResetWRBInstruction1;
                label3 = R.string.ResetWRBInstruction2;
                label4 = R.string.ResetWRBInstruction3;
                label5 = 0;
                label6 = 0;
                label7 = 0;
                visible4 = false;
                visible5 = false;

                animation = OnboardingAnimations.AnimationAsset.bulb_reset;
                break;

            case BUTTON:
                label1 = R.string.HowWBSFactoryReset;
                label2 = R.string.ResetButtonInstruction1;
                label3 = R.string.ResetButtonInstruction2;
                label4 = R.string.ResetButtonInstruction3;
                label5 = R.string.ResetButtonInstruction4;
                label6 = R.string.ResetButtonInstruction5;
                label7 = R.string.ResetButtonInstruction6WBS;
                visible6 = true;
                animation = OnboardingAnimations.AnimationAsset.button_light_add;
                break;

            case BUTTON_PLUS:
                label1 = R.string.HowWBPFactoryReset;
                label2 = R.string.ResetButtonInstruction1;
                label3 = R.string.ResetButtonInstruction2;
                label4 = R.string.ResetButtonInstruction3;
                label5 = R.string.ResetButtonInstruction4;
                label6 = R.string.ResetButtonInstruction5;
                label7 = R.string.ResetButtonInstruction6WBP;
                visible6 = true;
                animation = OnboardingAnimations.AnimationAsset.button_plus_add;
                break;

            // Any other type clears text1 to text4 and leaves text5 to text7 with whatever text
            // they already hold. It keeps all three bulleted rows visible and passes a null
            // animation.
            default:
                label1 = 0;
                label2 = 0;
                label3 = 0;
                label4 = 0;
                label5 = 0;
                label6 = 0;
                label7 = 0;
                visible6 = true;
                animation = null;
                break;

        }

        // When their label is 0, text1 to text4 are set to null, so no text from an earlier call
        // remains.
        text1.setText(0 != label1 ? text1.getResources().getText(label1) : null);
        text2.setText(0 != label2 ? text2.getResources().getText(label2) : null);
        text3.setText(0 != label3 ? text3.getResources().getText(label3) : null);

        text4.setText(0 != label4 ? text4.getResources().getText(label4) : null);
        // When their label is 0, text5 to text7 are not cleared; the visibility flags below hide
        // them instead, except in the default case.
        if (0 != label5) {
            text5.setText(label5);
        }
        if (0 != label6) {
            text6.setText(label6);
        }
        if (0 != label7) {
            text7.setText(label7);
        }


        // For the bulb, visible4, visible5 and visible6 are all false, so text5 to text7 and
        // point4 to point6 all become GONE.
        text5.setVisibility(visible4 ? View.VISIBLE : View.GONE);
        point4.setVisibility(visible4 ? View.VISIBLE : View.GONE);
        text6.setVisibility(visible5 ? View.VISIBLE : View.GONE);
        point5.setVisibility(visible5 ? View.VISIBLE : View.GONE);
        text7.setVisibility(visible6 ? View.VISIBLE : View.GONE);
        point6.setVisibility(visible6 ? View.VISIBLE : View.GONE);

        // applyAnimationSize is given the container before playIntroThenLoop receives both Lottie
        // views and the chosen asset.
        applyAnimationSize(animationParent);
        OnboardingAnimations.playIntroThenLoop(animatedIcon, animatedLoopIcon, animation);

        // Button labels are set in code on every call, replacing any text from the layout.
        nextButton.setText(R.string.RestartAddingProcess);
        cancelButton.setText(R.string.Cancel);
    }
}
