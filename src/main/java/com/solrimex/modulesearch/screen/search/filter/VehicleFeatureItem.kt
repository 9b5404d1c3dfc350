/*
 * Holds one vehicle feature filter choice: its id, name, icon resource and a mutable checked flag.
 * The flag is exposed through Android's Checkable interface, and the feature adapter flips it on
 * each tap.
 */
package com.solrimex.modulesearch.screen.search.filter

import android.widget.Checkable

import com.solrimex.layerentity.data.VehicleFeature

class VehicleFeatureItem(
        val id: Int? = -1,
        val name: String? = "",
        val image: Int = -1,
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
     * Goes through isChecked() and setChecked, so calling it twice restores the original state.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * Takes the id and name from the entity and pairs them with an icon resource chosen by the
     * caller.
     */
    constructor(feature: VehicleFeature, featureIconId: Int, checked: Boolean): this(feature.id, feature.name, featureIconId, checked)
}
