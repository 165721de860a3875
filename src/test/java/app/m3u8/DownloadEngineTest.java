package app.m3u8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Async.await;
import static support.Async.bg;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import app.ui.dialog.RemoteConfig;
import config.SiteConfig;
import util.FileUtil;

/** The download engine against a file host, a site API and a parse interface on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {

    HttpServer server;
    String base;
    /** Each request as "METHOD path?query range=... ua=...". */
    final List<String> requests = new ArrayList<>();
    /**
     * Paths that have already broken off once; Set.add is true only the first time, so each /cut/
     * or /whole/ path fails exactly once.
     */
    final Set<String> cut = new HashSet<>();
    /** Lets the held half of /slow/seg0.ts go. */
    final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        // Closing and nulling the database gives each test a fresh instance, and a new SiteConfig
        // clears any config an earlier test loaded.
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
        SiteConfig.instance = new SiteConfig();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Frees a handler still held on /slow/seg0.ts, so its thread is not left waiting up to 20
        // seconds after the server stops.
        release.countDown();
        server.stop(0);
    }

    /**
     * 200,000 bytes seeded by the name's hash, so the server and the assertions produce identical
     * bytes for the same name.
     */
    static byte[] content(String name) {
        byte[] bytes = new byte[200_000];
        new Random(name.hashCode()).nextBytes(bytes);
        return bytes;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // The path alone lacks the query, so the full URL is rebuilt to read parameters such as
        // flag and play.
        HttpUrl uri = HttpUrl.get(base + ex.getRequestURI());
        String range = ex.getRequestHeaders().getFirst("Range");
        // Handlers run on server threads while the tests read the list, so both sides lock it.
        synchronized (requests) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " range=" + range + " ua=" + ex.getRequestHeaders().getFirst("User-Agent"));
        }
        int code = 200;
        byte[] body;
        if (path.startsWith("/files/") || path.startsWith("/cut/") || path.startsWith("/whole/")) {
            body = content(path.substring(path.lastIndexOf('/') + 1));
            // /whole/ breaks off like /cut/, then ignores Range and sends all of it.
            if (range != null && !path.startsWith("/whole/")) {
                // Keeps only the digits of an open-ended range: bytes=100000- gives 100000, so the
                // reply is a 206 with Content-Range bytes 100000-199999/200000 and the last
                // 100,000 bytes.
                int from = Integer.parseInt(range.replaceAll("\\D", ""));
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                body = Arrays.copyOfRange(body, from, body.length);
                code = 206;
            } else if (!path.startsWith("/files/") && cut.add(path)) {
                // The first answer breaks off half way, as a dropped connection does.
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body, 0, body.length / 2);
                ex.close();
                return;
            }
        } else if (path.equals("/hls/list.m3u8")) {
            // seg0 and seg1 are relative while seg2 is an absolute path; both forms must resolve
            // to /hls/segN.ts.
            body = "#EXTM3U\n#EXT-X-TARGETDURATION:5\n#EXTINF:5,\nseg0.ts\n#EXTINF:5,\nseg1.ts\n#EXTINF:5,\n/hls/seg2.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/hls/seg")) {
            // Keyed by the full path such as /hls/seg0.ts, matching the comparison in the m3u8
            // test.
            body = content(path);
        } else if (path.equals("/slow/list.m3u8")) {
            body = "#EXTM3U\n#EXTINF:5,\nseg0.ts\n#EXTINF:5,\nseg1.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/slow/seg0.ts")) {
            // Sends and flushes the first half, then holds for up to 20 seconds until release is
            // counted down, leaving a window to delete the task mid-download.
            body = content(path);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body, 0, body.length / 2);
            ex.getResponseBody().flush();
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            ex.getResponseBody().write(body, body.length / 2, body.length - body.length / 2);
            ex.close();
            return;
        } else if (path.equals("/api")) {
            // Echoes the query into a direct file URL: flag=hd and play=ep1 give
            // /files/hd-ep1.mp4, with parse 0.
            body = ("{\"url\":\"" + base + "/files/" + uri.queryParameter("flag") + "-" + uri.queryParameter("play") + ".mp4\",\"parse\":0}").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/parse")) {
            // For a page at /page/ep2.html the path segments are page and ep2.html, so index 1
            // gives ep2.html and the reply points at /files/ep2.mp4, padded with spaces and
            // carrying its own UA.
            String page = HttpUrl.get(uri.queryParameter("url")).pathSegments().get(1);
            body = ("{\"url\":\" " + base + "/files/" + page.replace(".html", ".mp4") + " \",\"UA\":\"ParseUA/1.0\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            code = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        // A HEAD reply is sent with length -1 and nothing is written after it.
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }

    /**
     * With name s this gives site s4 of type 4 using /api, site s0 of type 0 with no api, a type-0
     * web parse, a type-1 JSON parse and the flag s-flag.
     */
    String config(String name) {
        return "{\"sites\":[{\"key\":\"" + name + "4\",\"type\":4,\"api\":\"" + base + "/api\"},{\"key\":\"" + name + "0\",\"type\":0,\"api\":\"\"}],"
                + "\"parses\":[{\"name\":\"web\",\"type\":0,\"url\":\"" + base + "/web?url=\"},{\"name\":\"json\",\"type\":1,\"url\":\"" + base + "/parse?url=\"}],"
                + "\"flags\":[\"" + name + "-flag\"]}";
    }

    static Download task(String name, String url) {
        Download task = new Download();
        task.setVodName(name);
        task.setEpisodeName("第1集");
        task.setUrl(url);
        return task;
    }

    /** Starts the task through the manager and waits until it has ended; gives its row. */
    static Download run(Download task) throws Exception {
        // The add runs through bg; the row is then looked up by the task's id.
        bg(() -> DownloadManager.get().add(task));
        Download[] row = new Download[1];
        await(() -> {
            try {
                row[0] = bg(() -> AppDatabase.get().getDownloadDao().getById(task.getId()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // 1 is done and 2 is the failed or paused end, as the tests below show; any other
            // status keeps the polling going.
            return row[0].getStatus() == 1 || row[0].getStatus() == 2;
        });
        return row[0];
    }

    List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        synchronized (requests) {
            for (String request : requests) if (request.startsWith(prefix)) found.add(request);
        }
        return found;
    }

    @Test
    public void plainFileDownloadsWholeAndIsCompleted() throws Exception {
        // A plain file with no site: the whole body comes in one GET with the default Mozilla
        // User-Agent, and the .tmp part is renamed away.
        Download row = run(task("电影", base + "/files/movie.mp4"));
        assertEquals(1, row.getStatus());
        assertEquals(100, row.getProgress());
        assertEquals(200_000, row.getTotalSize());
        assertEquals(200_000, row.getDownloadedSize());
        assertArrayEquals(content("movie.mp4"), Files.readAllBytes(new File(row.getLocalPath()).toPath()));
        assertFalse(new File(row.getLocalPath() + ".tmp").exists());
        assertTrue(requests("GET /files/movie.mp4").get(0).contains("ua=Mozilla/5.0"));
    }

    @Test
    public void brokenDownloadResumesWithRangeAndMatches() throws Exception {
        Download task = task("断点", base + "/cut/part.mp4");
        Download row = run(task);
        assertEquals(2, row.getStatus());
        // Whatever bytes arrived before the break stay in the .tmp file, more than none and less
        // than the full size.
        long kept = new File(task.getFilePath() + ".tmp").length();
        assertTrue(kept > 0 && kept < 200_000);

        row = run(task);
        assertEquals(1, row.getStatus());
        // The second GET asks for the rest, starting exactly at the kept length.
        assertTrue(requests("GET /cut/part.mp4").get(1).contains("range=bytes=" + kept + "-"));
        assertArrayEquals(content("part.mp4"), Files.readAllBytes(new File(row.getLocalPath()).toPath()));

        // A server that ignores Range sends the whole file again, which replaces the part.
        Download whole = task("整段", base + "/whole/part.mp4");
        // The second run gets a 200 to its Range request; the final file must equal content, not
        // the part with the whole body appended.
        assertEquals(2, run(whole).getStatus());
        row = run(whole);
        assertEquals(1, row.getStatus());
        assertArrayEquals(content("part.mp4"), Files.readAllBytes(new File(row.getLocalPath()).toPath()));
    }

    @Test
    public void m3u8LandsAsIndexAndThreeSegments() throws Exception {
        Download row = run(task("剧集", base + "/hls/list.m3u8"));
        assertEquals(1, row.getStatus());
        assertEquals(100, row.getProgress());
        File index = new File(row.getLocalPath());
        List<String> lines = Files.readAllLines(index.toPath());
        // Segments are saved as 0.ts, 1.ts and 2.ts, and the local index names these instead of
        // the server paths.
        assertTrue(lines.containsAll(Arrays.asList("0.ts", "1.ts", "2.ts")));
        assertTrue(lines.contains("#EXT-X-ENDLIST"));
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(content("/hls/seg" + i + ".ts"), Files.readAllBytes(new File(index.getParentFile(), i + ".ts").toPath()));
        }
        // Three segments of 200,000 bytes each.
        assertEquals(600_000, row.getTotalSize());
    }

    private void loadConfig(String name) throws Exception {
        SiteConfig before = SiteConfig.get();
        RemoteConfig.getInstance().loadFromText(config(name)).loadInto(null);
        // Compared by identity: the wait ends once loadInto has installed a new SiteConfig object.
        await(() -> SiteConfig.get() != before);
    }

    @Test
    public void typeFourSiteGivesTheAddressThroughItsApi() throws Exception {
        loadConfig("s");
        Download task = task("接口", null);
        task.setSiteKey("s4");
        task.setVodFlag("hd");
        task.setEpisodeUrl("ep1");
        Download row = run(task);
        assertEquals(1, row.getStatus());
        assertEquals(base + "/files/hd-ep1.mp4", row.getDownloadUrl());
        // Either order of the two query parameters is accepted.
        assertTrue(requests("GET /api?").get(0).matches("GET /api\\?(play=ep1&flag=hd|flag=hd&play=ep1) .*"));
        assertArrayEquals(content("hd-ep1.mp4"), Files.readAllBytes(new File(row.getLocalPath()).toPath()));
    }

    @Test
    public void pageAddressGoesThroughTheJsonParseAndKeepsItsUserAgent() throws Exception {
        loadConfig("s");
        Download task = task("解析", null);
        task.setSiteKey("s0");
        // s-flag is in the config's flags; the page address must go to the type-1 JSON parse, and
        // the web parse is never called.
        task.setVodFlag("s-flag");
        task.setEpisodeUrl(base + "/page/ep2.html");
        Download row = run(task);
        assertEquals(1, row.getStatus());
        // The spaces around the parsed URL are gone from the stored address.
        assertEquals(base + "/files/ep2.mp4", row.getDownloadUrl());
        assertEquals("ParseUA/1.0", row.getHeaders().get("User-Agent"));
        assertEquals(1, requests("GET /parse?url=" + base + "/page/ep2.html").size());
        // The UA from the parse reply is kept in the row's headers and sent on the file request.
        assertTrue(requests("GET /files/ep2.mp4").get(0).endsWith("ua=ParseUA/1.0"));
        assertTrue(requests("GET /web").isEmpty());
    }

    /** Starts the task through the manager; gives the list that its callback fills as the task ends. */
    static List<String> start(Download task) throws Exception {
        List<String> ends = new ArrayList<>();
        bg(() -> DownloadManager.get().add(task));
        // Only onCompleted and onFailed record anything: the word completed, or the id followed by
        // the error text.
        DownloadManager.get().addCallback(task.getId(), new DownloadManager.DownloadCallback() {
            public void onUpdate(Download t) {
            }

            public void onCompleted(int id) {
                ends.add("completed");
            }

            public void onFailed(int id, String error) {
                ends.add(id + " " + error);
            }
        });
        return ends;
    }

    @Test
    public void notFoundEndsFailedAndTellsTheCallback() throws Exception {
        Download task = task("缺失", base + "/missing.mp4");
        List<String> failures = start(task);
        await(() -> !failures.isEmpty());
        // A 404 ends as a single onFailed with the HTTP status in the message, and the row is left
        // at status 2.
        assertEquals(Arrays.asList(task.getId() + " 下载失败: HTTP 404"), failures);
        assertEquals(2, bg(() -> AppDatabase.get().getDownloadDao().getById(task.getId())).getStatus());
    }

    @Test
    public void deletingARunningPlaylistStopsItBeforeTheNextSegment() throws Exception {
        Download task = task("停止", base + "/slow/list.m3u8");
        File first = new File(FileUtil.getSaveDir("停止", "第1集"), "0.ts");
        List<String> ends = start(task);
        // Waits until the first segment file appears while the server still holds half of it.
        await(first::exists);
        // The delete lands before release, so once seg0 finishes the engine must stop instead of
        // fetching seg1.
        bg(() -> DownloadManager.get().delete(task.getId()));
        release.countDown();
        await(() -> !ends.isEmpty());
        // A delete mid-run is reported through onFailed as a pause, not as a completion.
        assertEquals(Arrays.asList(task.getId() + " 已暂停"), ends);
        assertTrue(requests("GET /slow/seg1").isEmpty());
    }
}
