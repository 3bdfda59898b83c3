package com.example.lawyer_consult_android;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.State;
import standin.server.TlsProxy;

/**
 * Starts the server stand-in (stubs/server) and points the JVM's HTTP proxy at it, so every http://
 * request of the app (API, uploads, Glide images) reaches it with its URL unchanged. RunApp and
 * every test call {@link #start()} before the first request. https:// requests go through the
 * stand-in's CONNECT proxy ({@link TlsProxy}), whose certificate the JVM trusts through
 * javax.net.ssl.trustStore.
 */
public final class StandIn {
    private StandIn() {
    }

    /**
     * starts the server once, sets http.proxyHost/http.proxyPort, https.proxyHost/https.proxyPort
     * (the https proxy) and the trust store holding its certificate; returns the server's port
     */
    public static int start() {
        int port = StandInServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.clearProperty("http.nonProxyHosts");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(TlsProxy.start()));
        System.setProperty("javax.net.ssl.trustStore", TlsProxy.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", TlsProxy.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return port;
    }

    /** the server's in-memory state (accounts, SMS codes, orders, ...) */
    public static State state() {
        start();
        return StandInServer.state();
    }

    /** puts WeChat (package com.tencent.mm, played by the stand-in in stubs/java) on the device */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }
}
