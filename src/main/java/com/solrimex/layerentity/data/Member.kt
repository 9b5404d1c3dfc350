/*
 * Carries the signed-in member between JSON, the Room table and Parcelable screens, and offers a
 * Builder that changes a few account settings on a copy. memberId is non-null, so a JSON null for
 * it fails Moshi parsing, while a missing one leaves it empty. The two Date fields need a Date
 * adapter on the Moshi instance and a Room type converter.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The signed-in member; Room keeps a single row of it. plan, insurance and paymentType are not
 * stored or sent, they are filled in by the screens that look them up.
 */
@Parcelize
@Entity
@JsonClass(generateAdapter = true)
data class Member(
    @PrimaryKey @Json(name = "memberId") var memberId: String = "",
    @Json(name = "username") var username: String? = null,
    @Json(name = "memberFirstName") var firstName: String? = null,
    @Json(name = "memberLastName") var lastName: String? = null,
    @Json(name = "memberEmail") var email: String? = null,
    @Json(name = "memberMobile") var memberMobile: String? = null,
    @Json(name = "accountName") var accountName: String? = null,
    @Json(name = "planId") var planId: Int? = null,
    @Json(name = "insuranceId") var insuranceId: Int? = null,
    @Json(name = "accountId") var accountId: String? = null,
    @Json(name = "paymentTypeNumber") var paymentTypeNumber: String? = null,
    @Json(name = "membershipStartDate") var membershipStartDate: Date? = null,
    @Json(name = "membershipEndDate") var membershipEndDate: Date? = null,
    @Json(name = "accountHolder") var accountHolder: Boolean? = null,
    @Json(name = "smsConfirm") var smsConfirm: Boolean? = null,
    @Json(name = "makeTripCommentsMandatory") var makeTripCommentsMandatory: Boolean? = null,
    @Json(name = "preferredNotificationChannel") var preferredNotificationChannel: String? = null,
    @Json(name = "planName") var planName: String? = null,
    @Json(name = "planTypeId") var planTypeId: Int? = null,
    @Json(name = "allowedDriversInPlan") var allowedDriversInPlan: Int? = null,
    @Json(name = "planTypeName") var planTypeName: String? = null,
    @Json(name = "abTests") var abTests: List<String>? = null,
    @Ignore var plan: Plan? = null,
    @Ignore var insurance: Insurance? = null,
    @Ignore var paymentType: PaymentType? = null
) : Parcelable {

    /**
     * Edits a copy of the given member, so the instance passed in (often ANONYMOUS) is left as it
     * was.
     */
    class Builder(member: Member) : ObjectBuilder<Member>() {
        /**
         * copy() is shallow, so abTests and the Date objects stay shared with the source. That is
         * harmless here because the setters below only replace Int, Boolean and String fields.
         */
        init {
            setObject(member.copy())
        }

        /**
         * Each setter uses a safe call, so if getObject() yields null the value is dropped without
         * error. Returning this lets the calls chain.
         */
        fun planId(planId: Int?): Builder {
            getObject()?.planId = planId
            return this
        }

        fun insuranceId(insuranceId: Int?): Builder {
            getObject()?.insuranceId = insuranceId
            return this
        }

        fun smsConfirm(smsConfirm: Boolean?): Builder {
            getObject()?.smsConfirm = smsConfirm
            return this
        }

        fun memberMobile(memberMobile: String?): Builder {
            getObject()?.memberMobile = memberMobile
            return this
        }
    }

    // ANONYMOUS is compared by value, so a Member() built with no arguments also equals it.
    companion object {
        /**
         * Stands in for "no member loaded"; its memberId is empty.
         */
        val ANONYMOUS: Member = Member()
    }
}
