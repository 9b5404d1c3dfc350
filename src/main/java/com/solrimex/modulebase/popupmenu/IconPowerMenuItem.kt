/*
 * Mutable menu entry pairing a drawable icon with its display title.
 */
package com.solrimex.modulebase.popupmenu

import android.graphics.drawable.Drawable

class IconPowerMenuItem(var icon: Drawable, var title: String) {
}
