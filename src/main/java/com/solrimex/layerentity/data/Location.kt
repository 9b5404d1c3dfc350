package com.solrimex.layerentity.data

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A named place (e.g. "Home") the member can search from. Read by position: id, name, lat, lon.
 */
@Parcelize
@Entity
data class Location(
    @PrimaryKey var id: Int = -1,
    var name: String? = "",
    var lat: Double? = null,
    var lon: Double? = null,
    var address: String? = "",
    var deleted: Boolean? = false
) : Parcelable
