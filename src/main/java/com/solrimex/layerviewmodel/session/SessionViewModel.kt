/*
 * Connects the UI to the session repository. It checks a cached session against entered
 * credentials, reads and writes the session, its hash and the ACL list, and fetches a fresh
 * session over the network off the main thread.
 */
package com.solrimex.layerviewmodel.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.session.SessionRequestBody
import com.solrimex.layernetwork.session.SessionResponse
import com.solrimex.layerrepository.SessionRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class SessionViewModel @Inject constructor(
    private val sessionRepository: SessionRepository
) : BaseViewModel() {

    fun getSession(username: String, password: String): Session {
        val session = sessionRepository.getSession()
        // The cached session is returned only when username and password match, a hash is present
        // and the session has not expired. Any other case yields Session.NULL.
        if (session.username == username && password == session.password && !session.sessionHash.isNullOrEmpty() && !session.isExpired()) return session
        return Session.NULL
    }

    fun getSessionRequestBody(session: Session): SessionRequestBody = sessionRepository.getSessionRequestBody(session)

    fun setSession(session: Session): Boolean {
        sessionRepository.setSession(session)
        // Always returns true; the result of the repository call is not checked.
        return true
    }

    fun setSessionHash(sessionHash: String) = sessionRepository.setSessionHash(sessionHash)

    val sessionHash: String? get() = sessionRepository.getSessionHash()

    fun getSessionPublicId(): String? = sessionRepository.getSession().publicId

    fun getSessionUserName(): String? = sessionRepository.getSession().username

    fun getACLLocalList(): List<String> = sessionRepository.getACLLocalList()
    val aclLocalList: List<String> get() = getACLLocalList()

    fun setACLLocalList(list: List<String>) = sessionRepository.saveACLLocalList(list)

    fun getRemoteSession(accessTokenHash: String, username: String, password: String): LiveData<SessionResponse> = liveData(Dispatchers.IO) {
        // The repository call runs on the IO dispatcher, and its result, passed through execute,
        // is emitted once to observers.
        emit(execute { sessionRepository.getSession(accessTokenHash, username, password) })
    }

    val onSessionCallback : MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
}
