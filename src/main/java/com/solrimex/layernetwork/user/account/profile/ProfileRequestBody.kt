/*
 * Body sent with a profile update, carrying the two settings as strings.
 */
package com.solrimex.layernetwork.user.account.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileRequestBody(
    val extraDriverCanBook: String?,
    val tripCommentMandatory: String?
) : Parcelable
