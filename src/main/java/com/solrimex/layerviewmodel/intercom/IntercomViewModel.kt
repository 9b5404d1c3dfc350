/*
 * Fetches an Intercom session and member properties from the repository on background coroutines
 * and publishes them through LiveData for observers. Each call returns its Job, so callers can
 * cancel or await it.
 */
package com.solrimex.layerviewmodel.intercom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layernetwork.intercom.IntercomMemberPropertiesResponse
import com.solrimex.layernetwork.intercom.IntercomResponse
import com.solrimex.layerrepository.IntercomRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IntercomViewModel @Inject constructor(
    private val intercomRepository: IntercomRepository
) : BaseViewModel() {

    val session by lazy { MutableLiveData<IntercomResponse>() }
    val memberProperties by lazy { MutableLiveData<IntercomMemberPropertiesResponse>() }

    fun getSession(accessTokenHash: String, memberId: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // The call goes through the inherited execute wrapper, and the session is posted only
            // when that wrapper returns a non-null value, so the last good session stays in place
            // otherwise.
            execute { intercomRepository.getSession(accessTokenHash, memberId) }?.let {
                session.postValue(it)
            }
        }

    fun fetchMemberProperties(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                execute {
                    intercomRepository.getMemberProperties()
                }
            // Unlike getSession, this posts the result even when execute returns null, so
            // observers can receive null. postValue is used because this coroutine runs on the IO
            // dispatcher, not the main thread.
            memberProperties.postValue(response)
        }
}
