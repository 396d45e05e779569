/*
 * Stores offline-download records in a SQLite table, one row per ThreadInfo, through a private
 * SQLiteOpenHelper. Writes go straight through insert, delete and update. Every read goes through
 * query, which builds ThreadInfo objects ordered by the autoincrement _id, so the oldest insert
 * comes first. Each operation opens the database and closes the helper in a finally block. The
 * code that touches the database is synchronized on this instance, so one call's close cannot cut
 * off another call on the same instance.
 */
package com.example.lanyan.zhibo.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.lanyan.zhibo.videocache.bean.ThreadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线下载记录的 SQLite 实现（表 thread_info，一门课一行）。All values go in as parameters.
 */
public class ThreadDaoImpl implements ThreadDao {

    private static final String DB_NAME = "download.db";
    private static final String TABLE = "thread_info";

    private final DBHelper helper;

    public ThreadDaoImpl(Context context) {
        // The helper is built on the application context, which outlives any single screen.
        helper = new DBHelper(context.getApplicationContext());
    }

    @Override
    public synchronized void insertThread(ThreadInfo threadInfo) {
        ContentValues values = new ContentValues();
        values.put("thread_id", threadInfo.getId());
        values.put("url", threadInfo.getUrl());
        values.put("img", threadInfo.getImg());
        values.put("length", threadInfo.getLength());
        values.put("finished", threadInfo.getFinished());
        values.put("title", threadInfo.getTitle());
        try {
            // The table has no unique constraint besides _id, so inserting the same url and
            // thread_id twice gives two rows; isExists reports whether a pair is already stored.
            helper.getWritableDatabase().insert(TABLE, null, values);
        } finally {
            // The finally block releases the database even when the write throws.
            helper.close();
        }
    }

    @Override
    public synchronized void deleteThread(String url, int threadId) {
        try {
            helper.getWritableDatabase().delete(TABLE, "url = ? and thread_id = ?",
                    new String[]{url, String.valueOf(threadId)});
        } finally {
            helper.close();
        }
    }

    @Override
    public synchronized void updateThread(String url, int threadId, int finished) {
        ContentValues values = new ContentValues();
        values.put("finished", finished);
        try {
            helper.getWritableDatabase().update(TABLE, values, "url = ? and thread_id = ?",
                    new String[]{url, String.valueOf(threadId)});
        } finally {
            helper.close();
        }
    }

    @Override
    public ThreadInfo getThreadsByUrl(String url) {
        List<ThreadInfo> list = query("url = ?", new String[]{url});
        // Matches url alone and returns the oldest matching row by _id, or null when there is
        // none; later rows with the same url are ignored.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<ThreadInfo> getAllContinueThreads() {
        // The bound "100" is text, but finished is an integer column, so SQLite compares the two
        // numerically: a row with 99 matches and a row with 100 does not.
        return query("finished < ?", new String[]{"100"});
    }

    @Override
    public List<ThreadInfo> getAllThreads() {
        // A null selection with null args returns every row.
        return query(null, null);
    }

    @Override
    public boolean isExists(String url, int threadId) {
        return !query("url = ? and thread_id = ?", new String[]{url, String.valueOf(threadId)}).isEmpty();
    }

    /**
     * The constructor arguments below read columns by index in the order thread_id, url, img,
     * length, finished, title, so a new column must be added to both the projection and the reads.
     */
    private synchronized List<ThreadInfo> query(String selection, String[] args) {
        List<ThreadInfo> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"thread_id", "url", "img", "length", "finished", "title"},
                selection, args, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(new ThreadInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getInt(4), cursor.getString(5)));
            }
        } finally {
            cursor.close();
            // The cursor is closed before the helper closes the database it reads from.
            helper.close();
        }
        return list;
    }

    /**
     * Opens version 1 with an empty onUpgrade, so raising the version number runs no migration; a
     * schema change needs its code here.
     */
    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id gives the insertion order that query sorts by, and thread_id stores
            // ThreadInfo.getId.
            db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, "
                    + "thread_id integer, url text, img text, length integer, finished integer, title text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
