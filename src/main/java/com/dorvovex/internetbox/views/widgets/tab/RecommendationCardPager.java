/*
 * Pages sideways through recommendation cards that sit in one container and move only by
 * translationX. tabs holds the models and cards holds their views in the same order. A single
 * float offset is the scroll position, and layoutCards turns it into card positions. Dragging
 * moves the offset directly; on release the pager either flips one page or snaps to the nearest
 * one, and both paths end in snapToPage, which reports page changes and animates the offset. Cards
 * are built only once the view has a width, and static accessors expose the state to the helper
 * listener classes.
 */
package com.dorvovex.internetbox.views.widgets.tab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.VHRecommendationCard;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.gesture.NavigationCallback;
import app.home.listitem.RecommendationCard;
import app.recommendation.RecommendationAnimatorListener;
import app.recommendation.RecommendationLayoutListener;
import app.recommendation.RecommendationPagerListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendationCardPager extends FrameLayout {

    public ViewGroup container;

    /**
     * Parallel to tabs: card i shows tabs[i], and removeTab and rebuildCards keep both lists in
     * the same order.
     */
    public List<VHRecommendationCard> cards = new ArrayList<>();
    public List<RecommendationCard> tabs;
    /**
     * offset is the horizontal scroll in pixels: 0 shows the first page and page n sits at -n
     * times the page width.
     */
    public float offset, touchStartX, touchStartOffset;
    /**
     * Only lastPage starts at -1, which marks that no page has been recorded yet.
     */
    public int currentPage, contentWidth, edgePadding, tabGap, totalPadding, lastPage = -1;

    public ViewGroup disallowInterceptTarget;
    public long touchStartTime;
    public ValueAnimator offsetAnimator;
    public boolean autoScrolling;
    public RecommendationCardListener listener;

    public NavigationCallback tabListener = new RecommendationPagerListener(this);
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new RecommendationLayoutListener(this);
    public OnTouchListener touchListener = (v, event) -> {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScrolling = false;
                lastPage = currentPage;
                touchStartTime = System.currentTimeMillis();
                touchStartX = x;
                touchStartOffset = offset;
                // Cancels a running snap so the drag starts from where the cards are now, not from
                // where the animation was heading.
                if (offsetAnimator != null && offsetAnimator.isRunning()) {
                    offsetAnimator.cancel();
                }
                computePage();
                break;
            case MotionEvent.ACTION_MOVE:
                // Because animated is false, scrollTo clamps the result. Example: start offset
                // -1000 and a finger moved 200 px left give -1200.
                float delta = touchStartX - x;
                autoScrolling = false;
                scrollTo(touchStartOffset - delta, false);
                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis();
                // Gesture duration in milliseconds, used as the divisor for a speed in pixels per
                // millisecond.
                long relativeVelocity = Math.abs(touchStartTime - time);
                float moved = Math.abs(x - touchStartX);
                boolean direction = x > touchStartX;

                // A fast swipe flips one page in its direction, a slow one snaps to the nearest page
                if (moved / relativeVelocity >= 3) {
                    if (direction) {
                        previousPage();
                    } else {
                        nextPage();
                    }
                } else {
                    computePage();
                    snapToPage();
                }
                break;
        }
        // Every event is consumed, so the pager handles the whole gesture.
        return true;
    };


    public RecommendationCardPager(Context context) {
        super(context);
        init(context);
    }

    public RecommendationCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendationCardPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent on every event so a scrolling parent does not take over horizontal drags.
        if (disallowInterceptTarget != null) {
            disallowInterceptTarget.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void init(Context context) {
        inflate(context, R.layout.recommendation_pager_layout, this);
        container = findViewById(R.id.container);
        container.setClipChildren(false);
        container.setClipToPadding(false);
        setClipChildren(false);
        setClipToPadding(false);
        setOnTouchListener(touchListener);
        edgePadding = AppHolder.getDimensionPixelSize(R.dimen.recommendation_tabs_padding);
        tabGap = AppHolder.getDimensionPixelSize(R.dimen.recommendation_tabs_gap);
        // Example: width 1080, edge 48 and gap 16 give totalPadding 80, a page width of 1000 and
        // cards 984 wide, with a 16 px gap between neighbours.
        totalPadding = (edgePadding * 2) - tabGap;
        setPadding(edgePadding, 0, edgePadding, 0);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setDisallowTouchInterceptionTarget(ViewGroup disallowTarget) {
        this.disallowInterceptTarget = disallowTarget;
    }

    public void setRecommendationCardListener(RecommendationCardListener listener) {
        this.listener = listener;
    }

    public void setTabs(List<RecommendationCard> tabs) {
        this.tabs = tabs;
        // With zero width the page width would be negative (0 - totalPadding), so cards are not
        // built here.
        if (hasWidth()) {
            rebuildCards();
        }
    }

    public final RecommendationCard removeTab(int index) {
        // The model and the card are removed at the same index to keep the lists aligned; the
        // listener hears about the tab before its card leaves the container.
        RecommendationCard tab = tabs.remove(index);
        if (listener != null) {
            listener.onTabRemoved(tab);
        }
        VHRecommendationCard card = cards.remove(index);
        container.removeView(card);

        int cardIndex = 0;
        // Renumbers the remaining cards from 0 so each index again matches its position.
        for (VHRecommendationCard c : cards) {
            c.setIndex(cardIndex);
            cardIndex++;
        }

        contentWidth = tabs.size() * getPageWidth();
        computePage();
        return tab;
    }

    public final void computePage() {
        // Rounds the offset to the nearest page. With a page width of 1000, offset -1400 gives
        // (-1400 - 500) / 1000 = -1.9, floor -2, abs 2, minus 1, which is page 1. Offset -1600
        // gives -2.1, floor -3, which is page 2.
        int off = (int) offset;
        float halfWidth = getPageWidth() / 2f;
        float scrolled = (off - halfWidth);
        float pages = scrolled / getPageWidth();
        currentPage = Math.abs((int) Math.floor(pages)) - 1;
    }

    /**
     * Only the first tab is consulted: true while it is the card without a recommendation (the
     * opt-in card that starts the auto-scroll).
     */
    public final boolean canShowTabs() {
        return tabs != null && !tabs.isEmpty() && tabs.get(0).hasNoRecommendation();
    }

    public final boolean hasWidth() {
        return getWidth() > 0;
    }

    public final void rebuildCards() {
        if (tabs == null) {
            return;
        }
        // Rebuilds all views from tabs, then snapToPage moves the offset to the current page.
        container.removeAllViews();
        cards = new ArrayList<>();
        contentWidth = tabs.size() * getPageWidth();
        for (int i = 0; i < tabs.size(); i++) {
            addCard(i);
        }
        snapToPage();
    }

    public final void addCard(int i) {
        VHRecommendationCard card = new VHRecommendationCard(getContext());
        container.addView(card);
        cards.add(card);
        // One gap narrower than a page; the gap becomes the space before the next card.
        card.getLayoutParams().width = getPageWidth() - tabGap;
        // Sets only the starting position; layoutCards sets positions once scrolling starts.
        card.setTranslationX(getPageWidth() * i);
        card.setRecommendationTabModel(tabs.get(i));
        card.setRecommendationTabListener(tabListener);
        card.setIndex(i);
    }

    private int getPageWidth() {
        return getWidth() - totalPadding;
    }

    public final void nextPage() {
        // Clamped at the last page, just as previousPage clamps at 0.
        if (currentPage < tabs.size() - 1) {
            currentPage++;
        } else {
            currentPage = tabs.size() - 1;
        }
        snapToPage();
    }

    public final void previousPage() {
        if (currentPage > 0) {
            currentPage--;
        } else {
            currentPage = 0;
        }
        snapToPage();
    }

    public final void snapToPage() {
        notifyPageChanged();
        // Page n settles at offset -n times the page width, using elastic easing.
        animateOffset(-currentPage * getPageWidth(), false);
    }

    public final void notifyPageChanged() {
        // Skips a repeat of the same page. The first page ever settled, while lastPage is -1, is
        // recorded without notifying the listener.
        if (lastPage == currentPage) {
            return;
        }
        if (lastPage >= 0 && listener != null) {
            listener.onPageChanged(currentPage);
        }
        lastPage = currentPage;
    }

    public final void animateOffset(float end, boolean autofire) {
        float offset = this.offset;
        // Runs a fraction from 0 to 1 and interpolates from the offset captured above, so later
        // writes to this.offset don't move the start. autofire is linear over 300 ms; otherwise
        // the easing is elastic over 500 ms.
        offsetAnimator = ValueAnimator.ofFloat(0, 1);
        offsetAnimator.addUpdateListener(animation -> {
            float t = animation.getAnimatedFraction();
            if (!autofire) {
                t = (float) easeOutElastic(t, 0, 1, 1);
            }
            // animated true skips the clamp, so the elastic overshoot can pass either end.
            scrollTo((offset + ((end - offset) * t)), true);
        });
        offsetAnimator.addListener(new RecommendationAnimatorListener(this));
        offsetAnimator.setDuration(autofire ? 300 : 500);
        offsetAnimator.start();
    }

    public final void scrollTo(float offset, boolean animated) {
        if (!animated) {
            // Limits are 0 at the first page and -(contentWidth - page width) at the last; with 3
            // pages of 1000 px the range is -2000 to 0.
            if (offset > 0) offset = 0;
            if (offset < -contentWidth + getPageWidth())
                offset = -contentWidth + getPageWidth();
        }

        this.offset = offset;
        layoutCards(this.offset);
    }

    public final void layoutCards(float offset) {
        float x = 0;
        int i = 0;
        // Positions add up the card widths, so a card with a size fraction under 1 pulls every
        // later card closer.
        for (final VHRecommendationCard card : cards) {
            card.setTranslationX(x + offset);
            x += cardWidthAt(i);
            i++;
        }
    }

    public final int cardWidthAt(int i) {
        return (int) (getPageWidth() *
                cards.get(i).getSizeFraction());
    }

    public final double easeOutElastic(float t, float b, float c, float d) {
        // With b 0, c 1 and d 1, p is 0.8. At t 0.5 the value is 1 + 2^-5 * sin(0.3 * 2π / 0.8),
        // about 1.022, a small overshoot that dies down to 1.
        if (t == 0) return b;
        if ((t /= d) == 1) return b + c;
        float p = d * .8f;
        return b + c + Math.pow(2, -10 * t) * c * Math.sin((t * d - p / 4) * (2 * Math.PI) / p);
    }

    /**
     * Static accessors and setters let the listener classes reach this pager's state, including
     * the private page width; each setter returns the value it stored.
     */
    public static RecommendationCard removeTabOf(RecommendationCardPager pager, int index) {
        return pager.removeTab(index);
    }

    public static RecommendationCardListener getListenerOf(RecommendationCardPager pager) {
        return pager.listener;
    }

    public static boolean hasWidthOf(RecommendationCardPager pager) {
        return pager.hasWidth();
    }

    public static void rebuildCardsOf(RecommendationCardPager pager) {
        pager.rebuildCards();
    }

    public static boolean canShowTabsOf(RecommendationCardPager pager) {
        return pager.canShowTabs();
    }

    public static void notifyPageChangedOf(RecommendationCardPager pager) {
        pager.notifyPageChanged();
    }

    public static List<RecommendationCard> getTabsOf(RecommendationCardPager pager) {
        return pager.tabs;
    }

    public static List<VHRecommendationCard> getCardsOf(RecommendationCardPager pager) {
        return pager.cards;
    }

    public static int getPageWidthOf(RecommendationCardPager pager) {
        return pager.getPageWidth();
    }

    public static boolean isAutoScrollingOf(RecommendationCardPager pager) {
        return pager.autoScrolling;
    }

    public static int getTabGapOf(RecommendationCardPager pager) {
        return pager.tabGap;
    }

    public static int getEdgePaddingOf(RecommendationCardPager pager) {
        return pager.edgePadding;
    }

    public static float getOffsetOf(RecommendationCardPager pager) {
        return pager.offset;
    }

    public static int setCurrentPageOf(RecommendationCardPager pager, int page) {
        pager.currentPage = page;
        return page;
    }

    public static float setOffsetOf(RecommendationCardPager pager, float offset) {
        pager.offset = offset;
        return offset;
    }

    public static void layoutCardsOf(RecommendationCardPager pager, float offset) {
        pager.layoutCards(offset);
    }

    public static void animateOffsetOf(RecommendationCardPager pager, float end, boolean autofire) {
        pager.animateOffset(end, autofire);
    }

    public static boolean setAutoScrollingOf(RecommendationCardPager pager, boolean autoScrolling) {
        pager.autoScrolling = autoScrolling;
        return autoScrolling;
    }

    /**
     * removeTab sends onTabRemoved, and notifyPageChanged sends onPageChanged once a first page
     * has been recorded.
     */
    public interface RecommendationCardListener {

        void onTabRemoved(RecommendationCard tab);

        void onTabAdded(RecommendationCard tab);

        void onPageChanged(int page);
    }
}
