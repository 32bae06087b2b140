/*
 * Room DAO contract that looks up a conversation record by target id.
 */
package com.gallarix.message.db.dao;

import androidx.lifecycle.LiveData;

import com.gallarix.message.db.model.ConversationEntity;

public interface ConversationDao {

    /**
     * Returns the matching record as LiveData, so observers get the current value and later
     * changes instead of a one-time result.
     */
    LiveData<ConversationEntity> getUserById(String targetId);

}
