/*
 * Combines the four fiber-branch responses into a FiberInfo. The generic parameters are not
 * enforced: apply casts each argument by position to a concrete response type. A Single.zip call
 * with a different source order therefore fails at runtime with a ClassCastException. The optical
 * parameters come from the MIBs response's SFP info.
 */
package app.ui.listeners

import com.dorvovex.internetbox.activities.DiagnosticInformationActivity
import com.dorvovex.internetbox.http.responses.APSecondStatusResponse
import com.dorvovex.internetbox.http.responses.MIBsResponse
import com.dorvovex.internetbox.http.responses.NPDeviceInfoResponse
import com.dorvovex.internetbox.http.responses.StatusStringResponse
import io.reactivex.functions.Function4

class DiagnosticInfoZipper4<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>: Function4<T1, T2, T3, T4, R> {

    override fun apply(itm1: T1, itm2: T2, itm3: T3, itm4: T4): R {

        val casedItm4 = itm4 as MIBsResponse
        val casedItm3 = itm3 as APSecondStatusResponse
        val casedItm2 = itm2 as StatusStringResponse
        val casedItm1 = itm1 as NPDeviceInfoResponse

        val serialNumber = casedItm1.getSerialNumber()
        val version = casedItm1.getSoftwareVersion()
        val apVersion = casedItm3.getAPVersion()
        val dectVersion = casedItm2.getStatus()
        val opticalParams = casedItm4.getSfpInfo()

        // The cast to R is unchecked because R is erased. A wrong R shows up only where the caller
        // uses the value.
        return DiagnosticInformationActivity.DiagnosticInfo.FiberInfo(
                serialNumber,
                version,
                apVersion,
                dectVersion,
                opticalParams) as R

    }

}
