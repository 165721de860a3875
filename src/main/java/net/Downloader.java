/*
 * Fetches a URL's body as text with one shared OkHttp client and blocks the calling thread until
 * the body is read.
 */
package net;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {

    private static final OkHttpClient client = new OkHttpClient();

    /** The text at that URL. */
    public static String download(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx reply throws, with the status code and URL in the message.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            return response.body().string();
        }
    }
}
