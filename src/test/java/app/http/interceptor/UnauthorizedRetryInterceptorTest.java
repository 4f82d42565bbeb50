/*
 * Checks that the retry interceptor renews the session and retries each time a call gets 401, not
 * just the first time. The last interceptor in the chain answers 401 while the expired flag is set
 * and 200 otherwise, and the renewal clears the flag.
 */
package app.http.interceptor;

import static org.junit.Assert.assertEquals;

import io.reactivex.Completable;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class UnauthorizedRetryInterceptorTest {

    /**
     * Shared by the answering interceptor and the renewal, so a renewal changes the next answer.
     */
    private boolean expired;

    /** Each time the session runs out over a long run, a renewal that works lets the call through. */
    @Test
    public void everyExpiryOfTheSessionIsRenewed() throws Exception {
        UnauthorizedRetryInterceptor interceptor = new UnauthorizedRetryInterceptor(
                () -> Completable.fromAction(() -> expired = false));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(expired ? 401 : 200).message(expired ? "Unauthorized" : "OK")
                        .body(ResponseBody.create(null, "")).build())
                .build();

        // Four expiries on the same client and interceptor; a retry that worked only once would
        // fail from the second round on.
        for (int expiry = 1; expiry <= 4; expiry++) {
            expired = true;
            try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1/ws").build()).execute()) {
                assertEquals("expiry " + expiry, 200, response.code());
            }
        }
    }
}
