/*
 * Declares the Retrofit GET endpoint that fetches the account's driver list as a raw HTTP
 * response.
 */
package com.solrimex.layernetwork.user.account.driver

import com.solrimex.layerentity.data.account.user.DriverLists
import retrofit2.Response
import retrofit2.http.GET

interface DriverAPIService {

  @GET("/myAccount/drivers")
  suspend fun getAccountDrivers() : Response<DriverLists>
}
