/*
 * Resolves the final address of a play answer using one shared instance and one OkHttp client.
 * fetch sends a blocking HEAD request with the answer's headers over the default User-Agent, and
 * returns the URL of the last request OkHttp made while following redirects.
 */
package network;

import com.tornerix.android.tv.bean.Result;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds where a play address leads: an http(s) address is asked for its headers and the address
 * that answers after redirects is the one kept.
 */
public class UrlSource {

    private static final UrlSource instance = new UrlSource();

    private final OkHttpClient client = new OkHttpClient();

    public static UrlSource get() {
        return instance;
    }

    public String fetch(Result result) {
        String url = result.getUrl().getValue();
        // Anything not starting with "http" is returned unchanged, such as a file path or "";
        // https passes this test.
        if (!url.startsWith("http")) return url;
        Request request = new Request.Builder().url(url).head().headers(Headers.of(HeaderUtil.merge(result.getHeaders()))).build();
        try (Response response = client.newCall(request).execute()) {
            // The status code is not checked: whatever address answered last is returned, error or
            // not.
            return response.request().url().toString();
        } catch (Exception e) {
            // Any failure during the call falls back to the original address.
            return url;
        }
    }
}
