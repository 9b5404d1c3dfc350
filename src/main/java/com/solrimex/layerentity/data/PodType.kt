/*
 * Maps each pod type to its display string, and fromString finds a constant by an exact,
 * case-sensitive match, returning TYPE_NO_INFORMATION for anything unmatched.
 */
package com.solrimex.layerentity.data

enum class PodType(val value: String) {
  TYPE_FLOATING_ON_STREET("Floating on-street"),
  TYPE_FLOATING_COUNCIL_PERMIT("Floating council permit"),
  TYPE_FLOATING_UNRESTRICTED("Floating unrestricted"),
  TYPE_NO_INFORMATION("");

  companion object {
    @JvmStatic fun fromString(value: String) =
        values().firstOrNull { it.value == value } ?: TYPE_NO_INFORMATION
  }
}
