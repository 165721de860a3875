/*
 * Supplies Room with the concrete database. createOpenHelper defines schema version 1 with the
 * Download and TimedValue tables, createInvalidationTracker names those tables for change
 * tracking, and getDownloadDao builds one DownloadDaoImpl on first use. Room calls createAllTables
 * only when it creates a new file, but calls onOpen on every open, and onOpen is where the
 * connection handle and the invalidation tracker are set up.
 */
package com.tornerix.android.tv.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DownloadDao;
import app.dao.DownloadDaoImpl;

/**
 * What Room's annotation processor would make of AppDatabase: the schema of version 1 and the
 * DAO. Room.databaseBuilder finds this class by its name.
 */
public final class AppDatabase_Impl extends AppDatabase {

    private volatile DownloadDao downloadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper checks version 1 and the identity string given below against what an
        // existing file records; a file with a different identity at the same version fails to
        // open.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is assigned by SQLite. status, totalSize, downloadedSize, progress and
                // createTime are NOT NULL with no default, so every insert must supply them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodPic` TEXT, `vodName` TEXT, `episodeName` TEXT, `siteKey` TEXT, `vodFlag` TEXT, `episodeUrl` TEXT, `downloadUrl` TEXT, `localPath` TEXT, `headersJson` TEXT, `status` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `downloadedSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                // The primary key on key is what lets AppDatabase.putValue's INSERT OR REPLACE
                // overwrite an existing entry.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TimedValue` (`key` TEXT NOT NULL, `value` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`key`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Download`");
                db.execSQL("DROP TABLE IF EXISTS `TimedValue`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores this connection for the database to use and hands it to the invalidation
                // tracker, so that changes to the two tables reach observers.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "download-timedvalue-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only these two tables are watched; a table added to createAllTables but not listed here
        // sends no change notices.
        return new InvalidationTracker(this, "Download", "TimedValue");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction: if either throws, endTransaction runs without
        // setTransactionSuccessful and both are rolled back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `Download`");
            db.execSQL("DELETE FROM `TimedValue`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public DownloadDao getDownloadDao() {
        // Double-checked: the volatile read skips the lock once the DAO is set, and the second
        // check under the lock stops two threads from each creating one.
        if (downloadDao == null) {
            synchronized (this) {
                if (downloadDao == null) downloadDao = new DownloadDaoImpl(this);
            }
        }
        return downloadDao;
    }
}
