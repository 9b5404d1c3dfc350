/*
 * Declares the two constants ANIMATED and STANDARD for fragment transitions.
 */
package com.solrimex.drawer

enum class FragmentAnimation {
    ANIMATED, STANDARD }
