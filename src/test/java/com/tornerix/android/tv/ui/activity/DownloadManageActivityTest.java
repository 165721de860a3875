/*
 * Exercises DownloadManageActivity, the launcher screen, over Download rows saved straight into
 * AppDatabase, with a file written on disk for each row. Each test drops the database singleton,
 * seeds rows with row(), launches, and waits until the adapter holds the expected names and the
 * swipe refresh has stopped. The downloading tab lists status 0 and 2 and the completed tab lists
 * status 1, each newest createTime first: times 3 and 1 show in that order. Row clicks, delete and
 * clear-all run through the real views and confirmation dialogs. Their effects are checked in
 * toasts, the database, files on disk, broadcasts and DownloadManager's callbacks.
 */
package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Async.await;
import static support.Async.bg;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.adapter.DownloadAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import admin.AdminServer;
import app.m3u8.DownloadManager;
import event.RefreshNotifier;
import util.FileUtil;

/** The launcher screen over rows of status 0, 1 and 2 in the database. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManageActivityTest {

    /**
     * Set by launch(), or directly by tests that build the screen without the launcher intent.
     */
    DownloadManageActivity activity;

    @Before
    public void setUp() throws Exception {
        // Closing and clearing the singleton makes AppDatabase.get() open a fresh database in each
        // test's environment.
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** A row with its file on disk when status is 1 and withFile. */
    static Download row(String name, int status, long time, boolean withFile) throws Exception {
        Download task = new Download();
        task.setVodName(name);
        task.setEpisodeName("第1集");
        task.setStatus(status);
        task.setCreateTime(time);
        String path = task.getFilePath();
        // Status 1 with a file writes three bytes at the final path. Every other case writes them
        // at the ".tmp" path instead.
        Files.write(new File(status == 1 && withFile ? path : path + ".tmp").toPath(), new byte[]{1, 2, 3});
        // For a completed row without its file, the temporary file goes too, so nothing exists at
        // either path.
        if (status == 1 && !withFile) new File(path + ".tmp").delete();
        // The save runs through bg, off the main thread.
        bg(() -> AppDatabase.get().getDownloadDao().save(task));
        return task;
    }

    void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(App.get().getPackageName());
        // First proves that the manifest resolves this package's launcher intent to this activity.
        assertEquals(DownloadManageActivity.class.getName(), App.get().getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        activity = Robolectric.buildActivity(DownloadManageActivity.class, launcher).setup().get();
    }

    /** The names the list holds, with the list laid out. */
    List<String> shown() {
        RecyclerView recycler = activity.binding.recycler;
        // A fixed 1000x2000 measure and layout makes the RecyclerView bind view holders. Without
        // it, holder() would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (Download item : activity.adapter.items) names.add(item.getName());
        return names;
    }

    /** Waits for the list to show these names, in this order. */
    void awaitShown(String... names) throws Exception {
        // Both must hold, so a list caught mid-refresh does not count as shown.
        await(() -> shown().equals(List.of(names)) && !activity.binding.swipeLayout.isRefreshing());
    }

    DownloadAdapter.ViewHolder holder(int position) {
        // Null for a position that is not laid out, which is why tests call it only after
        // awaitShown.
        return (DownloadAdapter.ViewHolder) activity.binding.recycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * Accepts the latest AlertDialog through its positive button.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tabsListTheirRowsAndACompletedFilePlays() throws Exception {
        row("下载中", 0, 3, false);
        Download done = row("已完成", 1, 2, true);
        row("失败", 2, 1, false);
        row("已删文件", 1, 0, false);
        launch();
        awaitShown("下载中", "失败");
        assertTrue(activity.binding.tabDownloading.isSelected());

        // A row still downloading only shows a toast and does not play.
        holder(0).itemView.performClick();
        assertEquals("视频下载中,暂时无法播放", ShadowToast.getTextOfLatestToast());

        activity.binding.tabCompleted.performClick();
        awaitShown("已完成", "已删文件");
        assertTrue(activity.binding.tabCompleted.isSelected());

        holder(1).itemView.performClick();
        // A completed row whose file is gone shows its path in a toast and starts no activity.
        assertEquals("文件不存在: " + activity.adapter.items.get(1).getPath(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        holder(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, started).setup();
        // The started screen plays the completed file's URI with play-when-ready set, and
        // destroying it releases the player.
        assertEquals(Uri.fromFile(new File(done.getPath())), video.get().player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(video.get().player.getPlayWhenReady());
        video.destroy();
        assertTrue(video.get().player.isReleased());
    }

    @Test
    public void aFinishedDownloadPlaysAfterTheAdOfTheShippedAppId() throws Exception {
        AdminServer server = new AdminServer().start();
        Hawk.put("adm_url", server.url());
        // The app id of src/main/assets/app_config.json; the test stores no config of its own.
        server.setPolicy("1", "{\"ads\":[{\"type\":\"image\",\"url\":\"/ads/a.png\",\"duration\":1,\"skip_after\":0}]}");
        // Duration 1 and skip_after 0, so one second of clock after the countdown appears should
        // hand over to the file.
        Download done = row("已完成", 1, 0, true);
        launch();
        activity.binding.tabCompleted.performClick();
        awaitShown("已完成");
        holder(0).itemView.performClick();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> video.binding.adCountdown.getText().toString().equals("广告 1s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The completed file is the current item once the ad ends.
        assertEquals(Uri.fromFile(new File(done.getPath())), video.player.getCurrentMediaItem().localConfiguration.uri);
        server.stop();
    }

    @Test
    public void deleteAndClearAskFirstThenRemoveRowsAndFiles() throws Exception {
        Download keep = row("留下", 0, 2, false);
        Download gone = row("删除", 2, 1, false);
        row("完成", 1, 0, true);
        launch();
        awaitShown("留下", "删除");

        holder(1).delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitShown("留下", "删除");

        holder(1).delete.performClick();
        confirm();
        awaitShown("留下");
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertNull(bg(() -> AppDatabase.get().getDownloadDao().getById(gone.getId())));
        // Deleting removes the row's whole directory, not only its file.
        assertFalse(new File(gone.getFilePath()).getParentFile().exists());
        // The first broadcast the app sent is the refresh action.
        assertEquals(RefreshNotifier.ACTION, shadowOf(App.get()).getBroadcastIntents().get(0).getAction());

        // Clear-all on the downloading tab removes the remaining downloading row and its temporary
        // file, and the completed row survives.
        activity.binding.clearAll.performClick();
        confirm();
        await(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(keep.getFilePath() + ".tmp").exists());
        assertEquals(1, (int) bg(() -> AppDatabase.get().getDownloadDao().countCompleted()));

        activity.binding.tabCompleted.performClick();
        awaitShown("完成");
    }

    @Test
    public void aReloadThatEndsAfterLeavingRegistersNothing() throws Exception {
        Download task = row("进行中", 0, 1, false);
        // Built without the launcher intent, since only the reload after leaving is under test
        // here.
        ActivityController<DownloadManageActivity> screen = Robolectric.buildActivity(DownloadManageActivity.class).setup();
        activity = screen.get();
        awaitShown("进行中");
        // The task's end posts a reload, and the screen is left before it runs.
        DownloadManager.get().onSuccess(task.getId());
        screen.destroy();
        // About half a second of real time with looper idles, so the posted reload runs after the
        // destroy.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(DownloadManager.get().callbacks.containsKey(task.getId()));
    }

    @Test
    public void progressOfARunningTaskRedrawsItsRow() throws Exception {
        Download task = row("进行中", 0, 1, false);
        launch();
        awaitShown("进行中");
        // A fresh running row starts at zero progress.
        assertEquals(0, ((ProgressBar) holder(0).progress).getProgress());

        task.setProgress(40);
        // Reporting progress 40 must redraw the row in place without adding a row.
        DownloadManager.get().onProgress(task);
        await(() -> shown().size() == 1 && holder(0).progress.getProgress() == 40);
    }
}
