/*
 * Handles the result of a damage cover change for the booking fragment. On a non-null result it
 * shows a saved message, reloads the member's profile when cover is "unlock" and a reduction was
 * made, and then refreshes the booking preview.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import com.solrimex.layerentity.data.DamageCover
import com.solrimex.layerentity.data.Member
import com.solrimex.modulebooking.R
import kotlin.jvm.internal.Ref

internal class ManageReduceLiabilityCallback(
    private val fragment: CreateOrEditBookingClassicFragment,
    private val isReduced: Boolean,
    private val currentMember: Ref.ObjectRef<Member?>
) : Function1<List<DamageCover>?, Unit> {
    override fun invoke(result: List<DamageCover>?) {
        // A null result does nothing at all, with no message and no refresh.
        result?.let {
            fragment.popMessage(fragment.getString(R.string.message_account_change_is_saved_successfully))
            if (fragment.damageCoverSetting == "unlock" && isReduced) {
                fragment.getProfile(currentMember.element?.memberId.orEmpty())
            }
            fragment.previewVehicleBooking()
        }
    }
}
