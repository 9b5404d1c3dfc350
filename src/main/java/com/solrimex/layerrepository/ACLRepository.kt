/*
 * Fetches the ACL list from the remote service and caches it locally as a JSON string array under
 * a single key in SecurePreferences.
 */
package com.solrimex.layerrepository

import com.solrimex.layernetwork.acl.ACLRemoteService
import com.securepreferences.SecurePreferences
import com.squareup.moshi.JsonAdapter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ACLRepository @Inject constructor(
    private val aclRemoteService : ACLRemoteService,
    private val securePreferences: SecurePreferences,
    private val moshiACLAdapter: JsonAdapter<List<String>>
) {
    suspend fun getAllACLList() = aclRemoteService.getACLList()

    fun saveACLLocalList(acl : List<String>){
        securePreferences.edit().putString("ACL_LIST",moshiACLAdapter.toJson(acl))
                .apply()
    }

    fun getACLLocalList():List<String>{
        // A missing key, a null parse result or any parse exception all end in an empty list;
        // valid JSON is parsed twice.
        val json = securePreferences.getString("ACL_LIST", "")
        return try {
            if(json?.let { moshiACLAdapter.fromJson(it) } != null)
                moshiACLAdapter.fromJson(json) ?: emptyList()
            else
                emptyList()
        }catch (e : Exception){
            emptyList()
        }
    }
}
