/*
 * Drives the danmaku controls of VideoActivity. The danmu button opens SettingsDialog, whose size
 * slider stores "danmu_size" in Hawk. The danmuSearch button opens SearchDialog, which queries
 * AdminServer's search api, stored under "dmsoapi", and lets the user pick a title and then an
 * episode. setUp seeds three titles, gives title 1 two play groups, clears SearchDialog's static
 * session, and opens VideoActivity on a path that does not exist. Helpers poll the looper, find a
 * fragment by type, and gather TextViews from a view tree.
 */
package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import admin.AdminServer;
import app.ui.dialog.SearchDialog;
import app.ui.dialog.SettingsDialog;

import com.orhanobut.hawk.Hawk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoDanmakuTest {

    private AdminServer server;
    private VideoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new AdminServer().start();
        // Title 1 gets group 线路A with two episodes and group 线路B with one. The keyword "星际"
        // matches titles 1 and 2 but not 3.
        server.addTitle(1, "星际迷航", "全2集");
        server.addEpisode(1, "线路A", "第01集", "http://v/1-1.m3u8");
        server.addEpisode(1, "线路A", "第02集", "http://v/1-2.m3u8");
        server.addEpisode(1, "线路B", "第01集", "http://w/1-1.m3u8");
        server.addTitle(2, "星际穿越", "HD");
        server.addTitle(3, "海贼王", "更新至1000集");
        Hawk.put("dmsoapi", server.searchApi());
        // The sheet keeps its last session in static fields.
        SearchDialog.setKeyword("");
        SearchDialog.setResults(null);
        SearchDialog.hasPlayers = false;
        activity = Robolectric.buildActivity(VideoActivity.class,
                new android.content.Intent().putExtra(VideoActivity.PATH, "/nonexistent.mp4")).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Up to 500 rounds, each moving the looper clock 20 ms and sleeping 10 ms of real time, so
     * both delayed posts and network replies can arrive. An interrupt becomes an AssertionError
     * because the method declares no checked exception.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T> T sheet(Class<T> type) {
        // Idles first so pending fragment transactions have committed. Returns the first fragment
        // of the type, or null.
        shadowOf(Looper.getMainLooper()).idle();
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    private SearchDialog searchFor(String keyword) {
        // The sheet must already be added, or the binding access below fails on null.
        SearchDialog sheet = sheet(SearchDialog.class);
        sheet.binding.searchInput.setText(keyword);
        sheet.binding.btnSearch.performClick();
        return sheet;
    }

    /**
     * Depth first, a parent before its children, so the list follows the order of the view tree.
     */
    private static void texts(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void sizeSliderShowsStoresAndRestoresItsValue() {
        activity.binding.control.danmu.performClick();
        SettingsDialog dialog = sheet(SettingsDialog.class);
        // Setting the value fires the slider's listener, which updates the label and stores the
        // size at once.
        dialog.binding.size.setValue(30);
        assertEquals("30", dialog.binding.sizeText.getText().toString());
        assertEquals(30f, Hawk.get("danmu_size"), 0f);
        dialog.dismiss();

        activity.binding.control.danmu.performClick();
        // Waits for a new sheet instance, not the dismissed one, so the restored value is read
        // from a fresh view.
        waitFor(() -> sheet(SettingsDialog.class) != dialog && sheet(SettingsDialog.class) != null);
        SettingsDialog again = sheet(SettingsDialog.class);
        assertEquals(30f, again.binding.size.getValue(), 0f);
        assertEquals("30", again.binding.sizeText.getText().toString());
    }

    @Test
    public void searchPickTitleThenEpisode() {
        activity.binding.control.danmuSearch.performClick();
        List<String> picked = new ArrayList<>();
        SearchDialog sheet = searchFor("星际");
        sheet.setListener((url, name) -> picked.add(name + " " + url));
        waitFor(() -> sheet.resultAdapter.getItemCount() == 2
                && sheet.binding.loadingProgress.getVisibility() == View.GONE);
        List<TextView> rows = new ArrayList<>();
        texts(sheet.binding.searchResultList, rows);
        // Each result row gives two TextViews here, so the second title's name is at index 2.
        assertEquals("星际迷航", rows.get(0).getText().toString());
        assertEquals("星际穿越", rows.get(2).getText().toString());

        sheet.binding.searchResultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The episode groups open in their own dialog, separate from the search sheet.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet.getDialog() && ShadowDialog.getLatestDialog().isShowing());
        Dialog groups = ShadowDialog.getLatestDialog();
        List<TextView> cells = new ArrayList<>();
        texts(groups.getWindow().getDecorView(), cells);
        List<String> shown = new ArrayList<>();
        for (TextView cell : cells) shown.add(cell.getText().toString());
        // Episodes show as plain numbers, so "第02集" appears as "2".
        assertTrue(shown.toString(), shown.containsAll(List.of("星际迷航", "播放组：线路A", "1", "2", "播放组：线路B")));

        // The first "2" is in group 线路A, so the listener gets that episode's url. Both the sheet
        // and the group dialog close.
        cells.get(shown.indexOf("2")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2 http://v/1-2.m3u8"), picked);
        assertFalse(sheet.isAdded());
        assertFalse(groups.isShowing());
    }

    @Test
    public void moreGroupNamesThanUrlGroupsListsThoseWithUrls() {
        activity.binding.control.danmuSearch.performClick();
        // One url group but two group names, so only the group with urls, 线路A, is listed.
        SearchDialog.playEpisodes(sheet(SearchDialog.class), "第01集$http://v/1-1.m3u8", "线路A$$$线路B", "星际迷航");
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> cells = new ArrayList<>();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cells);
        List<String> shown = new ArrayList<>();
        for (TextView cell : cells) shown.add(cell.getText().toString());
        assertTrue(shown.toString(), shown.containsAll(List.of("播放组：线路A", "1")));
    }

    @Test
    public void emptyUnknownAndFailedSearches() {
        activity.binding.control.danmuSearch.performClick();
        // A blank keyword only shows a toast.
        SearchDialog sheet = searchFor("  ");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        // Sent, an empty keyword would list the whole catalogue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After 300 ms no loading spinner shows and no results are listed.
        assertEquals(View.GONE, sheet.binding.loadingProgress.getVisibility());
        assertEquals(0, sheet.resultAdapter.getItemCount());

        // An unknown keyword shows the empty state and hides the list.
        searchFor("不存在");
        waitFor(() -> "未找到相关内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, sheet.binding.emptyState.getVisibility());
        assertEquals(View.GONE, sheet.binding.searchResultList.getVisibility());

        // A server error makes the search fail, leaving the empty state and no results.
        server.setFault(AdminServer.Fault.SERVER_ERROR, "");
        searchFor("星际");
        waitFor(() -> "搜索失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, sheet.binding.emptyState.getVisibility());
        assertEquals(0, sheet.resultAdapter.getItemCount());
    }
}
