/*
 * Wraps an Android Address to expose its coordinates and a one-line text. The text joins all
 * address lines with commas and is also what toString returns.
 */
package com.solrimex.uisearchbarview.view.text.auto.complete.geo

import android.location.Address

class GeoSearchResult(private val address: Address) {

    override fun toString(): String {
        return getAddress(address)
    }

    fun getAddress(): String {
        return getAddress(address)
    }

    fun getLatitude(): Double {
        return address.latitude
    }

    fun getLongitude(): Double {
        return address.longitude
    }

    companion object {

        private const val ADDRESS_SEPARATOR = ", "
        private const val EMPTY_STRING = ""

        private fun getAddress(address: Address?): String {

            // maxAddressLineIndex is the last used index, or -1 when there are no lines
            if (address != null && address.maxAddressLineIndex >= 0) {
                val addressStringBuffer = StringBuilder()
                val addressLineMax = address.maxAddressLineIndex
                for (i in 0..addressLineMax) {
                    addressStringBuffer.append(address.getAddressLine(i)).append(ADDRESS_SEPARATOR)
                }
                return StringBuilder(addressStringBuffer.substring(0, addressStringBuffer.length - 2)).toString()
            }
            return EMPTY_STRING
        }
    }
}
