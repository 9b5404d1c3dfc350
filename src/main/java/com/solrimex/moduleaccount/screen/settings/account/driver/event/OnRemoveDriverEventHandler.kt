package com.solrimex.moduleaccount.screen.settings.account.driver.event

import com.solrimex.layerentity.data.account.user.Drivers

/**
 * Event naming the one driver chosen for removal; the driver is non-null here.
 */
class OnRemoveDriverEventHandler(val selectedDrivers: Drivers) {
}
