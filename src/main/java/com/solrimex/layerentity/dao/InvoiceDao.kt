/*
 * Room access to the Invoice table: read an invoice by its id and overwrite a stored invoice in
 * one transaction.
 */
package com.solrimex.layerentity.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.account.user.Invoice

@Dao
interface InvoiceDao : BaseDao<Invoice>{

    /**
     * Despite the name, this returns the row whose id equals the argument.
     */
    @Query("SELECT * FROM Invoice where id = :invoiceId")
    suspend fun getLastInvoice(invoiceId: Int):Invoice

    @Transaction
    suspend fun updateInvoice(invoice: Invoice){
        // Delete matches on the entity's primary key, so the insert then recreates that same row.
        delete(invoice)
        insert(invoice)
    }
}
