/*
 * Room data-access class for Download rows: the abstract methods are generated queries, and save
 * is the one hand-written method, choosing between insert and update by the id.
 */
package app.dao;

import androidx.room.Dao;

import com.tornerix.android.tv.bean.Download;

import java.util.List;

/**
 * The download table's queries; DownloadDaoImpl runs them.
 */
@Dao
public abstract class DownloadDao {

    public abstract void deleteById(int id);

    /** Removes the completed rows (status 1). */
    public abstract void deleteCompleted();

    /** Removes the rows that are not completed (status 0, 2, 3). */
    public abstract void deleteUnfinished();

    public abstract Download getById(int id);

    public abstract Download getByNameAndEpisode(String vodName, String episodeName);

    /** The completed rows (status 1), newest first. */
    public abstract List<Download> getCompletedList();

    public abstract int countCompleted();

    /** The rows that are not completed (status 0, 2, 3), newest first. */
    public abstract List<Download> getUnfinishedList();

    public abstract int countWaiting();

    public abstract void updateProgress(int id, long writtenSize, int progress);

    /**
     * Returns the generated id of the new row.
     */
    public abstract Long insert(Download download);

    public abstract void update(Download download);

    /** Inserts a new row (id 0) and keeps its new id on the bean; updates an existing one. */
    public void save(Download download) {
        if (download.getId() == 0) {
            download.setId(insert(download).intValue());
        } else {
            update(download);
        }
    }
}
