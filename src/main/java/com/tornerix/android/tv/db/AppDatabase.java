/*
 * Opens one shared Room database file, app.db, on first use and adds a small key/value store
 * beside Room's DAO. putValue and getValue run SQL on the TimedValue table directly. loadConfig
 * reads the CONFIG entry on the app's executor and posts its value to the main thread, and the
 * callback is skipped entirely when no entry exists.
 */
package com.tornerix.android.tv.db;

import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tornerix.android.tv.App;

import app.config.TimedValue;
import app.dao.DownloadDao;

/**
 * The app's database: the `Download` table and the `TimedValue` key/value table. Room builds
 * AppDatabase_Impl, which holds the schema; every call blocks, so none runs on the main thread.
 */
public abstract class AppDatabase extends RoomDatabase {

    /** The TimedValue key of the config text last loaded. */
    public static final String CONFIG = "config";

    public static AppDatabase instance;

    /**
     * synchronized so that two threads arriving on first use cannot each build a database.
     */
    public static synchronized AppDatabase get() {
        if (instance == null) instance = Room.databaseBuilder(App.get(), AppDatabase.class, "app.db").build();
        return instance;
    }

    /** Hands the kept config text to the callback on the main thread; nothing when none is kept. */
    public static void loadConfig(listener.Callback callback) {
        App.execute(() -> {
            TimedValue item = get().getValue(CONFIG);
            if (item != null) App.post(() -> callback.onResult(item.getValue()));
        });
    }

    public abstract DownloadDao getDownloadDao();

    public void putValue(TimedValue item) {
        // key is the table's primary key, so INSERT OR REPLACE swaps out the whole row of an
        // existing key instead of failing.
        getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO TimedValue (`key`, `value`, `timestamp`) VALUES (?, ?, ?)", new Object[]{item.key, item.getValue(), item.getTimestamp()});
    }

    public TimedValue getValue(String key) {
        try (Cursor cursor = query("SELECT `value`, `timestamp` FROM TimedValue WHERE `key` = ?", new Object[]{key})) {
            // No row for the key gives null, not an empty item.
            if (!cursor.moveToFirst()) return null;
            TimedValue item = new TimedValue();
            item.setKey(key);
            // Column 0 is value and column 1 is timestamp, following the order of the SELECT.
            item.setValue(cursor.getString(0));
            item.setTimestamp(cursor.getLong(1));
            return item;
        }
    }
}
