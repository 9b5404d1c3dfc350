/*
 * Loads invoices through the repository on the IO dispatcher and publishes them to two LiveData
 * streams that views observe. Each public method starts its own coroutine in viewModelScope and
 * returns its Job. Fetches are wrapped in execute, and a null result means nothing is posted. The
 * last-invoice paths also write the fetched invoice to local storage, so a later call can show it
 * before the network answers.
 */
package com.solrimex.layerviewmodel.user.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.account.user.Invoice
import com.solrimex.layerentity.data.account.user.RemainInvoices
import com.solrimex.layerrepository.user.account.InvoiceRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class InvoiceViewModel @Inject constructor(private val invoiceRepository: InvoiceRepository) :
    BaseViewModel() {
    /**
     * Written with postValue because every writer runs on the IO dispatcher rather than the main
     * thread.
     */
    val lastInvoiceObserver: MutableLiveData<Invoice> by lazy { MutableLiveData<Invoice>() }

    val remainInvoiceObserver: MutableLiveData<List<RemainInvoices?>> by lazy { MutableLiveData<List<RemainInvoices?>>() }

    /**
     * Always goes to the network, unlike getLastInvoice, and stores the result locally before
     * posting it.
     */
    fun setLastInvoice(): Job = viewModelScope.launch(Dispatchers.IO) {
        val invoice = execute {
            invoiceRepository.getLastInvoice()
        }
        invoice?.let {
            invoiceRepository.updateLocalInvoice(it)
            lastInvoiceObserver.postValue(it)
        }
    }

    fun getLastInvoice(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val localInvoice = invoiceRepository.getLocalLastInvoice()
            // An invoice equal to a default-constructed Invoice counts as no cached data, so only
            // the network result is posted.
            if (localInvoice == null || localInvoice==Invoice()) {
                val invoice = execute {
                    invoiceRepository.getLastInvoice()
                }
                invoice?.let {
                    invoiceRepository.updateLocalInvoice(it)
                    lastInvoiceObserver.postValue(it)
                }
            } else {
                // Show the cached invoice first, then refresh it from the server if it changed
                lastInvoiceObserver.postValue(localInvoice)
                val invoice = execute {
                    invoiceRepository.getLastInvoice()
                }
                // Skips a second post when the fetch failed or returned an equal invoice, so
                // observers get the cached value just once.
                if (invoice == null || invoice == localInvoice)
                    return@launch
                invoiceRepository.updateLocalInvoice(invoice)
                lastInvoiceObserver.postValue(invoice)
            }
        }

    fun getInvoiceByYearAndMonth(yearMonthStamp: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Shares the last-invoice stream but does not store the result locally.
            val invoice = execute { invoiceRepository.getInvoiceByYearAndMonth(yearMonthStamp) }
            invoice?.let {
                lastInvoiceObserver.postValue(it)
            }
        }

    fun getListOfPendingInvoices(accountId: String, invoiceType: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val result = execute {
                invoiceRepository.getListOfInvoices(accountId, 0, false, invoiceType)
            }

            result?.let {
                // Only the remainInvoicesList of the response is posted.
                remainInvoiceObserver.postValue(it.remainInvoicesList)
            }
        }
}
