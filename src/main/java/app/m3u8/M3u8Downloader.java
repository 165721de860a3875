/*
 * Fetches an m3u8 playlist and saves each segment it lists to a numbered .ts file in dir. It then
 * writes a local copy of the playlist that refers to those files. download does all of it on the
 * calling thread, one segment after another, with the same headers on every request. It reports
 * progress after each segment, then onSuccess or onFailed, unless a request or file write throws,
 * which propagates to the caller.
 */
package app.m3u8;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an m3u8 playlist: each segment lands in dir as <n>.ts and dir/index.m3u8 is the
 * playlist with its segment lines pointing at those files.
 */
public class M3u8Downloader {

    public final OkHttpClient client;
    public final String url;
    public final String dir;
    public final Headers headers;

    public M3u8Downloader(OkHttpClient client, String url, String dir, Map<String, String> headers) {
        this.client = client;
        this.url = url;
        this.dir = dir;
        this.headers = Headers.of(headers);
    }

    /** Runs on the calling thread; the listener hears each segment and then the end, or the stop. */
    public void download(DownloadListener listener) throws Exception {
        String playlist;
        try (Response response = get(url)) {
            if (!response.isSuccessful()) {
                listener.onFailed("下载失败: HTTP " + response.code());
                return;
            }
            // The response is closed before any segment is fetched; only its text is kept.
            playlist = response.body().string();
        }
        HttpUrl base = HttpUrl.get(url);
        List<String> lines = new ArrayList<>();
        List<String> segments = new ArrayList<>();
        // Every non-blank line not starting with # is a segment URI, resolved against the playlist
        // URL and replaced by its index; tag lines are copied unchanged. E.g. seg/a.ts after
        // #EXTINF becomes 0.ts and is fetched from the playlist's directory plus seg/a.ts.
        for (String line : playlist.split("\r?\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                segments.add(base.resolve(line.trim()).toString());
                line = (segments.size() - 1) + ".ts";
            }
            lines.add(line);
        }
        for (int i = 0; i < segments.size(); i++) {
            // The stop flag is checked only between segments, so a segment already being fetched
            // is finished first.
            if (listener.isStopped()) {
                listener.onFailed("已暂停");
                return;
            }
            try (Response response = get(segments.get(i))) {
                if (!response.isSuccessful()) {
                    listener.onFailed("下载失败: HTTP " + response.code());
                    return;
                }
                // Each segment overwrites <i>.ts in dir, and FileOutputStream fails if dir does
                // not exist.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(new File(dir, i + ".ts"))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                }
            }
            // Integer percent: after segment 3 of 8, 3 * 100 / 8 = 37.
            listener.onProgress(i + 1, segments.size(), (i + 1) * 100 / segments.size());
        }
        // The local playlist is written only once every segment is on disk; a playlist with no
        // segments writes it at once and succeeds without any progress call.
        File index = new File(dir, "index.m3u8");
        Files.write(index.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        listener.onSuccess(index.getAbsolutePath());
    }

    private Response get(String url) throws Exception {
        return client.newCall(new Request.Builder().url(url).headers(headers).build()).execute();
    }

    public interface DownloadListener {
        void onProgress(int current, int total, int percent);

        void onSuccess(String path);

        void onFailed(String message);

        /** Checked before each segment: true ends the download as failed. */
        boolean isStopped();
    }
}
