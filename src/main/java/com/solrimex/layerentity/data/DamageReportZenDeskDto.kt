/*
 * Holds a damage report's nullable text fields and image paths. All of them default to null except
 * imagePaths, which defaults to an empty list.
 */
package com.solrimex.layerentity.data

data class DamageReportZenDeskDto(
    val description: String? = null,
    val email: String? = null,
    val name: String? = null,
    val exteriorDamageValue: String? = null,
    val damageTypeValue: String? = null,
    val vehicleNameValue: String? = null,
    val bookingDateValue: String? = null,
    val bookingIdValue: String? = null,
    val imagePaths: List<String>? = emptyList()
)
