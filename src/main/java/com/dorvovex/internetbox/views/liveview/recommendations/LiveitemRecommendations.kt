package com.dorvovex.internetbox.views.liveview.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ResourceIds
import app.home.listitem.RecommendationCard
import app.home.cards.ListItemType
import app.ui.live.recommendations.RecommendationCardListener
import app.ui.switchmap.RowItem
import app.ui.AppAccessor
import app.ui.MobileUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager

/**
 * List row that pages through recommendation cards. When an allowance is needed, it shows a single
 * allow card instead.
 */
class LiveitemRecommendations : ConstraintLayout, RowItem, WidgetDotsIndicator.ItemSelectedListener {

    companion object {
        /**
         * Gives back the number of cards that the current recommendation item has to display
         */
        @JvmStatic
        fun tabsCountOf(liveItemRecommendations: LiveitemRecommendations): Int {
            // The count is 0 until loadModels has run.
            return liveItemRecommendations.tabsCount
        }
    }

    var models: ArrayList<RecommendationCard>? = null

    var currentIndex: Int = 0

    /**
     * Only the constructor taking disallowTarget assigns this field. When the view is inflated
     * from XML, the field must be set before initialize(), or reading it throws.
     */
    lateinit var mDisallowTarget: ViewGroup

    /**
     * Get the number of tabs
     *
     * @return number of tabs or zero if there are no tabs
     */

    private val tabsCount: Int
        get() = models?.size ?: 0

    override fun getItemId(): ListItemType {
        return ListItemType.RECOMMENDATIONS
    }

    private fun setDisallowTarget(target: ViewGroup?) {
        // A null target keeps the stored field unchanged, but null is still passed on to the
        // pager.
        target?.let {
            this.mDisallowTarget = it
        }
        findViewById<RecommendationCardPager>(ResourceIds.tab_pager).setDisallowTouchInterceptionTarget(target)
    }

    override fun setBottomSpaceEnabled(enabled: Boolean) {
        setPadding(0, 0, 0, MobileUtils.dpToPx(if (enabled) 20f else 0f, context).toInt())
    }

    private fun setNavigationIsVisible(isVisible: Boolean) {
        // The top line is hidden whether or not the navigation is visible.
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setTopLineVisible(false)
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setPageChangeListener(listener: RecommendationCardPager.RecommendationCardListener) {
        findViewById<RecommendationCardPager>(ResourceIds.tab_pager).setRecommendationCardListener(listener)
    }

    /**
     * Update the view pager indexing
     * @param tabsCount the number of tabs being held
     * @param currentIndex the currently selected tab index
     */
    fun updatePager(tabsCount: Int, currentIndex: Int) {
        // Update in- and out-Navigation
        setNavigationIsVisible(tabsCount > 1)

        // Update WidgetIndicator
        updateIndicator(itemCount = tabsCount,
                selectedIndex = currentIndex)
    }

    @Suppress("unused")
    constructor(context: Context,
                disallowTarget: ViewGroup) : super(context) {

        inflate(context,
                R.layout.list_item_recommendations,
                this)

        this.mDisallowTarget = disallowTarget
    }

    @Suppress("unused")
    constructor(context: Context,
                attrs: AttributeSet) : super(context,
                attrs) {
        inflate(context,
                R.layout.list_item_recommendations,
                this)
    }

    @Suppress("unused")
    constructor(context: Context,
                attrs: AttributeSet,
                defStyle: Int) : super(context,
                attrs,
                defStyle) {
        inflate(context,
                R.layout.list_item_recommendations,
                this)
    }

    /**
     * Initializes the ui of the recommendations list item
     */
    fun initialize() {
        // Set the disallow interception target
        setDisallowTarget(mDisallowTarget)

        // loadModels must run first, because updatePager reads tabsCount from the models it
        // builds. For example, a single allow card gives 1 tab and hides the navigation.
        this.loadModels()
        this.setPageChangeListener(RecommendationCardListener(this))
        this.updatePager(tabsCount = this.tabsCount,
                currentIndex = this.currentIndex)
    }

    var disallowedRefreshingCards: Boolean = false

    /**
     * Loads the recommendation cards and applies them to the pager.
     */
    fun loadModels() {
        // Every call starts from a fresh list, so earlier cards are dropped.
        this.models = ArrayList()

        // If an allowance is needed, only show the allow card
        if (AppAccessor.getRemoteClient().isAllowNeeded) {
            // The allow card replaces all recommendations, and the pager's touch target is
            // cleared.
            models?.add(RecommendationCard.createAllowCard())
            // Reset the disallow target
            this.setDisallowTarget(null)
        } else {
            // Else show all visible recommendations
            AppAccessor.getRemoteClient().getVisibleRecommendations().forEach { recommendation ->
                val card = RecommendationCard.fromRecommendation(recommendation)
                // Recommendations that produce no card are skipped, so tabsCount can be smaller
                // than the number of visible recommendations.
                if (card != null) {
                    models?.add(card)
                }
            }
            // This flag is only ever set to true here and is never reset.
            disallowedRefreshingCards = true
        }

        // The pager receives the same list instance that models holds.
        this.setCards(models)
    }

    /**
     * Updates the recommendations in the pager
     *
     */
    fun setCards(cards: List<RecommendationCard>?) {
        findViewById<RecommendationCardPager>(ResourceIds.tab_pager).setTabs(cards)
    }

    /**
     * Updates the page indicator of the view
     *
     */
    fun updateIndicator(itemCount: Int, selectedIndex: Int) {
        // Set up the indicator
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setItemsCountAndShowSelectedItemIfAvailable(itemCount)
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setCurrentSelectedItemIndex(selectedIndex)
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setItemSelectedListener(this)
        findViewById<WidgetDotsIndicator>(ResourceIds.widget_dots).setArrowsInvisibility(false,
                false)
    }

    /**
     * Tapping a dot does not change the page in this row.
     */
    override fun onItemSelected(index: Int) {
    }
}
