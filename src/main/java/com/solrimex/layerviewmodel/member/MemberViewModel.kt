/*
 * Keeps member data in step between the remote service and the local store and hands it to the UI
 * through LiveData. Each method launches on the IO dispatcher in viewModelScope, calls the
 * repository, stores the result locally and posts it to the observer matching the action, so
 * callers watch the observer for the call they made. deleteExtraDriver instead returns a new
 * LiveData of its own.
 */
package com.solrimex.layerviewmodel.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.Member
import com.solrimex.layerrepository.MemberRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class MemberViewModel @Inject constructor(
    private val memberRepository: MemberRepository
): BaseViewModel() {

    val memberListObserver: LiveData<List<Member>> = memberRepository.memberList

    /**
     * Lazy, so the LiveData is created only on first access; getCurrentMember posts here, and
     * postValue is needed because the work runs off the main thread.
     */
    val currentMemberObserver: MutableLiveData<Member> by lazy { MutableLiveData<Member>() }

    val updateMemberObserver: MutableLiveData<Member> by lazy { MutableLiveData<Member>() }

    val refreshMemberObserver: MutableLiveData<Member> by lazy { MutableLiveData<Member>() }

    fun getCurrentMember(isForceNetwork: Boolean = false) =
        viewModelScope.launch(Dispatchers.IO) {
            val localMember = memberRepository.getLocalMember()
            // Serve the cached member unless a network refresh is forced
            if (localMember != null && !isForceNetwork) {
                currentMemberObserver.postValue(localMember)
            } else {
                execute { memberRepository.getAllRemote() }?.let { response ->
                    val member = response.members?.firstOrNull()
                    // The local store always receives one entry while the observer may get null:
                    // if response.members is empty, firstOrNull gives null, [Member.ANONYMOUS] is
                    // stored and null is posted.
                    memberRepository.updateLocal(listOf(member ?: Member.ANONYMOUS))
                    currentMemberObserver.postValue(member)
                }
            }
        }

    fun setCurrentMember() =
        viewModelScope.launch(Dispatchers.IO) {
            // Same fetch-and-store as refreshCurrentMember; only the observer posted to differs.
            execute { memberRepository.getAllRemote() }?.let { response ->
                val member = response.members?.firstOrNull()
                memberRepository.updateLocal(listOf(member ?: Member.ANONYMOUS))
                updateMemberObserver.postValue(member)
            }
        }

    fun updateCurrentMember(member: Member?) =
        viewModelScope.launch(Dispatchers.IO) {
            execute { memberRepository.updateRemote(member) }?.let {
                // Runs only when execute yields non-null, and posts the argument passed in rather
                // than any server response.
                memberRepository.updateLocal(listOf(member ?: Member.ANONYMOUS))
                updateMemberObserver.postValue(member)
            }
        }

    fun updateMemberDamageInsurancePlan(member: Member?) =
        viewModelScope.launch(Dispatchers.IO) {
            // Writes locally only, with no remote call and nothing posted.
            memberRepository.updateLocal(listOf(member ?: Member.ANONYMOUS))
        }

    fun refreshCurrentMember() =
        viewModelScope.launch(Dispatchers.IO) {
            execute { memberRepository.getAllRemote() }?.let { response ->
                val member = response.members?.firstOrNull()
                memberRepository.updateLocal(listOf(member ?: Member.ANONYMOUS))
                refreshMemberObserver.postValue(member)
            }
        }

    /**
     * The block runs once the LiveData is observed; nothing is emitted when execute returns null.
     */
    fun deleteExtraDriver(id: String): LiveData<Any> = liveData {
        execute { memberRepository.deleteExtraDriver(id) }?.let {
            emit(it)
        }
    }
}
