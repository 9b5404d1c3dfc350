/*
 * Handles push notifications in three places: the messaging token in SecurePreferences, received
 * notifications in a DAO, and registration calls on a remote service. Reads of stored
 * notifications return LiveData that callers observe, so those two methods are not suspend, while
 * every DAO write is.
 */
package com.solrimex.layerrepository

import androidx.lifecycle.LiveData
import com.solrimex.layerentity.dao.PushNotificationDao
import com.solrimex.layerentity.data.PushNotification
import com.solrimex.layernetwork.pushnotification.PushNotificationRemoteService
import com.solrimex.layernetwork.pushnotification.PushNotificationResponse
import com.securepreferences.SecurePreferences
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushNotificationRepository @Inject constructor(private val pushNotificationRemoteService: PushNotificationRemoteService, private val pushNotificationDao: PushNotificationDao, private val preferences: SecurePreferences) {

    fun saveToken(token: String) {
        // edit() is null-checked, so if it yields null the token is not saved and no error is
        // raised.
        preferences.edit()?.let {
            it.putString("FCM_TOKEN", token)
            it.apply()
        }
    }

    /**
     * Never returns null: an unset key and a stored null both become an empty string.
     */
    fun getToken() = preferences.getString("FCM_TOKEN", "") ?: ""

    fun getAllPushNotificationList(): LiveData<List<PushNotification>> {
        return pushNotificationDao.getAllPushNotificationList()
    }

    fun getPushNotificationById(messageId: String): LiveData<PushNotification> {
        return pushNotificationDao.getPushNotificationById(messageId)
    }

    suspend fun insertPushNotification(pushNotification: PushNotification) {
        pushNotificationDao.insert(pushNotification)
    }

    /**
     * Passes back whatever Int the DAO reports for the delete.
     */
    suspend fun deletePushNotification(pushNotification: PushNotification): Int {
       return pushNotificationDao.delete(pushNotification)
    }

    suspend  fun deletePushNotificationById(messageId: String) {
        pushNotificationDao.deletePushNotificationById(messageId)
    }

    suspend fun deleteAll() {
        pushNotificationDao.deleteAll()
    }

    suspend fun updatePushNotification(pushNotification: PushNotification) {
        pushNotificationDao.updatePushNotification(pushNotification)
    }

    suspend fun create(id: Int, token: String): Response<PushNotificationResponse> {
        return pushNotificationRemoteService.create(id, token)
    }

    /**
     * Takes a String id, while create takes an Int.
     */
    suspend fun delete(id: String): Response<PushNotificationResponse> {
        return pushNotificationRemoteService.delete(id)
    }

}
