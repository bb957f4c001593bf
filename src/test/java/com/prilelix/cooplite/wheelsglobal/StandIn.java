package com.prilelix.cooplite.wheelsglobal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The stand-in server for the tests: one per run, on the loopback port that the build reserved and
 * set the app's setting to (pom.xml), or on a free one that the setting is then pointed at.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            // On a device Retrofit sees Dalvik and hands its callbacks to the main thread; say so
            // here too, before the app first builds a Retrofit.
            System.setProperty("java.vm.name", "Dalvik");
            String url = System.getProperty(ShareData.SERVER_PROPERTY, "");
            try {
                server = new StandInServer(url.isEmpty() ? 0 : URI.create(url).getPort(), "1.0");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ShareData.SERVER_PROPERTY, server.url());
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds (callbacks from the server have arrived),
     * letting the app's clock go on as the real one does (layout passes, timers).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
