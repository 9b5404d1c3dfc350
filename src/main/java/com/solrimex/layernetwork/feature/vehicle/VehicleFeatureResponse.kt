package com.solrimex.layernetwork.feature.vehicle

import android.os.Parcelable

import com.solrimex.layerentity.data.VehicleFeature
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// 차량 옵션 Network Response JSON <-> ObJET 데이터간 파싱 클래스
@JsonClass(generateAdapter = true)
@Parcelize
data class VehicleFeatureResponse (
    @Json(name = "vehicleFeatures")
    var vehicleFeatures: List<VehicleFeature>? = ArrayList()
):Parcelable
