/*
 * Shows a screen that plays one local file. startFile passes the path as the PATH extra, and
 * onCreate builds an ExoPlayer into the layout's surface and starts the pre-play ad. play loads
 * and starts the file, and it is reached only through the ad callbacks. The two danmu buttons open
 * the search and settings dialogs, and onDestroy releases the ad and then the player.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewbinding.ViewBinding;

import java.io.File;

import app.ui.dialog.SearchDialog;
import app.ui.dialog.SettingsDialog;
import app.ui.preplay.PreplayAd;
import base.BaseActivity;
import ui.binding.VideoActivityBinding;

/**
 * 播放页: plays a local file (startFile) with ExoPlayer in the layout's player view.
 */
public class VideoActivity extends BaseActivity {

    public static final String PATH = "path";

    public VideoActivityBinding binding;
    public ExoPlayer player;
    /**
     * Created with the activity; load in onCreate and release in onDestroy are the only calls made
     * on it here.
     */
    public PreplayAd ad = new PreplayAd();

    public static void startFile(Activity activity, String path) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra(PATH, path));
    }

    @Override
    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate so that getBinding never returns null once the base
        // class's onCreate has started.
        binding = VideoActivityBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // Built before the ad loads, so the player already exists whichever ad callback calls
        // play.
        player = new ExoPlayer.Builder(this).build();
        binding.surface.setPlayer(player);
        binding.control.danmuSearch.setOnClickListener(v -> SearchDialog.newInstance().showIfAbsent(this));
        binding.control.danmu.setOnClickListener(v -> new SettingsDialog().show(getSupportFragmentManager(), null));
        // The pre-play ad runs first; playback starts when it finishes or fails.
        ad.load(this, binding.adContainer, binding.adImage, binding.adVideo, binding.adCountdown, binding.adSkip, binding.adLoading, new PreplayAd.AdCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onFinished() {
                play();
            }

            @Override
            public void onFailed() {
                play();
            }
        });
    }

    /** Starts playback of the file the screen was opened with. */
    public void play() {
        // Uri.fromFile yields a file URI, so the extra must be a file path; setMediaItem replaces
        // any item set before.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(getIntent().getStringExtra(PATH)))));
        player.prepare();
        player.play();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad is released before the player, and both are released after the base class's
        // teardown.
        ad.release();
        player.release();
    }
}
