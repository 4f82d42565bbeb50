/*
 * Wraps the standard widget listeners so that each user event can also be reported to
 * TrackingHelper. One wrapper implements all the listener interfaces. Each callback forwards to
 * the matching wrapped listener and tracks first. When that wrapped listener is null, the callback
 * does nothing, and callbacks that return a value return false. The path comes from analyticsInfo,
 * which is read fresh on every event. A null or empty value, or analyticsEnabled set to false,
 * suppresses tracking but not forwarding.
 */
package com.weldenor.commonutilityandroid.analytics

import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import com.weldenor.commonutilityandroid.view.CommonEditText

class AnalyticsActionsWrapper
    (private val analyticsActionListener: AnalyticsActionListener?) : View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, SeekBar.OnSeekBarChangeListener, CommonEditText.OnTouchOutsideListener {
    // Tracking switch checked on every event. Turning it off still lets events reach the wrapped
    // listeners.
    var analyticsEnabled = true
    // Each wrapped listener is set by the caller. Only events whose listener is set are tracked
    // and forwarded.
    var wrappedOnClickListener: View.OnClickListener? = null
    var wrappedOnLongClickListener: View.OnLongClickListener? = null
    var wrappedOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    var wrappedOnItemClickListener: AdapterView.OnItemClickListener? = null
    var wrappedOnRadioCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null
    var wrappedOnEditorActionListener: TextView.OnEditorActionListener? = null
    var wrappedOnSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null
    var wrappedOnTouchOutsideListener: CommonEditText.OnTouchOutsideListener? = null
    var isReadyToSendAnalytics = true

    // Lets the caller start with tracking turned off without setting the property afterwards.
    constructor(listener: AnalyticsActionListener?, analyticsEnabled: Boolean) : this(listener) {
        this.analyticsEnabled = analyticsEnabled
    }

    // Sends analyticsInfo unchanged. Nothing is sent when there is no listener, when the info is
    // null or empty, or when tracking is disabled.
    private fun sendAnalyticsInfo() {
        if (analyticsActionListener != null) {
            val analyticsInfo = analyticsActionListener.analyticsInfo
            if (analyticsInfo != null && analyticsEnabled && analyticsInfo.isNotEmpty()) {
                TrackingHelper.trackAction(analyticsInfo)
            }
        }
    }

    // Appends the checked state, so "settings/wifi" checked becomes "settings/wifi/On". This path
    // also tracks only when analyticsEnabled is true.
    private fun sendAnalyticsState(state: Boolean) {
        if (analyticsActionListener != null) {
            val analyticsInfo = analyticsActionListener.analyticsInfo
            if (analyticsInfo != null && analyticsEnabled && analyticsInfo.isNotEmpty()) {
                TrackingHelper.trackAction("$analyticsInfo/${if (state) "On" else "Off"}")
            }
        }
    }

    // Tracking happens before delegation, so the event is recorded even if the wrapped handler
    // throws.
    override fun onClick(v: View) {
        if (wrappedOnClickListener != null) {
            sendAnalyticsInfo()
            wrappedOnClickListener!!.onClick(v)
        }
    }

    // Returns the wrapped listener's result, which decides whether the long click is consumed.
    // Without a listener it returns false, so the event is not consumed.
    override fun onLongClick(v: View): Boolean {
        if (wrappedOnLongClickListener != null) {
            sendAnalyticsInfo()
            return wrappedOnLongClickListener!!.onLongClick(v)
        }
        return false
    }

    // Uses the state variant, so the tracked path ends in On or Off to match the new checked
    // state.
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (wrappedOnCheckedChangeListener != null) {
            sendAnalyticsState(isChecked)
            wrappedOnCheckedChangeListener!!.onCheckedChanged(buttonView, isChecked)
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (wrappedOnItemClickListener != null) {
            sendAnalyticsInfo()
            wrappedOnItemClickListener!!.onItemClick(parent, view, position, id)
        }
    }

    // Without a wrapped listener the action is reported as not handled, so the default editor
    // behavior still runs.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (wrappedOnEditorActionListener != null) {
            sendAnalyticsInfo()
            return wrappedOnEditorActionListener!!.onEditorAction(v, actionId, event)
        }
        return false
    }

    // Radio changes are tracked with the plain path: the checked id is not appended, unlike the On
    // or Off suffix for compound buttons.
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (wrappedOnRadioCheckedChangeListener != null) {
            sendAnalyticsInfo()
            wrappedOnRadioCheckedChangeListener!!.onCheckedChanged(group, checkedId)
        }
    }

    // Progress updates only forward and never track, so dragging does not send an event for every
    // step.
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (wrappedOnSeekBarChangeListener != null) {
            wrappedOnSeekBarChangeListener!!.onProgressChanged(seekBar, progress, fromUser)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (wrappedOnSeekBarChangeListener != null) {
            wrappedOnSeekBarChangeListener!!.onStartTrackingTouch(seekBar)
        }
    }

    // Seek bar tracking happens here only, which gives one event per drag, sent when the touch is
    // released.
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (wrappedOnSeekBarChangeListener != null) {
            sendAnalyticsInfo()
            wrappedOnSeekBarChangeListener!!.onStopTrackingTouch(seekBar)
        }
    }

    override fun onTouchOutside() {
        if (wrappedOnTouchOutsideListener != null) {
            sendAnalyticsInfo()
            wrappedOnTouchOutsideListener!!.onTouchOutside()
        }
    }

    // Supplies the tracking path. Its value is read again on each event, so it may change between
    // events.
    interface AnalyticsActionListener {
        val analyticsInfo: String?
    }
}
