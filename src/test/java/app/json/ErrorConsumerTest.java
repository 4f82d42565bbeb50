/*
 * Checks how an error consumer routes outcomes: a response that fails the status check reaches the
 * callback with its status and error code, any other error reaches it with null code and message,
 * and an accepted status goes to onSuccess instead.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Single;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorConsumerTest {

    /**
     * Slot 0 records which path ran; slots 1 and 2 hold the two strings passed to the callback.
     */
    private final String[] reported = new String[3];
    private final ErrorConsumer.Callback2 callback = (code, message) -> {
        reported[0] = "called";
        // This first argument receives the status "ERROR" rather than the error code, as the first
        // test asserts.
        reported[1] = code;
        reported[2] = message;
    };

    private ErrorConsumer<BaseResponse> consumer() {
        return new ErrorConsumer<BaseResponse>(callback) {
            @Override
            public void onSuccess(BaseResponse response) {
                reported[0] = "success";
            }
        };
    }

    @Test
    public void failedStatusReachesTheCallbackWithStatusAndErrorCode() {
        Single.just(new BaseResponse().setStatus("ERROR").setErrorCode("NOT_FOUND"))
                .compose(new BaseResponseStatusCheckObserver<>())
                .subscribe(consumer());
        assertEquals("called", reported[0]);
        assertEquals("ERROR", reported[1]);
        assertEquals("NOT_FOUND", reported[2]);
    }

    @Test
    public void otherErrorsReachTheCallbackWithoutCode() {
        // An error that is not a status failure carries no code, so both strings stay null.
        Single.<BaseResponse>error(new IllegalStateException("offline")).subscribe(consumer());
        assertEquals("called", reported[0]);
        assertNull(reported[1]);
        assertNull(reported[2]);
    }

    @Test
    public void acceptedStatusIsASuccess() {
        // Status "OK" passes the status check, so onSuccess runs and the callback does not.
        Single.just(new BaseResponse().setStatus("OK")).compose(new BaseResponseStatusCheckObserver<>()).subscribe(consumer());
        assertEquals("success", reported[0]);
    }
}
