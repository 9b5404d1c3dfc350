/*
 * Contract for any class that can supply a PodOpeningHoursAlert on request.
 */
package com.solrimex.modulebooking

import com.solrimex.layerentity.data.PodOpeningHoursAlert

interface IPodOpeningHoursGettable {
    fun getPodOpeningHoursAlert(): PodOpeningHoursAlert
}
