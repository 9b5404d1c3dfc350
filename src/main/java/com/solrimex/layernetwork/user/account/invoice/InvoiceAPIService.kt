package com.solrimex.layernetwork.user.account.invoice

import com.solrimex.layerentity.data.account.user.Invoice
import com.solrimex.layerentity.data.account.user.RemainInvoicesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API Service
 */
interface InvoiceAPIService {
    /**
     * Fetch last invoice items of an user
     * @see Response
     */
    @GET("/myAccount/invoices/last")
    suspend fun lastInvoice(): Response<Invoice>


    /**
     * Fetch invoice items of an user by date
     * @param date Date of expected invoices
     * @see Response
     */
    @GET("/myAccount/invoices/{stamp}")
    suspend fun invoiceByDate(@Path("stamp") date: String): Response<Invoice>


    /**
     * Get list of invoices
     * @param id User Account Id
     * @param page Page
     * @param isPaid Are the invoices paid?
     * @param type Type of invoices
     * @see Response
     */
    @GET("/accounts/{id}/tax-invoices")
    suspend fun getTaxInvoices(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("isPaid") isPaid: Boolean,
        @Query("type") type: String
    ): Response<RemainInvoicesResponse>
}
