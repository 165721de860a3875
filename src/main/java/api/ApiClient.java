/*
 * Builds a ready-to-run OkHttp call for a site's API URL: each parameter is appended to the URL's
 * query with ext last, and the caller executes or enqueues the returned Call.
 */
package api;

import android.text.TextUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A type-4 site's API: the parameters (and the site's ext, when it has one) go in the query.
 */
public class ApiClient {

    /**
     * One client is shared by every call, so connections are pooled across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * HttpUrl.get throws IllegalArgumentException for a string that is not an http or https URL.
     */
    public static Call request(String api, String ext, Map<String, String> params) {
        HttpUrl.Builder url = HttpUrl.get(api).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) url.addQueryParameter(entry.getKey(), entry.getValue());
        if (!TextUtils.isEmpty(ext)) url.addQueryParameter("ext", ext);
        return client.newCall(new Request.Builder().url(url.build()).build());
    }
}
