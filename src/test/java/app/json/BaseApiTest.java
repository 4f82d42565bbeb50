/*
 * Tests the HTTP client built by the base API. A call cancelled just as it acquires a connection
 * must not stall the client's next call, the cookie interceptor must keep a POST's method and body
 * and add the session cookie, and the connect timeout must equal the configured milliseconds. The
 * first test talks to a loopback server thread; the others end each call with a response built
 * inside the interceptor chain, so nothing reaches the network.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.weldenor.homeapi.providers.HomeUserAgentProvider;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseApiTest {

    /** A call disposed just as it gets a new connection (a screen's load left) must not stall the client's next call. */
    @Test
    public void aCallCancelledAsItGetsItsConnectionLeavesTheNextCallAnswered() throws Exception {
        // Port 0 picks a free port on loopback; try-with-resources closes the server at the end,
        // which makes the server thread return.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread box = new Thread(() -> answerEachRequest(server));
            // Daemon, so a thread blocked in accept cannot keep the JVM alive.
            box.setDaemon(true);
            box.start();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/";
            BaseApi api = new BaseApi() {
                @Override
                public String getBaseUrl() {
                    return url;
                }

                @Override
                public int getTimeoutMillis() {
                    return 10000;
                }
            };
            // The user agent is set before the client is built, as each test here that builds one
            // does.
            HomeUserAgentProvider.getInstance().initUserAgent("Internet-Box", "11.2.1");
            api.init();
            // newBuilder copies share the original's connection pool and dispatcher, so whatever
            // the cancelled call leaves in the pool is what the next call on the original client
            // meets.
            OkHttpClient client = (OkHttpClient) api.retrofit.callFactory();
            OkHttpClient cancelling = client.newBuilder().eventListener(new EventListener() {
                @Override
                public void connectionAcquired(Call call, Connection connection) {
                    // Cancelling here lands at the moment a connection has just been handed to the
                    // call.
                    call.cancel();
                }
            }).build();
            try {
                cancelling.newCall(new Request.Builder().url(url).build()).execute();
                // execute must throw once the call is cancelled; reaching fail means the server's
                // answer got through anyway.
                fail("the cancelled call was answered");
            } catch (IOException expected) {
            }

            Call next = client.newCall(new Request.Builder().url(url).build());
            // The next call runs on its own thread, so a stall shows up as a timeout instead of
            // hanging the test.
            FutureTask<String> answer = new FutureTask<>(() -> {
                try (Response response = next.execute()) {
                    return response.body().string();
                }
            });
            new Thread(answer).start();
            try {
                assertEquals("ok", answer.get(10, TimeUnit.SECONDS));
            } catch (TimeoutException stalled) {
                fail("the next call had no end in 10 s");
            } finally {
                // Cancelling ends the call if it is still waiting, so its thread does not outlive
                // the test.
                next.cancel();
            }
        }
    }

    /** A POST sent through the cookie hook (the camera images' client) reaches the box as that POST, body and all. */
    @Test
    public void thePostThroughTheCookieInterceptorKeepsItsMethodAndBody() throws Exception {
        BaseApi api = new BaseApi() {
            @Override
            public String getBaseUrl() {
                return "http://127.0.0.1/";
            }

            @Override
            public int getTimeoutMillis() {
                return 10000;
            }

            @Override
            public String getSessionId() {
                return "abc";
            }
        };
        // One-slot array so the lambda can hand back the request it saw.
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(api.cookieInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/ws")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}")).build()).execute().close();

        assertEquals("POST", sent[0].method());
        Buffer body = new Buffer();
        sent[0].body().writeTo(body);
        assertEquals("{\"a\":1}", body.readUtf8());
        // The session id "abc" from getSessionId must arrive as the JSESSIONID cookie.
        assertEquals("JSESSIONID=abc", sent[0].header("Cookie"));
    }

    /** The timeout given in milliseconds is the connect timeout too, not that many seconds. */
    @Test
    public void theConnectTimeoutIsTheGivenMilliseconds() {
        BaseApi api = new BaseApi() {
            @Override
            public String getBaseUrl() {
                return "http://127.0.0.1/";
            }

            @Override
            public int getTimeoutMillis() {
                return 10000;
            }
        };
        HomeUserAgentProvider.getInstance().initUserAgent("Internet-Box", "11.2.1");
        // 10000 must come back as 10000 ms; reading it as seconds would give 10000000.
        assertEquals(10000, api.buildClient().connectTimeoutMillis());
    }

    /**
     * Answers on each accepted socket with a 2-byte "ok" body each time a blank line ends a
     * request's headers, so a kept-alive connection gets one reply per request. Request bodies are
     * not read, so it suits only requests without one.
     */
    private static void answerEachRequest(ServerSocket server) {
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                OutputStream out = socket.getOutputStream();
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    if (line.isEmpty()) {
                        out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok".getBytes(StandardCharsets.US_ASCII));
                        out.flush();
                    }
                }
            } catch (IOException closed) {
                // Once the server socket is closed, accept fails and the thread returns; any other
                // error moves on to the next connection.
                if (server.isClosed()) {
                    return;
                }
            }
        }
    }
}
