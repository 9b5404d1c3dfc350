package com.solrimex.layernetwork.user.account.invoice

import com.solrimex.layerentity.data.account.user.Invoice
import com.solrimex.layerentity.data.account.user.RemainInvoicesResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Invoice Remote Service
 * @param apiService Service API
 * @see InvoiceAPIService
 */
@Singleton
class InvoiceRemoteService @Inject constructor(
    private var apiService: InvoiceAPIService
) {

    /**
     * Retrieve last invoice items
     */
    suspend fun getLastInvoice(): Response<Invoice> = apiService.lastInvoice()


    /**
     * Retrieve invoice items by specific date
     * @param yearMonthStamp Stamp
     */
    suspend fun getInvoiceByDate(yearMonthStamp: String): Response<Invoice> =
        apiService.invoiceByDate(yearMonthStamp)


    /**
     * Retrieve list of invoices
     * @param accountId User Account Id
     * @param page Page
     * @param isPaid Are the invoices paid?
     * @param type Type of invoices
     * @see Response
     */
    suspend fun getListOfInvoices(
        accountId: String,
        page: Int,
        isPaid: Boolean,
        type: String
    ): Response<RemainInvoicesResponse> = apiService.getTaxInvoices(accountId, page, isPaid, type)
}
