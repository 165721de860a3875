/*
 * Serves small Python spider scripts from an in-process HttpServer on a free loopback port. Each
 * test builds a PythonSpiderCompatible from a key, a script url and an ext string, and checks that
 * every spider call reaches the script with its arguments and returns the script's text unchanged.
 * Expected strings follow Python's json.dumps spacing for that reason. The scripts live in the
 * static files map, filled once before the server starts. Any other path answers 404 with no body,
 * and the missing-script test relies on that. The last test sends a type 3 site through
 * DownloadTask.prepare to get a playable address.
 */
package com.tornerix.android.tv.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Download;

import app.m3u8.DownloadTask;
import config.SiteConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** One class, so the Python runtime starts once for all of it. */
@RunWith(RobolectricTestRunner.class)
public class PythonSpiderCompatibleTest {

    /**
     * Maps a request path to script source. The handler thread reads it, and it is filled before
     * the server starts.
     */
    static final Map<String, String> files = new HashMap<>();
    static HttpServer server;

    @BeforeClass
    public static void serve() throws Exception {
        // Each method echoes its arguments back. For example, categoryContent("5", "2", false,
        // {area: US}) gives vod_id "5/2/US", and searchContent with no page uses pg '1'.
        files.put("/site.py", "import json\nfrom base.spider import Spider\n\nclass Spider(Spider):\n"
                + "    def init(self, extend=''):\n        self.ext = extend\n"
                + "    def homeContent(self, filter):\n        return json.dumps({'ext': self.ext, 'filter': filter})\n"
                + "    def categoryContent(self, tid, pg, filter, extend):\n        return json.dumps({'list': [{'vod_id': tid + '/' + pg + '/' + extend['area']}]})\n"
                + "    def detailContent(self, ids):\n        return json.dumps({'list': [{'vod_id': i} for i in ids]})\n"
                + "    def searchContent(self, key, quick, pg='1'):\n        return json.dumps({'list': [{'vod_name': key + pg}]})\n"
                + "    def playerContent(self, flag, id, vipFlags):\n        return json.dumps({'parse': 0, 'url': id + '.mp4', 'flag': flag, 'vip': vipFlags})\n"
                + "    def localProxy(self, param):\n        return [200, 'text/plain', param['q']]\n");
        // Answers only playerContent, and with an empty object, to bring out the player fallback.
        files.put("/empty.py", "from base.spider import Spider\n\nclass Spider(Spider):\n"
                + "    def playerContent(self, flag, id, vipFlags):\n        return '{}'\n");
        // Lists every extend value except 'none', so area=none yields an empty list.
        files.put("/paged.py", "import json\nfrom base.spider import Spider\n\nclass Spider(Spider):\n"
                + "    def categoryContent(self, tid, pg, filter, extend):\n        return json.dumps({'list': [{'vod_id': v} for v in extend.values() if v != 'none']})\n");
        for (String name : new String[]{"a", "b"}) {
            // a.py and b.py differ only in the module global NAME, which homeContent returns.
            files.put("/" + name + ".py", "from base.spider import Spider\nNAME = '" + name + "'\n\nclass Spider(Spider):\n"
                    + "    def homeContent(self, filter):\n        return NAME\n");
        }
        // Port 0 lets the system pick a free port, which url() reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = files.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the server there is no body for a 404. Writing the empty array
            // then sends nothing.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void answersThroughTheSpiderAtItsUrl() {
        PythonSpiderCompatible spider = new PythonSpiderCompatible("py", url("/site.py"), "E");
        // Java true reaches Python as True and is dumped back as true.
        assertEquals("{\"ext\": \"E\", \"filter\": true}", spider.homeContent(true));
        HashMap<String, String> extend = new HashMap<>();
        extend.put("area", "US");
        assertEquals("{\"list\": [{\"vod_id\": \"5/2/US\"}]}", spider.categoryContent("5", "2", false, extend));
        assertEquals("{\"list\": [{\"vod_id\": \"a\"}, {\"vod_id\": \"b\"}]}", spider.detailContent(Arrays.asList("a", "b")));
        assertEquals("{\"list\": [{\"vod_name\": \"k1\"}]}", spider.searchContent("k", false));
        // An explicit page "3" replaces the script's default '1'.
        assertEquals("{\"list\": [{\"vod_name\": \"k3\"}]}", spider.searchContent("k", false, "3"));
        assertEquals("{\"parse\": 0, \"url\": \"e1.mp4\", \"flag\": \"f\", \"vip\": [\"qq\"]}", spider.playerContent("f", "e1", Collections.singletonList("qq")));
        // The script's list of status, content type and body comes back as an Object array.
        assertArrayEquals(new Object[]{200, "text/plain", "x"}, spider.proxyLocal(Collections.singletonMap("q", "x")));
    }

    @Test
    public void emptyAnswersFallBack() {
        // When the player answer is empty, the result is parse 0, the id unchanged as url, and a
        // Mozilla User-Agent header.
        String fallback = "{\"parse\":0,\"url\":\"e1\",\"header\":{\"User-Agent\":\"Mozilla/5.0\"}}";
        assertEquals(fallback, new PythonSpiderCompatible("py", url("/empty.py"), "").playerContent("f", "e1", Collections.emptyList()));

        // none.py is not served, so every content call falls back to "{}" while playerContent
        // still gives the player fallback.
        PythonSpiderCompatible none = new PythonSpiderCompatible("py", url("/none.py"), "");
        assertEquals("{}", none.homeContent(true));
        assertEquals("{}", none.homeVideoContent());
        assertEquals("{}", none.categoryContent("5", "1", false, new HashMap<>()));
        assertEquals("{}", none.detailContent(Arrays.asList("a")));
        assertEquals("{}", none.searchContent("k", false));
        assertEquals("{}", none.searchContent("k", false, "2"));
        assertEquals(fallback, none.playerContent("f", "e1", Collections.emptyList()));
    }

    @Test
    public void aFilterThatMatchesNothingGivesAnEmptyPage() {
        HashMap<String, String> extend = new HashMap<>();
        extend.put("area", "none");
        assertEquals("{\"list\": []}", new PythonSpiderCompatible("paged", url("/paged.py"), "").categoryContent("5", "1", false, extend));
    }

    @Test
    public void twoSpidersKeepTheirOwnGlobals() {
        PythonSpiderCompatible a = new PythonSpiderCompatible("a", url("/a.py"), "");
        PythonSpiderCompatible b = new PythonSpiderCompatible("b", url("/b.py"), "");
        // Each spider keeps its own module globals, so loading b.py does not change what a
        // returns.
        assertEquals("a", a.homeContent(false));
        assertEquals("b", b.homeContent(false));
    }

    @Test
    public void typeThreeDownloadGetsItsAddressFromThePythonSite() throws Exception {
        // One type 3 site, key "py3", whose api is site.py. The task below names this key.
        SiteConfig.instance = App.gson().fromJson("{\"sites\":[{\"key\":\"py3\",\"type\":3,\"api\":\"" + url("/site.py") + "\"}]}", SiteConfig.class);
        Download task = new Download();
        task.setVodName("py");
        task.setEpisodeName("1");
        task.setSiteKey("py3");
        task.setVodFlag("hd");
        task.setEpisodeUrl(url("/v/ep1"));
        // prepare runs on a worker thread and is waited on with get(), and it must report true.
        assertEquals(true, Executors.newSingleThreadExecutor().submit(() -> new DownloadTask(task, null, null).prepare()).get());
        // The episode url is passed as the player id, and site.py appends ".mp4", so the task's
        // url becomes the episode url plus ".mp4".
        assertEquals(url("/v/ep1.mp4"), task.getUrl());
    }
}
