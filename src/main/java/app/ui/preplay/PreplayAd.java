/*
 * Shows one pre-roll ad, an image or a video, over a container the caller supplies, with a
 * per-second countdown and an optional skip label, and reports the outcome through AdCallback.
 * load uses PreplayManager's cached policy if there is one; otherwise it fetches the policy from
 * the adm_url stored in Hawk, decrypts its data and parses it. startAd then filters out VIP users,
 * pickAd chooses a spot, and showAd dispatches to showImage or showVideo, both of which run
 * startCountdown. Timers run on a main-looper Handler, and the finished flag lets finish call
 * onFinished once per showAd.
 */
package app.ui.preplay;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.tornerix.android.tv.lvdou.bean.AdmUser;
import com.orhanobut.hawk.Hawk;

import java.util.Random;

import org.json.JSONObject;

import app.config.AdPolicyResponse;
import app.config.AdPolicyResponse.AdPolicy;
import app.config.AdPolicyResponse.AdSpot;
import callback.HttpCallback;
import crypto.CryptoUtil;
import response.HttpResponse;
import request.HttpRequest;

public class PreplayAd {

    /**
     * onShown comes before the ad views appear; onFinished also covers cases where no ad is shown
     * at all, and onFailed covers load errors and unknown ad types.
     */
    public interface AdCallback {
        void onShown();
        void onFinished();
        void onFailed();
    }

    public ExoPlayer player;
    public ImageView imageView;
    public PlayerView playerView;
    public TextView countdownText;
    public Activity activity;
    public TextView skipText;
    public View surfaceMask;

    /**
     * Bound to the main looper, so countdown ticks run on the UI thread where the TextViews may be
     * changed.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable countdownTask;
    public boolean adShowing = false;   // 广告是否正在播放
    public boolean playerStarted = false; // 视频广告是否已启动
    /**
     * Set by finish and cleared only in showAd, so the player reaching its end, the countdown
     * reaching zero and a skip click together produce one onFinished.
     */
    public boolean finished = false;
    public int countdown;
    public boolean skippable = false;   // 是否已可跳过

    /**
     * Because reset runs before onFinished, the views are already hidden and the timer cancelled
     * by the time the caller is told.
     */
    public final void finish(AdCallback callback) {
        if (finished) return;
        finished = true;
        reset();
        callback.onFinished();
    }

    /**
     * Returns null for a missing or empty list. Mode "random" picks uniformly. Mode "order"
     * rotates through a Hawk index: with three ads and a stored 2, it returns ads[2] and stores 0.
     * A stored index past a list that has since shrunk restarts at 0. Any other mode, null
     * included, returns the first ad.
     */
    public final AdSpot pickAd(AdPolicy policy) {
        if (policy.getAds() == null || policy.getAds().isEmpty()) return null;

        String mode = policy.getMode();
        if ("random".equals(mode)) {
            int index = new Random().nextInt(policy.getAds().size());
            return policy.getAds().get(index);
        } else if ("order".equals(mode)) {
            int idx = Hawk.get("preplay_ad_index", 0);
            if (idx >= policy.getAds().size()) idx = 0;
            AdSpot spot = policy.getAds().get(idx);
            int nextIdx = idx + 1;
            if (nextIdx >= policy.getAds().size()) nextIdx = 0;
            Hawk.put("preplay_ad_index", nextIdx);
            return spot;
        } else {
            // 其他模式固定投放第一条
            return policy.getAds().get(0);
        }
    }

    public final void startAd(Activity activity, View container, ImageView imageView,
                          PlayerView playerView, TextView countdownText, TextView skipText,
                          View surfaceMask, AdPolicy policy, AdCallback callback) {
        // Only for non_vip policies: a known user with vip above 0 gets onFinished instead of an
        // ad, so the caller carries on as if the ad had played. With no user info, the ad is
        // shown.
        if ("non_vip".equals(policy.getTarget())) {
            AdmUser.DataBean.UserinfoBean user = UserSession.getUserInfo();
            if (user != null && user.getVip() > 0) {
                callback.onFinished();
                return;
            }
        }

        AdSpot spot = pickAd(policy);
        if (spot == null) {
            callback.onFinished();
            return;
        }

        showAd(activity, container, imageView, playerView, countdownText, skipText, surfaceMask, spot, callback);
    }

    public final void showAd(Activity activity, View container, ImageView imageView,
                        PlayerView playerView, TextView countdownText, TextView skipText,
                        View surfaceMask, AdSpot spot, AdCallback callback) {
        // Clearing finished here lets a later ad end again after an earlier one has finished.
        adShowing = true;
        finished = false;
        skippable = false;
        // 缓存引用供 reset() 清理遮罩用
        this.imageView = imageView;
        this.playerView = playerView;
        this.countdownText = countdownText;
        this.skipText = skipText;
        // reset() hides the mask, but the container made visible below is left as is.
        this.surfaceMask = surfaceMask;

        // Sent before the type check, so an unknown type yields onShown followed by onFailed.
        callback.onShown();
        container.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.GONE);
        skipText.setVisibility(View.GONE);

        String type = spot.getType();
        int duration = spot.getDuration();
        int skipAfter = spot.getSkipAfter();

        if ("image".equals(type)) {
            showImage(activity, imageView, playerView, countdownText, skipText, spot, duration, skipAfter, callback);
        } else if ("video".equals(type)) {
            showVideo(activity, imageView, playerView, countdownText, skipText, spot, duration, skipAfter, callback);
        } else {
            callback.onFailed();
        }
    }

    public final void showImage(Activity activity, ImageView imageView, PlayerView playerView,
                           TextView countdownText, TextView skipText, AdSpot spot,
                           int duration, int skipAfter, AdCallback callback) {
        playerView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        // The image path loads the result of NativeBridge.e, while showVideo parses spot.getUrl()
        // directly.
        String url = NativeBridge.e(spot.getUrl());
        Glide.with(activity).load(url).into(imageView);

        startCountdown(countdownText, skipText, duration, skipAfter, callback);
    }

    public final void showVideo(Activity activity, ImageView imageView, PlayerView playerView,
                           TextView countdownText, TextView skipText, AdSpot spot,
                           int duration, int skipAfter, AdCallback callback) {
        // Cancels a countdown left from an earlier spot so that two tasks never decrement the same
        // counter.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
            countdownTask = null;
        }
        // 重置播放开始标记
        playerStarted = false;

        imageView.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        // 确保遮罩层显示
        if (surfaceMask != null) surfaceMask.setVisibility(View.VISIBLE);

        playerStarted = true;
        // The countdown starts before the player is built, so the ad still ends after duration
        // seconds even if playback never becomes ready or player creation throws.
        startCountdown(countdownText, skipText, duration, skipAfter, callback);

        // The previous player is freed before a new one replaces it.
        if (player != null) {
            player.release();
            player = null;
        }

        // Any exception here is swallowed; the countdown already running is what ends the ad.
        try {
            player = new ExoPlayer.Builder(activity).build();
            playerView.setPlayer(player);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (playbackState == Player.STATE_ENDED) {
                        // This can fire before the countdown ends; finish cancels the countdown
                        // through reset.
                        finish(callback);
                    } else if (playbackState == Player.STATE_READY) {
                        // 播放就绪，关闭遮罩层暴露 Surface
                        if (surfaceMask != null) {
                            // Kept until STATE_READY so the mask covers the surface until the
                            // player reports it can play.
                            surfaceMask.setVisibility(View.GONE);
                        }
                    }
                }
            });
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(spot.getUrl()));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            // ExoPlayer创建失败，不跳过
        }
    }

    /**
     * Unlike reset, which only stops the player, this frees it; a later showVideo builds a new
     * one.
     */
    public void release() {
        reset();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void load(Activity activity, View container, ImageView imageView,
                     PlayerView playerView, TextView countdownText, TextView skipText,
                     View surfaceMask, AdCallback callback) {
        this.activity = activity;
        PreplayManager manager = PreplayManager.getInstance();
        // With no usable cached policy, control falls through to the network request.
        if (manager.isCached()) {
            AdPolicy policy = manager.getCachedPolicy();
            if (policy != null) {
                startAd(activity, container, imageView, playerView, countdownText, skipText, surfaceMask, policy, callback);
                return;
            }
        }

        String admUrl = Hawk.get("adm_url", "");
        // A missing adm_url means no policy source, reported as onFailed.
        if (admUrl.isEmpty()) {
            callback.onFailed();
            return;
        }
        // Only one trailing slash is removed, so base/ gives base/api/Preplayad.
        if (admUrl.endsWith("/")) admUrl = admUrl.substring(0, admUrl.length() - 1);

        HttpRequest.create(admUrl + "/api/Preplayad")
                .param("appid", NativeBridge.h())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        try {
                            String json = response.body();
                            try {
                                JSONObject outer = new JSONObject(json);
                                // On status 1, the encrypted data string is decrypted using the
                                // version, build and token fields and replaced by the parsed
                                // object. The JSON is then reserialized for
                                // AdPolicyResponse.parse. Any other status clears the cache and
                                // ends without an ad.
                                if (outer.optInt("status", 0) == 1) {
                                    String rawJson = CryptoUtil.decrypt(
                                        outer.getString("data"),
                                        outer.getString("version"),
                                        outer.getString("build"),
                                        outer.getLong("token")
                                    );
                                    outer.put("data", new JSONObject(rawJson));
                                    json = outer.toString();
                                } else {
                                    PreplayManager.getInstance().clearCache();
                                    callback.onFinished();
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PreplayManager.getInstance().clearCache();
                                callback.onFailed();
                                return;
                            }
                            AdPolicyResponse result = AdPolicyResponse.parse(json);
                            // Needs code 1 and non-null data; otherwise the cache is cleared and
                            // the caller carries on without an ad.
                            if (result != null && result.getCode() == 1 && result.getData() != null) {
                                startAd(activity, container, imageView, playerView, countdownText, skipText, surfaceMask, result.getData(), callback);
                            } else {
                                PreplayManager.getInstance().clearCache();
                                callback.onFinished();
                            }
                        } catch (Exception e) {
                            // Also catches exceptions thrown from startAd or showAd themselves.
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onError(HttpResponse response) {
                        callback.onFailed();
                    }
                });
    }

    /**
     * Example with duration 5 and skipAfter 2: ticks show 5, 4, 3, 2, 1 a second apart. The skip
     * label appears on the tick showing 3, since 3 <= 5 - 2. The next tick finds 0 and calls
     * finish, about 5 seconds after start. A skipAfter of 0 or less never makes the ad skippable,
     * and a duration of 0 finishes on the first tick.
     */
    public final void startCountdown(TextView countdownText, TextView skipText, int duration, int skipAfter, AdCallback callback) {
        countdown = duration;
        countdownText.setText("广告 " + countdown + "s");
        countdownText.setVisibility(View.VISIBLE);

        countdownTask = new Runnable() {
            @Override
            public void run() {
                if (countdown > 0) {
                    countdownText.setText("广告 " + countdown + "s");

                    if (skipAfter > 0 && countdown <= duration - skipAfter && !skippable) {
                        skipText.setVisibility(View.VISIBLE);
                        skippable = true;
                    }

                    countdown--;
                    handler.postDelayed(this, 1000);
                } else {
                    finish(callback);
                }
            }
        };
        // post makes the first tick run on a later main-loop pass, not inside this call.
        handler.post(countdownTask);

        // The listener is set at once, but skipText stays hidden until it becomes skippable.
        // finish() ignores repeats.
        skipText.setOnClickListener(v -> {
            finish(callback);
        });
    }

    /**
     * The null checks cover a reset before any showAd has cached the views; the player is stopped
     * here but kept, so release can free it.
     */
    public void reset() {
        adShowing = false;
        playerStarted = false;
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
            countdownTask = null;
        }
        if (player != null) player.stop();
        if (imageView != null) imageView.setVisibility(View.GONE);
        if (playerView != null) playerView.setVisibility(View.GONE);
        if (countdownText != null) countdownText.setVisibility(View.GONE);
        if (skipText != null) skipText.setVisibility(View.GONE);
        if (surfaceMask != null) surfaceMask.setVisibility(View.GONE);
    }

}
