/*
 * Plays a chain of Lottie animations as a sequence of states, one child view per state, stacked in
 * a FrameLayout with only the current one visible. populate creates and configures the views,
 * records each state's child index and queues the states. goNext and goPrevious move currentState
 * between two deques, previousStates behind and nextStates ahead. All TRANSITION views share one
 * listener object and all IDLE views another. A finished transition keeps moving in the last
 * direction, while an idle state stays until moved. The position in the chain and every child's
 * view state are saved and restored through SavedState.
 */
package com.dorvovex.internetbox.animations.LottieChain;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieComposition;
import app.animation.lottie.ActionCallback;
import app.animation.lottie.AnimationDefaults;
import app.animation.lottie.AnimationSpec;
import app.animation.lottie.AnimationType;
import app.animation.lottie.RunnableAnimatorListener;
import app.animation.lottie.SavedStateCreator;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;

public class LottieChainAnimationView<State extends AnimationSpec> extends FrameLayout {

    /**
     * Shared by every TRANSITION view; its default end actions are playReverse and navigate, so a
     * finished transition moves on by itself.
     */
    public final RunnableAnimatorListener transitionListeners;

    /**
     * Shared by every IDLE view; its only default end action is playReverse, so the chain rests on
     * an idle state.
     */
    public final RunnableAnimatorListener idleListeners;

    /**
     * States already passed; pollLast gives back the most recent one.
     */
    public ArrayDeque<State> previousStates;
    /**
     * Upcoming states; pollFirst gives the next one. Both deques are null until populate runs
     * without append, so moves and the isAtStart and isAtEnd checks need populate first.
     */
    public ArrayDeque<State> nextStates;
    /**
     * States are keys here, so their equals and hashCode decide lookups, including for states read
     * back from a saved parcel.
     */
    public HashMap<State, Integer> stateIndices = new HashMap<>();
    public State currentState;

    /**
     * Direction of the last move; null before the first move.
     */
    public LottieChainAnimationView.Direction direction;
    public final Runnable playReverse = () -> {
        // Acts only after a backward move onto a looping state; in every other case it does
        // nothing.
        if (!(this.direction == Direction.PREV && this.currentState.isLooping())) {
            return;
        }
        final LottieAnimationView constructAnimationView = (LottieAnimationView) this.getChildAt(stateIndices.get(this.currentState));
        // Negates the view's current playback speed, so the loop runs opposite to how it was
        // running.
        constructAnimationView.reverseAnimationSpeed();
    };
    // Continues the chain in the direction of the last move
    public final Runnable navigate = () -> {
        // Because this runs as a transition end action, a backward move onto a transition keeps
        // stepping backwards until an idle state is reached or requestMove finds the chain at its
        // start.
        if (this.direction == Direction.NEXT) {
            this.next();
        } else {
            this.previous();
        }
    };

    public LottieChainAnimationView(final Context context) {
        super(context);
        this.transitionListeners = new RunnableAnimatorListener();
        this.idleListeners = new RunnableAnimatorListener();
        // Every constructor calls this, since the listener objects belong to each instance.
        this.initListeners();
    }

    public LottieChainAnimationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.transitionListeners = new RunnableAnimatorListener();
        this.idleListeners = new RunnableAnimatorListener();
        this.initListeners();
    }

    public LottieChainAnimationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.transitionListeners = new RunnableAnimatorListener();
        this.idleListeners = new RunnableAnimatorListener();
        this.initListeners();
    }

    public final void initListeners() {
        // Sets match-parent params on itself so it fills its container.
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Transitions get both defaults and idle views only playReverse, which is why only
        // transitions advance on their own.
        this.transitionListeners.addEndAction(this.playReverse);
        this.transitionListeners.addEndAction(this.navigate);
        this.idleListeners.addEndAction(this.playReverse);
    }

    public void goPrevious(final ActionCallback<LottieAnimationView> prepareView) {
        this.requestMove(Direction.PREV, prepareView);
    }

    public boolean isAtEnd() {
        // Throws if populate has not yet created nextStates.
        return this.nextStates.size() == 0;
    }

    public boolean isTransitioning() {
        return this.transitionListeners.isRunning();
    }

    @Override
    public void dispatchRestoreInstanceState(final SparseArray<Parcelable> container) {
        // Only this view's own state passes through the normal save and restore; children are
        // handled inside onSaveInstanceState and onRestoreInstanceState through SavedState's own
        // array.
        this.dispatchThawSelfOnly(container);
    }

    @Override
    public void dispatchSaveInstanceState(final SparseArray<Parcelable> container) {
        this.dispatchFreezeSelfOnly(container);
    }

    public void next() {
        this.goNext(null);
    }

    public State getCurrentState() {
        return this.currentState;
    }

    public void previous() {
        this.goPrevious(null);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable p) {
        // State from anything other than SavedState goes to the superclass unchanged.
        if (!(p instanceof LottieChainAnimationView.SavedState)) {
            super.onRestoreInstanceState(p);
            return;
        }

        final LottieChainAnimationView.SavedState ss = (LottieChainAnimationView.SavedState) p;
        super.onRestoreInstanceState(ss.getSuperState());
        // The deques and current state are replaced by copies read from the parcel, so lookups in
        // stateIndices rely on equal states being populated again.
        this.previousStates = LottieChainAnimationView.SavedState.getPreviousStates(ss);
        this.nextStates = LottieChainAnimationView.SavedState.getNextStates(ss);
        this.currentState = (State) LottieChainAnimationView.SavedState.getCurrentState(ss);
        this.direction = LottieChainAnimationView.SavedState.getDirection(ss);

        for (int i = 0; i < this.getChildCount(); i++) {
            // Each child picks its own entry out of the shared array by the id populate gave it.
            this.getChildAt(i).restoreHierarchyState(LottieChainAnimationView.SavedState.getChildStates(ss));
        }

        if (this.currentState != null) {
            // Re-shows the saved current state from the start, not reversed; stateIndices is not
            // saved, so populate must already have rebuilt the same states before restore.
            this.showView((LottieAnimationView) this.getChildAt(this.stateIndices.get(this.currentState)), false);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        // Deques and current state are written as Serializable, so State and everything it holds
        // must be Serializable.
        final LottieChainAnimationView.SavedState ss = new LottieChainAnimationView.SavedState(superState);
        LottieChainAnimationView.SavedState.setPreviousStates(ss, this.previousStates);
        LottieChainAnimationView.SavedState.setNextStates(ss, this.nextStates);
        LottieChainAnimationView.SavedState.setCurrentState(ss, this.currentState);
        LottieChainAnimationView.SavedState.setDirection(ss, this.direction);
        // One fresh array gathers every child's hierarchy state, keyed by child id.
        LottieChainAnimationView.SavedState.setChildStates(ss, new SparseArray<Parcelable>());

        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).saveHierarchyState(LottieChainAnimationView.SavedState.getChildStates(ss));
        }

        return ss;
    }

    public void setOnIdleEnd(final Runnable idleEndAction) {
        // Goes onto the shared idle listener, so it runs for every idle view, not just the current
        // one.
        this.idleListeners.addEndAction(idleEndAction);
    }

    public void setOnIdleStart(final Runnable startAction) {
        this.idleListeners.addStartAction(startAction);
    }

    public void setOnTransitionEnd(final Runnable transitionEndAction) {
        // Goes onto the shared transition listener, so it applies to every transition view.
        this.transitionListeners.addEndAction(transitionEndAction);
    }

    public void setOnTransitionStart(final Runnable transitionStartAction) {
        this.transitionListeners.addStartAction(transitionStartAction);
    }

    public void goNext(final ActionCallback<LottieAnimationView> prepareView) {
        this.requestMove(Direction.NEXT, prepareView);
    }

    public boolean isAtStart() {
        return this.previousStates.size() == 0;
    }

    public final void move(final Direction way, final ActionCallback<LottieAnimationView> prepareView) {
        State toState;
        if (way == Direction.NEXT) {
            // Forward takes the head of nextStates and backward the tail of previousStates;
            // requestMove has already refused an empty side.
            toState = this.nextStates.pollFirst();
        } else {
            toState = this.previousStates.pollLast();
        }

        final State current = this.currentState;
        // fromIndex is null on the first move, while currentState is still null.
        final Integer fromIndex = this.stateIndices.get(current);
        final Integer toIndex = this.stateIndices.get(toState);

        // The polled state has already left its deque when this throws.
        if (toIndex == null) {
            throw new IllegalStateException("View should have been generated!");
        }

        // Going back pushes current onto the front of nextStates, so next returns to it. Going
        // forward records it only if it is not auto-play. Example: A (idle), then B (auto-play),
        // then C leaves previousStates as [A], so previous from C lands on A.
        if (current != null) {
            if (way == Direction.PREV) {
                this.nextStates.offerFirst(current);
            } else if (!current.isAutoPlay()) {
                this.previousStates.offerLast(current);
            }
        }

        this.direction = way;

        this.currentState = toState;

        final LottieAnimationView toView = (LottieAnimationView) this.getChildAt(toIndex);

        // Runs before any visibility change, so the caller can adjust the target view before it
        // appears.
        if (prepareView != null) {
            prepareView.accept(toView);
        }

        if (fromIndex != null) {
            // The outgoing view is hidden, not removed; INVISIBLE keeps its place in the layout.
            this.getChildAt(fromIndex).setVisibility(INVISIBLE);
        }

        this.showView(toView, way == Direction.PREV);
    }

    public <T extends LottieAnimationView> void populate(final List<State> states, final Class<T> animationViewClass, final boolean append) {

        // Without append both deques restart empty, while existing children and stateIndices
        // entries stay; with append, new states get views and indices but are not queued in
        // nextStates.
        if (!append) {
            this.nextStates = new ArrayDeque<>();
            this.previousStates = new ArrayDeque<>();
        }

        // Ids start one past the child count; with 3 children, new views get 4, 5 and so on,
        // distinct nonzero ids under which saveHierarchyState keys each child.
        int index = this.getChildCount() + 1;
        for (final State state : states) {

            final LottieAnimationView toAppend = this.createView(animationViewClass);
            toAppend.setId(index++);
            final LottieComposition composition = state.getLottieComposition();
            final String assetName = state.getAssetName();
            // A preloaded composition wins over the asset name; when both are null populate
            // throws.
            if (composition != null) {
                toAppend.setComposition(composition);
            } else {
                if (assetName == null) {
                    throw new RuntimeException("Both composition and animation path are NULL");
                }
                toAppend.setAnimation(state.getAssetName());
            }
            this.setupView(state, toAppend);
            if (!append) {
                this.nextStates.addLast(state);
            }
            this.addView(toAppend);
            // Recorded after addView, so the index is this view's position; a state passed twice
            // maps to its last view.
            this.stateIndices.put(state, this.getChildCount() - 1);

        }
    }

    public final <T extends LottieAnimationView> LottieAnimationView createView(final Class<T> animationViewClass) {
        // The plain class is built directly and others through a public (Context) constructor; any
        // failure falls back to a plain LottieAnimationView, so the result may not be of
        // animationViewClass.
        if (animationViewClass.equals(LottieAnimationView.class)) {
            return new LottieAnimationView(this.getContext());
        }
        try {
            return animationViewClass.getConstructor(Context.class).newInstance(this.getContext());
        } catch (Exception e) {
            return new LottieAnimationView(this.getContext());
        }
    }

    public final void setupView(final State state, final LottieAnimationView toAppend) {
        // Every view starts hidden; only showView makes one visible.
        toAppend.setVisibility(INVISIBLE);
        final AnimationType type = state.type();
        // The shared listener is picked by type; other types get neither, so their end fires no
        // chain action.
        if (type == AnimationType.TRANSITION) {
            toAppend.addAnimatorListener(this.transitionListeners);
        } else if (type == AnimationType.IDLE) {
            toAppend.addAnimatorListener(this.idleListeners);
        }

        // The per-state initializer runs once, when the view is created.
        final ActionCallback<LottieAnimationView> viewInitializer = state.getViewInitializer();
        if (viewInitializer != null) {
            viewInitializer.accept(toAppend);
        }
    }

    public final void requestMove(final Direction way, final ActionCallback<LottieAnimationView> prepareView) {
        if (way == null) {
            throw new NullPointerException("Way cannot be null!");
        }
        // A move past either end is ignored; for example, next() with nextStates empty does
        // nothing.
        if (!((way == Direction.NEXT && this.isAtEnd()) || (way == Direction.PREV && this.isAtStart()))) {
            this.move(way, prepareView);
        }
    }

    public final void showView(final LottieAnimationView view, final boolean reversed) {
        view.setVisibility(VISIBLE);

        // playReverse runs against the new current state before the view plays.
        this.playReverse.run();

        view.playAnimation();
    }

    private enum Direction {
        PREV, NEXT
    }

    public static class SavedState<State extends AnimationSpec> extends BaseSavedState {
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new SavedStateCreator();
        // ArrayDeque does not implement Parcelable, meaning only Serializable can be used
        public ArrayDeque<State> previousStates;
        public ArrayDeque<State> nextStates;
        public State currentState;
        public LottieChainAnimationView.Direction direction;
        public SparseArray childStates;

        /**
         * Reads the saved state from a parcel.
         *
         * @param parcel Source of data.
         */
        public SavedState(final Parcel parcel, final ClassLoader loader, final AnimationDefaults animationDefaults) {
            this(parcel, loader);
        }

        public SavedState(final Parcel parcel, final ClassLoader loader) {
            super(parcel);
            // Read order must mirror writeToParcel: previous states, next states, current state,
            // direction ordinal, child states.
            this.previousStates = (ArrayDeque) parcel.readSerializable();
            this.nextStates = (ArrayDeque) parcel.readSerializable();
            this.currentState = (State) parcel.readSerializable();
            final int directionOrdinal = parcel.readInt();
            // -1 stands for a null direction; any other value indexes Direction's constants.
            this.direction = directionOrdinal < 0 ? null : Direction.values()[directionOrdinal];
            this.childStates = parcel.readSparseArray(loader);
        }

        /**
         * Constructor called by {@link LottieChainAnimationView#onSaveInstanceState()}.
         *
         * @param superState Parcelable provided by the view.
         */
        public SavedState(final Parcelable superState) {
            super(superState);
        }

        public static ArrayDeque setPreviousStates(final LottieChainAnimationView.SavedState ss, final ArrayDeque previousStates) {
            ss.previousStates = previousStates;
            return previousStates;
        }

        public static ArrayDeque setNextStates(final LottieChainAnimationView.SavedState ss, final ArrayDeque nextStates) {
            ss.nextStates = nextStates;
            return nextStates;
        }

        public static AnimationSpec setCurrentState(final LottieChainAnimationView.SavedState ss, final AnimationSpec currentState) {
            ss.currentState = currentState;
            return currentState;
        }

        public static Direction setDirection(final LottieChainAnimationView.SavedState ss, final Direction direction) {
            ss.direction = direction;
            return direction;
        }

        public static SparseArray setChildStates(final LottieChainAnimationView.SavedState ss, final SparseArray childStates) {
            ss.childStates = childStates;
            return childStates;
        }

        public static ArrayDeque getPreviousStates(final LottieChainAnimationView.SavedState ss) {
            return ss.previousStates;
        }

        public static ArrayDeque getNextStates(final LottieChainAnimationView.SavedState ss) {
            return ss.nextStates;
        }

        public static AnimationSpec getCurrentState(final LottieChainAnimationView.SavedState ss) {
            return ss.currentState;
        }

        public static Direction getDirection(final LottieChainAnimationView.SavedState ss) {
            return ss.direction;
        }

        public static SparseArray getChildStates(final LottieChainAnimationView.SavedState ss) {
            return ss.childStates;
        }

        @Override
        public void writeToParcel(final Parcel destination, final int flags) {
            super.writeToParcel(destination, flags);
            destination.writeSerializable(this.previousStates);
            destination.writeSerializable(this.nextStates);
            destination.writeSerializable(this.currentState);
            // Ordinals follow declaration order, PREV as 0 and NEXT as 1, so reordering the enum
            // would change what restored parcels mean.
            destination.writeInt(this.direction == null ? -1 : this.direction.ordinal());
            // Child states go last, matching the reader, which takes them with the supplied class
            // loader.
            destination.writeSparseArray(this.childStates);
        }
    }
}
