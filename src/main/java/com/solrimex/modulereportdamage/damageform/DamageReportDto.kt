/*
 * Holds one damage report's data: the member, vehicle, booking, car name, damage position and text
 * inputs, image paths, contact details and CRM id. As a data class it adds only generated equals,
 * hashCode, copy and toString.
 */
package com.solrimex.modulereportdamage.damageform

import com.solrimex.layerentity.data.Member
import java.util.Date

data class DamageReportDto(
    val currentMember: Member?,
    val vehicleId:String,
    val bookingStartTime: Date?,
    val bookingId:String,
    val carName: String,
    val damageOccurrencePosition:Int,
    val damageDescription:String,
    val damageInputPosition:Int,
    val damageExteriorInputText:String,
    val damageImagesPath:ArrayList<String>,
    val damageOccurrenceText:String,
    val damageInputText: String,

    val contactNumber:String?,
    val relatedDriverId:String?,
    val externalCrmId:String

)
