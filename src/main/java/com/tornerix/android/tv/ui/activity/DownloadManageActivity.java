/*
 * Shows download tasks in two tabs, in progress and completed, read from DownloadManager on a
 * background thread and shown on the main thread. Each reload first drops every registered task
 * callback. Once the list arrives, it registers one callback per in-progress task, so the
 * callbacks map matches what the manager holds. When an observed task completes or fails, the
 * screen reloads. Deletes and clears run in the background, then reload and call RefreshNotifier.
 * Tapping a completed task plays its local file if that file still exists.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ui.binding.ActivityDownloadManageBinding;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.ui.adapter.DownloadAdapter;

import app.m3u8.DownloadManager;

import event.RefreshNotifier;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.BaseActivity;

import util.ToastUtil;

public class DownloadManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DownloadAdapter.Listener {

    public ActivityDownloadManageBinding binding;
    public DownloadAdapter adapter;
    /**
     * Selects which list reload fetches: true for the in-progress tab, false for completed. It is
     * read when the background task runs, not when reload is called.
     */
    public boolean downloading = true;
    /**
     * Callback events are re-posted through this main-looper handler, so adapter changes and
     * reloads run on the UI thread whatever thread the manager calls from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by task id and kept in step with DownloadManager.addCallback, so cancelObservers knows
     * which ids to remove. A second put for the same id replaces the local entry.
     */
    public final Map<Integer, DownloadManager.DownloadCallback> callbacks = new HashMap<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DownloadManageActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, since getBinding returns this field and would return
        // null until it is set.
        binding = ActivityDownloadManageBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
        reload();
    }

    public final void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter = new DownloadAdapter(this));
        binding.swipeLayout.setOnRefreshListener(this);
        // Opens on the in-progress tab, and this call already starts a reload.
        setMode(true);
    }

    @Override
    public void initEvent() {
        binding.back.setOnClickListener(this::onBackClicked);
        binding.clearAll.setOnClickListener(this::onClearClicked);
        binding.tabDownloading.setOnClickListener(this::onDownloadingClicked);
        binding.tabCompleted.setOnClickListener(this::onCompletedClicked);
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this screen's callbacks from the manager so no more events reach an adapter that
        // is gone.
        cancelObservers();
    }

    @Override
    public void onItemClick(Download task) {
        // Only finished tasks play. A missing file is reported by toast and log, and the method
        // returns without opening the player.
        if (task.isCompleted()) {
            File file = new File(task.getPath());
            if (!file.exists()) {
                ToastUtil.show("文件不存在: " + task.getPath());
                Log.e("Download-Play", "文件不存在: " + task.getPath());
                return;
            }

            Log.d("Download-Play", "播放本地文件: " + task.getPath());
            Log.d("Download-Play", "文件大小: " + file.length() + " 字节");

            // 跳转到播放页面
            VideoActivity.startFile(this, task.getPath());
        } else {
            ToastUtil.show("视频下载中,暂时无法播放");
        }
    }

    @Override
    public void onItemDelete(Download task) {
        new AlertDialog.Builder(this)
            .setTitle("删除确认")
            .setMessage("确定要删除《" + task.getName() + " " + task.getEpisode() + "》吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", (dialog, which) -> {
                // The delete runs off the main thread. The toast, reload and RefreshNotifier call
                // are posted back so they touch views on the UI thread.
                App.execute(() -> {
                    DownloadManager.get().delete(task.getId());
                    App.post(() -> {
                        ToastUtil.show("已删除");
                        reload();
                        RefreshNotifier.refresh();
                    });
                });
            })
            .show();
    }

    public final void setMode(boolean downloading) {
        this.downloading = downloading;
        binding.tabDownloading.setSelected(downloading);
        binding.tabCompleted.setSelected(!downloading);
        reload();
    }

    public final void reload() {
        // Observers are cleared before the fetch, so tasks that leave the list stop being watched.
        // The new set is registered only after the list arrives.
        cancelObservers();
        App.execute(() -> {
            List<Download> tasks = downloading ? DownloadManager.get().getDownloadingTasks() : DownloadManager.get().getCompletedTasks();
            App.post(() -> {
                // A screen left meanwhile takes no list and registers no callbacks.
                if (isDestroyed()) return;
                binding.swipeLayout.setRefreshing(false);
                adapter.setItems(tasks);
                // A null or empty result hides the swipe layout and shows the empty view. The
                // adapter still receives that result.
                if (tasks == null || tasks.isEmpty()) {
                    showEmpty();
                } else {
                    showList();
                    // Only the in-progress tab registers callbacks. On the completed tab the map
                    // stays empty after cancelObservers.
                    if (downloading) {
                        for (Download task : tasks) observeTask(task.getId());
                    }
                }
            });
        });
    }

    public final void showList() {
        binding.swipeLayout.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    public final void showEmpty() {
        binding.swipeLayout.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    public final void cancelObservers() {
        for (Map.Entry<Integer, DownloadManager.DownloadCallback> entry : callbacks.entrySet()) {
            // Callbacks are removed by task id alone. The map value is not passed to the manager.
            DownloadManager.get().removeCallback(entry.getKey());
        }
        callbacks.clear();
    }

    public final void observeTask(int taskId) {
        DownloadManager.DownloadCallback callback = new DownloadManager.DownloadCallback() {
            @Override
            public void onUpdate(Download task) {
                handler.post(() -> adapter.update(task));
            }

            @Override
            public void onCompleted(int taskId) {
                handler.post(() -> {
                    Log.d("Download-UI", "下载完成,刷新列表: " + taskId);
                    ToastUtil.show("下载完成");
                    // The reload moves the finished task out of this tab. Its cancelObservers step
                    // also unregisters this callback.
                    reload();
                    RefreshNotifier.refresh();
                });
            }

            @Override
            public void onFailed(int taskId, String error) {
                handler.post(() -> {
                    Log.d("Download-UI", "下载失败: " + error);
                    ToastUtil.show("下载失败: " + error);
                    // The list is reloaded after a failure so the shown entries match the
                    // manager's current tasks.
                    reload();
                });
            }
        };
        // Recorded locally before registering, so cancelObservers can find every id handed to the
        // manager.
        callbacks.put(taskId, callback);
        DownloadManager.get().addCallback(taskId, callback);
    }

    public final void showClearDialog() {
        // The label is fixed when the dialog is built. The confirm action reads the downloading
        // flag again when it runs.
        String mode = downloading ? "正在下载" : "已完成";
        new AlertDialog.Builder(this)
            .setTitle("清空确认")
            .setMessage("清空后无法恢复，确定要清空" + mode + "的任务吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", (dialog, which) -> {
                App.execute(() -> {
                    if (downloading) {
                        DownloadManager.get().clearDownloading();
                    } else {
                        DownloadManager.get().clearCompleted();
                    }
                    App.post(() -> {
                        ToastUtil.show("已清空");
                        reload();
                        RefreshNotifier.refresh();
                    });
                });
            })
            .show();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onClearClicked(View view) {
        showClearDialog();
    }

    private void onDownloadingClicked(View view) {
        setMode(true);
    }

    private void onCompletedClicked(View view) {
        setMode(false);
    }
}
