/*
 * Runs a MockWebServer on loopback that the JVM uses as its HTTPS proxy, with a certificate naming
 * both app hosts, so HttpsURLConnection tunnels there with CONNECT and the app's URLs need no
 * change. Each request is keyed by host without port plus path: an answer() entry wins, then any
 * .png gets the logo, then a file under the test resources, else 404. close() puts back the
 * previous socket factory and proxy properties; use it in try-with-resources so later tests are
 * unaffected.
 */
package com.elrilia;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Stand-in for the app's servers (https://data.example, https://gtp.example) on this machine: a
 * local HTTPS server the JVM reaches as its proxy, so the URLs in the code stay as they are.
 * Answers src/test/resources/server/HOST/PATH, any .png with the app's logo, 404 otherwise;
 * answer() puts another body (or a status) in place of a path.
 */
public class LocalServer implements Closeable {
    /**
     * The saved values are read at field initialisation, before the constructor changes them.
     */
    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final SSLSocketFactory savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final String savedHost = System.getProperty("https.proxyHost");
    private final String savedPort = System.getProperty("https.proxyPort");

    public LocalServer() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("data.example")
                .addSubjectAlternativeName("gtp.example")
                .build();
        // The second argument makes the server accept a plain CONNECT first and then switch the
        // connection to TLS.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse peek() {
                // Returns the same tunnel policy as a CONNECT so the server treats a new
                // connection as a tunnel that upgrades to TLS.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                // "data.example:443" with path "/img/a.png" gives the key
                // "data.example/img/a.png".
                String key = request.getHeader("Host").replaceFirst(":.*", "") + request.getRequestUrl().encodedPath();
                MockResponse answer = answers.get(key);
                return answer != null ? answer : serve(key);
            }
        });
        // Port 0 lets the system pick a free port, read back with getPort for the proxy setting.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // HttpsURLConnection's default factory then trusts only the held certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
    }

    private static MockResponse serve(String key) {
        try {
            // Relative paths resolve from the working directory, so tests must run from the module
            // folder; any .png, on any host, gets the logo.
            Path file = key.endsWith(".png") ? Paths.get("src/main/res/drawable/ic_logo.png")
                    : Paths.get("src/test/resources/server", key);
            if (!Files.isRegularFile(file)) return new MockResponse().setResponseCode(404);
            return new MockResponse()
                    .setHeader("Content-Type", key.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8")
                    .setBody(new Buffer().write(Files.readAllBytes(file)));
        } catch (IOException e) {
            // A file that exists but cannot be read yields 500.
            return new MockResponse().setResponseCode(500);
        }
    }

    /**
     * Answers host + path with this status and body from now on.
     */
    public void answer(String hostAndPath, int status, String body) {
        // The map is concurrent because dispatch runs on server threads while the test thread adds
        // answers.
        answers.put(hostAndPath, new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body));
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    @Override
    public void close() throws IOException {
        HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
        restore("https.proxyHost", savedHost);
        restore("https.proxyPort", savedPort);
        server.shutdown();
    }

    private static void restore(String key, String value) {
        // A null saved value means the property was unset before, so it is cleared rather than
        // set.
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }
}
