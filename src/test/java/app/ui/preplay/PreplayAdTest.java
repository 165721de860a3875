/*
 * Drives VideoActivity under Robolectric against a local AdminServer and checks the pre-play ad.
 * The server serves an ad policy for app id "7", and the tests check that an image or video ad
 * counts down, offers skip at the set second, and then hands over to playback of the local file.
 * setUp starts the server, stores its url under "adm_url" in Hawk and installs an AppConfig with
 * app_id 7, so the policy a test sets with setPolicy("7", ...) is the one the activity fetches
 * when opened. Tests that want no ad overwrite "adm_url" with an empty string before opening. The
 * helpers poll the main looper, advance its clock by whole seconds, and find which views paint
 * over the player surface.
 */
package app.ui.preplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.orhanobut.hawk.Hawk;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import admin.AdminServer;
import app.config.AppConfig;
import app.ui.dialog.SettingsDialog;
import signin.SignIn;

@RunWith(RobolectricTestRunner.class)
public class PreplayAdTest {

    /**
     * A fresh server for each test, stopped in tearDown so no test sees another's policy or fault.
     */
    private AdminServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdminServer().start();
        Hawk.put("adm_url", server.url());
        AppConfig.instance = App.gson().fromJson("{\"app_id\":\"7\"}", AppConfig.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one ad object by plain concatenation, so the url must hold no quote. For example,
     * ad("image", "/ads/a.png", 2, 1) gives
     * {"type":"image","url":"/ads/a.png","duration":2,"skip_after":1}.
     */
    private static String ad(String type, String url, int duration, int skipAfter) {
        return "{\"type\":\"" + type + "\",\"url\":\"" + url + "\",\"duration\":" + duration + ",\"skip_after\":" + skipAfter + "}";
    }

    private ActivityController<VideoActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra(VideoActivity.PATH, "/sdcard/movie.mp4");
        // setup() runs create, start and resume, so the ad lookup has already begun when this
        // returns.
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    /**
     * Polls up to 250 times, sleeping 20 ms of real time and idling the main looper each round,
     * which is about 5 s in all. The policy arrives over a real socket, so the fake clock alone
     * would not bring it in. The test fails if the condition still does not hold.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void seconds(int n) {
        // Moves the paused main looper clock forward by n seconds and runs every delayed post that
        // falls due, such as countdown ticks, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    private static boolean playing(VideoActivity activity) {
        // The main player gets a media item only when the file is handed to it, so an item count
        // above zero means the ad is over or was never shown.
        return activity.player.getMediaItemCount() > 0;
    }

    private static String countdown(VideoActivity activity) {
        return activity.binding.adCountdown.getText().toString();
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates, so views under different parents can be compared with each other.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The shown views drawn after surface that hold its centre and paint over it. */
    private static List<View> overSurface(VideoActivity activity) {
        View surface = activity.binding.surface;
        // Without a shown, laid-out surface its centre would mean nothing, and an empty result
        // would pass without testing anything.
        assertTrue(surface.isShown() && surface.getHeight() > 0);
        ViewGroup video = (ViewGroup) surface.getParent();
        List<View> found = new ArrayList<>();
        // Only siblings after the surface in the same parent are drawn above it, so the loop
        // starts just past its index.
        for (int i = video.indexOfChild(surface) + 1; i < video.getChildCount(); i++) {
            over(video.getChildAt(i), bounds(surface).centerX(), bounds(surface).centerY(), found);
        }
        return found;
    }

    private static void over(View view, int x, int y, List<View> found) {
        // Hidden views, and views that do not hold the point, are skipped together with their
        // whole subtree.
        if (!view.isShown() || !bounds(view).contains(x, y)) return;
        Drawable background = view.getBackground();
        // A view counts as covering when it is a PlayerView, an ImageView with a drawable, or has
        // an opaque background. The recursion below still reaches opaque children of a transparent
        // container.
        if (view instanceof PlayerView || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || background != null && background.getOpacity() == PixelFormat.OPAQUE) found.add(view);
        if (!(view instanceof ViewGroup)) return;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) over(((ViewGroup) view).getChildAt(i), x, y, found);
    }

    private static Bitmap drawn(View view) {
        // The view must have a width and height above zero, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withNoAdTheFilePlaysInSurfaceUnderControlsToldApart() throws Exception {
        // With no admin url there is no ad, so the file plays straight after setup without
        // polling.
        Hawk.put("adm_url", "");
        VideoActivity activity = open().get();
        assertTrue(playing(activity));
        assertEquals(activity.player, activity.binding.surface.getPlayer());
        assertEquals(List.of(), overSurface(activity));
        Bitmap danmu = drawn(activity.binding.control.danmu);
        Bitmap search = drawn(activity.binding.control.danmuSearch);
        Bitmap info = drawn(activity.binding.control.info);
        assertFalse(danmu.sameAs(search) || danmu.sameAs(info) || search.sameAs(info));

        // A finger on danmu, through the window, reaches it and opens the danmaku settings sheet.
        Rect at = bounds(activity.binding.control.danmu);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sending both events through the decor view makes the real hit-testing find the
            // button, rather than calling its click handler directly.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.centerX(), at.centerY(), 0));
        }
        // Lets the fragment transaction that adds the sheet commit.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(SettingsDialog.class::isInstance));
    }

    @Test
    public void skipShowsAWordApartFromTheCountdownAndUncoversTheFile() throws Exception {
        // Duration 2 and skip_after 1, so skip should appear after the first second while the
        // countdown still runs.
        server.setPolicy("7", "{\"ads\":[" + ad("image", "/ads/a.png", 2, 1) + "]}");
        VideoActivity activity = open().get();
        until(() -> countdown(activity).equals("广告 2s"));
        seconds(1);
        TextView skip = activity.binding.adSkip;
        assertTrue(skip.isShown() && skip.getWidth() > 0);
        assertEquals("跳过", skip.getText().toString());
        assertFalse(Rect.intersects(bounds(skip), bounds(activity.binding.adCountdown)));
        // Skipping starts playback at once, with no idle in between.
        skip.performClick();
        assertTrue(playing(activity));
        assertEquals(List.of(), overSurface(activity));
    }

    @Test
    public void imageAdCountsDownThenPlaybackStarts() throws Exception {
        // Duration 3: the countdown shows 3s, then 2s and 1s, and playback starts when the third
        // second passes.
        server.setPolicy("7", "{\"mode\":\"first\",\"ads\":[" + ad("image", "/ads/a.png", 3, 0) + "]}");
        ActivityController<VideoActivity> controller = open();
        VideoActivity activity = controller.get();
        until(() -> countdown(activity).equals("广告 3s"));
        assertEquals(View.VISIBLE, activity.binding.adImage.getVisibility());
        assertFalse(playing(activity));
        seconds(1);
        assertEquals("广告 2s", countdown(activity));
        seconds(1);
        assertEquals("广告 1s", countdown(activity));
        assertFalse(playing(activity));
        seconds(1);
        assertTrue(playing(activity));
        assertEquals(View.GONE, activity.binding.adImage.getVisibility());
        assertEquals(View.GONE, activity.binding.adCountdown.getVisibility());
        controller.destroy();
    }

    @Test
    public void videoAdOffersSkipAfterTwoSecondsAndSkipStartsPlayback() throws Exception {
        // A video ad needs a full url on the server, unlike the image paths.
        server.setPolicy("7", "{\"ads\":[" + ad("video", server.url() + "/ads/a.mp4", 5, 2) + "]}");
        ActivityController<VideoActivity> controller = open();
        VideoActivity activity = controller.get();
        until(() -> countdown(activity).equals("广告 5s"));
        assertEquals(View.VISIBLE, activity.binding.adVideo.getVisibility());
        seconds(1);
        // With skip_after 2, skip is still hidden after one second and appears after the second.
        assertEquals(View.GONE, activity.binding.adSkip.getVisibility());
        seconds(1);
        assertEquals(View.VISIBLE, activity.binding.adSkip.getVisibility());
        assertFalse(playing(activity));
        activity.binding.adSkip.performClick();
        assertTrue(playing(activity));
        assertEquals(View.GONE, activity.binding.adVideo.getVisibility());
        controller.destroy();
        // Destroying the activity must also drop the ad's own player.
        assertNull(activity.ad.player);
    }

    @Test
    public void orderModeRotatesAcrossOpens() throws Exception {
        // In "order" mode each open takes the next ad, and the countdown tells which one showed:
        // 3s for a.png, then 4s for b.png.
        server.setPolicy("7", "{\"mode\":\"order\",\"ads\":[" + ad("image", "/ads/a.png", 3, 0) + "," + ad("image", "/ads/b.png", 4, 0) + "]}");
        for (String expected : new String[] {"广告 3s", "广告 4s"}) {
            ActivityController<VideoActivity> controller = open();
            until(() -> countdown(controller.get()).equals(expected));
            controller.destroy();
        }
    }

    @Test
    public void noAdForVipUserStatusZeroOrMissingServer() throws Exception {
        server.setPolicy("7", "{\"target\":\"non_vip\",\"ads\":[" + ad("image", "/ads/a.png", 3, 0) + "]}");
        // The policy targets "non_vip", so this signed-in user gets no ad.
        SignIn.signIn("token-v", 1);
        VideoActivity vip = open().get();
        until(() -> playing(vip));
        // An empty countdown means no ad was ever shown before playback.
        assertEquals("", countdown(vip));

        SignIn.signOut();
        // A status 0 answer turns ads off, and the file still plays.
        server.setFault(AdminServer.Fault.STATUS_0, "关闭");
        VideoActivity closed = open().get();
        until(() -> playing(closed));
        assertEquals("", countdown(closed));

        Hawk.put("adm_url", "");
        VideoActivity noServer = open().get();
        assertTrue(playing(noServer));
        StringBuilder reported = new StringBuilder();
        // Calling load directly with no server reports only onFailed, and does so before it
        // returns, since nothing is idled before the check.
        noServer.ad.load(noServer, noServer.binding.adContainer, noServer.binding.adImage, noServer.binding.adVideo,
                noServer.binding.adCountdown, noServer.binding.adSkip, noServer.binding.adLoading, new PreplayAd.AdCallback() {
                    public void onShown() { reported.append("shown "); }
                    public void onFinished() { reported.append("finished "); }
                    public void onFailed() { reported.append("failed "); }
                });
        assertEquals("failed ", reported.toString());
    }
}
