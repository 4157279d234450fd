// Stand-in for the Play Store's app details pages, which no machine here reaches: a small HTTPS
// server that answers https://play.google.com/store/apps/details?id=<package> from its own catalogue.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Arguments: the catalogue file (a package and its version a line), the PKCS12 key store with the
 * server's key, its password, and the port. A listed package gets a page that shows its version
 * after "Current Version" in the forms the app reads, or, listed with no version, a page without
 * one; any other gets 404.
 */
public class PlayStore {
    public static void main(String[] args) throws Exception {
        Map<String, String> versions = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] parts = line.trim().split("\\s+", 2);
            if (!parts[0].isEmpty()) {
                versions.put(parts[0], parts.length == 2 ? parts[1] : null);
            }
        }
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[3])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/store/apps/details", exchange -> answer(exchange, versions));
        server.start();
        System.out.println("Play Store stand-in on port " + args[3] + " with " + versions.size() + " packages");
    }

    static void answer(HttpExchange exchange, Map<String, String> versions) throws IOException {
        String id = parameter(exchange.getRequestURI().getRawQuery(), "id");
        String version = versions.get(id);
        // Pages hold only this fixed markup, while the real store's pages carry far more. The real
        // store honours query parameters such as hl, but this stub reads only id.
        String page = !versions.containsKey(id) ? "<html><body>Not found</body></html>"
                : version == null ? "<html><body><div>About this app</div></body></html>"
                : "<html><body><p>Current Version<span>" + version + "</span></p><div>Current Version</div>"
                + "<div><span class=\"htlgb\">" + version + "</span></div></body></html>";
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(versions.containsKey(id) ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String parameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0 && pair.substring(0, equals).equals(name)) {
                    return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
