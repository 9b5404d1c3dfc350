/*
 * Stores push notifications locally: observable reads of all rows or one by id, a replace by
 * delete and insert, and deletes by id or of everything.
 */
package com.solrimex.layerentity.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.PushNotification

@Dao
interface PushNotificationDao : BaseDao<PushNotification> {
    /**
     * Room re-emits this LiveData whenever the notification table changes.
     */
    @Query("SELECT * FROM " + LocalConstant.PUSH_NOTIFICATION_ENTITY_NAME)
    fun getAllPushNotificationList(): LiveData<List<PushNotification>>

    @Query("SELECT * FROM " + LocalConstant.PUSH_NOTIFICATION_ENTITY_NAME + " WHERE " + LocalConstant.PUSH_NOTIFICATION_ID + " =:messageId")
    fun getPushNotificationById(messageId: String?): LiveData<PushNotification>

    /**
     * The delete and insert commit together, so observers are not notified of a state where the
     * row is missing.
     */
    @Transaction
    suspend fun updatePushNotification(pushNotification: PushNotification) {
        delete(pushNotification)
        insert(pushNotification)
    }

    @Query("DELETE FROM " + LocalConstant.PUSH_NOTIFICATION_ENTITY_NAME + " WHERE " + LocalConstant.PUSH_NOTIFICATION_ID + " =:messageId")
    suspend fun deletePushNotificationById(messageId: String)

    @Query("DELETE FROM " + LocalConstant.PUSH_NOTIFICATION_ENTITY_NAME)
    suspend fun deleteAll()
}
