/*
 * Runs the app's launcher screen under Robolectric and dumps what it shows. start first brings up
 * the admin server and stores its addresses in Hawk. It then resolves and builds the launcher
 * activity and lets the main looper run for a while. Last, it writes the visible texts and a
 * rendering of the window to target/. main runs that single test through JUnit, so the class can
 * be started as a program.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import admin.AdminServer;

/**
 * Starts the app the way Android does, with Robolectric as the host: the manifest's launcher
 * activity is resolved and brought up, then what its screen shows is written to target/
 * (screen.txt with the texts of the visible views, screen.png with the window). The admin server
 * stand-in runs on 127.0.0.1 meanwhile, and the app's settings point at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs the test class outside a test runner; each failure's stack trace goes to stderr, and
     * the exit code is 0 only when every test passed.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The server starts before the activity exists, so the addresses stored below are already
        // in Hawk when the app first reads them.
        AdminServer server = new AdminServer().start();
        Hawk.put("adm_url", server.url());
        Hawk.put("dmsoapi", server.searchApi());
        // Restricting the intent to the app's own package means only its MAIN/LAUNCHER activity
        // can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // The resolved class name is set on the intent, so the activity receives an explicit
        // intent, as a real launch does.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity, before
        // anything is built.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so the views
        // exist and are laid out before the dump.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Twenty rounds of a 50 ms sleep followed by running the main looper's pending work give
        // work posted during startup about a second to settle before the screen is read.
        for (int i = 0; i < 20; i++) {
            SystemClock.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        // screen.txt starts with the launcher activity's class name, then one line per non-empty
        // visible text.
        StringBuilder texts = new StringBuilder(info.activityInfo.name).append('\n');
        collectTexts(window, texts);
        new File("target").mkdirs();
        Files.write(new File("target/screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured window gives a 1x1
        // image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.print(texts);
        System.out.println("screen written to target/screen.txt and target/screen.png");
        server.stop();
    }

    /**
     * Walks the view tree depth first in child order; a view that is not shown is skipped with its
     * whole subtree, since isShown is false once the view or any ancestor is hidden.
     */
    private static void collectTexts(View view, StringBuilder texts) throws IOException {
        if (!view.isShown()) return;
        // Only TextView and its subclasses, such as buttons, contribute, and an empty text adds no
        // blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
