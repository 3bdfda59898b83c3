package com.example.lawyer_consult_android;

import standin.server.StandInServer;
import standin.server.State;

/**
 * Starts the server stand-in (stubs/server) and points the JVM's HTTP proxy at it, so every http://
 * request of the app (API, uploads, Glide images) reaches it with its URL unchanged. RunApp and
 * every test call {@link #start()} before the first request.
 */
public final class StandIn {
    private StandIn() {
    }

    /** starts the server once, sets http.proxyHost/http.proxyPort; returns the port */
    public static int start() {
        int port = StandInServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.clearProperty("http.nonProxyHosts");
        return port;
    }

    /** the server's in-memory state (accounts, SMS codes, orders, ...) */
    public static State state() {
        start();
        return StandInServer.state();
    }
}
