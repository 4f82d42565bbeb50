/*
 * Combines the five copper-branch responses into a CopperInfo. Each argument is cast by position,
 * so callers must pass device info, DECT status, DSL channel stats, AP status and MIBs in that
 * order. Serial number and software version both come from the device info. Upstream and
 * downstream CRC counts come from the channel stats, and line parameters come from the MIBs DSL
 * info.
 */
package app.ui.listeners

import com.dorvovex.internetbox.activities.DiagnosticInformationActivity
import com.dorvovex.internetbox.http.responses.APSecondStatusResponse
import com.dorvovex.internetbox.http.responses.DSLChannelStatsResponse
import com.dorvovex.internetbox.http.responses.MIBsResponse
import com.dorvovex.internetbox.http.responses.NPDeviceInfoResponse
import com.dorvovex.internetbox.http.responses.StatusStringResponse
import io.reactivex.functions.Function5

class DiagnosticInfoZipper5<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>: Function5<T1, T2, T3, T4, T5, R> {

    override fun apply(itm1: T1, itm2: T2, itm3: T3, itm4: T4, itm5: T5): R {

        val casedItm5 = itm5 as MIBsResponse
        val casedItm4 = itm4 as APSecondStatusResponse
        val casedItm3 = itm3 as DSLChannelStatsResponse
        val casedItm2 = itm2 as StatusStringResponse
        val casedItm1 = itm1 as NPDeviceInfoResponse

        val serialNumber = casedItm1.getSerialNumber()
        val version = casedItm1.getSoftwareVersion()
        val apVersion = casedItm4.getAPVersion()
        val dectVersion = casedItm2.getStatus()
        val crcUp = casedItm3.getCrcUpstream()
        val crcDown = casedItm3.getCrcDownstream()
        val dslParams = casedItm5.getDslInfo()

        // The constructor takes the DSL parameters before the two CRC values. This differs from
        // the order in which they are read above.
        return DiagnosticInformationActivity.DiagnosticInfo.CopperInfo(
                serialNumber,
                version,
                apVersion,
                dectVersion,
                dslParams,
                crcUp,
                crcDown

        ) as R
    }

}
