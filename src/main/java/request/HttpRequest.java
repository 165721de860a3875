/*
 * Sends GET requests through one OkHttp client shared by all instances. enqueue performs the call
 * synchronously on the app's executor and then posts exactly one callback to the main thread.
 */
package request;

import com.tornerix.android.tv.App;

import callback.HttpCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import response.HttpResponse;

/**
 * The app's HTTP entry. get(url) builds a GET request at once, so a malformed URL throws to the
 * caller; enqueue sends it on the app's executor and hands the reply to the callback on the main
 * thread: onSuccess for a 2xx reply, onError for any other reply or a failed call.
 */
public class HttpRequest {

    private static final OkHttpClient client = new OkHttpClient();

    private final Request request;

    private HttpRequest(Request request) {
        this.request = request;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(new Request.Builder().url(url).get().build());
    }

    /** A GET request with query parameters, sent by HttpRequestBuilder.execute. */
    public static HttpRequestBuilder create(String url) {
        return new HttpRequestBuilder(url);
    }

    public void enqueue(HttpCallback callback) {
        App.execute(() -> {
            boolean ok;
            HttpResponse response;
            // try-with-resources closes the reply after its body has been read into a string; a
            // reply without a body gives "".
            try (Response reply = client.newCall(request).execute()) {
                ok = reply.isSuccessful();
                response = new HttpResponse(reply.body() != null ? reply.body().string() : "");
            } catch (Exception e) {
                ok = false;
                // A failed call puts its message in the body; a null message becomes the text
                // "null".
                response = new HttpResponse(String.valueOf(e.getMessage()));
            }
            // Copied into final locals because the posted lambda can capture only effectively
            // final variables.
            boolean success = ok;
            HttpResponse result = response;
            App.post(() -> {
                if (success) callback.onSuccess(result);
                else callback.onError(result);
            });
        });
    }
}
