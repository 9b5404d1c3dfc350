/*
 * Contract for any object able to supply a CommonData value.
 */
package com.solrimex.modulebase.common

interface ICommonDataGettable {

    fun getCommonData(): CommonData

}
