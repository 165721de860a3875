/*
 * Handles the reply to a SearchDialog detail request: the body is parsed as JSON and only the
 * first entry of its "list" array is used. That entry's vod_play_url and vod_play_from strings go
 * to SearchDialog.playEpisodes together with the title given at construction. Every outcome,
 * success or failure, is handed to App.post, and each handler first hides the dialog's loading
 * progress before showing its message or the players.
 */
package app.ui.dialog;

import android.view.View;

import com.tornerix.android.tv.App;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.HttpCallback;

import response.HttpResponse;

import util.ToastUtil;

public class DetailCallback extends HttpCallback {
    private final SearchDialog dialog;
    private final String title;

    public DetailCallback(SearchDialog dialog, String title) {
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public void onError(HttpResponse response) {
        App.post(() -> onEpisodesFailed());
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // Any exception here, such as a body that is not a JSON object or a first entry that is
        // not an object, ends in the parse-failure message.
        try {
            JSONObject json = new JSONObject(response.body());
            JSONArray list = json.optJSONArray("list");
            if (list != null && list.length() > 0) {
                JSONObject first = list.getJSONObject(0);
                String urls = first.optString("vod_play_url", "");
                String sources = first.optString("vod_play_from", "");
                // A missing vod_play_url and an empty one both land here, because optString
                // defaults to an empty string; an empty vod_play_from is still passed on.
                if (urls.isEmpty()) {
                    App.post(() -> onNoPlayUrl());
                } else {
                    App.post(() -> onDetailLoaded(urls, sources, title));
                }
            } else {
                App.post(() -> onNoDetail());
            }
        } catch (Exception e) {
            App.post(() -> onDetailParseFailed());
        }
    }

    private void onEpisodesFailed() {
        SearchDialog.getBinding(dialog).loadingProgress.setVisibility(View.GONE);
        ToastUtil.show("获取集数失败，请重试");
    }

    private void onNoPlayUrl() {
        SearchDialog.getBinding(dialog).loadingProgress.setVisibility(View.GONE);
        ToastUtil.show("该视频无播放链接");
    }

    private void onDetailLoaded(String urls, String sources, String title) {
        SearchDialog.getBinding(dialog).loadingProgress.setVisibility(View.GONE);
        SearchDialog.playEpisodes(dialog, urls, sources, title);
    }

    private void onNoDetail() {
        SearchDialog.getBinding(dialog).loadingProgress.setVisibility(View.GONE);
        ToastUtil.show("未找到视频详细信息");
    }

    private void onDetailParseFailed() {
        SearchDialog.getBinding(dialog).loadingProgress.setVisibility(View.GONE);
        ToastUtil.show("解析集数失败");
    }
}
