/*
 * Holds a title, a subtitle and a detail string for one detail row.
 */
package com.solrimex.modulebooking.screen.cost.breakdown.list.detail

class CBDLItemTypeDetailViewModel(val title: String, val subTitle: String, val detail: String) {
}
