/*
 * Request body that carries a nullable setting string for setDamageCoverSetting.
 */
package com.solrimex.layernetwork.damagecover

data class DamageCoverRequestSettingBody(
    val damageCoverSetting : String?
)
