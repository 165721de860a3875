/*
 * Provides a search screen, shown through show(FragmentManager, tag), that looks up titles through
 * a configured HTTP API and opens an episode list for the chosen one. search() sends the encoded
 * keyword on an App.execute task and SearchCallback fills the result list; picking a result builds
 * a detail URL, DetailCallback parses the reply, and parseAndShowPlayers opens a player dialog of
 * source groups, each with a six-column episode grid. Choosing an episode calls
 * OnEpisodeSelectListener and closes both dialogs. Keyword, results and player groups live in
 * static fields shared by every instance, so setupViews restores the last state and reset() clears
 * it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ui.binding.DanmuSearchBinding;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.adapter.SearchResultAdapter;

import app.ui.preplay.PreplayConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import request.HttpRequest;

import util.ToastUtil;

import widget.DialogBuilder;

public class SearchDialog extends ViewBindingFragment {

    /**
     * Both fields are created when the view is built and are reached by SearchCallback and
     * DetailCallback through the static getters below.
     */
    public DanmuSearchBinding binding;
    public SearchResultAdapter resultAdapter;

    /**
     * Read from PreplayConfig key "dmsoapi" in setupViews; search() appends the encoded keyword
     * directly and loadDetail rewrites its "?ac=detail&wd=" part, so the value is expected to end
     * with the keyword parameter.
     */
    public String searchApi;
    public OnEpisodeSelectListener listener;
    /** The player list last shown; picking an episode closes it with the sheet. */
    public Dialog playerDialog;

    /**
     * Static, so they outlive a dismissed instance: lastKeyword is set by applyKeyword and by
     * searches with results, searchResults is null or a non-empty list from SearchCallback, and
     * reset() clears both.
     */
    public static String lastKeyword = "";
    public static List<JSONObject> searchResults = null;

    /**
     * groupNames and groupUrls are paired by index; a name with no URL group is not listed.
     * hasPlayers stays true until reset(), even after the player list is closed.
     */
    public static String[] groupNames = null;
    public static String[] groupUrls = null;
    public static String groupTitle = "";
    public static boolean hasPlayers = false;

    /**
     * Receives the chosen episode's URL and name from onEpisodeSelected; when no listener is set
     * the call is skipped but the dialogs still close.
     */
    public interface OnEpisodeSelectListener {
        void onSelect(String url, String name);
    }

    public static SearchDialog newInstance() {
        return new SearchDialog();
    }

    /**
     * These static getters and setters give SearchCallback and DetailCallback, which hold only a
     * SearchDialog reference, access to its views and to the shared static state.
     */
    public static SearchResultAdapter getResultAdapter(SearchDialog dialog) {
        return dialog.resultAdapter;
    }

    public static DanmuSearchBinding getBinding(SearchDialog dialog) {
        return dialog.binding;
    }

    public static void playEpisodes(SearchDialog dialog, String vodPlayUrl, String playFrom, String detailTitle) {
        dialog.parseAndShowPlayers(vodPlayUrl, playFrom, detailTitle);
    }

    public static void setKeyword(String keyword) {
        lastKeyword = keyword;
    }

    public static void setResults(List<JSONObject> results) {
        searchResults = results;
    }

    /**
     * Checks every fragment in the activity's support manager and skips showing when any
     * BottomSheetDialogFragment is present, not only this one; the instance is returned either way
     * so setup calls can be chained.
     */
    public SearchDialog showIfAbsent(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BottomSheetDialogFragment) return this;
        }
        show(activity.getSupportFragmentManager(), null);
        return this;
    }

    /**
     * Null or empty keywords are ignored. The keyword is stored in lastKeyword first, so if the
     * view is not built yet setupViews still fills the input from it; otherwise the input is
     * updated now with the cursor at the end.
     */
    public void applyKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            lastKeyword = keyword;
            if (binding != null && binding.searchInput != null) {
                binding.searchInput.setText(keyword);
                binding.searchInput.setSelection(keyword.length());
            }
        }
    }

    public void setListener(OnEpisodeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DanmuSearchBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void setupViews() {
        searchApi = PreplayConfig.get().getString("dmsoapi", "");

        resultAdapter = new SearchResultAdapter();
        resultAdapter.setOnItemClickListener(vodItem -> onResultPicked(vodItem));

        binding.searchResultList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.searchResultList.setAdapter(resultAdapter);

        binding.btnSearch.setOnClickListener(v -> onSearchClicked(v));
        binding.btnClear.setOnClickListener(v -> onBackClicked(v));
        binding.searchInput.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));

        // State is restored by priority: a stored player list first, then stored search results,
        // else the empty state. The player branch hides the result list, so once that dialog is
        // closed the sheet shows only the keyword and the clear button.
        if (hasPlayers && groupNames != null && groupUrls != null) {
            binding.searchInput.setText(lastKeyword);
            binding.searchResultList.setVisibility(View.GONE);
            binding.emptyState.setVisibility(View.GONE);
            binding.loadingProgress.setVisibility(View.GONE);
            binding.btnClear.setVisibility(View.VISIBLE);
            // Posting defers opening the player dialog until setupViews has returned and the root
            // view's queue runs.
            binding.getRoot().post(() -> showStoredPlayers());
        } else if (searchResults != null && !searchResults.isEmpty()) {
            binding.searchInput.setText(lastKeyword);
            binding.searchResultList.setVisibility(View.VISIBLE);
            binding.emptyState.setVisibility(View.GONE);
            binding.loadingProgress.setVisibility(View.GONE);
            binding.btnClear.setVisibility(View.VISIBLE);
            resultAdapter.setItems(searchResults);
        } else {
            binding.searchResultList.setVisibility(View.GONE);
            binding.emptyState.setVisibility(View.VISIBLE);
            binding.loadingProgress.setVisibility(View.GONE);
            binding.btnClear.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(lastKeyword)) {
                binding.searchInput.setText(lastKeyword);
                binding.searchInput.setSelection(lastKeyword.length());
            }
        }

        binding.getRoot().post(() -> focusInputIfEmpty());
    }

    private void onSearchClicked(View v) {
        search();
    }

    private void onBackClicked(View v) {
        reset();
    }

    /**
     * Enter is consumed on both key down and key up, but only key down calls search(), so one
     * press sends one request; other keys return false and are handled normally.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) search();
            return true;
        }
        return false;
    }

    private void showStoredPlayers() {
        showPlayerDialog(groupNames, groupUrls, groupTitle);
    }

    /**
     * Focus is requested only in the empty state, when neither stored results nor stored players
     * were restored.
     */
    private void focusInputIfEmpty() {
        if (searchResults == null || searchResults.isEmpty()) {
            if (!hasPlayers) binding.searchInput.requestFocus();
        }
    }

    /**
     * Bound to the clear button. Clears every shared static field, returns the views to the empty
     * state and empties the adapter; an open playerDialog is left as it is.
     */
    public final void reset() {
        lastKeyword = "";
        searchResults = null;
        groupNames = null;
        groupUrls = null;
        groupTitle = "";
        hasPlayers = false;
        binding.searchInput.setText("");
        binding.searchResultList.setVisibility(View.GONE);
        binding.emptyState.setVisibility(View.VISIBLE);
        binding.loadingProgress.setVisibility(View.GONE);
        binding.btnClear.setVisibility(View.GONE);
        resultAdapter.setItems(new ArrayList<>());
        binding.searchInput.requestFocus();
    }

    /**
     * The keyword is trimmed, so "  foo  " is sent as "foo" and input of only spaces stops with a
     * toast before any view changes. URLEncoder form-encodes it, turning "a b" into "a+b". An
     * exception while building or enqueueing the request is posted back as an error, while request
     * failures reach SearchCallback.onError.
     */
    public final void search() {
        final String keyword = binding.searchInput.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtil.show("请输入搜索关键词");
            return;
        }

        hideKeyboard();
        binding.searchInput.clearFocus();
        binding.loadingProgress.setVisibility(View.VISIBLE);
        binding.emptyState.setVisibility(View.GONE);
        binding.searchResultList.setVisibility(View.GONE);

        App.execute(() -> {
            try {
                HttpRequest.get(searchApi + URLEncoder.encode(keyword, "UTF-8")).enqueue(new SearchCallback(SearchDialog.this, keyword));
            } catch (Exception e) {
                App.post(() -> {
                    binding.loadingProgress.setVisibility(View.GONE);
                    binding.emptyState.setVisibility(View.VISIBLE);
                    ToastUtil.show("搜索异常");
                });
            }
        });
    }

    /**
     * The progress shown here is hidden by DetailCallback on every outcome, or by
     * showEpisodesError when the request cannot be built.
     */
    public final void openDetail(int vodId, String vodName) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        App.execute(() -> loadDetail(vodId, vodName));
    }

    /**
     * optInt gives 0 and optString an empty string when a field is missing, so a malformed row
     * still sends a request with id 0 instead of failing here.
     */
    public final void onResultPicked(JSONObject vodItem) {
        try {
            int vodId = vodItem.optInt("vod_id");
            String vodName = vodItem.optString("vod_name");
            openDetail(vodId, vodName);
        } catch (Exception e) {
            ToastUtil.show("处理搜索结果失败");
        }
    }

    private void loadDetail(int vodId, String title) {
        try {
            // Swaps the wd parameter for ids and appends the id: base?ac=detail&wd= with id 42
            // becomes base?ac=detail&ids=42. If searchApi lacks that exact text, the id is
            // appended to it unchanged.
            String detailUrl = searchApi.replace("?ac=detail&wd=", "?ac=detail&ids=") + vodId;
            HttpRequest.get(detailUrl).enqueue(new DetailCallback(SearchDialog.this, title));
        } catch (Exception e) {
            App.post(() -> showEpisodesError());
        }
    }

    /**
     * Any exception is swallowed, so hiding the keyboard never stops search() from continuing.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && binding.searchInput != null) {
                imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    private void showEpisodesError() {
        binding.loadingProgress.setVisibility(View.GONE);
        ToastUtil.show("获取集数异常");
    }

    /**
     * Groups split on "$$$" but URLs on "$$", so every URL part after the first keeps a leading
     * "$" that the loop strips. Example: "1$a#2$b$$$1$c" splits into "1$a#2$b" and "$1$c", which
     * becomes "1$c"; playFrom "s1$$$s2" gives names s1 and s2.
     */
    public final void parseAndShowPlayers(String vodPlayUrl, String playFrom, String detailTitle) {
        try {
            String[] groups = playFrom.split("\\$\\$\\$");
            String[] urls = vodPlayUrl.split("\\$\\$");

            for (int i = 0; i < urls.length; i++) {
                if (urls[i].startsWith("$")) {
                    urls[i] = urls[i].substring(1);
                }
            }

            showPlayerDialog(groups, urls, detailTitle);
        } catch (Exception e) {
            ToastUtil.show("显示播放器失败");
        }
    }

    /**
     * Records groups, URLs and title in the static fields before building the dialog, which lets
     * setupViews reopen the same list in a later instance. Each call builds a new dialog and
     * replaces playerDialog; the back button only dismisses this list.
     */
    public final void showPlayerDialog(final String[] groups, final String[] urls, String detailTitle) {
        try {
            groupNames = groups;
            groupUrls = urls;
            groupTitle = detailTitle;
            hasPlayers = true;

            final DialogBuilder builder = new DialogBuilder(getContext());
            builder.setTitle(detailTitle);

            RecyclerView recyclerView = new RecyclerView(getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            EpisodeGroupAdapter adapter = new EpisodeGroupAdapter(groups, urls, (url, episodeName) -> onEpisodeSelected(url, episodeName));
            recyclerView.setAdapter(adapter);

            builder.setView(recyclerView);
            builder.setNegativeButton("返回", (dialog, which) -> dialog.dismiss());

            playerDialog = builder.create();
            playerDialog.setCanceledOnTouchOutside(true);
            playerDialog.show();

        } catch (Exception e) {
            ToastUtil.show("显示播放器列表失败");
        }
    }

    /**
     * The stored groups and hasPlayers stay set after a selection, so the next time a
     * SearchDialog's views are set up this same player list opens again.
     */
    private void onEpisodeSelected(String url, String name) {
        if (listener != null) {
            listener.onSelect(url, name);
        }
        // Dismisses the player list and the search sheet after the listener call, whether or not
        // a listener is set.
        playerDialog.dismiss();
        dismiss();
    }

    /**
     * Shows one row per source group, pairing groups[i] with urls[i]. The count is the shorter
     * length, so three names with two URL strings give two rows; extra URL strings are dropped the
     * same way as extra names.
     */
    public static class EpisodeGroupAdapter extends RecyclerView.Adapter<EpisodeGroupAdapter.GroupViewHolder> {
        public String[] groups;
        public String[] urls;
        public OnGroupEpisodeClickListener listener;

        public interface OnGroupEpisodeClickListener {
            void onSelect(String url, String name);
        }

        public EpisodeGroupAdapter(String[] groups, String[] urls, OnGroupEpisodeClickListener listener) {
            this.groups = groups;
            this.urls = urls;
            this.listener = listener;
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new GroupViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            String groupName = groups[position];
            String groupUrl = urls[position];

            LinearLayout parentLayout = (LinearLayout) holder.itemView;
            // Recycled rows still hold the previous group's views, so they are cleared before the
            // title, grid and divider are added again.
            parentLayout.removeAllViews();

            TextView groupTitle = new TextView(parentLayout.getContext());
            groupTitle.setText("播放组：" + groupName);
            groupTitle.setTextSize(16);
            groupTitle.setTextColor(Color.WHITE);
            groupTitle.setPadding(20, 20, 20, 10);
            parentLayout.addView(groupTitle);

            List<JSONObject> episodes = parseEpisodeList(groupUrl);

            // Each bind creates a fresh nested RecyclerView with a six-column grid and its own
            // EpisodeAdapter that shares the group listener.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(parentLayout.getContext(), 6);
            RecyclerView episodeGrid = new RecyclerView(parentLayout.getContext());
            episodeGrid.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            episodeGrid.setLayoutManager(gridLayoutManager);

            EpisodeAdapter episodeAdapter = new EpisodeAdapter(episodes, listener);
            episodeGrid.setAdapter(episodeAdapter);
            parentLayout.addView(episodeGrid);

            View divider = new View(parentLayout.getContext());
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 2);
            divider.setLayoutParams(dividerParams);
            divider.setBackgroundColor(Color.GRAY);
            parentLayout.addView(divider);
        }

        @Override
        public int getItemCount() {
            return Math.min(groups.length, urls.length);
        }

        public static class GroupViewHolder extends RecyclerView.ViewHolder {
            public GroupViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Lists one group's episodes as text cells; clicking a cell passes its episode_url and
     * episode_name to the shared listener, which leads to onEpisodeSelected.
     */
    public static class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
        public List<JSONObject> episodes;
        public EpisodeGroupAdapter.OnGroupEpisodeClickListener listener;

        public EpisodeAdapter(List<JSONObject> episodes, EpisodeGroupAdapter.OnGroupEpisodeClickListener listener) {
            this.episodes = episodes;
            this.listener = listener;
        }

        @Override
        public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setPadding(15, 15, 15, 15);
            textView.setGravity(android.view.Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(android.R.drawable.btn_default);

            return new EpisodeViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(EpisodeViewHolder holder, int position) {
            JSONObject episode = episodes.get(position);
            String name = episode.optString("episode_name", "");
            String url = episode.optString("episode_url", "");

            holder.title.setText(name);
            holder.title.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(url, name);
                }
            });
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }

        public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
            public TextView title;

            public EpisodeViewHolder(TextView title) {
                super(title);
                this.title = title;
            }
        }
    }

    /**
     * Splits one group string into episodes: entries are separated by "#", each splits at its
     * first "$" into name and URL, and entries without "$" are skipped. Example:
     * "EP01$u1#EP00$u2#x" gives names 1 and 0 with URLs u1 and u2 and drops "x"; a name without
     * digits, like "Movie", is kept as written. Null or empty input gives an empty list, and an
     * exception returns what was collected so far.
     */
    public static List<JSONObject> parseEpisodeList(String vodPlayUrl) {
        List<JSONObject> episodes = new ArrayList<>();
        try {
            if (vodPlayUrl == null || vodPlayUrl.isEmpty()) {
                return episodes;
            }

            // 只取第一个播放源
            String urlPart = vodPlayUrl;
            if (vodPlayUrl.contains("$$$")) {
                String[] sources = vodPlayUrl.split("\\$\\$\\$");
                urlPart = sources[0];
            }

            String[] entries = urlPart.split("#");

            for (String entry : entries) {
                if (entry == null || entry.isEmpty()) continue;

                // The limit of 2 keeps any further "$" inside the URL part.
                String[] parts = entry.split("\\$", 2);
                if (parts.length >= 2) {
                    JSONObject episode = new JSONObject();
                    String episodeName = parts[0];

                    // 集名只保留数字并去掉前导零
                    String numOnly = episodeName.replaceAll("[^0-9]", "");
                    if (!numOnly.isEmpty()) {
                        episodeName = numOnly.replaceFirst("^0+", "");
                        if (episodeName.isEmpty()) {
                            episodeName = "0";
                        }
                    }

                    episode.put("episode_name", episodeName);
                    episode.put("episode_url", parts[1]);
                    episodes.add(episode);
                }
            }
        } catch (Exception e) {
        }

        return episodes;
    }
}
