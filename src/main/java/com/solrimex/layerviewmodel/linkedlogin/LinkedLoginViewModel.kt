package com.solrimex.layerviewmodel.linkedlogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layerentity.data.LinkedLogin
import com.solrimex.layernetwork.session.SessionRequestBody
import com.solrimex.layernetwork.session.SessionResponse
import com.solrimex.layerrepository.LinkedLoginRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

/**
 * Each method builds a new LiveData per call, so calling one twice sends the repository request
 * twice; callers should observe the returned instance rather than call again.
 */
class LinkedLoginViewModel @Inject constructor(
    internal val linkedLoginRepository: LinkedLoginRepository
): BaseViewModel() {

    /**
     * Get all linked account
     */
    val allLinkedAccount get() = liveData<List<LinkedLogin>> {
        // The liveData block runs only once the LiveData has an active observer; if observers
        // leave before it completes, the block is cancelled after a timeout and rerun on the next
        // observation.
        emit(execute {
            linkedLoginRepository.getAllLinkedAccount()
        })
    }

    /**
     * Confirm a linked login
     * @param confirmationToken A unique session token
     */
    fun confirmLinkedLogin(confirmationToken: String) = liveData<Any> {
        emit(execute {
            linkedLoginRepository.confirmLinkedLogin(confirmationToken)
        })
    }

    /**
     * Request a new link of account
     * @param sessionRequestBody A SessionRequestBody object that holds the data of a pending Linked Login request
     */
    fun requestNewLink(sessionRequestBody: SessionRequestBody) = liveData<Any> {
        emit(execute {
            linkedLoginRepository.requestNewLink(sessionRequestBody)
        })
    }

    /**
     * Request to switch to another linked account
     * @param linkedLoginID A unique id of the linked account
     */
    fun switchAccount(linkedLoginID: String) = liveData<SessionResponse> {
        // One value is emitted, the result of execute, and the block then completes.
        emit(execute {
            linkedLoginRepository.switchAccount(linkedLoginID)
        })
    }

    /**
     * remove this account from the list of linked accounts
     * @param linkedLoginID A unique id of the linked account
     */
    fun removeLinkedAccount(linkedLoginID: String) = liveData<Any> {
        emit(execute {
            linkedLoginRepository.removeLinkedAccount(linkedLoginID)
        })
    }
}
