/*
 * Exposes smart card network operations as LiveData. Each method returns a new LiveData whose
 * builder block runs on the IO dispatcher once an observer is active, passes the repository call
 * through BaseViewModel's execute, and emits that one result. Because every call builds a fresh
 * LiveData, each call starts its own request.
 */
package com.solrimex.layerviewmodel.smartcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layernetwork.smartcard.SmartCardRequestBody
import com.solrimex.layernetwork.smartcard.response.ActivateSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.DeactivateSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.GetSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.ReplaceSmartCardResponse
import com.solrimex.layerrepository.SmartCardRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SmartCardViewModel @Inject constructor(
    private val smartCardRepository: SmartCardRepository
): BaseViewModel() {

    /**
     * If observers go away before the block finishes, the liveData builder cancels it after its
     * timeout and runs it again when an observer returns.
     */
    fun getSmartCardInfo(): LiveData<GetSmartCardResponse> = liveData(Dispatchers.IO) {
        emit(execute {
            smartCardRepository.getSmartCardInfo()
        })
    }

    fun activateSmartCard(requestBody: SmartCardRequestBody): LiveData<ActivateSmartCardResponse> = liveData(Dispatchers.IO) {
        emit(execute {
            smartCardRepository.activateSmartCard(requestBody)
        })
    }

    /**
     * Deactivation sends only the card code, while activation and replacement take a full request
     * body.
     */
    fun deactivateSmartCard(smartCardCode: String): LiveData<DeactivateSmartCardResponse> = liveData(Dispatchers.IO) {
        emit(execute {
            smartCardRepository.deactivateSmartCard(smartCardCode)
        })
    }

    fun requestReplacementSmartCard(requestBody: SmartCardRequestBody): LiveData<ReplaceSmartCardResponse> = liveData(Dispatchers.IO) {
        emit(execute {
            smartCardRepository.requestReplacementSmartCard(requestBody)
        })
    }
}
