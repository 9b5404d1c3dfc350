/*
 * Wraps the remote history fetch in a single suspend method that returns the service's result
 * unchanged.
 */
package com.solrimex.layerrepository.user.account

import com.solrimex.layernetwork.user.account.history.HistoryRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryRepository @Inject constructor(
    private val historyRemoteService: HistoryRemoteService
) {
    suspend fun getHistory() = historyRemoteService.getHistory()
}
