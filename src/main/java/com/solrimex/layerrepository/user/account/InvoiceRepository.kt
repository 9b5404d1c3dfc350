/*
 * Combines a local invoice DAO with a remote invoice service. The local methods read and update
 * the stored invoice, and the remote ones fetch the latest invoice, an invoice for a year-month
 * stamp, or a page of invoices. Nothing here copies remote results into the DAO; that only happens
 * when a caller passes them to updateLocalInvoice.
 */
package com.solrimex.layerrepository.user.account

import com.solrimex.layerentity.dao.InvoiceDao
import com.solrimex.layerentity.data.account.user.Invoice
import com.solrimex.layernetwork.user.account.invoice.InvoiceRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InvoiceRepository @Inject constructor(
    private val invoiceDao: InvoiceDao,
    private val invoiceRemoteService: InvoiceRemoteService
) {

    suspend fun getLocalLastInvoice() = invoiceDao.getLastInvoice(0)

    suspend fun updateLocalInvoice(invoice: Invoice) {
        invoiceDao.updateInvoice(invoice)
    }

    suspend fun getLastInvoice() = invoiceRemoteService.getLastInvoice()

    suspend fun getInvoiceByYearAndMonth(yearMonthStamp: String) = invoiceRemoteService.getInvoiceByDate(yearMonthStamp)

    suspend fun getListOfInvoices(accountId: String,page: Int, isPaid: Boolean, type: String) = invoiceRemoteService.getListOfInvoices(
        accountId = accountId,
        page = page,
        isPaid = isPaid,
        type = type
    )
}
