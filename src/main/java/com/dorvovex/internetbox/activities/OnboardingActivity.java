/*
 * Runs a swipe-driven onboarding walkthrough built from two Lottie animation chains moved
 * together. The background chain's idle states carry the title and description text, and the
 * navigation chain moves alongside it. onCreate sizes the layout to the animation's aspect ratio,
 * hooks up swipes and transition callbacks, and on a fresh start advances both chains once.
 * Swiping left or tapping next advances both chains and swiping right rewinds them; each move is
 * refused while the background is transitioning or already at that end. Text fades out when a
 * background transition starts, then fades back in with the new state's strings and next-button
 * label when an idle state begins.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.animations.LottieChain.LottieAnimationState;
import com.dorvovex.internetbox.animations.LottieChain.LottieChainAnimationView;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.listeners.OnSwipeTouchListener;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import app.animation.lottie.ActionCallback;
import app.animation.lottie.AnimationType;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.Arrays;

public class OnboardingActivity extends BaseActivity {
    @BindView(R.id.onboarding_animation_background)
    protected LottieChainAnimationView<BackgroundState> backgroundAnimation;
    @BindView(R.id.onboarding_description)
    protected TextView description;
    @BindView(R.id.onboarding_scrollview)
    protected ScrollView descriptionScrollview;
    @BindView(R.id.onboarding_animation_navigation)
    protected LottieChainAnimationView<NavigationState> navAnimation;
    @BindView(R.id.onboarding_title)
    protected TextView title;
    @BindView(R.id.onboarding_touch_receiver)
    protected View touchReceiverView;
    @BindView(R.id.onboarding_next)
    protected TextView tvNext;
    /**
     * The fade-in and fade-out instances are loaded once in onCreate and reused for the title; the
     * description loads its own instance each time.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onCreate(Bundle savedInstanceState) {
        // Runs first because everything below uses the bound view fields; this onCreate does not
        // call super itself.
        initActivity(savedInstanceState, R.layout.activity_onboarding);
        // Passing true on recreation pairs with skipping playEntryAnimation below, so a restored
        // activity does not advance the chains another step.
        applyAnimationState(savedInstanceState != null);
        this.fadeInAnimation = AnimationUtils.loadAnimation(this, 2130771990);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(this, 2130771991);
        adjustLayoutMargins();
        bindTouchAndTransitions();
        if (savedInstanceState == null) {
            playEntryAnimation();
        }
    }

    private void applyAnimationState(boolean isRestored) {
        // Enum values are passed in declaration order, so reordering constants reorders the
        // walkthrough; the background chain has six states and the navigation chain five.
        this.backgroundAnimation.populate(Arrays.asList(BackgroundState.values()), ExtendedLottieAnimationView.class, isRestored);
        this.navAnimation.populate(Arrays.asList(NavigationState.values()), ExtendedLottieAnimationView.class, isRestored);
    }

    /**
     * Example with a 1080x1800 visible frame: appearingHeight = min(1920, 1800) = 1800 and
     * appearingWidth = min(1011, 1080) = 1011. That makes verticalOffset 0 and horizontalOffset 69
     * / 2 = 34, so the next label's right margin is 34 px plus 20 dp, the navigation bottom margin
     * is just 20 dp, and the text width is 1011 px minus 90 dp.
     */
    private void adjustLayoutMargins() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Rect visibleRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        int visibleHeight = visibleRect.bottom - visibleRect.top;
        int visibleWidth = visibleRect.right - visibleRect.left;
        // Fit the animation's height-to-width ratio into the visible frame
        int appearingHeight = Math.min((int) (visibleWidth * 1.7786666666666666d), visibleHeight);
        int appearingWidth = Math.min((int) (visibleHeight / 1.7786666666666666d), visibleWidth);
        // The limiting dimension fills the frame, so one of the two offsets comes out zero or
        // close to it, and the other is half the leftover space.
        int verticalOffset = Math.abs((visibleHeight - appearingHeight) / 2);
        int horizontalOffset = Math.abs((visibleWidth - appearingWidth) / 2);
        int baseMargin = (int) MobileUtils.dpToPx(20.0f, this);
        setNavBottomMargin(verticalOffset, baseMargin);
        setNextRightMargin(horizontalOffset, baseMargin);
        setTextWidth(appearingWidth);
    }

    private void setNavBottomMargin(int verticalOffset, int baseMargin) {
        ((ViewGroup.MarginLayoutParams) this.navAnimation.getLayoutParams()).bottomMargin = verticalOffset + baseMargin;
    }

    /**
     * Title and the description's scroll view get the same width, the animation width less 90 dp.
     */
    private void setTextWidth(float width) {
        int maxWidth = (int) (width - MobileUtils.dpToPx(90.0f, this));
        this.title.getLayoutParams().width = maxWidth;
        this.descriptionScrollview.getLayoutParams().width = maxWidth;
    }

    private void setNextRightMargin(int horizontalOffset, int baseMargin) {
        ((ViewGroup.MarginLayoutParams) this.tvNext.getLayoutParams()).rightMargin = horizontalOffset + baseMargin;
    }

    private void bindTouchAndTransitions() {
        // All touches go to touchReceiverView. Each event is also forwarded to the description's
        // ScrollView so that it still scrolls while swipes are detected here.
        this.touchReceiverView.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                // A right swipe steps back and a left swipe steps forward; the guards in the play
                // methods ignore swipes during a transition or at either end.
                OnboardingActivity.this.playReverseAnimation();
                super.onSwipeRight();
            }

            @Override
            public void onSwipeLeft() {
                OnboardingActivity.this.playEntryAnimation();
                super.onSwipeLeft();
            }

            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent event) {
                OnboardingActivity.this.descriptionScrollview.onTouchEvent(event);
                return super.onTouch(view, event);
            }
        });
        // Text changes follow the background chain only; no callbacks are set on the navigation
        // chain.
        this.backgroundAnimation.setOnTransitionStart(() -> showTransitionText());
        this.backgroundAnimation.setOnIdleStart(() -> onIdleStart());
    }

    private void showTransitionText() {
        this.title.startAnimation(this.fadeOutAnimation);
        this.description.startAnimation(AnimationUtils.loadAnimation(this, 2130771991));
    }


    private void onIdleStart() {
        updateNextButton();
        updateTexts();
    }


    private void updateTexts() {
        // Transition states carry empty strings, so the text shown depends on this running once an
        // idle state is current.
        this.title.setText(this.backgroundAnimation.getCurrentState().titleText);
        this.description.setText(this.backgroundAnimation.getCurrentState().descriptionText);
        this.title.startAnimation(this.fadeInAnimation);
        // A separate fade-in instance, so the description does not share the Animation object
        // started on the title.
        this.description.startAnimation(AnimationUtils.loadAnimation(this, 2130771990));
    }

    private void playEntryAnimation() {
        // Only the background's position and transition flag are checked, and both chains then
        // move together, which keeps them in step.
        if (this.backgroundAnimation.isAtEnd() || this.backgroundAnimation.isTransitioning()) {
            return;
        }
        this.navAnimation.next();
        this.backgroundAnimation.next();
    }

    private void playReverseAnimation() {
        if (this.backgroundAnimation.isAtStart() || this.backgroundAnimation.isTransitioning()) {
            return;
        }
        this.navAnimation.previous();
        this.backgroundAnimation.previous();
    }

    private void updateNextButton() {
        String nextText;
        String nextString = getString(R.string.next_button_next);
        // Every state except Smarten shows the plain next label; at Smarten the label depends on
        // whether onboarding was already seen.
        if (this.backgroundAnimation.getCurrentState() != BackgroundState.Smarten) {
            nextText = nextString;
        } else if (AppDataManager.getAppDataManager().isOnboardingSeen()) {
            nextText = getString(R.string.next_button_next_text_onboarding_seen);
        } else {
            nextText = getString(R.string.next_button_next_text_other);
        }
        this.tvNext.setText(nextText);
    }

    @OnClick
    public void onNextClicked() {
        // At the end of the chain the button completes onboarding instead of advancing.
        if (this.backgroundAnimation.isAtEnd()) {
            completeOnboarding();
        } else {
            playEntryAnimation();
        }
    }


    private void completeOnboarding() {
        // Only the first completion records the flag and opens the default screen; on later
        // viewings this activity is simply finished.
        if (!AppDataManager.getAppDataManager().isOnboardingSeen()) {
            AppDataManager.getAppDataManager().setOnboardingSeen(true);
            NavigationUtils.openDefault();
        }
        finish();
    }

    /**
     * Each constant names a Lottie file. Transitions report keep-alive, and idle states are held
     * still with speed 0; Welcome and WelcomeToConnect share one file.
     */
    private enum NavigationState implements LottieAnimationState {
        Welcome("onboarding/onboarding_nav_welcome_connect.json"),
        WelcomeToConnect("onboarding/onboarding_nav_welcome_connect.json"),
        Connect("onboarding/onboarding_nav_connect_smarten.json"),
        ConnectToSmarten("onboarding/onboarding_nav_connect_smarten.json"),
        Smarten("onboarding/onboarding_nav_welcome_connect.json");
        
        final String animationFile;

        NavigationState(String animationFile) {
            this.animationFile = animationFile;
        }

        @Override
        public String getName() {
            return this.animationFile;
        }

        @Override
        public AnimationType getType() {
            // Only the two constants ending in a target state are transitions; the other three
            // count as idle.
            return (this == WelcomeToConnect || this == ConnectToSmarten) ? AnimationType.TRANSITION : AnimationType.IDLE;
        }

        @Override
        public boolean isKeepAlive() {
            return getType() == AnimationType.TRANSITION;
        }

        @Override
        public ActionCallback<LottieAnimationView> getViewConfigurator() {
            return this::configureView;
        }

        private void configureView(LottieAnimationView view) {
            switch (this) {
                case Welcome:
                case Connect:
                    // Speed 0 keeps idle navigation states from playing.
                    view.setSpeed(0.0f);
                    return;
                case Smarten:
                    // Smarten reuses the welcome/connect file mirrored horizontally.
                    view.setScaleX(-1.0f);
                    view.setSpeed(0.0f);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Constructor arguments run title, description, file, type. Idle states take their strings
     * from resources through AppHolder when the enum class is initialised, and transitions use
     * empty strings.
     */
    private enum BackgroundState implements LottieAnimationState {
        /**
         * The only state that overrides isSkippable to true, and the first in the chain.
         */
        ZeroToWelcome("", "", "onboarding/onboarding_trans_zero_welcome.json", AnimationType.TRANSITION) {
            @Override
            public boolean isSkippable() {
                return true;
            }
        },
        Welcome(AppHolder.getString(R.string.onboarding_welcome_description), AppHolder.getString(R.string.skippable_welcome), "onboarding/onboarding_idle_welcome.json", AnimationType.IDLE),
        WelcomeToConnect("", "", "onboarding/onboarding_trans_welcome_connect.json", AnimationType.TRANSITION),
        Connect(AppHolder.getString(R.string.onboarding_connect_description), AppHolder.getString(R.string.skippable_connect), "onboarding/onboarding_idle_connect.json", AnimationType.IDLE),
        ConnectToSmarten("", "", "onboarding/onboarding_trans_connect_smarten.json", AnimationType.TRANSITION),
        Smarten(AppHolder.getString(R.string.onboarding_smarten_description), AppHolder.getString(R.string.skippable_smarten), "onboarding/onboarding_idle_smarten.json", AnimationType.IDLE);
        
        final String animationFile;
        final AnimationType animationType;
        final String descriptionText;
        final String titleText;

        BackgroundState(String titleText, String descriptionText, String animationFile, AnimationType animationType) {
            this.titleText = titleText;
            this.descriptionText = descriptionText;
            this.animationFile = animationFile;
            this.animationType = animationType;
        }

        @Override
        public String getName() {
            return this.animationFile;
        }

        @Override
        public AnimationType getType() {
            return this.animationType;
        }

        @Override
        public ActionCallback<LottieAnimationView> getViewConfigurator() {
            return this::configureView;
        }

        private void configureView(LottieAnimationView view) {
            if (this.animationType == AnimationType.IDLE) {
                // Idle backgrounds loop until the next transition; transitions keep the view's own
                // repeat setting.
                view.setRepeatCount(LottieDrawable.INFINITE);
            }
        }

        @Override
        public boolean isKeepAlive() {
            return this.animationType == AnimationType.TRANSITION;
        }
    }
}
