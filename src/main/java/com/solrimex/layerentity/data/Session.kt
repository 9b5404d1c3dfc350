/*
 * Holds a user's session (ids, credentials, session hash, expiry, server message, suggested
 * redirect and access list), which SessionJsonAdapter reads and writes as JSON and Android Parcel
 * carries between components. writeToParcel puts the fields in a fixed order, with an int presence
 * flag before the nullable id and redirect. The private Parcel constructor reads them back in that
 * same order, so the two must change together. isExpired and isRedirectToRegistration work out
 * state from the fields, and both appear in toString.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.DefaultValues
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * [Session] of a user, with its credentials, expiry and access list.
 */
@JsonClass(generateAdapter = true)
data class Session @JvmOverloads constructor(
    @Json(name = "id") val id: Int? = -1,
    @Json(name = "publicId") val publicId: String? = "",
    @Json(name = "username") val username: String? = "",
    @Json(name = "password") var password: String? = "",
    @Json(name = "sessionHash") val sessionHash: String? = "",
    @Json(name = "expires") val expires: Date? = DefaultValues.DATE,
    @Json(name = "message") val message: String? = "",
    @Json(name = "proposedRedirect") var proposedRedirect: RedirectInfo? = RedirectInfo.defaultRedirectInfo,
    @Json(name = "acl") val aclList: List<String>? = emptyList()
) : Parcelable {

    /**
     * Builds a login request from a username and password: id -1, empty strings, the current time
     * as expiry, the default redirect and, through the parameter default, an empty access list.
     */
    constructor(
        username: String, password: String
    ) : this(
        -1,
        "",
        username,
        password,
        "",
        Date(),
        "",
        RedirectInfo.defaultRedirectInfo

    )

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For id and proposedRedirect a
     * leading 0 means null and anything else means the value follows, so the flag read must come
     * before the value read.
     */
    private constructor(
        parcelIn: Parcel
    ) : this(
        id = if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
        publicId = parcelIn.readString(),
        username = parcelIn.readString(),
        password = parcelIn.readString(),
        sessionHash = parcelIn.readString(),
        expires = parcelIn.readSerializable() as Date?,
        message = parcelIn.readString(),
        proposedRedirect = if (parcelIn.readInt() == 0) null else RedirectInfo.CREATOR.createFromParcel(parcelIn),
        aclList = parcelIn.createStringArrayList()
    )

    fun isExpired(): Boolean = isExpired(Date())

    /**
     * Returns true only when date is strictly after expires, because Date.after is strict: with
     * expires at 1000 ms, a check at 1000 ms gives false and one at 1001 ms gives true.
     */
    private fun isExpired(date: Date): Boolean {
        // A session without an expiry date counts as expired.
        val expired = expires?.let { date.after(it) } ?: true
        return expired
    }

    /**
     * Gives true only when a redirect is present and its redirectNoun matches "registration"
     * ignoring case, so "Registration" also matches; a null redirect gives false.
     */
    fun isRedirectToRegistration(): Boolean {
        proposedRedirect?.let {
            return it.redirectNoun.equals(redirectNoun, true)
        }
        return false
    }

    /**
     * Compares all nine constructor fields, and other must have exactly the Session class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Session

        if (id != other.id) return false
        if (publicId != other.publicId) return false
        if (username != other.username) return false
        if (password != other.password) return false
        if (sessionHash != other.sessionHash) return false
        if (expires != other.expires) return false
        if (message != other.message) return false
        if (proposedRedirect != other.proposedRedirect) return false
        if (aclList != other.aclList) return false

        return true
    }

    /**
     * Folds fields in with the usual 31 multiplier, starting from id or 0. publicId is left out,
     * so equal sessions still hash equally, but sessions differing only in publicId share a hash.
     */
    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (sessionHash?.hashCode() ?: 0)
        result = 31 * result + (expires?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (proposedRedirect?.hashCode() ?: 0)
        result = 31 * result + (aclList?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out publicId, password and sessionHash. It calls isExpired, so the text depends on
     * the current time.
     */
    override fun toString(): String {
        return "Session(id=$id, username=$username, " +
            "expires=$expires, message=$message, proposedRedirect=$proposedRedirect, aclList=$aclList, " +
            "isExpired=${isExpired()}, isRedirectToRegistration=${isRedirectToRegistration()})"
    }

    /**
     * The order here is the contract with the Parcel constructor: id flag and value, four strings,
     * expiry, message, redirect flag followed by the redirect's own fields, then the access list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(publicId)
            writeString(username)
            writeString(password)
            writeString(sessionHash)
            // expires goes in as a Serializable object, matched on the read side by
            // readSerializable and the cast to Date?.
            writeSerializable(expires)
            writeString(message)
            val redirect = proposedRedirect
            if (redirect == null) {
                writeInt(0)
            } else {
                writeInt(1)
                redirect.writeToParcel(this, flags)
            }
            writeStringList(aclList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private const val redirectNoun = "registration"

        /**
         * Null object implementation.
         */
        val NULL = Session()

        @JvmField
        val CREATOR = object : Parcelable.Creator<Session> {
            override fun newArray(size: Int): Array<Session?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Session {
                return Session(source)
            }
        }
    }
}
