// Stand-in for the app's server and WeChat's servers over https (not reachable here): an HTTPS
// proxy on 127.0.0.1 that accepts CONNECT for any host, ends the TLS itself with the stand-in's
// self-signed certificate and passes the decrypted HTTP on to the StandInServer.
package standin.server;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

/**
 * The JVM's {@code https.proxyHost/https.proxyPort} point here. A client sends
 * {@code CONNECT host:443}, gets {@code 200 Connection established}, and then talks TLS to this
 * proxy, which presents the certificate of {@code stubs/data/standin-tls.p12} (subject alternative
 * names {@code *.example}, {@code lawyer-consult.example}, {@code api.weixin.qq.com} (WeChat's web
 * API, {@link WeChatApi}), {@code localhost}, {@code 127.0.0.1}).
 * The client trusts it through {@code javax.net.ssl.trustStore} = {@code stubs/data/standin-trust.p12}
 * (the certificate alone). Both files are PKCS12 with the password {@link #PASSWORD}; they were made
 * once with keytool:
 * <pre>
 * keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -startdate "2020/01/01 00:00:00" \
 *   -validity 36500 \
 *   -dname "CN=lawyer-consult.example, O=Stand-in" \
 *   -ext "SAN=dns:*.example,dns:lawyer-consult.example,dns:api.weixin.qq.com,dns:localhost,ip:127.0.0.1" \
 *   -storetype PKCS12 -keystore standin-tls.p12 -storepass standin
 * keytool -exportcert -alias standin -keystore standin-tls.p12 -storepass standin -file standin.cer
 * keytool -importcert -noprompt -alias standin -file standin.cer -storetype PKCS12 \
 *   -keystore standin-trust.p12 -storepass standin
 * </pre>
 * The decrypted stream is piped as it is to the StandInServer's port (origin-form request lines,
 * which it routes by path like the proxied http ones).
 */
public final class TlsProxy {
    public static final String PASSWORD = "standin";
    public static final String KEY_STORE = "standin-tls.p12";
    public static final String TRUST_STORE = "standin-trust.p12";

    private static int port;

    private TlsProxy() {
    }

    /** starts the StandInServer and this proxy once (later calls return the same port); returns the proxy's port */
    public static synchronized int start() {
        if (port == 0) {
            int target = StandInServer.start();
            try {
                KeyManager[] keys = keyManagers();
                ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                Thread t = new Thread(() -> accept(server, keys, target), "standin-tls-proxy");
                t.setDaemon(true);
                t.start();
                port = server.getLocalPort();
            } catch (IOException | java.security.GeneralSecurityException e) {
                throw new IllegalStateException("stand-in https proxy failed to start", e);
            }
            System.out.println("[standin] https proxy (CONNECT) on 127.0.0.1:" + port);
        }
        return port;
    }

    /** the trust store holding the proxy's certificate (PKCS12, password {@link #PASSWORD}) */
    public static Path trustStore() {
        return State.findDataDir().resolve(TRUST_STORE);
    }

    private static KeyManager[] keyManagers() throws IOException, java.security.GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(State.findDataDir().resolve(KEY_STORE))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        return kmf.getKeyManagers();
    }

    /**
     * The TLS of the provider first at the time of the connection: under Robolectric that is
     * Conscrypt (installed when a test starts), and the JDK's own TLS can't start once Conscrypt is
     * first (its elliptic-curve setup fails on Conscrypt's EC parameters).
     */
    private static SSLContext serverContext(KeyManager[] keys) throws java.security.GeneralSecurityException {
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(keys, null, null);
        return ctx;
    }

    private static void accept(ServerSocket server, KeyManager[] keys, int target) {
        while (true) {
            try {
                Socket client = server.accept();
                Thread t = new Thread(() -> tunnel(client, keys, target), "standin-tls-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    private static void tunnel(Socket client, KeyManager[] keys, int target) {
        try {
            InputStream in = client.getInputStream();
            String head = readHead(in);
            String first = head.split("\r\n", 2)[0];
            String[] parts = first.split(" ");
            if (parts.length < 2 || !parts[0].equalsIgnoreCase("CONNECT")) {
                client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            String authority = parts[1];
            String host = authority.contains(":") ? authority.substring(0, authority.lastIndexOf(':')) : authority;
            System.out.println("[standin] CONNECT " + authority);
            OutputStream out = client.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();

            SSLSocket ssl = (SSLSocket) serverContext(keys).getSocketFactory().createSocket(client, host, client.getPort(), true);
            ssl.setUseClientMode(false);
            ssl.startHandshake();
            Socket upstream = new Socket(InetAddress.getLoopbackAddress(), target);
            Thread back = new Thread(() -> pipe(upstream, ssl), "standin-tls-back");
            back.setDaemon(true);
            back.start();
            pipe(ssl, upstream);
        } catch (IOException | java.security.GeneralSecurityException e) {
            System.out.println("[standin] https tunnel closed: " + e);
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** copies from one socket to the other until end of stream, then closes both */
    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        } finally {
            try {
                from.close();
            } catch (IOException ignored) {
            }
            try {
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** the CONNECT request's head, up to and without the blank line */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        byte[] end = {'\r', '\n', '\r', '\n'};
        for (int b; (b = in.read()) >= 0; ) {
            head.write(b);
            matched = b == end[matched] ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == 4) break;
            if (head.size() > 16384) throw new IOException("CONNECT head too long");
        }
        return head.toString(StandardCharsets.ISO_8859_1.name());
    }
}
