/*
 * Turns a child view into a horizontal swipe target. Touches on the bound `layout` view drag a
 * second bound view, `layoutToSwipe`, in from the left or right edge. On release it snaps into
 * place, goes back out, or is flung off the far side. When it snaps into place the listener hears
 * onSwipeDone, and unless auto swipe-out is off the overlay leaves again after ANIMATION_DURATION
 * and flips the on/off state, which sets its text and colour. Touch state lives in fields set on
 * ACTION_DOWN and read on later events, and both views must be bound in onFinishInflate before any
 * touch or long-click registration.
 */
package com.weldenor.commonutilityandroid.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public class SwipeableFrameLayout extends FrameLayout implements View.OnTouchListener {


	public static final int ANIMATION_DURATION = 1000;
	/**
	 * Pixels of horizontal travel before a move counts as a swipe; shorter moves leave the overlay
	 * still and can still end as a click.
	 */
	public static final int SWIPE_MIN_DISTANCE = 60;
	
	public interface SwipeableView {
		SwipeableFrameLayout getSwipeLayout();
	}
	
	public interface SwipeListener {
		void onSwipeStart();
		void onSwipeDone();
		void onClick();
		void onScrollStart();
		void onScrollStop();
		boolean onTouch(View view, MotionEvent event);
	}
	
	public View layout;
	public View layoutToSwipe;
	public TextView stateToSwipe;

	public boolean autoSwipeOutDisabled;
	public int containerCenterX;
	/**
	 * -1 means not yet measured; onTouch fills it and containerCenterX from the touched view's
	 * width on the next touch.
	 */
	public int containerWidth = -1;
	public String onStateText;
	public String offStateText;
	public int onStateColorId;
	public int offStateColorId;
	/**
	 * Offset from the finger's raw x to the overlay's x, so the overlay follows the finger by the
	 * distance dragged rather than jumping to it.
	 */
	public float dX;
	public float rawX1;
	public float rawX2;
	/**
	 * True when the last move went right, so the overlay entered from the left edge.
	 */
	public boolean right;
	public boolean isLongClick;
	public boolean swipeEnabled = true;
	public boolean isAnimating;
	public boolean isSwipping;
	public boolean isActionUp;
	public SwipeListener swipeListener;
	/**
	 * Runs the user's long-click listener only while the finger is down and the overlay is hidden
	 * or nearly off screen; with width 400 (centre 200) after a right swipe it must sit left of x
	 * -380. Setting isLongClick stops the following ACTION_UP from also reporting onClick.
	 */
	public final OnLongClickListener onLongClickListenerWrapper = new OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			if ((!isLayoutToSwipeVisible() || 
				(right && layoutToSwipe.getX() + containerWidth  < containerCenterX * .1f) || 
				(!right && layoutToSwipe.getX() > containerCenterX * 1.9f))
				&& !isActionUp) {
					isLongClick = true;
					onLongClickListener.onLongClick(SwipeableFrameLayout.this);
			}
			return true;
		}
	};
	public OnLongClickListener onLongClickListener;
	public boolean on;
	public boolean drawCorner;
	public boolean oneStateOnly;
	
	public SwipeableFrameLayout(Context context) {
		super(context);
		init(context, null);
	}
	
	public SwipeableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public SwipeableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		
		// Declined touches go straight to the listener, including while the overlay rests at x 0
		// waiting for its automatic swipe-out.
		if (!canHandleTouch()) {
			if (swipeListener != null) return swipeListener.onTouch(v, event);
			return false;
		}
		if (containerWidth < 0) {
			containerWidth = v.getWidth();
			containerCenterX = containerWidth / 2;
		}
		switch (event.getActionMasked()) {
		case  MotionEvent.ACTION_DOWN :
			isSwipping = false;
			isActionUp = false;
			isLongClick = false;
			rawX1 = event.getRawX();
			rawX2 = rawX1;
			// The overlay may still be partly shown from an earlier swipe; the offset keeps it
			// moving from where it is.
			dX = layoutToSwipe.getX() - rawX1;
			if (swipeListener != null) {
				swipeListener.onSwipeStart();
			}
			break;
		case MotionEvent.ACTION_UP :
			isActionUp = true;
			if (swipeListener != null) {
				swipeListener.onScrollStart();
			}
			// Past the far side of centre the overlay leaves in the swipe direction; past the near
			// threshold it snaps to 0 and reports onSwipeDone; otherwise the else branch runs.
			if (isSwipeDone()) {
                if (isSwipeOutDone()) {
                    swipeOutHorizontally(right, false);
                } else {
                    swipeHorizontally(0);
                    if (swipeListener != null) {
                        swipeListener.onSwipeDone();
                    }
                    if (!autoSwipeOutDisabled) {
                        // This delayed swipe-out toggles the on/off state when it finishes.
                        layoutToSwipe.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeOutHorizontally(right, true);
                            }
                        }, ANIMATION_DURATION);
                    }
                }
                return true;

            } else { 
				// Release without a completed swipe: a touch that never moved 60 px and was not a
				// long click reports onClick, and a partly shown overlay is sent back out.
				if (!isSwipeVisible()) {
					if (swipeListener != null & !isSwipping) {
						if (!isLongClick) swipeListener.onClick();
					}
					if (isLayoutToSwipeVisible()) clearSwipe();
				}
				isLongClick = false;
			}
			break;
		case  MotionEvent.ACTION_CANCEL:
			isActionUp = true;
			clearSwipe();
			break;
		case MotionEvent.ACTION_MOVE :
			rawX2 = event.getRawX();
			if (Math.abs(rawX2 - rawX1) < SWIPE_MIN_DISTANCE) break;
			isSwipping = true;
			if (swipeListener != null) {
				swipeListener.onScrollStop();
			}
			if (rawX2 - rawX1 > 0) {
				right = true;
			} else {
				right = false;
			}
			// First move past the threshold places the overlay one container width off the side
			// the finger came from and rebases dX; with width 400 and rawX1 100, a move to 250
			// puts it at 250 + (-400 - 100) = -250.
			if (!isLayoutToSwipeVisible()) {
				if (right) {
					layoutToSwipe.setX(-containerWidth);
				} else {
					layoutToSwipe.setX(containerWidth);
				}
				layoutToSwipe.setVisibility(VISIBLE);
				dX = layoutToSwipe.getX() - rawX1;
			}
			
			swipeHorizontally(rawX2 + dX);
			return true;
		default:
			isActionUp =  true;
			break;
		}
		return false;
	}

    /**
     * Touches are refused while disabled or animating, and while the overlay sits at exactly x 0
     * unless auto swipe-out is disabled, so a snapped overlay can't be dragged before it leaves.
     */
    private boolean canHandleTouch(){
        return swipeEnabled && !isAnimating && (autoSwipeOutDisabled || !isLayoutToSwipeVisible() || layoutToSwipe.getX() != 0);
    }
	public boolean isSwipeVisible() {
		return isLayoutToSwipeVisible() && layoutToSwipe.getX() == 0;
	}
	
	/**
	 * Call after the view's width changes, or swipe thresholds keep using the old width.
	 */
	public void resetContainerWidth() {
		containerWidth = -1;
	}
	
	public boolean isSwipeEnabled() {
		return swipeEnabled;
	}

	public void setSwipeEnabled(boolean aSwipeEnabled) {
		swipeEnabled = aSwipeEnabled;
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		prepare();
	}
	
	public void setAutoSwipeOutDisabled(boolean disabled){
		autoSwipeOutDisabled = disabled;
	}
	/**
	 * ButterKnife fills layout, layoutToSwipe and stateToSwipe through the binding class; only
	 * then can the touch listener go on layout.
	 */
	private void prepare(){
		ButterKnife.bind(this);
		layout.setOnTouchListener(this);
	}

	@Override
	public void setOnLongClickListener(OnLongClickListener l) {
		this.onLongClickListener = l;
		layout.setOnLongClickListener(onLongClickListener == null ? null : onLongClickListenerWrapper);
	}
	
	private void swipeHorizontally(float coordinate){
		// Zero duration moves the overlay at once, using the same animator whose listener
		// swipeOutHorizontally clears afterwards.
		layoutToSwipe.animate().x(coordinate).y(layoutToSwipe.getY()).setDuration(0).start();
	}
	
	private void swipeOutHorizontally(boolean right, final boolean shouldToggle) {
		// isAnimating blocks touches through canHandleTouch until the end or cancel callback
		// resets the overlay.
		isAnimating = true;
		layoutToSwipe.animate().x(right ? containerWidth : -containerWidth).y(layoutToSwipe.getY()).alpha(0).setDuration(ANIMATION_DURATION).setListener(new Animator.AnimatorListener() {
			
			private void resetLayout() {
				layoutToSwipe.setVisibility(GONE);
				layoutToSwipe.setAlpha(1);
				// Dropping the listener keeps later zero-duration moves on the same animator from
				// rerunning this reset.
				layoutToSwipe.animate().setListener(null);
				if (shouldToggle) setOn(!on);
				isAnimating = false;
			}
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				resetLayout();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				resetLayout();
			}
		}).start();
	}
	
	public void clearSwipe() {
		if (containerWidth > 0) {
			// The overlay entered from the side opposite the swipe, so it leaves that way; before
			// the first touch the width is unknown and nothing happens.
			swipeOutHorizontally(!right, false);
		}
	}
	
	private boolean isLayoutToSwipeVisible() {
		return layoutToSwipe.getVisibility() == VISIBLE;
	}
	
	/**
	 * With width 400 and a right swipe the overlay starts at -400, so a 250 px drag puts it at
	 * -150, and -150 + 400 > 200 completes the swipe; any drag over 200 px also completes it.
	 */
	private boolean isSwipeDone() {
		float swipeLeng = Math.abs(rawX2 - rawX1);
		boolean rightEege = right && layoutToSwipe.getX() + containerWidth > containerCenterX;
		boolean leftEdge = !right && layoutToSwipe.getX() < containerCenterX;
		boolean rightMax = swipeLeng > containerCenterX;
		if (swipeLeng < SWIPE_MIN_DISTANCE) return false;
		if (rightEege || leftEdge || rightMax) return true;
		return false;
	}
	
	/**
	 * Flung out means dragged past centre on the far side: for a right swipe with width 400, x
	 * above 200, about 600 px of drag from the edge.
	 */
	private boolean isSwipeOutDone() {
		boolean rightOutEege = right && layoutToSwipe.getX() > containerCenterX;
		boolean leftOutEdge = !right && layoutToSwipe.getX() + containerWidth < containerCenterX;
		if (rightOutEege || leftOutEdge) return true;
		return false;
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = null;
			try {
				a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeableFrameLayout, 0, 0);
				onStateText = a.getString(R.styleable.SwipeableFrameLayout_onStateText);
				offStateText = a.getString(R.styleable.SwipeableFrameLayout_offStateText);
				ColorStateList colorStateList = a.getColorStateList(R.styleable.SwipeableFrameLayout_onStateColor);
				// Stores the ColorStateList's default colour value itself, not a resource id; a
				// missing attribute gives transparent.
				onStateColorId = colorStateList != null ? colorStateList.getDefaultColor() : Color.TRANSPARENT;
				colorStateList = a.getColorStateList(R.styleable.SwipeableFrameLayout_offStateColor);
				offStateColorId = colorStateList != null ? colorStateList.getDefaultColor() : Color.TRANSPARENT;
				drawCorner = a.getBoolean(R.styleable.SwipeableFrameLayout_drawCorner, true);
				autoSwipeOutDisabled = a.getBoolean(R.styleable.SwipeableFrameLayout_autoSwipeOutDisabled, false);
				oneStateOnly = a.getBoolean(R.styleable.SwipeableFrameLayout_oneStateOnly, false);
			} finally {
				if (a != null) a.recycle();
			}
		}
	}
	
	public boolean isSwipping() {
		return isSwipping;
	}

	public void setSwipping(boolean swipping) {
		this.isSwipping = swipping;
	}

	public void setOn(boolean on) {
		// With oneStateOnly set the overlay keeps its current text and colour.
		if (oneStateOnly) return;
		this.on = on;
		// stateToSwipe is bound as optional, so it may be null here.
		if (stateToSwipe != null) stateToSwipe.setText(on ? onStateText : offStateText);
		layoutToSwipe.setBackgroundColor(on ? onStateColorId : offStateColorId);
	}

	public void setSwipeListener(SwipeListener swipeListener) {
		this.swipeListener  = swipeListener;
	}
	
	private Path getCornerPath() {
		return LayoutUtils.getCornerPath(getWidth(), getHeight(), (int)getResources().getDimension(R.dimen.tile_corner_width));
	}

	
	@Override
	public void dispatchDraw(Canvas canvas) {
		if (drawCorner) {
			// Clipping before super.dispatchDraw limits every child, including the sliding
			// overlay, to the path built from the view size and the tile_corner_width dimension.
			canvas.clipPath(getCornerPath());
		}
		super.dispatchDraw(canvas);
	}

	public void setOneStateOnly(boolean oneStateOnly) {
		this.oneStateOnly = oneStateOnly;
	}
}
