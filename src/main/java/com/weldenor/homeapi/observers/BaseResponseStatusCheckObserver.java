/*
 * Makes a Single of API responses fail when the response status is not an accepted one. Applied
 * with compose(), apply() adds a success hook that runs checkResponseStatus on each emitted
 * response. If the status is rejected, the check logs it and throws WrongResponseStatusException,
 * which RxJava delivers to the subscriber as an error in place of the value.
 */
package com.weldenor.homeapi.observers;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.WrongResponseStatusException;
import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class BaseResponseStatusCheckObserver<T extends RetrofitAPIHelperResponse> implements SingleTransformer<T, T> {

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSuccess(this::checkResponseStatus);
    }

    private void checkResponseStatus(RetrofitAPIHelperResponse response) throws Exception {
        String status = response.getStatus();
        // A missing status counts as success, and it has to be handled before the switch because
        // switching on a null String throws.
        if (status == null) {
            return;
        }
        switch (status) {
            case "OK":
            case "SUCCESS":
            case "CHECKING":
            case "SAVED":
                return;

            default:
                // Any other status is still accepted when the error code is exactly
                // "ALREADY_EXISTS": status "ERROR" with that code passes, while "ERROR" with
                // "NOT_FOUND" throws.
                String errorCode = response.getErrorCode();
                if ("ALREADY_EXISTS".equals(errorCode)) {
                    return;
                }
                Log.e(this, "<ENCODED>EC4hHbxhKfcZ0J96Vl1U0o3Aw8hLvjSEQYihwlECJdsHMA/DmDrScAbaPcss2K7s</ENCODED>" + status
                        + "<ENCODED>PSfpdqzCvo/GcfQ3Q+/Ad/JgDBQD0kQLP5gfm8IoQIQ=</ENCODED>" + errorCode);
                throw new WrongResponseStatusException(status, errorCode);
        }
    }
}
