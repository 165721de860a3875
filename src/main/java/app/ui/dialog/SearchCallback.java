/*
 * Handles the reply to a SearchDialog keyword search: every element of the JSON body's "list"
 * array is collected and handed to App.post for display. A missing "list" gives an empty
 * collection, which is shown the same way as zero hits. Besides toggling the dialog's views, a
 * non-empty result is written to SearchDialog's static keyword and results, which later dialog
 * instances restore; an empty result clears the stored results.
 */
package app.ui.dialog;

import android.view.View;

import com.tornerix.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.HttpCallback;

import response.HttpResponse;

import util.ToastUtil;

public class SearchCallback extends HttpCallback {
    private final SearchDialog dialog;
    private final String query;

    public SearchCallback(SearchDialog dialog, String query) {
        this.dialog = dialog;
        this.query = query;
    }

    @Override
    public void onError(HttpResponse response) {
        App.post(() -> onSearchFailed());
    }

    @Override
    public void onSuccess(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.body());
            JSONArray list = json.optJSONArray("list");
            List<JSONObject> items = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    // An element that is not a JSON object throws here, so one bad entry discards
                    // the whole page and shows the parse-failure message instead.
                    items.add(list.getJSONObject(i));
                }
            }
            App.post(() -> onSearchResult(items, query));
        } catch (Exception e) {
            App.post(() -> onParseFailed());
        }
    }

    private void onSearchFailed() {
        SearchDialog.getBinding(dialog).loadingProgress.setVisibility(View.GONE);
        SearchDialog.getBinding(dialog).emptyState.setVisibility(View.VISIBLE);
        ToastUtil.show("搜索失败，请重试");
    }

    private void onSearchResult(List<JSONObject> list, String keyword) {
        SearchDialog.getBinding(dialog).loadingProgress.setVisibility(View.GONE);
        if (list.isEmpty()) {
            SearchDialog.getBinding(dialog).emptyState.setVisibility(View.VISIBLE);
            SearchDialog.getBinding(dialog).searchResultList.setVisibility(View.GONE);
            SearchDialog.getBinding(dialog).btnClear.setVisibility(View.GONE);
            ToastUtil.show("未找到相关内容");
            SearchDialog.setResults(null);
        } else {
            SearchDialog.getBinding(dialog).searchResultList.setVisibility(View.VISIBLE);
            SearchDialog.getBinding(dialog).emptyState.setVisibility(View.GONE);
            SearchDialog.getBinding(dialog).btnClear.setVisibility(View.VISIBLE);
            SearchDialog.getResultAdapter(dialog).setItems(list);
            SearchDialog.setKeyword(keyword);
            // The stored list is a separate ArrayList from the one given to setItems, and the
            // keyword is recorded only when there are results.
            SearchDialog.setResults(new ArrayList<>(list));
        }
    }

    private void onParseFailed() {
        SearchDialog.getBinding(dialog).loadingProgress.setVisibility(View.GONE);
        SearchDialog.getBinding(dialog).emptyState.setVisibility(View.VISIBLE);
        ToastUtil.show("解析搜索结果失败");
    }
}
