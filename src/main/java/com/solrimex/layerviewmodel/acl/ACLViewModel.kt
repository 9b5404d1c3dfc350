package com.solrimex.layerviewmodel.acl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerrepository.ACLRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class ACLViewModel @Inject constructor(private val aclRepository: ACLRepository) : BaseViewModel() {

    val aclObserver by lazy {
        MutableLiveData<List<String>>()
    }

    /**
     * Get ACL List from server
     * @return the result is written into aclObserver
     */
    fun getACLRemoteList() = viewModelScope.launch(Dispatchers.IO) {
        // A null result means failure or a pending retry; the error or retry signal has already
        // been posted by execute, so nothing is emitted here.
        execute { aclRepository.getAllACLList() }?.let {
            // postValue is required because this runs on the IO dispatcher, not the main thread.
            aclObserver.postValue(it.aclList)
        }
    }

    /**
     * Get ACL List from local storage
     * @return list of acl.
     */
    fun getACLLocalList() = aclRepository.getACLLocalList()
    val aclLocalList get() = getACLLocalList()

    /**
     * Save ACL List to local storage
     * @param list of acl strings.
     */
    fun saveACLLocalList(list: List<String>) = aclRepository.saveACLLocalList(list)

}
