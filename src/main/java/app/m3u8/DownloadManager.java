/*
 * Process-wide singleton that owns the download pool. add stores the row and queues a DownloadTask
 * on the executor, and the task reports back through the Listener methods. Those forward to
 * whatever DownloadCallback a screen registered for the same id. tasks holds only tasks that have
 * not ended, so success, failure or deletion removes the entry. Both maps are concurrent because
 * worker threads and callers touch them at once.
 */
package app.m3u8;

import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.db.AppDatabase;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dao.DownloadDao;
import okhttp3.OkHttpClient;
import util.FileUtil;

/**
 * 下载管理: runs the download tasks and hands each task's events to the callback registered for
 * its id. The completed list is status 1; the downloading list is everything not completed.
 * Every method but the callbacks' touches the database, so none runs on the main thread.
 */
public class DownloadManager implements DownloadTask.Listener {

    private static final DownloadManager instance = new DownloadManager();

    public final OkHttpClient client = new OkHttpClient();
    /**
     * At most three tasks download at a time; further ones wait in the executor's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Running tasks by row id, used to cancel a task when its row is deleted.
     */
    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Keyed by row id rather than by task, so a screen can register before or after add, and an
     * event with no callback is dropped.
     */
    public final Map<Integer, DownloadCallback> callbacks = new ConcurrentHashMap<>();

    public static DownloadManager get() {
        return instance;
    }

    private DownloadDao dao() {
        return AppDatabase.get().getDownloadDao();
    }

    public List<Download> getDownloadingTasks() {
        return dao().getUnfinishedList();
    }

    public List<Download> getCompletedTasks() {
        return dao().getCompletedList();
    }

    /** Saves the task as waiting (status 0) and starts it. */
    public void add(Download download) {
        // Saving first gives a new row its id, so the task is keyed under the real id instead of
        // 0.
        download.setStatus(0);
        dao().save(download);
        DownloadTask task = new DownloadTask(download, client, this);
        tasks.put(download.getId(), task);
        executor.execute(task);
    }

    /** Stops the task if it runs, then removes its row and its files. */
    public void delete(int id) {
        // A missing row skips cancelling and file removal; only the delete statement runs.
        Download download = dao().getById(id);
        if (download != null) deleteFiles(download);
        dao().deleteById(id);
    }

    public void clearDownloading() {
        for (Download download : getDownloadingTasks()) deleteFiles(download);
        dao().deleteUnfinished();
    }

    public void clearCompleted() {
        for (Download download : getCompletedTasks()) deleteFiles(download);
        dao().deleteCompleted();
    }

    /**
     * The folder comes from the name and episode, the same folder Download.getFilePath uses, so
     * removing it also takes a plain download's file.
     */
    private void deleteFiles(Download download) {
        DownloadTask task = tasks.remove(download.getId());
        if (task != null) task.cancel();
        FileUtil.deleteFile(FileUtil.getSaveDir(download.getName(), download.getEpisode()).getAbsolutePath());
    }

    public void addCallback(int id, DownloadCallback callback) {
        callbacks.put(id, callback);
    }

    public void removeCallback(int id) {
        callbacks.remove(id);
    }

    /**
     * The listener methods forward on whichever thread the task calls them from; nothing here
     * moves them to the main thread.
     */
    @Override
    public void onProgress(Download task) {
        DownloadCallback callback = callbacks.get(task.getId());
        if (callback != null) callback.onUpdate(task);
    }

    @Override
    public void onSuccess(int taskId) {
        // The finished task leaves the map, but its callback stays until removeCallback.
        tasks.remove(taskId);
        DownloadCallback callback = callbacks.get(taskId);
        if (callback != null) callback.onCompleted(taskId);
    }

    @Override
    public void onFailed(int taskId, String message) {
        tasks.remove(taskId);
        DownloadCallback callback = callbacks.get(taskId);
        if (callback != null) callback.onFailed(taskId, message);
    }

    public interface DownloadCallback {
        void onUpdate(Download task);

        void onCompleted(int taskId);

        void onFailed(int taskId, String error);
    }
}
