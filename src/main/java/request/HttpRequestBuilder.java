/*
 * Holds query parameters in a LinkedHashMap, so they are added in insertion order and a repeated
 * key keeps only its last value.
 */
package request;

import java.util.LinkedHashMap;
import java.util.Map;

import callback.HttpCallback;
import okhttp3.HttpUrl;

/**
 * Collects query parameters for a GET request; execute sends it as HttpRequest.enqueue does.
 */
public class HttpRequestBuilder {

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    HttpRequestBuilder(String url) {
        this.url = url;
    }

    public HttpRequestBuilder param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void execute(HttpCallback callback) {
        // HttpUrl.get parses the base URL here, at execute, so a malformed URL throws then rather
        // than in HttpRequest.create.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Names and values are percent-encoded; example: a=1 and then b=2 append "?a=1&b=2".
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        HttpRequest.get(builder.build().toString()).enqueue(callback);
    }
}
