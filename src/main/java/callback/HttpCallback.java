/*
 * Pair of handlers for one request's reply, one for success and one for error.
 */
package callback;

import response.HttpResponse;

/** Receives the reply of one request on the main thread. */
public abstract class HttpCallback {

    public abstract void onSuccess(HttpResponse response);

    public abstract void onError(HttpResponse response);
}
