package com.dorvovex.internetbox.httpclient.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.sun.net.httpserver.HttpServer;

import app.api.InternetBoxApi;
import app.api.InternetBoxConfig;
import app.http.interceptor.FallbackHostInterceptor;
import app.http.interceptor.UnauthorizedRetryInterceptor;

import io.reactivex.Completable;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;

/**
 * An interceptor that repeats a request after an unwanted answer gets the repeat answered: OkHttp
 * refuses a repeat while the earlier answer is still open.
 */
public class RepeatedRequestTest {

    /** The Host header of each request the box got, in order. */
    private final List<String> hosts = new CopyOnWriteArrayList<>();
    private HttpServer box;

    @After
    public void stopBox() {
        if (box != null) {
            box.stop(0);
        }
    }

    /** A 401 that persists after the repeat is reauthorized and sent a final time. */
    @Test
    public void aRequestRefusedTwiceIsAnsweredAfterReauthorizing() throws Exception {
        int port = serve(host -> hosts.size() <= 2 ? 401 : 200);
        Response response = call(new ReauthorizingInterceptor(Completable::complete),
                "http://127.0.0.1:" + port + "/sysbus/NMC/Wifi:get");
        assertEquals(3, hosts.size());
        assertEquals(200, response.code());
    }

    /** A 404 from the gateway is repeated at the home host. */
    @Test
    public void theHomeHostAnswersWhatTheGatewayDoesNotFind() throws Exception {
        int port = serve(host -> host.startsWith("localhost:") ? 200 : 404);
        String gatewayIp = NetworkChangeReceiver.getGatewayIp();
        String homeHost = InternetBoxConfig.getHomeHost();
        boolean local = InternetBoxApi.isLocalInstance();
        try {
            NetworkChangeReceiver.setGatewayIp("127.0.0.1");
            InternetBoxConfig.setHomeHost("localhost");
            InternetBoxApi.setUseLocalInstance(false);
            Response response = call(new FallbackHostInterceptor(), "http://127.0.0.1:" + port + "/sysbus/NMC/Wifi:get");
            assertEquals(List.of("127.0.0.1:" + port, "localhost:" + port), hosts);
            assertEquals(200, response.code());
        } finally {
            InternetBoxConfig.setHomeHost(homeHost);
            NetworkChangeReceiver.setGatewayIp(gatewayIp);
            InternetBoxApi.setUseLocalInstance(local);
        }
    }

    /** A 404 from the gateway is repeated at the box host in local mode. */
    @Test
    public void theBoxHostAnswersWhatTheGatewayDoesNotFind() throws Exception {
        int port = serve(host -> host.startsWith("localhost:") ? 200 : 404);
        String gatewayIp = NetworkChangeReceiver.getGatewayIp();
        String boxHost = BaseHttpFactory.getInternetboxHost();
        boolean local = NPClientRetrofitAPIHelper.isLocalMode();
        try {
            NetworkChangeReceiver.setGatewayIp("127.0.0.1");
            BaseHttpFactory.setInternetboxHost("localhost");
            BaseHttpFactory.resetHost();
            NPClientRetrofitAPIHelper.setLocalMode(false);
            Response response = call(new NPUnknownHostInterceptor(), "http://127.0.0.1:" + port + "/sysbus/NMC/Wifi:get");
            assertEquals(List.of("127.0.0.1:" + port, "localhost:" + port), hosts);
            assertEquals(200, response.code());
        } finally {
            BaseHttpFactory.setInternetboxHost(boxHost);
            BaseHttpFactory.resetHost();
            NetworkChangeReceiver.setGatewayIp(gatewayIp);
            NPClientRetrofitAPIHelper.setLocalMode(local);
        }
    }

    /** A 401 whose reauthorizing fails ends the call with an IOException, as a failed request does. */
    @Test
    public void aFailedReauthorizingFailsTheCallWithAnIOException() throws Exception {
        int port = serve(host -> 401);
        assertThrows(IOException.class, () -> call(new ReauthorizingInterceptor(() -> Completable.error(new Exception("login"))),
                "http://127.0.0.1:" + port + "/sysbus/NMC/Wifi:get"));
        assertEquals(2, hosts.size());
    }

    /** A 401 whose session renewal fails ends the call with an IOException, as a failed request does. */
    @Test
    public void aFailedSessionRenewalFailsTheCallWithAnIOException() throws Exception {
        int port = serve(host -> 401);
        assertThrows(IOException.class, () -> call(new UnauthorizedRetryInterceptor(() -> Completable.error(new Exception("login"))),
                "http://127.0.0.1:" + port + "/sysbus/NMC/Wifi:get"));
        assertEquals(2, hosts.size());
    }

    /** A gateway 404 that waited while another request switched to the home host is repeated at the home host. */
    @Test
    public void aRequestThatWaitedWhileAnotherSwitchedIsRepeatedAtTheHomeHost() throws Exception {
        int port = serve(host -> host.startsWith("localhost:") ? 200 : 404);
        String gatewayIp = NetworkChangeReceiver.getGatewayIp();
        String homeHost = InternetBoxConfig.getHomeHost();
        boolean local = InternetBoxApi.isLocalInstance();
        try {
            NetworkChangeReceiver.setGatewayIp("127.0.0.1");
            InternetBoxConfig.setHomeHost("localhost");
            InternetBoxApi.setUseLocalInstance(false);
            Response response = callWhileAnotherSwitches(new FallbackHostInterceptor(),
                    () -> InternetBoxApi.setUseLocalInstance(true), "http://127.0.0.1:" + port + "/sysbus/NMC/Wifi:get");
            assertEquals(List.of("127.0.0.1:" + port, "localhost:" + port), hosts);
            assertEquals(200, response.code());
        } finally {
            InternetBoxConfig.setHomeHost(homeHost);
            NetworkChangeReceiver.setGatewayIp(gatewayIp);
            InternetBoxApi.setUseLocalInstance(local);
        }
    }

    /** A gateway 404 that waited while another request switched to local mode is repeated at the box host. */
    @Test
    public void aRequestThatWaitedWhileAnotherSwitchedIsRepeatedAtTheBoxHost() throws Exception {
        int port = serve(host -> host.startsWith("localhost:") ? 200 : 404);
        String gatewayIp = NetworkChangeReceiver.getGatewayIp();
        String boxHost = BaseHttpFactory.getInternetboxHost();
        boolean local = NPClientRetrofitAPIHelper.isLocalMode();
        try {
            NetworkChangeReceiver.setGatewayIp("127.0.0.1");
            BaseHttpFactory.setInternetboxHost("localhost");
            BaseHttpFactory.resetHost();
            NPClientRetrofitAPIHelper.setLocalMode(false);
            Response response = callWhileAnotherSwitches(new NPUnknownHostInterceptor(),
                    () -> NPClientRetrofitAPIHelper.setLocalMode(true), "http://127.0.0.1:" + port + "/sysbus/NMC/Wifi:get");
            assertEquals(List.of("127.0.0.1:" + port, "localhost:" + port), hosts);
            assertEquals(200, response.code());
        } finally {
            BaseHttpFactory.setInternetboxHost(boxHost);
            BaseHttpFactory.resetHost();
            NetworkChangeReceiver.setGatewayIp(gatewayIp);
            NPClientRetrofitAPIHelper.setLocalMode(local);
        }
    }

    /**
     * Calls while this thread plays another request that holds the interceptor's lock: once the
     * call has its first answer and waits for the lock, the host is switched and the lock let go.
     */
    private static Response callWhileAnotherSwitches(Interceptor interceptor, Runnable switchHost, String url) throws Exception {
        FutureTask<Response> request = new FutureTask<>(() -> call(interceptor, url));
        Thread caller = new Thread(request);
        synchronized (interceptor) {
            caller.start();
            while (caller.isAlive()
                    && ManagementFactory.getThreadMXBean().getThreadInfo(caller.getId()).getLockOwnerId() != Thread.currentThread().getId()) {
                Thread.sleep(10);
            }
            switchHost.run();
        }
        return request.get(10, TimeUnit.SECONDS);
    }

    /** Sends a GET through a client that holds the interceptor as the app's clients do: as an application interceptor. */
    private static Response call(Interceptor interceptor, String url) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response;
        }
    }

    /**
     * Starts the box on a free port of this machine: each request's Host is noted, then answered
     * with the status given for it and a body.
     */
    private int serve(Function<String, Integer> status) throws Exception {
        box = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        box.createContext("/", exchange -> {
            hosts.add(exchange.getRequestHeaders().getFirst("Host"));
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status.apply(exchange.getRequestHeaders().getFirst("Host")), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        box.start();
        return box.getAddress().getPort();
    }
}
