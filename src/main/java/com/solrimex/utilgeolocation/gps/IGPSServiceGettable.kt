/*
 * Exposes a single accessor that returns the GPS service manager.
 */
package com.solrimex.utilgeolocation.gps

interface IGPSServiceGettable {
    fun getGPSServiceManager(): IGPSServiceManager
}
