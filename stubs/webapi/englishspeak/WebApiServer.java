// Stand-in for the EnglishSpeak web API that Other/URL names, which can't be reached here: the
// JDK's HTTP server on 127.0.0.1 serves its three paths from data.json beside this file.
package englishspeak;

import com.ixvoro.learn.english.language.course.Other.URL;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class WebApiServer {

    /** Starts the server on a free port and points the fields of Other/URL at it. */
    public static HttpServer start() throws Exception {
        JSONObject data = new JSONObject(new String(
                Files.readAllBytes(Paths.get("stubs/webapi/englishspeak/data.json")), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> serve(exchange, data));
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        URL.str_URL = URL.str_URL.replaceFirst("^http://[^/]+", base);
        URL.str_CategoryDetails = URL.str_CategoryDetails.replaceFirst("^http://[^/]+", base);
        URL.str_AllCategoryURL = URL.str_AllCategoryURL.replaceFirst("^http://[^/]+", base);
        URL.str_AudioURL = URL.str_AudioURL.replaceFirst("^http://[^/]+", base);
        return server;
    }

    private static void serve(HttpExchange exchange, JSONObject data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        JSONArray rows;
        if (path.endsWith("/AllEnglishCategory.php")) {
            rows = data.optJSONArray("topics");
        } else if (path.endsWith("/EnglishCategory.php")) {
            rows = filter(data.optJSONArray("topics"), "pre_id", parameter(query, "pre_id"));
        } else if (path.endsWith("/Category_Details.php")) {
            rows = filter(data.optJSONArray("phrases"), "subcategory", parameter(query, "subcategory"));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = rows.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String parameter(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name) && parts.length == 2) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JSONArray filter(JSONArray rows, String key, String value) {
        JSONArray matching = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString(key).equals(value)) {
                matching.put(rows.optJSONObject(i));
            }
        }
        return matching;
    }
}
