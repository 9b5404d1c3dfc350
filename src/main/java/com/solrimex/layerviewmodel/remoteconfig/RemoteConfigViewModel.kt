/*
 * Exposes three remote-config feature flags by passing each read and the combined save straight to
 * the repository, holding no state of its own.
 */
package com.solrimex.layerviewmodel.remoteconfig

import com.solrimex.layerrepository.RemoteConfigRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

class RemoteConfigViewModel @Inject constructor(private val remoteConfigRepository: RemoteConfigRepository) : BaseViewModel() {

    fun isSegmentEnabled(): Boolean = remoteConfigRepository.isSegmentEnabled()

    fun isCustomerIOEnabled(): Boolean = remoteConfigRepository.isCustomerIOEnabled()

    fun isIntercomChatEnabled(): Boolean = remoteConfigRepository.isIntercomChatEnabled()

    /**
     * All three flags are passed on together, in the order they arrive.
     */
    fun saveRemoteConfigSettings(isCustomerIO:Boolean, isIntercomChat:Boolean, isSegmentEnable:Boolean){
        remoteConfigRepository.setRemoteConfigKeys(isCustomerIO,isIntercomChat,isSegmentEnable)
    }
}
