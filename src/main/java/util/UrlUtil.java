/*
 * Tells whether a URL points straight at a media file.
 */
package util;

import android.net.Uri;

public class UrlUtil {

    /** An http(s) address whose path names a video file or playlist itself. */
    public static boolean isDirectUrl(String url) {
        String path = Uri.parse(url).getPath();
        return url.startsWith("http") && path != null && path.toLowerCase().matches(".*\\.(mp4|m3u8|mkv|avi|flv|mov|wmv|ts|mpd)");
    }
}
