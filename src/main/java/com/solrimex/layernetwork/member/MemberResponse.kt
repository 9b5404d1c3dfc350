/*
 * Wraps the members list read from the JSON key members, which defaults to an empty list when the
 * key is missing.
 */
package com.solrimex.layernetwork.member

import android.os.Parcelable
import com.solrimex.layerentity.data.Member
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MemberResponse(

	@Json(name = "members")
	var members: List<Member>? = arrayListOf(),
) : Parcelable {

	override fun toString(): String = "MemberResponse{members=$members}"
}
