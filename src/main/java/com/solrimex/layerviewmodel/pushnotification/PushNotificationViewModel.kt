/*
 * Exposes push notification operations to the UI by passing each one to an injected repository.
 * Stored notifications are read as LiveData straight from the repository. Local writes and deletes
 * are launched as coroutines on the IO dispatcher in viewModelScope and return their Job. Remote
 * create and delete calls run inside liveData builders that wrap the repository call in the base
 * class's execute and emit at most one response.
 */
package com.solrimex.layerviewmodel.pushnotification

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.PushNotification
import com.solrimex.layernetwork.pushnotification.PushNotificationResponse
import com.solrimex.layerrepository.PushNotificationRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class PushNotificationViewModel @Inject constructor(private val pushNotificationRepository:PushNotificationRepository) :BaseViewModel() {

    /**
     * Runs directly on the caller's thread, unlike the Job-returning writes below that are moved
     * to the IO dispatcher.
     */
    fun savePushToken(token:String){
        return pushNotificationRepository.saveToken(token)
    }

    fun getPushToken():String{
        return pushNotificationRepository.getToken()
    }

    fun getAllPushNotificationList():LiveData<List<PushNotification>>
    {
        return pushNotificationRepository.getAllPushNotificationList()
    }

    fun getPushNotificationById(messageId:String): LiveData<PushNotification>
    {
        return pushNotificationRepository.getPushNotificationById(messageId)
    }

    /**
     * The returned Job lets a caller join or cancel the write, and viewModelScope cancels it when
     * the ViewModel is cleared.
     */
    fun insertPushNotification(pushNotification: PushNotification): Job
    {
        return viewModelScope.launch(Dispatchers.IO) {
            pushNotificationRepository.insertPushNotification(pushNotification)
        }
    }

    fun deletePushNotification(pushNotification: PushNotification): Job
    {
        return viewModelScope.launch(Dispatchers.IO) {
            pushNotificationRepository.deletePushNotification(pushNotification)
        }
    }

    fun deletePushNotificationById(messageId:String): Job
    {
        return viewModelScope.launch(Dispatchers.IO) {
            pushNotificationRepository.deletePushNotificationById(messageId)
        }
    }

    fun deleteAll(): Job
    {
        return viewModelScope.launch(Dispatchers.IO) {
            pushNotificationRepository.deleteAll()
        }
    }

    fun updatePushNotification(pushNotification: PushNotification):Job
    {
        return viewModelScope.launch(Dispatchers.IO) {
            pushNotificationRepository.updatePushNotification(pushNotification)
        }
    }

    fun createPushNotification(id:Int,token:String): LiveData<PushNotificationResponse>
    {
        // The builder block starts only once the LiveData becomes active, so the remote call is
        // not made until something observes the result.
        return liveData {
            val pushNotificationResponse = execute { pushNotificationRepository.create(id,token) }
            // A null result from execute is never emitted, so observers then receive no value at
            // all instead of a null.
            if (pushNotificationResponse != null) {
                emit(pushNotificationResponse)
            }
        }

    }

    /**
     * This overload takes a String id and returns LiveData, while the one above takes an entity
     * and returns a Job, so the argument type decides whether a remote or a local delete runs.
     */
    fun deletePushNotification(id:String): LiveData<PushNotificationResponse>
    {
        return liveData {
            val pushNotificationResponse = execute { pushNotificationRepository.delete(id) }
            if (pushNotificationResponse != null) {
                emit(pushNotificationResponse)
            }
        }
    }
}
