/*
 * Fetches the account history once the returned LiveData gains an active observer. The repository
 * call runs through execute on the IO dispatcher, and its result, which may be null, is emitted.
 */
package com.solrimex.layerviewmodel.user.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.solrimex.layerentity.data.account.user.AccountHistory
import com.solrimex.layerrepository.user.account.HistoryRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class HistoryViewModel @Inject constructor(private val historyRepository: HistoryRepository) : BaseViewModel() {
    fun getHistory(): LiveData<AccountHistory?> = liveData(Dispatchers.IO) {
        emit(execute { historyRepository.getHistory() })
    }
}
