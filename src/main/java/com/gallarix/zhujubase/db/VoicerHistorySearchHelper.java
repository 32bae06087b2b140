/*
 * Stores a user's search strings in a per-user SQLite table, with no duplicates.
 * insertVoicerHistory adds a string only when it is not already present, getVoicerHistoryList
 * reads all stored strings, deleteVoicerHistory removes one, and deleteTable removes them all. The
 * shared instance from getInstance is built from the application context, and its file name comes
 * from the user id current at construction. Each operation runs in its own transaction; most catch
 * exceptions and print them, which leaves the table as it was.
 */
package com.gallarix.zhujubase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallarix.p_base.AppUtils;
import com.gallarix.zhujubase.RXingUtils;

import java.util.ArrayList;
import java.util.List;

public class VoicerHistorySearchHelper extends SQLiteOpenHelper {
    /**
     * Lazily creates one instance from the application context and returns the same one on later
     * calls.
     */
    public static VoicerHistorySearchHelper getInstance(){
        if(voicerHistorySearchHelper==null){
            voicerHistorySearchHelper=new VoicerHistorySearchHelper(AppUtils.getApp());
        }
        return voicerHistorySearchHelper;
    }

    public VoicerHistorySearchHelper(Context context) {
        // For a user id of 42 the file is 42_history_search_1.db, so each user keeps separate
        // history.
        super(context, RXingUtils.getUserId() + DB_NAME, null, DB_VERSION);
    }

    private static VoicerHistorySearchHelper voicerHistorySearchHelper;
    private static SQLiteDatabase sqliteDB;
    private static final String DB_NAME = "_history_search_1.db";
    private static final int DB_VERSION = 2;
    String DB_TABLE_VOICERHISTORY_NAME = "voicer_history_search";
    String DB_KEY_ID = "_id";
    String DB_KEY_NAME = "name";
    /**
     * name has no unique constraint; duplicates are kept out only by the check in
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
        // Changing DB_VERSION wipes the history, because the table is dropped rather than
        // migrated.
        db.execSQL(" DROP TABLE IF EXISTS " + DB_TABLE_VOICERHISTORY_NAME);
        onCreate(db);
    }


    /**
     * Checks for an exact match before writing. An existing string is rewritten in place, keeping
     * its _id, while a new string gets a new row with the next _id. For example, inserting "rain"
     * twice leaves one row.
     */
    public void insertVoicerHistory(String searchStr) {
        SQLiteDatabase mSqLiteDatabase = getWritableDatabase();
        mSqLiteDatabase.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = mSqLiteDatabase.query(DB_TABLE_VOICERHISTORY_NAME, null, DB_KEY_NAME + "=? ", new String[]{searchStr}, null, null, null);
            if (cursor.moveToFirst()) {
                ContentValues cv = ContentValues(searchStr);
                mSqLiteDatabase.update(DB_TABLE_VOICERHISTORY_NAME, cv, DB_KEY_NAME + "=?", new String[]{searchStr});
            } else {
                ContentValues cv = ContentValues(searchStr);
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
     * Collects the name column of every row; with no orderBy, the row order is left to SQLite. An
     * empty table gives an empty list. If reading fails partway, the exception is printed and the
     * rows read so far are returned.
     */
    public List<String> getVoicerHistoryList() {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = db.query(DB_TABLE_VOICERHISTORY_NAME, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(DB_KEY_NAME)));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }


    /**
     * Deletes every row whose name equals the argument exactly; a string not stored deletes
     * nothing. Errors are printed and the delete is rolled back.
     */
    public void deleteVoicerHistory(String searchStr) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(DB_TABLE_VOICERHISTORY_NAME, DB_KEY_NAME + "=? ", new String[]{searchStr});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Empties the table but keeps its schema. Any exception is caught without output, so a failed
     * clear rolls back without any sign to the caller.
     */
    public void deleteTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM " + DB_TABLE_VOICERHISTORY_NAME);
            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Holds only the name column, so SQLite generates _id on insert.
     */
    public ContentValues ContentValues(String searchStr) {
        ContentValues cv = new ContentValues();
        cv.put(DB_KEY_NAME, searchStr);
        return cv;
    }
}
