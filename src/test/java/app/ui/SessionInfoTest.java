/*
 * Feeds SessionInfo.fromLoginResponse Retrofit login responses made from a Gson-parsed body and a
 * Set-Cookie header. It checks that the context id comes from the body's contextID, the session id
 * from after "sessid=", and the cookie path from before the slash. A response missing any part
 * gives null.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionInfoTest {

    /**
     * The context id is spliced into the JSON unescaped, so it must not contain quotes.
     */
    private static Response<LoginResponse> login(String contextId, String cookie) {
        LoginResponse body = new Gson().fromJson("{\"status\":0,\"data\":{\"contextID\":\"" + contextId + "\"}}", LoginResponse.class);
        return Response.success(body, Headers.of("Set-Cookie", cookie));
    }

    @Test
    public void loginGivesContextSessionIdAndCookiePath() {
        // "5a1b2c/sessid=XYZ123; path=/" splits into the path "5a1b2c" before the slash and the id
        // "XYZ123" between "sessid=" and the semicolon.
        SessionInfo session = SessionInfo.fromLoginResponse(login("ctx42", "5a1b2c/sessid=XYZ123; path=/"));
        assertEquals("ctx42", session.contextId);
        assertEquals("XYZ123", session.sessionId);
        assertEquals("5a1b2c", session.cookiePath);
        assertTrue(session.isValid());
    }

    @Test
    public void incompleteLoginGivesNoSession() {
        // In order, the cases are an empty contextID, nothing before the slash, no "; path" part
        // after the id, and a 401 error with no body.
        assertNull(SessionInfo.fromLoginResponse(login("", "5a1b2c/sessid=XYZ123; path=/")));
        assertNull(SessionInfo.fromLoginResponse(login("ctx42", "/sessid=XYZ123; path=/")));
        assertNull(SessionInfo.fromLoginResponse(login("ctx42", "5a1b2c/sessid=XYZ123")));
        assertNull(SessionInfo.fromLoginResponse(Response.error(401, ResponseBody.create(MediaType.parse("text/plain"), ""))));
    }
}
