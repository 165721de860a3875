/*
 * Drives CloudHistoryManager against a local AdminServer, turning its callbacks into values
 * through a CompletableFuture so each call can be awaited. Setup points the manager at the server
 * through the adm_url setting, installs an app id and signs in. One test round-trips records
 * through sync, load and delete; the other checks that a refused app id, each server fault and a
 * missing sign-in reach onError with their own message.
 */
package app.cloudsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.History;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import admin.AdminServer;
import app.config.AppConfig;
import signin.SignIn;
import y1.DeviceIdProvider;

@RunWith(RobolectricTestRunner.class)
public class CloudHistoryManagerTest {

    private AdminServer server;
    private final CloudHistoryManager manager = CloudHistoryManager.getInstance();

    @Before
    public void setUp() throws Exception {
        server = new AdminServer().start();
        Hawk.put("adm_url", server.url());
        // An app_id that the manager accepts, unlike the "abc" used in the second test.
        AppConfig.instance = App.gson().fromJson("{\"app_id\":\"12\"}", AppConfig.class);
        // Signed in with a token; without it, loadHistory answers with an error instead of a
        // request.
        SignIn.signIn("token-a", 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The reply: null on success, the records, or the error text. */
    private Object await(java.util.function.Consumer<CompletableFuture<Object>> call) throws Exception {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        call.accept(reply);
        // Waits at most 10 seconds; a callback that never fires ends the test with a
        // TimeoutException instead of hanging it.
        return reply.get(10, TimeUnit.SECONDS);
    }

    private Object sync(List<History> records) throws Exception {
        return await(f -> manager.syncHistory(records, result(f)));
    }

    private Object load() throws Exception {
        return await(f -> manager.loadHistory(new CloudHistoryManager.ListCallback() {
            public void onLoaded(List<History> records) { f.complete(records); }
            public void onError(String error) { f.complete(error); }
        }));
    }

    /**
     * Maps onSuccess to null and onError to its text, so one assertEquals covers both outcomes.
     */
    private static CloudHistoryManager.ResultCallback result(CompletableFuture<Object> f) {
        return new CloudHistoryManager.ResultCallback() {
            public void onSuccess() { f.complete(null); }
            public void onError(String error) { f.complete(error); }
        };
    }

    /**
     * Sets every field that the load checks to a known value, so each one is shown to survive the
     * round trip.
     */
    private static History record(String key, String name, long position) {
        History h = new History();
        h.setKey(key);
        h.setVodName(name);
        h.setVodFlag("qq");
        h.setEpisodeUrl("http://v/" + key + ".m3u8");
        h.setRevSort(true);
        h.setCreateTime(1700000000000L);
        h.setPosition(position);
        h.setDuration(2400000L);
        h.setSpeed(1.5f);
        h.setPlayer(2);
        return h;
    }

    @Test
    public void syncedRecordsLoadBackAndDeleteRemovesOne() throws Exception {
        assertEquals(null, sync(Arrays.asList(record("k1", "三体", 61000L), record("k2", "狂飙", 5000L))));
        // The assertions below rely on load giving the records in the order they were synced.
        @SuppressWarnings("unchecked") List<History> loaded = (List<History>) load();
        assertEquals(2, loaded.size());
        History first = loaded.get(0);
        assertEquals("k1", first.getKey());
        assertEquals("三体", first.getVodName());
        assertEquals("qq", first.getVodFlag());
        assertEquals("http://v/k1.m3u8", first.getEpisodeUrl());
        assertTrue(first.isRevSort());
        assertEquals(1700000000000L, first.getCreateTime());
        assertEquals(61000L, first.getPosition());
        assertEquals(2400000L, first.getDuration());
        assertEquals(1.5f, first.getSpeed(), 0f);
        assertEquals(2, first.getPlayer());
        // The device id was never set in record(), so the manager must have stamped it with this
        // device's id.
        assertEquals(DeviceIdProvider.getDeviceId(), first.getDeviceId());
        assertEquals("狂飙", loaded.get(1).getVodName());

        // Delete takes keys rather than records; only k2 should remain afterwards.
        assertEquals(null, await(f -> manager.deleteHistory(Collections.singletonList("k1"), result(f))));
        @SuppressWarnings("unchecked") List<History> left = (List<History>) load();
        assertEquals(1, left.size());
        assertEquals("k2", left.get(0).getKey());
    }

    @Test
    public void refusalsAndServerErrorsReachTheCallback() throws Exception {
        // A config whose app_id is abc makes sync end in onError naming that id.
        AppConfig.instance = App.gson().fromJson("{\"app_id\":\"abc\"}", AppConfig.class);
        assertEquals("无效的app_id: abc", sync(Collections.singletonList(record("k1", "三体", 0))));

        // Each fault shapes the next reply differently: code 0 passes the server's message
        // through, status 0 is reported as an unsupported format, and an HTTP 500 is reported with
        // its status code.
        server.setFault(AdminServer.Fault.CODE_0, "维护中");
        assertEquals("服务器返回错误: 维护中", load());
        server.setFault(AdminServer.Fault.STATUS_0, "维护中");
        assertEquals("数据格式不支持", load());
        server.setFault(AdminServer.Fault.SERVER_ERROR, "");
        assertEquals("网络请求失败: 500", load());

        // Not signed in: answered at once, before any request could be made.
        SignIn.signOut();
        // A plain array suffices because the assertion right after the call shows onError ran
        // before loadHistory returned.
        Object[] error = new Object[1];
        manager.loadHistory(new CloudHistoryManager.ListCallback() {
            public void onLoaded(List<History> records) { error[0] = records; }
            public void onError(String e) { error[0] = e; }
        });
        assertEquals("用户未登录或无有效token", error[0]);
    }
}
