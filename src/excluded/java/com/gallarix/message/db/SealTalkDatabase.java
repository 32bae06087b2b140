/*
 * Declares the Room database type that hands out the conversation and user DAOs.
 */
package com.gallarix.message.db;

import androidx.room.RoomDatabase;

import com.gallarix.message.db.dao.ConversationDao;
import com.gallarix.message.db.dao.UserDao;

public abstract class SealTalkDatabase extends RoomDatabase {
    public abstract ConversationDao getConversationDao();
    public abstract UserDao getUserDao();
}
