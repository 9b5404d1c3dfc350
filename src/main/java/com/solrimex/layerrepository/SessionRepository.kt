/*
 * Keeps the signed-in state: the Session and the access list as JSON in SecurePreferences, a
 * session hash in plain SharedPreferences, and a remote login call. Both JSON values are written
 * and read with the same Moshi adapters. On reading, parse failures never escape; missing or
 * unparseable data gives Session.NULL or an empty list.
 */
package com.solrimex.layerrepository

import android.content.SharedPreferences
import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.session.SessionRemoteService
import com.solrimex.layernetwork.session.SessionRequestBody
import com.solrimex.layernetwork.session.SessionResponse
import com.securepreferences.SecurePreferences
import com.squareup.moshi.JsonAdapter
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionRepository @Inject constructor(
    private val sessionRemoteService: SessionRemoteService,
    private val preferences: SharedPreferences,
    private val key: String,
    private val securePreferences: SecurePreferences,
    private val moshiSessionAdapter: JsonAdapter<Session>,
    private val moshiACLAdapter: JsonAdapter<List<String>>
) {

    /**
     * A null from getString, a null parse result or any exception while parsing all give
     * Session.NULL.
     */
    fun getSession(): Session {
        securePreferences.getString(key, "")?.let {
            return try {
                if (moshiSessionAdapter.fromJson(it) != null) {
                    moshiSessionAdapter.fromJson(it) ?: Session.NULL
                } else Session.NULL
            } catch (e: Exception) {
                Session.NULL
            }
        } ?: return Session.NULL
    }

    /**
     * A null username or password becomes an empty string, so a body is built even from
     * Session.NULL.
     */
    fun getSessionRequestBody(session: Session): SessionRequestBody {
        return SessionRequestBody(session.username ?: "", session.password ?: "")
    }

    fun setSession(session: Session?) {
        securePreferences.edit().putString(key, moshiSessionAdapter.toJson(session)).apply()
    }

    /**
     * Returns String?, with an empty string when no hash was saved.
     */
    fun getSessionHash() = preferences.getString("SESSION_HASH", "")

    fun setSessionHash(sessionHash: String) {
        preferences.edit().putString("SESSION_HASH", sessionHash).apply()
    }

    fun saveACLLocalList(acl: List<String>) {
        securePreferences.edit().putString("ACL_LIST", moshiACLAdapter.toJson(acl)).apply()
    }

    /**
     * When nothing is stored the built-in default string is used, and it still goes through the
     * same parse and catch, so any parse failure yields an empty list.
     */
    fun getACLLocalList(): List<String> {
        securePreferences.getString(
            "ACL_LIST",
            "{\"acl\":[\"manage_trial_bookings\",\"use_registration\",\"search_cars\",\"login\",\"use_chat\",\"view_plan_details\",\"calculate_booking_cost\",\"manage_privacy\"]}"
        )?.let {
            return  try {
                if (moshiACLAdapter.fromJson(it) != null) {
                    moshiACLAdapter.fromJson(it) ?: emptyList()
                } else emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        } ?: return emptyList()
    }

    suspend fun getSession(accessTokenHash: String, username: String, password: String): Response<SessionResponse> {
        return sessionRemoteService.getSession(accessTokenHash, username, password)
    }

}
