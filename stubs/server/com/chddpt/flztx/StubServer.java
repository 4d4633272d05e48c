// Replacement for the fixed hosts the app fetches from (data.example, static-assets.example,
// tianqi.moji.com): serves stubs/www/<host>/<path> on 127.0.0.1:80 and :443.
package com.chddpt.flztx;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.net.ssl.SSLContext;

/**
 * Tests that fetch start it in @BeforeClass ({@code server = StubServer.start();}) and close it in
 * @AfterClass ({@code server.close();}). The JVM's hosts file and key store come from the pom.
 */
public final class StubServer implements AutoCloseable {
    private final HttpServer http;
    private final HttpsServer https;

    private StubServer(HttpServer http, HttpsServer https) {
        this.http = http;
        this.https = https;
    }

    public static StubServer start() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        // The JDK's own TLS breaks once Robolectric puts Conscrypt first, so TLS comes from Conscrypt.
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getInstance("Default", Conscrypt.newProvider())));
        http.createContext("/", StubServer::serve);
        https.createContext("/", StubServer::serve);
        http.start();
        https.start();
        return new StubServer(http, https);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        // The port is cut off the Host header, so a request for /a.json sent to data.example:443
        // reads stubs/www/data.example/a.json, relative to the JVM's working directory.
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        // getPath() is already URL-decoded.
        File file = new File("stubs/www/" + host + exchange.getRequestURI().getPath());
        if (file.isFile()) {
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        } else {
            // Directories and missing files both get 404, and -1 sends no body.
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    @Override
    public void close() {
        http.stop(0);
        https.stop(0);
    }
}
