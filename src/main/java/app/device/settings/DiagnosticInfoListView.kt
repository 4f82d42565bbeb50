/*
 * Shows the gateway's diagnostic details as a sectioned recycler list, with a copper (DSL) layout
 * and a fiber layout. setContent picks the layout from the runtime type of the info object. Each
 * layout path installs its section array through setSections, then writes each item's description
 * and divider margin with setItemValue, and ends by filling the link item at the bottom. The
 * gateway name is worked out once, at construction, from DeviceInfo.
 */
package app.device.settings

import android.annotation.SuppressLint
import app.home.sections.ItemKey
import app.home.sections.ItemKey.*
import app.home.listitem.NavigationItem
import app.home.listitem.SimpleTextWithoutBackgroundItem
import app.ui.list.sections.EmptySeparatorSection
import app.ui.list.sections.HeaderSection
import app.ui.list.sections.Section
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.DiagnosticInformationActivity
import com.dorvovex.internetbox.model.DeviceInfo
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils

@SuppressLint("ViewConstructor")
class DiagnosticInfoListView : BaseDynamicRecyclerListView() {
    /**
     * The dimension resource value is truncated to an Int by toInt().
     */
    val dividerLeftMargin = AppHolder.getDimension(R.dimen.default_divider_extra_left_margin).toInt()
    /**
     * Fixed at construction and not refreshed later, even if the pairing changes.
     */
    val gatewayName: String

    init {
        // The list has no sections until setContent installs a layout.
        contentProviders = arrayOf()

        // The checks run in the order written and the first match wins; when no pairing matches,
        // the name is an empty string.
        gatewayName = when {
            DeviceInfo.isPairedWithStarlite() -> AppHolder.getString(R.string.DiagnosticStarliteName)
            DeviceInfo.isPairedWithStarlink() -> AppHolder.getString(R.string.DiagnosticStarlinkName)
            DeviceInfo.isPairedWithStargate() -> AppHolder.getString(R.string.DiagnosticStargateV1Name)
            DeviceInfo.isPairedWithStargateV2() -> AppHolder.getString(R.string.DiagnosticStargateV2Name)
            DeviceInfo.isPairedWithStargateV3() -> AppHolder.getString(R.string.DiagnosticStargateV3Name)
            else -> ""
        }
    }

    /**
     * The serial argument is ignored; the content changes only through setContent.
     */
    override fun updateView(uniqueSerial: String?) {
        // nothing to do
    }

    private fun setCopperContent(info: DiagnosticInformationActivity.DiagnosticInfo.CopperInfo) {
        // The copper layout has five sections; the vectoring row sits alone under an empty
        // separator, and the link item closes the last section.
        val copperSections = arrayOf<Section>(
                HeaderSection(R.string.DiagnosticInternetBox,
                        arrayOf(DIAGNOSTIC_INFO_DEVICE_NAME, DIAGNOSTIC_INFO_SERIAL_NUMBER, DIAGNOSTIC_INFO_FIRWARE, DIAGNOSTIC_INFO_DECT_VERSION),
                        true),
                HeaderSection(R.string.DiagnosticMaxLineTransmissionSpeed, arrayOf(DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM, DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM)),
                EmptySeparatorSection(arrayOf(DIAGNOSTIC_INFO_VECTORING)),
                HeaderSection(R.string.DiagnosticSignalToNoiseRatio, arrayOf(DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM, DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM)),
                HeaderSection(R.string.DiagnosticCyclicRedundancyCheck, arrayOf(DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM, DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM, DIAGNOSTIC_INFO_GO_TO_SITE)))
        setSections(copperSections)
        // Every item gets the extra divider margin except the last one in its section, which gets
        // 0; here the DECT version closes the first section of four items.
        setItemValue(DIAGNOSTIC_INFO_DEVICE_NAME, gatewayName, dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_SERIAL_NUMBER, info.serialNumber, dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_FIRWARE, info.firmwareVersion, dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_DECT_VERSION, info.dectVersion, 0)
        setItemValue(DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM, info.dslInfo.formattedMaxSpeedUpstream, dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM, info.dslInfo.formattedMaxSpeedDownstream, 0)
        // Vectoring is the only item in its section, so it gets 0.
        setItemValue(DIAGNOSTIC_INFO_VECTORING, info.dslInfo.getFormattedVectoring(context), 0)
        setItemValue(DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM, info.dslInfo.formattedSignalToNoiseUpstream, dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM, info.dslInfo.formattedSignalToDownstream, 0)
        // The CRC values go through toInt() before being turned into text, so the integer form is
        // shown.
        setItemValue(DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM, info.crcUpstream.toInt().toString(), dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM, info.crcDownstream.toInt().toString(), 0)

        // Called after the section items are filled; the link item is the last key of the final
        // section.
        addMoreInformationLink()
    }

    private fun setFiberContent(info: DiagnosticInformationActivity.DiagnosticInfo.FiberInfo) {
        // The fiber layout has two sections, and the link item follows the two power rows.
        val fiberSections = arrayOf<Section>(
                HeaderSection(R.string.DiagnosticInternetBox,
                        arrayOf(DIAGNOSTIC_INFO_DEVICE_NAME, DIAGNOSTIC_INFO_SERIAL_NUMBER, DIAGNOSTIC_INFO_FIRWARE, DIAGNOSTIC_INFO_DECT_VERSION),
                        true),
                HeaderSection(R.string.DiagnosticInternetAccessMeasurements, arrayOf(DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER, DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER, DIAGNOSTIC_INFO_GO_TO_SITE)))
        setSections(fiberSections)
        setItemValue(DIAGNOSTIC_INFO_DEVICE_NAME, gatewayName, dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_SERIAL_NUMBER, info.serialNumber, dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_FIRWARE, info.firmwareVersion, dividerLeftMargin)
        setItemValue(DIAGNOSTIC_INFO_DECT_VERSION, info.dectVersion, 0)
        setItemValue(DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER, info.sfpInfo.formattedTxPower, dividerLeftMargin)
        // RX power closes its section's value rows, so it gets margin 0.
        setItemValue(DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER, info.sfpInfo.formattedRxPower, 0)

        addMoreInformationLink()
    }

    private fun setSections(sections: Array<Section>) {
        contentProviders = sections
        // The adapter is handed listItemContent and then told the data changed.
        adapter.setItems(listItemContent)
        notifyAdapterChanged()
    }

    // add the more information link at the bottom
    fun addMoreInformationLink() {
        val text = AppHolder.getString(R.string.DiagnosticMoreInformation)
        val linkAddress = AppHolder.getString(R.string.DiagnosticMoreInformationLink)
        // The link address replaces the format placeholder in the text; if the text has no
        // placeholder, the address does not appear.
        val linkHtml = String.format(text, linkAddress)
        // The address part of the text is colored and wired to DiagnosticLinkSpan, which handles
        // the click.
        val span = CharSequenceUtils.applyLinkToText(linkHtml, linkAddress, linkAddress, R.color.water_blue, DiagnosticLinkSpan(linkAddress))
        // The cast throws if createItem returns another item type for this key.
        val simpleTextWithoutBackgroundItem = createItem(DIAGNOSTIC_INFO_GO_TO_SITE) as SimpleTextWithoutBackgroundItem
        simpleTextWithoutBackgroundItem.setText(span)
    }

    // set the description and divider margin of a navigation item
    fun setItemValue(itemKey: ItemKey, value: String, dividerExtraLeftMargin: Int) {
        val item = createItem(itemKey)

        // Items that are not a NavigationItem are skipped without any error.
        if (item is NavigationItem) {
            val content = item.content
            content.setDescription(value)
            content.setDividerExtraLeftMargin(dividerExtraLeftMargin)
        }
    }

    fun setContent(info: DiagnosticInformationActivity.DiagnosticInfo) {
        // Any other DiagnosticInfo subtype leaves the list unchanged.
        when (info) {
            is DiagnosticInformationActivity.DiagnosticInfo.FiberInfo ->
                setFiberContent(info)
            is DiagnosticInformationActivity.DiagnosticInfo.CopperInfo ->
                setCopperContent(info)
        }
    }
}
