/*
 * Exposes the remote service's driver list fetch as a suspend method, with no caching or
 * transformation.
 */
package com.solrimex.layerrepository.user.account

import com.solrimex.layernetwork.user.account.driver.DriverRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DriverRepository @Inject constructor(
    private val driverRemoteService: DriverRemoteService
) {

    suspend fun getDriverList() = driverRemoteService.getDriverList()

}
