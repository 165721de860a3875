/*
 * Builds request headers with a default User-Agent that a caller's own headers can override.
 */
package network;

import java.util.Map;
import java.util.TreeMap;

public class HeaderUtil {

    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 10; TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";

    /** The default headers with the given ones over them; names match whatever their case. */
    public static Map<String, String> merge(Map<String, String> headers) {
        // Because of the case-insensitive order, {"user-agent": "X"} replaces the default: the map
        // keeps the key spelling "User-Agent" and takes the value X.
        Map<String, String> merged = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        merged.put("User-Agent", USER_AGENT);
        merged.putAll(headers);
        return merged;
    }
}
