/*
 * Shows a voice assistant device panel with a pager of recommendation cards and a list of skills.
 * initView builds the cards from a JSON string resource and drops any dismissed in the last 30
 * days. It also wires pager callbacks that record dismissals, update the dots indicator and hide
 * the section once it is empty. The skills list starts with one entry per VoiceAssistantType, and
 * each rule store response replaces it. That response is polled every 10 seconds: onPause stops
 * the polling and onResume starts it again.
 */
package app.voiceassistant.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.WakeableCallback
import app.data.AppDataManager
import app.home.listitem.RecommendationCard
import app.ui.AppAccessor
import app.ui.NavigationUtils
import com.google.gson.Gson
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse
import com.dorvovex.internetbox.model.VoiceAssistantRecommendation
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.home.BaseControlDeviceView
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.view_device_control_voice_assistant.view.*
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class VoiceAssistantView(
        deviceId: String,
        container: WakeableCallback
) : BaseControlDeviceView<DeviceVoiceAssistant>(deviceId, container) {

    companion object {
        @JvmStatic
        fun create(deviceId: String, container: WakeableCallback) : BaseRequiredView {
            return BaseRequiredView(VoiceAssistantView(deviceId, container))
        }
    }

    override fun getLayoutId(): Int = R.layout.view_device_control_voice_assistant
    /**
     * Cards currently in the pager; the dismiss callback removes from it, and its size drives the
     * dots and the section's visibility.
     */
    private val recommendations = ArrayList<RecommendationCard>()
    /**
     * Kept so a running poll can be disposed before a new one starts and when the view pauses.
     */
    private var refreshSubscription: Disposable? = null

    /**
     * Opens VoiceAssistantActivity for this device, passing the tapped skill's type as an extra.
     */
    private val onSkillSelected = { skill: VoiceAssistantSkill ->
        val intent = Intent(context, VoiceAssistantActivity::class.java).apply {
            putExtra("DEVICE_INFO", device.id)
            putExtra("VOICE_ASSISTANT_TYPE", skill.type)
        }
        context.startActivity(intent)
    }

    private val skillsAdapter = VoiceSkillsAdapter(onSkillSelected)

    override fun updateView(key: String?) {
    }

    private fun setDotsIndicatorVisible(visible: Boolean) {
        widget_dots.setTopLineVisible(false)
        widget_dots.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Last index reported by onPageChanged, reused after a dismissal so the dots keep their
     * selection.
     */
    private var currentPage: Int = 0

    override fun initView() {
        super.initView()
        val fromJson = Gson().fromJson(context.getString(R.string.VoiceAssistantCards), Array<VoiceAssistantRecommendation>::class.java)
        // Each key field names a string resource and is replaced by its text; the id is kept as
        // is, so stored dismissal times still match the card.
        val newRec = fromJson.map { r -> r.copy(id = r.id,
                titleKey = r.titleKey.resolveFromResources(),
                bodyKey = r.bodyKey.resolveFromResources(),
                link = VoiceAssistantRecommendation.RecommendationLink(r.link.labelKey.resolveFromResources(), r.link.destinationKey.resolveFromResources()))
        }
        // skip recommendations dismissed within the last 30 days
        val filteredRec = newRec.filter { d -> System.currentTimeMillis() - 2592000000L >= AppDataManager.getInstance().getVaRecommendationDismissedId(d.id) }
        recommendations.addAll(filteredRec.map { RecommendationCard.fromVoiceAssistant(it) })
        tab_pager.setTabs(recommendations)
        updateDots(recommendations.size, 0)
        tab_pager.setRecommendationCardListener(object : RecommendationCardPager.RecommendationCardListener {
            override fun onTabAdded(card: RecommendationCard) {
                AnalyticsAction.build(R.string.analytics_VoiceAssistant_Recommendation).addLevel(R.string.analytics_VoiceAssistant_LinkTapped).send()
                // Opens the URL held in the card's analyticsKey.
                NavigationUtils.openUrl(card.analyticsKey)
            }

            override fun onTabRemoved(dismissedCard: RecommendationCard) {
                AnalyticsAction.build(R.string.analytics_VoiceAssistant_Recommendation).addLevel(R.string.analytics_VoiceAssistant_dismissed).send()
                // The current time is stored under the card id; initView compares against it when
                // the view is next initialised.
                AppDataManager.getInstance().setVaRecommendationDismissedId(dismissedCard.id, System.currentTimeMillis())
                recommendations.remove(dismissedCard)
                updateDots(recommendations.size, currentPage)
                // Dismissing the last card hides the whole recommendations section.
                setRecommendationsViewVisible(recommendations.isNotEmpty())
            }

            override fun onPageChanged(index: Int) {
                AnalyticsAction.build(R.string.analytics_VoiceAssistant_Recommendation).addLevel(R.string.analytics_VoiceAssistant_Scrolled).send()
                currentPage = index
                updateDots(recommendations.size, currentPage)
            }
        })
        tab_pager.setDisallowTouchInterceptionTarget(nested_scroll_view)
        setRecommendationsViewVisible(recommendations.isNotEmpty())

        val skills = VoiceAssistantType.values().map { type ->
            VoiceAssistantSkill(type)
        }
        // This initial list is shown until the first poll response replaces it.
        skillsAdapter.submitSkills(skills)
        rv_skills.apply {
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView does not take part in nested scrolling.
            isNestedScrollingEnabled = false
            adapter = skillsAdapter
        }
        // onResume also calls this; because subscribeToSkills disposes any existing poll first,
        // only one poll runs.
        subscribeToSkills()
    }

    private fun updateDots(size: Int, index: Int) {
        // Dots appear only for two or more cards, so dismissing down to one card hides them.
        setDotsIndicatorVisible(size > 1)
        widget_dots.setItemsCountAndShowSelectedItemIfAvailable(size)
        widget_dots.setCurrentSelectedItemIndex(index)
        widget_dots.setArrowsInvisibility(false, false)
    }

    private fun String.resolveFromResources(): String {
        // getIdentifier returns 0 when no string has this name, and getString(0) then throws
        // Resources.NotFoundException, failing initView.
        val id = context.resources.getIdentifier(this, "string", context.packageName)
        return context.getString(id)
    }

    override fun onPause() {
        // Polling stops while the view is paused.
        refreshSubscription?.dispose()
        super.onPause()
    }

    override fun onResume() {
        subscribeToSkills()
        super.onResume()
    }

    private fun setRecommendationsViewVisible(visible: Boolean) {
        recommendations_view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun subscribeToSkills() {
        refreshSubscription?.dispose()
        // With an initial delay of 0, the first request fires at once and then every 10 seconds.
        // switchMap drops the previous observeSkills stream on each tick, so only the latest one
        // delivers. An error ends the poll until subscribeToSkills runs again.
        refreshSubscription = Observable.interval(0, 10000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .switchMap {
                    AppAccessor.getRuleStore().observeSkills()
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Log.e(this, "<ENCODED>KtpFRtVTyCwnFrszmqUUm7ZNBK4glvAGwplgOjbghRy28E1mDDnPDJ0f82LzKNKF</ENCODED>", it)
                }, onNext = { response: VoiceAssistantSkillsResponse ->
                    skillsAdapter.submitSkills(response.mapNotNull {
                        // Items whose toSkill returns null are left out of the list.
                        it.toSkill()
                    })
                })
    }
}
