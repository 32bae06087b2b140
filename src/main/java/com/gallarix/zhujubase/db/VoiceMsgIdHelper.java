/*
 * Keeps a per-user SQLite record of message ids in one table holding an autoincrement key and a
 * text id. The shared instance is created lazily by getInstance. insertVoicerHistory adds an id
 * only if no row already has it, has checks whether an id is stored, and deleteTable empties the
 * table. The database file name is fixed when the instance is constructed, so the shared instance
 * keeps using the file of the user id read at that moment.
 */
package com.gallarix.zhujubase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallarix.zhujubase.RXingUtils;

public class VoiceMsgIdHelper extends SQLiteOpenHelper {
    /**
     * Builds the shared instance on the first call and returns it afterwards; the context argument
     * only matters on that first call.
     */
    public static VoiceMsgIdHelper getInstance(Context mContext){
        if(mVoiceMsgIdHelper==null){
            mVoiceMsgIdHelper=new VoiceMsgIdHelper(mContext);
        }
        return mVoiceMsgIdHelper;
    }

    public VoiceMsgIdHelper(Context context) {
        // The file name is the current user id followed by DB_NAME; for example, an id of 42 gives
        // 42_history_voice_msg_1.db.
        super(context, RXingUtils.getUserId() + DB_NAME, null, DB_VERSION);
    }

    private static VoiceMsgIdHelper mVoiceMsgIdHelper;
    private static SQLiteDatabase sqliteDB;
    private static final String DB_NAME = "_history_voice_msg_1.db";
    /**
     * Raising this number makes onUpgrade run on existing files, which drops every stored id.
     */
    private static final int DB_VERSION = 2;
    String DB_TABLE_VOICERHISTORY_NAME = "voice_msg_search";
    String DB_KEY_ID = "_id";
    String DB_KEY_NAME = "msg_id";
    /**
     * msg_id has no unique constraint; duplicate rows are avoided only by the lookup in
     * insertVoicerHistory.
     */
    String CREATE_TBL_MOODDIARY_INFO = " CREATE TABLE IF NOT EXISTS " + DB_TABLE_VOICERHISTORY_NAME + "(" + DB_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + DB_KEY_NAME
            + " TEXT " + ") ";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TBL_MOODDIARY_INFO);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades do not migrate data: the table is dropped and rebuilt empty.
        db.execSQL(" DROP TABLE IF EXISTS " + DB_TABLE_VOICERHISTORY_NAME);
        onCreate(db);
    }


    /**
     * Looks up the id first, so an id already stored is not inserted again. Any exception is
     * printed and swallowed, and because setTransactionSuccessful is skipped in that case, the
     * insert or update is rolled back.
     */
    public void insertVoicerHistory(String userId) {
        SQLiteDatabase mSqLiteDatabase = getWritableDatabase();
        mSqLiteDatabase.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = mSqLiteDatabase.query(DB_TABLE_VOICERHISTORY_NAME, null, DB_KEY_NAME + "=? ", new String[]{userId}, null, null, null);
            if (cursor.moveToFirst()) {
                ContentValues cv = ContentValues(userId);
                // The update writes the same value back, so the row and its _id stay unchanged.
                mSqLiteDatabase.update(DB_TABLE_VOICERHISTORY_NAME, cv, DB_KEY_NAME + "=?", new String[]{userId});
            } else {
                ContentValues cv = ContentValues(userId);
                mSqLiteDatabase.insert(DB_TABLE_VOICERHISTORY_NAME, null, cv);
            }
            mSqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSqLiteDatabase.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true when at least one row has this id. A failed query returns false, but a failure
     * to open the database happens before the try and propagates to the caller.
     */
    public boolean has(String userId) {
        SQLiteDatabase mSqLiteDatabase = getWritableDatabase();
        try {
            Cursor cursor = mSqLiteDatabase.query(DB_TABLE_VOICERHISTORY_NAME, null, DB_KEY_NAME + "=? ", new String[]{userId}, null, null, null);
            try {
                return cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes every row but keeps the table. There is no catch, so a failure rolls back and
     * propagates.
     */
    public void deleteTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM " + DB_TABLE_VOICERHISTORY_NAME);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Only msg_id is set, so SQLite assigns _id on insert.
     */
    public ContentValues ContentValues(String userId) {
        ContentValues cv = new ContentValues();
        cv.put(DB_KEY_NAME, userId);
        return cv;
    }
}
