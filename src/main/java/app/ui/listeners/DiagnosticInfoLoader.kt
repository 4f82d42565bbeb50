/*
 * Turns the WAN info into one Single of diagnostic info. For an ethernet link it zips four
 * requests into a FiberInfo; otherwise it zips five requests into a CopperInfo. The zippers cast
 * their arguments by position, so the source order given to Single.zip must match the order they
 * expect. The AP status request is the only source made fault-tolerant here; ApVersionErrorHandler
 * also reaches the activity through this loader's public field.
 */
package app.ui.listeners

import app.api.InternetBoxApi
import com.dorvovex.internetbox.activities.DiagnosticInformationActivity
import com.dorvovex.internetbox.http.responses.APSecondStatusResponse
import com.dorvovex.internetbox.http.responses.DSLChannelStatsResponse
import com.dorvovex.internetbox.http.responses.MIBsResponse
import com.dorvovex.internetbox.http.responses.NPDeviceInfoResponse
import com.dorvovex.internetbox.http.responses.StatusStringResponse
import com.dorvovex.internetbox.http.responses.WANInfoResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class DiagnosticInfoLoader(val activity: DiagnosticInformationActivity):
        Function<WANInfoResponse, SingleSource<out DiagnosticInformationActivity.DiagnosticInfo>> {

    /**
     * Only the exact, case-sensitive string "ethernet" selects the fiber branch. Any other link
     * type value goes to the copper branch.
     */
    override fun apply(t: WANInfoResponse): SingleSource<out DiagnosticInformationActivity.DiagnosticInfo> {

        // Ethernet links report fiber (SFP) info, other links report DSL info and channel stats.
        if (t.getLinkType() == "ethernet") {

            val deviceInfo = InternetBoxApi.getDeviceInfo()
            val dectVersion = InternetBoxApi.getDectVersion()
            // A failed AP status request becomes an empty response instead of failing the zip.
            val secondApStatus = InternetBoxApi.getSecondApStatusByMode().onErrorReturn(ApVersionErrorHandler(this))
            val dsl = InternetBoxApi.getMibs()

            // Single.zip emits only after all four sources succeed. An error from device info,
            // DECT version or MIBs fails the whole result. Order is device info, DECT status, AP
            // status, MIBs, matching DiagnosticInfoZipper4's casts.
            return Single.zip<NPDeviceInfoResponse,
                    StatusStringResponse,
                    APSecondStatusResponse,
                    MIBsResponse,
                    DiagnosticInformationActivity.DiagnosticInfo.FiberInfo>(
                    deviceInfo,
                    dectVersion,
                    secondApStatus,
                    dsl,
                    DiagnosticInfoZipper4()
            )

        }else {

            val deviceInfo = InternetBoxApi.getDeviceInfo()
            val dectVersion = InternetBoxApi.getDectVersion()
            val dslStats = InternetBoxApi.getDslChannelStats()
            val apStatus = InternetBoxApi.getSecondApStatusByMode().onErrorReturn(ApVersionErrorHandler(this))
            val dsl = InternetBoxApi.getMibs()


            // The five sources must stay in this order, because DiagnosticInfoZipper5 casts the
            // third to DSLChannelStatsResponse and the fourth to APSecondStatusResponse. Swapping
            // them would raise a ClassCastException inside the zip.
            return Single.zip<NPDeviceInfoResponse,
                    StatusStringResponse,
                    DSLChannelStatsResponse,
                    APSecondStatusResponse,
                    MIBsResponse,
                    DiagnosticInformationActivity.DiagnosticInfo.CopperInfo>(
                    deviceInfo,
                    dectVersion,
                    dslStats,
                    apStatus,
                    dsl,
                    DiagnosticInfoZipper5()
            )
        }

    }

}
