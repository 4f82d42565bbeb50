package app.home.device.callbacks;

import android.animation.Animator;

import com.weldenor.commonutilityandroid.log.Log;

import app.home.icons.OnboardingAnimations;
/**
 * Bridges Animator start and end events to an AnimationCallback, tagging each event with the icon
 * state this listener was built for.
 */
public class DeviceAnimationListener implements Animator.AnimatorListener {

    public OnboardingAnimations.IconState state;
    public AnimationCallback callback;
    public boolean loggingEnabled;

    /**
     * Listener for the lottie device animations.
     * Monitor the start and end callbacks and notifies the provided animation callback.
     * @param state the state of the animation linked to the listener
     * @param callback the observer of the animation
     * @param debug if true enable the log
     */
    public DeviceAnimationListener(OnboardingAnimations.IconState state, AnimationCallback callback, boolean debug){
        this.state = state;
        this.callback = callback;
        this.loggingEnabled = debug;
        if(loggingEnabled) {
            Log.d(this, "<ENCODED>WaCqFgeNjXnNI3GAhcOHpumSxbs3uM1vxc3EmtkOCCsDuLnCAjxz049fL2zDwLWI</ENCODED>", "<ENCODED>GmdGuzfepiD5ezkDFIHpTfet8V4GSdw1Bdmnn2Mt3j5H8nCClse9vGQWyGb5xjfjNmuyLiRzrozZgRrQlfRtBQ==</ENCODED>", state, hashCode());
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // With a null callback, start and end are both silent and nothing is logged.
        if(callback != null){
            callback.onStart(state);
            if(loggingEnabled) {
                Log.d(this, "<ENCODED>ZZPpdQxMycJ8r95yLpJ77PfjuIhNo4Lr+S0JVhEJYTUf9RxulxvJwjyxPmx4XL+t</ENCODED>", "<ENCODED>TEHBEiFaw6yLjz6jPiTpoS+58PkUzenn1K0y99YPNEwGqUR6eomY3zceVKXyhA7v</ENCODED>", state, hashCode());
            }
        }
    }

    /**
     * Repeats are not reported to the callback.
     */
    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(callback != null){
            callback.onEnd(state);
            if(loggingEnabled) {
                Log.d(this, "<ENCODED>hnu0WXYqUxBltmI6JkQWgkVlzVrOgHGHIw8AauZ/Th7B9RN9y1LhlieEtvZfaxmf</ENCODED>", "<ENCODED>lSD/mxOEEB/aExKaFu3x/XHGPG0/hSf7yWC7fuyehd9iMJx5A0krHVrE2eqNk5e2</ENCODED>", state, hashCode());
            }
        }
    }

    /**
     * Cancel is not reported to the callback from here.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    /**
     * Observer of the start and end of one icon state's animation.
     */
    public interface AnimationCallback {

        void onStart(OnboardingAnimations.IconState state);
        void onEnd(OnboardingAnimations.IconState state);

    }

}
