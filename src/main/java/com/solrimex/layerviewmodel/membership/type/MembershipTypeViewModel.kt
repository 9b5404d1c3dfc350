/*
 * Serves membership types as LiveData: each call builds a new liveData block that runs the
 * repository request through BaseViewModel's execute and emits that single result.
 */
package com.solrimex.layerviewmodel.membership.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layernetwork.membership.type.MembershipTypeResponse
import com.solrimex.layerrepository.MembershipTypeRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

class MembershipTypeViewModel @Inject constructor(
    private val membershipTypeRepository: MembershipTypeRepository
) : BaseViewModel() {

    fun getMembershipTypes(): LiveData<MembershipTypeResponse> = liveData {
        emit(execute { membershipTypeRepository.getMembershipTypes() })
    }
}
