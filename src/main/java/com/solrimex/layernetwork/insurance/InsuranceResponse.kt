package com.solrimex.layernetwork.insurance

import android.os.Parcelable

import com.solrimex.layerentity.data.Insurance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// 차량의 주인 예약 옵션 JSON <-> ObJET 데이터간 파싱 클래스
@JsonClass(generateAdapter = true)
@Parcelize
data class InsuranceResponse(
    @Json(name = "insurances")
    var insurances: List<Insurance>? = ArrayList()
) : Parcelable
