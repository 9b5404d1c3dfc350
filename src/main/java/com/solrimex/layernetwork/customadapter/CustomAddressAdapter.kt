/*
 * Lets Moshi carry an address list as one JSON string. The object's annotated methods encode the
 * list to JSON text and decode it back, and each call builds a fresh Moshi instance and list
 * adapter.
 */
package com.solrimex.layernetwork.customadapter

import com.solrimex.layerentity.data.account.user.Addresses
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

@Suppress("NewApi")
class CustomAddressAdapter {
    var addressAdapter  = object {
        @ToJson
        @Synchronized
        fun addressToJson(addresses: List<Addresses>?): String {
            val listMyData = Types.newParameterizedType(List::class.java, Addresses::class.java)
            val adapter: JsonAdapter<List<Addresses>> = Moshi.Builder().build().adapter(listMyData)
            return adapter.toJson(addresses)
        }

        @FromJson
        @Synchronized
        fun dateFromJson(stringAddress: String?): List<Addresses>? {
            val listMyData = Types.newParameterizedType(List::class.java, Addresses::class.java)
            val adapter: JsonAdapter<List<Addresses>> = Moshi.Builder().build().adapter(listMyData)
            // A null input is passed on as an empty string rather than returned as null.
            return adapter.fromJson(stringAddress ?: "")
        }
    }

}
