/*
 * An immutable holder for one reply's body text; HttpRequest.enqueue builds exactly one per call.
 */
package response;

/** A request's reply; for a failed call the body is the failure's message. */
public class HttpResponse {

    private final String body;

    public HttpResponse(String body) {
        this.body = body;
    }

    public String body() {
        return body;
    }
}
