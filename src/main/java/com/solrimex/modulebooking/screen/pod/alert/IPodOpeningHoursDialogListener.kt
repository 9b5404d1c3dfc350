/*
 * Receives the choice a user makes in the opening-hours alert dialog.
 */
package com.solrimex.modulebooking.screen.pod.alert

interface IPodOpeningHoursDialogListener {
    fun userSelection(choice: PodOpeningHoursChoice)
}
