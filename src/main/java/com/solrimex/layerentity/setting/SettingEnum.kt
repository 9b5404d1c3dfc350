/*
 * Names settings and ties each one to an integer code; fromValue maps a code back by linear search
 * and returns NULL for any unknown code, e.g. 42 gives NULL.
 */
package com.solrimex.layerentity.setting

enum class SettingEnum(private val value: Int) {

    NULL(-1),
    ADD_TO_CALENDAR(0),
    REMEMBER_LOGIN(1),
    USE_LOCATION(2),
    SHOW_TUTORIAL(3),
    SMS_CONFIRMATIONS(100);

    companion object {
        fun fromValue(value: Int): SettingEnum {
            for (setting in SettingEnum.values()) {
                if (setting.value == value) {
                    return setting
                }
            }
            return NULL
        }
    }

}
