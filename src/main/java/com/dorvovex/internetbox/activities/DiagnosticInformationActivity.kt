package com.dorvovex.internetbox.activities

import android.os.Bundle

import app.api.InternetBoxApi
import app.device.settings.DiagnosticInfoListView
import app.ui.DialogFactory
import app.ui.listeners.DiagnosticErrorConsumer
import app.ui.listeners.DiagnosticInfoLoader
import app.ui.listeners.DiagnosticResultConsumer
import app.ui.listeners.ProgressStartConsumer
import com.dorvovex.internetbox.http.responses.MIBsResponse
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The box's diagnostic information: which requests are made depends on the WAN link (fiber or
 * copper), and their answers fill one list. A failure shows an error that closes the screen.
 */
class DiagnosticInformationActivity : SingleChildActivity() {

    /**
     * What the list shows: the box's identity, and the line's optical (fiber) or DSL (copper)
     * measurements.
     */
    sealed class DiagnosticInfo(
            val serialNumber: String,
            val firmwareVersion: String,
            val apVersion: String?,
            val dectVersion: String) {

        class FiberInfo(
                serialNumber: String,
                firmwareVersion: String,
                apVersion: String?,
                dectVersion: String,
                val sfpInfo: MIBsResponse.SfpInfo) :
                DiagnosticInfo(serialNumber, firmwareVersion, apVersion, dectVersion)

        class CopperInfo(
                serialNumber: String,
                firmwareVersion: String,
                apVersion: String?,
                dectVersion: String,
                val dslInfo: MIBsResponse.DslInfo,
                val crcUpstream: Double,
                val crcDownstream: Double) :
                DiagnosticInfo(serialNumber, firmwareVersion, apVersion, dectVersion)
    }

    val listView: DiagnosticInfoListView
        get() = childLayout as DiagnosticInfoListView

    override fun createChildLayout(): AbstractViewSingleChildLayout = DiagnosticInfoListView()

    override fun showProgress() {
        DialogFactory.showLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disposables.add(InternetBoxApi.getConnectionType()
                .flatMap(DiagnosticInfoLoader(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ProgressStartConsumer(this))
                .subscribe(DiagnosticResultConsumer(this), DiagnosticErrorConsumer(this)))
    }
}
