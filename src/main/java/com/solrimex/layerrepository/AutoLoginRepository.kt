/*
 * Keeps a list of login records as one JSON array string in SecurePreferences under an injected
 * key. Stored text lacking surrounding brackets is treated as bare JSON objects and wrapped into
 * an array before parsing. Both write methods reread the list, drop the NULL placeholder and one
 * entry equal to the argument, then either put the record first or append it, and save the whole
 * list again.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.data.LoginInfo
import com.securepreferences.SecurePreferences
import com.squareup.moshi.JsonAdapter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AutoLoginRepository @Inject constructor(
    private val securePreferences: SecurePreferences,
    private var key : String,
    private val moshiAutoLoginAdapter: JsonAdapter<MutableList<LoginInfo>>
) {
    companion object{
        private val END_BRACKET = "]"
        private val START_BRACKET = "["
    }

    fun getLoginInfo() : LoginInfo?{
        val string = securePreferences.getString(key, "")
        return if(string != null && string.isNotEmpty()) {
            // Only the first entry is returned; a null parse result falls back to LoginInfo.NULL.
            if(string.startsWith(START_BRACKET) && string.endsWith(END_BRACKET)) {
                moshiAutoLoginAdapter.fromJson(string)
                        ?.let {
                            it[0]
                        } ?: LoginInfo.NULL
            }else{
                val list = completeList(string)
                moshiAutoLoginAdapter.fromJson(list)
                        ?.let {
                            it[0]
                        } ?: LoginInfo.NULL
            }
        }else{
            LoginInfo.NULL
        }
    }

    private fun completeList(string: String) = START_BRACKET + string + END_BRACKET

    fun getLoginInfoList() : MutableList<LoginInfo>{
        val string = securePreferences.getString(key, "")
        return if(string != null && string.isNotEmpty()) {
            if(string.startsWith(START_BRACKET) && string.endsWith(END_BRACKET)) {
                moshiAutoLoginAdapter.fromJson(string) ?: mutableListOf()
            }else{
                moshiAutoLoginAdapter.fromJson(completeList(string)) ?: mutableListOf()
            }
        }else{
            mutableListOf()
        }
    }

    /**
     * Moves the record to the front: with [A, B] stored, setLoginInfo(B) saves [B, A].
     */
    fun setLoginInfo(loginInfo: LoginInfo?){
        val loginInfoList = getLoginInfoList()
        loginInfoList.remove(LoginInfo.NULL)
        loginInfoList.remove(loginInfo)
        loginInfoList.add(0, loginInfo?: LoginInfo.NULL)
        securePreferences.edit()
                .putString(key,moshiAutoLoginAdapter.toJson(loginInfoList))
                .apply()
    }

    /**
     * Appends instead: with [A, B] stored, addLoginInfo(A) removes A and saves [B, A]; a null
     * argument is stored as LoginInfo.NULL.
     */
    fun addLoginInfo(loginInfo: LoginInfo?){
        val loginInfoList = getLoginInfoList()
        loginInfoList.remove(LoginInfo.NULL)
        loginInfoList.remove(loginInfo)
        loginInfoList.add(loginInfo?: LoginInfo.NULL)
        securePreferences.edit()
                .putString(key,moshiAutoLoginAdapter.toJson(loginInfoList))
                .apply()
    }
}
