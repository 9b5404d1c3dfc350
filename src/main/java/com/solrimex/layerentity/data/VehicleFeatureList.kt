/*
 * Keeps a list of Int values. Every override only forwards to ArrayList, so it behaves as a plain
 * list; remove(element) removes a value, while removeAt(index) removes by position.
 */
package com.solrimex.layerentity.data

class VehicleFeatureList : ArrayList<Int> {
	constructor(initialCapacity: Int) : super(initialCapacity)

	constructor() : super()

	constructor(c: Collection<Int>) : super(c)

	override fun contains(element: Int) = super.contains(element)

	override val size: Int
		get() = super.size

	override fun indexOf(element: Int) = super.indexOf(element)

	override fun lastIndexOf(element: Int) = super.lastIndexOf(element)

	override fun remove(element: Int) = super.remove(element)

	override fun removeAt(index: Int): Int = super.removeAt(index)
}
