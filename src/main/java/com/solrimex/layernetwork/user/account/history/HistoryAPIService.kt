package com.solrimex.layernetwork.user.account.history

import com.solrimex.layerentity.data.account.user.AccountHistory
import retrofit2.Response
import retrofit2.http.GET

/**
 * API Service
 */
interface HistoryAPIService {
    /**
     * Fetch account history of an user
     * @see Response
     */
    @GET("/myAccount/history")
    suspend fun accountHistory(): Response<AccountHistory>
}
