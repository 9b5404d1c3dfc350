/*
 * An enum with two values: damage the member found, or damage the member caused.
 */
package com.solrimex.modulereportdamage.utils

enum class IncidentTaskType {
    DAMAGE_FOUND_BY_MEMBER,
    DAMAGE_CAUSED_BY_THE_MEMBER,
}
