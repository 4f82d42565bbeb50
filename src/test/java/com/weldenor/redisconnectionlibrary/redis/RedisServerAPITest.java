/*
 * Runs RedisServerAPI.sendDeviceCommand against a local HTTP server and checks the answer it posts
 * on CustomEventBus. The server answers every path with status 200 and a small JSON body. The test
 * polls the main looper until the listener collects a posted bundle, then unregisters the listener
 * and stops the connection and the server in the finally block.
 */
package com.weldenor.redisconnectionlibrary.redis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.weldenor.eventbus.CustomEventBus;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import events.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RedisServerAPITest {

    @Test
    public void deviceCommandPostsTheAnswerOnTheEventBus() throws Exception {
        // Port 0 binds a free port, which is read back below when the connection is created.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"PUBLISH\":1}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<Bundle> posted = new ArrayList<>();
        EventListener listener = (event, bundle) -> {
            // Only events with id 1 are collected; other bus traffic is ignored.
            if (event == 1) posted.add(bundle);
        };
        CustomEventBus.init();
        int receiver = CustomEventBus.register(listener);
        MobileRedisConnection connection = MobileRedisConnection.create("127.0.0.1", String.valueOf(server.getAddress().getPort()));
        try {
            connection.setBaseUrl(connection.getServerUrl());
            RedisServerAPI.sendDeviceCommand(connection, "7", "{\"name\":\"on\"}");
            // Polls for up to 100 × 50 ms = 5 s; idling the Robolectric main looper delivers
            // anything posted to the main thread meanwhile.
            for (int i = 0; i < 100 && posted.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, posted.size());
            // The bundle carries the device id passed as the sender and the HTTP status the server
            // returned.
            assertEquals("7", posted.get(0).getString("EXTRA_COMMAND_SENDER"));
            assertEquals(200, posted.get(0).getInt("EXTRA_COMMAND_STATUS"));
        } finally {
            CustomEventBus.unregister(receiver);
            connection.stop();
            server.stop(0);
        }
    }
}
