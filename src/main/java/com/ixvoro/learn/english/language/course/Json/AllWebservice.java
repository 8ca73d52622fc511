/*
 * Downloads a URL with a plain GET and parses the whole body as one JSON array. Callers get null
 * instead of an exception on any failure, including a body that is a JSON object rather than an
 * array.
 */
package com.ixvoro.learn.english.language.course.Json;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the web API's JSON arrays.
 */
public class AllWebservice {

    /**
     * Returns the body of url parsed as a JSON array, or null when the request or the parse fails.
     */
    public static JSONArray getJSONfromURL(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getInputStream throws IOException on an HTTP error status, so such a response also
            // ends in the null return.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return new JSONArray(body.toString("UTF-8"));
            } finally {
                // Runs after a failed read or parse as well, so the connection is released on
                // every path.
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            Log.e("log_tag", "Error fetching " + url + " " + e);
            return null;
        }
    }
}
