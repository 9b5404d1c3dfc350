/*
 * Lets a caller get a FirebaseRemoteConfig from the implementing object.
 */
package com.solrimex.modulebase.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

interface IRemoteConfigGettable {
    fun getRemoteConfig(): FirebaseRemoteConfig
}
