/*
 * Stateless RxJava mapping step, shared through INSTANCE. It runs
 * InternetBoxConnectionManager.checkHttpOk on each Retrofit Response and passes the same response
 * on unchanged.
 */
package app.wlan.control;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class ResponseValidator implements Function {
    public static final ResponseValidator INSTANCE = new ResponseValidator();

    private ResponseValidator() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Response response = (Response) obj;
        InternetBoxConnectionManager.checkHttpOk(response);
        return response;
    }
}
