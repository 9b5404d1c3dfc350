/*
 * Declares the callback that receives a possibly null SettingChangeEvent.
 */
package com.solrimex.moduleaccount.settings.event

interface IOnSettingChangeEventHandler {
    fun onSettingChanged(event: SettingChangeEvent?)
}
