package com.solrimex.moduleaccount.settings.event

import com.solrimex.moduleaccount.settings.SettingItem

/**
 * Posted by SettingItem after the user toggles a row; item already holds the new isChecked.
 */
class SettingChangeEvent(val item: SettingItem)
