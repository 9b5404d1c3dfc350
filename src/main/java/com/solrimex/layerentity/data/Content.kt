package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Content item
 * @property id int
 * @property title string
 * @property body string
 * @property created date
 * @property image string
 * @property type int
 * @property url string
 * @property deleted boolean
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Content(
    val id: Int? = 0,
    val title: String? = null,
    val body: String? = null,
    val created: Date? = null,
    val image: String? = null,
    val type: Int? = 0,
    val url: String? = null,
    val deleted: Boolean? = false,
): Parcelable {
    /**
     * Every field is written even when null, so null shows as the text null, quoted for string
     * fields.
     */
    override fun toString(): String =
        "Content{id=$id, title='$title', body='$body', created=$created, image='$image', type=$type, url='$url', deleted=$deleted}"
}
