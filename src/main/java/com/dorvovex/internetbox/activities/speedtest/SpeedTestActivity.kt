/*
 * Shows speed test results as rows in a RecyclerView, with a sticky footer decoration and no
 * authorization requirement. Events from the view model's liveEvents reach this activity through a
 * SpeedTestResultObserver bound to it. The public methods here then rebuild the list, fill in
 * results, enable the repeat button or show error dialogs. Result and button rows are built once,
 * lazily, and reused, while header and info rows are new on each build. All rows sit in one list
 * that the adapter shares, so every change to it ends with notifyDataSetChanged.
 */
package com.dorvovex.internetbox.activities.speedtest

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import speedtest.BackPressedDialogListener
import speedtest.ButtonItemProvider
import speedtest.DialogCancelListener
import speedtest.DownloadResultItemProvider
import speedtest.InternetTestHelpClickListener
import speedtest.LegacyDownloadResultItemProvider
import speedtest.LegacyUploadResultItemProvider
import speedtest.ResponseTimeResultItemProvider
import speedtest.SpeedTestEvent
import speedtest.SpeedTestResultObserver
import speedtest.SpeedTestViewModel
import speedtest.SpeedTestViewModelProvider
import speedtest.UploadResultItemProvider
import speedtest.BriviVikHelpClickListener
import speedtest.BriviVikNavigationClickListener
import app.home.recycler.adapters.SpeedTestAdapter
import app.ui.DialogFactory
import androidx.lifecycle.Observer
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.model.AuthorizationType
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestButtonItem
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestHeaderItem
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestInfoItem
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestResultItem
import com.weldenor.commonutilityandroid.analytics.TrackNavigation
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration
import kotlinx.android.synthetic.main.activity_speed_test.*
import java.util.Locale
import kotlin.math.abs

/**
 * Analytics records this screen at navigation level 2 under the speed test path through the
 * annotation.
 */
@TrackNavigation(navigationLvl = 2, pathId = R.string.analytics_SpeedTest)
class SpeedTestActivity : BaseActivity() {

    val speedTestViewModel: SpeedTestViewModel by lazy(
        SpeedTestViewModelProvider(
            this, null, null
        )
    )
    /**
     * The adapter is given this same list by reference, so rows added here appear once
     * notifyDataSetChanged is called.
     */
    private val items = ArrayList<AbstractRecyclerItem>()
    val adapter: AbstractRecyclerAdapter = SpeedTestAdapter(items)
    /**
     * Each result row is built on first access by its provider and then kept, so text and flags
     * written to it survive later rebuilds of the list.
     */
    val responseTimeItem: SpeedTestResultItem by lazy(
        ResponseTimeResultItemProvider(this)
    )
    val internetDownloadSpeedItem: SpeedTestResultItem by lazy(
        DownloadResultItemProvider(this)
    )

    val internetUploadSpeedItem: SpeedTestResultItem by lazy(
        UploadResultItemProvider(this)
    )

    val wlanDownloadSpeedItem: SpeedTestResultItem by lazy(
        LegacyDownloadResultItemProvider(this)
    )

    val wlanUploadSpeedItem: SpeedTestResultItem by lazy(
        LegacyUploadResultItemProvider(this)
    )

    val repeatButtonItem: SpeedTestButtonItem by lazy(
        ButtonItemProvider(this)
    )

    private val viewModelObserver: Observer<SpeedTestEvent> = SpeedTestResultObserver(this)

    /**
     * The exit animation is started after the base finish call, as the counterpart of the enter
     * animation played in initialize.
     */
    override fun finish() {
        super.finish()
        playExitAnimation()
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState, R.layout.activity_speed_test)
        title = getString(R.string.SpeedTestTitle)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@SpeedTestActivity)
            adapter = this@SpeedTestActivity.adapter
            addItemDecoration(StickyFooterRecyclerItemDecoration())
        }
        authorizationType = AuthorizationType.NONE
        // Events are observed only after the RecyclerView has its adapter, so any early update
        // lands on an attached list.
        speedTestViewModel.liveEvents.observe(this, viewModelObserver)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        playEnterAnimation()
    }

    fun populateResults(wlanSupported: Boolean, isWlanoeDevice: Boolean) {
        // Rebuilds the list in a fixed order: internet header, response time, internet download
        // and upload, WLAN header, WLAN download and upload, an optional info row, and the repeat
        // button last.
        items.clear()
        val internetSpeedItem = SpeedTestHeaderItem(
            getString(R.string.SpeedTestInternetConnectionSpeed),
            R.drawable.speed_test_image,
            InternetTestHelpClickListener
        )
        val wlanSpeedItem = SpeedTestHeaderItem(
            getString(R.string.SpeedTestWlanSpeed),
            BriviVikHelpClickListener
        )
        // With wlanSupported true and isWlanoeDevice true, the WLAN rows are marked unavailable
        // but no info row is added. With wlanSupported false, they are marked unavailable and the
        // WLAN info row is added below.
        if (isWlanoeDevice || !wlanSupported) {
            wlanDownloadSpeedItem.isAvailable = false
            wlanDownloadSpeedItem.resultText = getString(R.string.SpeedTestNotAvailable)
            wlanUploadSpeedItem.isAvailable = false
            wlanUploadSpeedItem.resultText = getString(R.string.SpeedTestNotAvailable)
        }
        addItems(
            internetSpeedItem,
            responseTimeItem,
            internetDownloadSpeedItem,
            internetUploadSpeedItem,
            wlanSpeedItem,
            wlanDownloadSpeedItem,
            wlanUploadSpeedItem
        )
        if (!wlanSupported) {
            addItem(
                SpeedTestInfoItem(
                    getString(R.string.SpeedTestInformation),
                    getString(R.string.SpeedTestWlanInformation),
                    R.color.mango
                )
            )
        }
        // The repeat button starts disabled; refreshRepeatButton is the only place that enables it
        // again.
        repeatButtonItem.isEnabled = false
        addItem(repeatButtonItem)
        adapter.notifyDataSetChanged()
    }

    fun showStartError(reason: String?) {
        // Only the exact reason ANOTHER_TEST_IN_PROGRESS gets its own message. Any other reason,
        // or a null one, falls to the generic error, which passes no throwable, so nothing is
        // logged.
        reason?.let {
            when (it) {
                "ANOTHER_TEST_IN_PROGRESS" -> showErrorDialog(
                    R.string.SpeedTestAlreadyRunning,
                    null
                )
                else -> showError(null)
            }
        } ?: showError(null)
    }

    /**
     * The vararg parameter shadows the items field, so forEach walks the arguments while addItem
     * writes to the field.
     */
    fun addItems(vararg items: AbstractRecyclerItem) {
        items.forEach { addItem(it) }
    }

    fun addItem(item: AbstractRecyclerItem) {
        // A row is skipped if an equal one is already listed, so a reused lazy row never appears
        // twice.
        if (!items.contains(item)) {
            items.add(item)
        }
    }

    /**
     * Uses the same duplicate check as addItem. The index must lie between 0 and the list size, or
     * add throws IndexOutOfBoundsException.
     */
    fun insertItem(item: AbstractRecyclerItem, index: Int) {
        if (!items.contains(item)) {
            items.add(index, item)
        }
    }

    fun showResult(item: SpeedTestResultItem, value: Double?, unit: String) {
        // The value must be non-null, or the !! operator throws. Its absolute value is truncated,
        // so -12.7 with unit Mbit/s prints 12 Mbit/s. Locale.ROOT keeps the digit format
        // independent of the device locale.
        item.resultText = String.format(Locale.ROOT, "%d %s", (abs(value!!)).toInt(), unit)
        item.isLoading = false
        adapter.notifyDataSetChanged()
    }

    fun showError(e: Throwable?) {
        showErrorDialog(R.string.speed_check_error, e)
    }

    fun showErrorDialog(errorMessage: Int, e: Throwable?) {
        e?.let { Log.e(this, it) }
        // Any open dialog is dismissed first, so this notice replaces it rather than stacking on
        // top.
        DialogFactory.dismissCurrentDialog()
        DialogFactory.showNoticeDialog(
            getString(errorMessage),
            getString(R.string.error),
            BackPressedDialogListener(this),
            DialogCancelListener(this)
        )
    }

    /**
     * Relabels and enables the button. On request, it inserts a recommendation row at the button's
     * current index, which pushes the button down one place so the row sits directly above it. The
     * button must already be in the list, which populateResults ensures; otherwise indexOf returns
     * -1 and the insert throws.
     */
    fun refreshRepeatButton(showWlanNavigationRecommendation: Boolean) {
        repeatButtonItem.title = getString(R.string.SpeedTestRepeatTest)
        repeatButtonItem.isEnabled = true
        if (showWlanNavigationRecommendation) {
            insertItem(
                SpeedTestInfoItem(
                    getString(R.string.SpeedTestRecommendation),
                    getString(R.string.SpeedTestWlanRecommendation),
                    getString(R.string.SpeedTestGoToBriviVik),
                    R.color.jade_green,
                    BriviVikNavigationClickListener(this)
                ), items.indexOf(repeatButtonItem)
            )
        }
        adapter.notifyDataSetChanged()
    }
}
