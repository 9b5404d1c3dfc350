package com.solrimex.layernetwork.user.account.history

import com.solrimex.layerentity.data.account.user.AccountHistory
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * History Remote Service
 * @param APIService Service API
 * @see HistoryAPIService
 */
@Singleton
class HistoryRemoteService @Inject constructor(
    private val APIService: HistoryAPIService
) {

    /**
     * Retrieve account history
     */
    suspend fun getHistory(): Response<AccountHistory> = APIService.accountHistory()
}
