package app.ui.listeners

import com.dorvovex.internetbox.http.responses.APSecondStatusResponse
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Function

// Falls back to an empty AP status when the AP version request fails.
class ApVersionErrorHandler(private val fetcher: DiagnosticInfoLoader): Function<Throwable, APSecondStatusResponse> {

    /**
     * Logs the failure with the loader's activity as context. It then returns an empty response so
     * the zip can still complete.
     */
    override fun apply(t: Throwable): APSecondStatusResponse {

        Log.e(fetcher.activity, "<ENCODED>mhdD7y8phH79InF2eu8XfdD9CVUJ7tqEP+FGfKNjS2X/89zzG5/IGmIu8T7Yzyxl</ENCODED>", t)
        return APSecondStatusResponse()
    }

}
