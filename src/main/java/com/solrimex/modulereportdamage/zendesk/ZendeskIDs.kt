/*
 * Numeric Zendesk form and custom-field IDs, one constant for each damage-report ticket field.
 */
package com.solrimex.modulereportdamage.zendesk

object ZendeskIDs {
    /**Base form id **/
    const val ticketFormID = 74390L

    /**Booking Fields**/
    const val bookingIdField = 360000072316L
    const val bookingDateField = 22904704L
    const val damageTypeField = 360000045316L
    const val vehicleNameField = 23069770L
    const val exteriorDamageField = 360000073935L
}
