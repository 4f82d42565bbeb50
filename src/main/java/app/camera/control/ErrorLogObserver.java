/*
 * Consumer for a base response that only writes an error-level log entry when the request
 * succeeds. Failures are left to the inherited handling.
 */
package app.camera.control;

import com.weldenor.commonutilityandroid.log.Log;

import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
public class ErrorLogObserver extends ErrorConsumer<BaseResponse> {
    public final QBeeCameraController viewModel;

    public ErrorLogObserver(QBeeCameraController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        Log.e(this, "<ENCODED>aO48aiprzw3sR8V26L74qIDAHnCkTth0AlHsGFU57mw=</ENCODED>");
    }
}
