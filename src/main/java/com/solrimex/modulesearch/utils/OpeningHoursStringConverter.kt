/*
 * Turns a Pod's opening hours into display text, falling back to openingHours when there are no
 * details. Otherwise each detail becomes one line, such as "Mon\t:  9:00 - 17:00\n", or ends in ":
 * Close" when isOpen is false or null.
 */
package com.solrimex.modulesearch.utils

import com.solrimex.layerentity.data.Pod

fun Pod.openingHoursText() = if (this.openingHoursDetails.isNullOrEmpty())
    this.openingHours
else {
    val builder = StringBuilder()

    this.openingHoursDetails.orEmpty().forEach {
        builder.append(it.name).append('\t')
        if (it.isOpen == true) {
            builder.append(":  ").append(it.openTime)
                .append(" - ").append(it.closeTime)
        } else {
            builder.append(":  Close")
        }
        builder.append('\n')
    }

    builder.toString()
}
