/*
 * Holds one vehicle type filter choice with its id, name, icon resource, hour and day rates, and a
 * checked flag. The type adapter reads and flips that flag through the Checkable interface.
 */
package com.solrimex.modulesearch.screen.search.filter

import android.widget.Checkable

import com.solrimex.layerentity.data.VehicleType

class VehicleTypeItem(
        val id: Int = -1,
        val name: String = "",
        val icon: Int = -1,
        val hourRate: Double = -1.0,
        val dayRate: Double = -1.0,
        private var checked: Boolean = DEFAULT_CHECKED
) : Checkable {

    companion object {
        const val DEFAULT_CHECKED = false
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * Inverts the flag through isChecked() and setChecked, so two taps return the item to its
     * starting state.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * Leaves the flag at DEFAULT_CHECKED, which is false.
     */
    constructor(
        typeId: Int,
        name: String,
        icon: Int,
        hourRate: Double,
        dayRate: Double): this(typeId, name, icon, hourRate, dayRate, DEFAULT_CHECKED)

    /**
     * Builds the item from a VehicleType entity. A null name becomes an empty string, and both
     * rates are set to 0.0 instead of the -1.0 defaults.
     */
    constructor(
            type: VehicleType,
            iconById: Int,
            checked: Boolean): this(type.id, type.name ?: "", iconById, 0.0, 0.0, checked)
}
