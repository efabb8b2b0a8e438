/*
 * Keeps the download list in a SQLite table keyed by vid, bitrate and file type, through one
 * helper per application context. insert adds a row with the task's progress and skips a key
 * already present. update rewrites only the progress columns, and getAll rebuilds the tasks in
 * insertion order.
 */
package com.selvono.BLCourse.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvono.BLCourse.bean.PolyvDownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The download list (one helper per application), one row per vid, bitrate and file type, with the bytes downloaded so far.
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String TABLE = "downloadlist";
    /**
     * This where clause is shared by every keyed query; key() fills its three arguments in the
     * same order.
     */
    private static final String KEY = "vid=? and bitrate=? and fileType=?";
    private static PolyvDownloadSQLiteHelper instance;
    private final Context context;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, "downloadlist.db", null, 1);
        this.context = context;
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        // The instance holds the application context, so any activity asking for it gets the same
        // helper; a different application context replaces it.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key is what lets insertWithOnConflict skip a video already listed.
        // percent and total start at 0.
        db.execSQL("create table " + TABLE + " (vid text, bitrate integer, fileType integer, title text,"
                + " coursePic text, percent integer default 0, total integer default 0,"
                + " primary key (vid, bitrate, fileType))");
    }

    /**
     * The constructor fixes the database version at 1, so no upgrade step is defined or reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isAdd(PolyvDownloadInfo info) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, KEY, key(info), null, null, null)) {
            return c.getCount() > 0;
        }
    }

    public void insert(PolyvDownloadInfo info) {
        ContentValues v = new ContentValues();
        v.put("vid", info.getVid());
        v.put("bitrate", info.getBitrate());
        v.put("fileType", info.getFileType());
        v.put("title", info.getTitle());
        v.put("coursePic", info.getCoursePic());
        v.put("percent", info.getPercent());
        v.put("total", info.getTotal());
        // CONFLICT_IGNORE leaves an existing row, and its progress, untouched when the same video
        // is added again.
        getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void update(PolyvDownloadInfo info, long percent, long total) {
        ContentValues v = new ContentValues();
        v.put("percent", percent);
        v.put("total", total);
        // If the task was deleted or never inserted, this matches no row and changes nothing.
        getWritableDatabase().update(TABLE, v, KEY, key(info));
    }

    public void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, KEY, key(info));
    }

    public List<PolyvDownloadInfo> getAll() {
        List<PolyvDownloadInfo> list = new ArrayList<>();
        // Ordering by rowid returns tasks in the order they were first inserted.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                PolyvDownloadInfo info = new PolyvDownloadInfo(c.getString(c.getColumnIndexOrThrow("vid")),
                        c.getInt(c.getColumnIndexOrThrow("bitrate")), c.getInt(c.getColumnIndexOrThrow("fileType")),
                        c.getString(c.getColumnIndexOrThrow("title")), c.getString(c.getColumnIndexOrThrow("coursePic")));
                info.setPercent(c.getLong(c.getColumnIndexOrThrow("percent")));
                info.setTotal(c.getLong(c.getColumnIndexOrThrow("total")));
                list.add(info);
            }
        }
        return list;
    }

    private static String[] key(PolyvDownloadInfo info) {
        // Bitrate and file type are bound as strings; SQLite's integer column affinity converts
        // them for the comparison.
        return new String[]{info.getVid(), String.valueOf(info.getBitrate()), String.valueOf(info.getFileType())};
    }
}
