/*
 * Holds the damage-cover management reply: the cover options, the drivers' current covers and the
 * setting string. Moshi reads these from the named JSON keys, and the class is Parcelable so it
 * can pass between Android components.
 */
package com.solrimex.layernetwork.damagecover

import android.os.Parcelable

import com.solrimex.layerentity.data.DamageCover
import com.solrimex.layerentity.data.Insurance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DamageManagementResponse(
    @Json(name = "DamageCoverOptions")
    var damageCoverOptionsList: List<Insurance>? = arrayListOf(),

    @Json(name = "DriversDamageCover")
    var driversDamageCoverList: List<DamageCover>? = arrayListOf(),

    @Json(name = "damageCoverSetting")
    var damageCoverSetting: String? = ""
): Parcelable
