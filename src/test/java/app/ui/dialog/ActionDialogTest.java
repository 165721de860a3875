/*
 * Drives ActionDialog inside a Robolectric activity and fragment, checking that each control
 * closes the dialog and has its effect. Player-type controls store a type in Hawk; the config
 * controls fetch JSON from a local HTTP server into SiteConfig, keep it through a 404 and an empty
 * reply, and restore it from the database after memory is cleared. Background work is awaited by
 * polling while idling the main looper.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mianfeiTM.vip.R;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.db.AppDatabase;

import config.SiteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import util.PlayerHelper;

@RunWith(RobolectricTestRunner.class)
public class ActionDialogTest {

    /**
     * One type-4 site s1, one type-1 parse p1 and the flag qq; the waits and assertions below look
     * for exactly these.
     */
    private static final String CONFIG = "{\"sites\":[{\"key\":\"s1\",\"name\":\"站点\",\"type\":4,\"api\":\"http://127.0.0.1/api\"}],"
            + "\"parses\":[{\"name\":\"p1\",\"type\":1,\"url\":\"http://127.0.0.1/parse?url=\"}],\"flags\":[\"qq\"]}";

    private HttpServer server;
    private Fragment fragment;
    /** A release for each answer of /missing and /empty. */
    private final Semaphore answered = new Semaphore(0);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            // Length -1 sends no body; the release comes after close, so a waiter knows the reply
            // has gone out.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            answered.release();
        });
        server.createContext("/empty", exchange -> {
            // A 200 with no body, the empty-text case that must leave the config alone.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            answered.release();
        });
        server.start();
        // Each test starts with no config in force, and not with a database left open by an earlier test.
        SiteConfig.instance = new SiteConfig();
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // AppCompat dialogs need an AppCompat theme on the activity that shows them.
        activity.setTheme(R.style.AppTheme);
        fragment = new Fragment();
        // commitNow attaches the fragment at once, so a dialog built in a test already has a host.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "settings").commitNow();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ActionDialog click(ActionDialog dialog, android.view.View control) {
        dialog.show();
        control.performClick();
        // Every control is expected to dismiss the dialog as part of its click.
        assertFalse(dialog.dialog.isShowing());
        return dialog;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds; idling the main looper each round lets
        // callbacks posted there run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void playerTypeControlsStoreTheType() {
        ActionDialog dialog = new ActionDialog(fragment);
        // apk stores type 1 and wallConfig type 2; the second dialog comes from the create
        // factory, which must behave like the constructor.
        click(dialog, dialog.binding.apk);
        assertEquals(1, (int) Hawk.get(PlayerHelper.PLAYER_TYPE));
        ActionDialog other = ActionDialog.create(fragment);
        click(other, other.binding.wallConfig);
        assertEquals(2, (int) Hawk.get(PlayerHelper.PLAYER_TYPE));
    }

    @Test
    public void remoteConfigLoadsSurvivesA404AndAnEmptyBodyAndIsRestored() throws Exception {
        Hawk.put(RemoteConfig.CONFIG_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json");
        ActionDialog dialog = new ActionDialog(fragment);
        click(dialog, dialog.binding.vodConfig);
        // The load finishes asynchronously, so the site is polled for.
        waitFor(() -> SiteConfig.get().getSite("s1") != null);
        assertEquals("http://127.0.0.1/parse?url=", SiteConfig.get().getParse("p1").getUrl());
        assertEquals("qq", SiteConfig.get().getFlags().get(0));

        // Neither a 404 nor a 200 with an empty body changes the config in force or its kept text.
        SiteConfig kept = SiteConfig.get();
        for (String path : new String[] {"/missing", "/empty"}) {
            Hawk.put(RemoteConfig.CONFIG_URL, "http://127.0.0.1:" + server.getAddress().getPort() + path);
            click(dialog, dialog.binding.vodConfig);
            // The permit proves the server answered; the short sleep then gives the client time to
            // handle the reply before the config is compared.
            assertTrue(answered.tryAcquire(5, TimeUnit.SECONDS));
            Thread.sleep(200);
            assertEquals(kept, SiteConfig.get());
        }

        // A new start: no config in memory, only the kept text in the database.
        SiteConfig.instance = new SiteConfig();
        // Closing and clearing the database instance makes the next get reopen it, as on a fresh
        // start.
        AppDatabase.get().close();
        AppDatabase.instance = null;
        // pushRestore reads the text saved by the earlier good fetch and parses it again.
        click(dialog, dialog.binding.pushRestore);
        waitFor(() -> SiteConfig.get().getSite("s1") != null);
        assertEquals("qq", SiteConfig.get().getFlags().get(0));
    }
}
