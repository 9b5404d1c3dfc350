/*
 * Wraps the driver endpoint in one injectable shared instance that callers use from coroutines.
 */
package com.solrimex.layernetwork.user.account.driver

import com.solrimex.layerentity.data.account.user.DriverLists
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class DriverRemoteService
@Inject constructor(
    private val APIService: DriverAPIService
)  {
  suspend fun getDriverList(): Response<DriverLists>{
    // Passes the Response back unchanged, so callers check status and body themselves.
    return APIService.getAccountDrivers()
  }
}
