/*
 * Application class that keeps process-wide helpers: the instance, one Gson, a cached thread pool
 * for background work and a main-thread Handler. onCreate sets the instance and initialises Hawk
 * before reading the bundled app config. Anything that reads settings or App.get() must therefore
 * run after it.
 */
package com.tornerix.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import app.config.AppConfigParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {

    private static App instance;
    private static final Gson gson = new Gson();
    /**
     * A cached pool starts threads as needed and reuses idle ones, so queued work never waits for
     * a free thread.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static App get() {
        return instance;
    }

    public static Gson gson() {
        return gson;
    }

    /** Runs the work off the main thread. */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Runs the work on the main thread. */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        // The app's own config (app id and keys), shipped in assets.
        try (InputStream in = getAssets().open("app_config.json")) {
            AppConfigParser.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
