/*
 * Request body that carries a nullable plan id for changeDamagePlan.
 */
package com.solrimex.layernetwork.damagecover

data class DamageCoverRequestIdBody(
    val damageCoverId: Int?
)
