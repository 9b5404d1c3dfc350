/*
 * Holds the string keys used to look up values in remote configuration.
 */
package com.solrimex.modulebase.remoteconfig

object Constants {
    const val INTERCOM_REMOTE_CONFIG_KEY = "android_intercom_chat_enabled"
    const val SEGMENT_CUSTOMERIO_REMOTE_CONFIG_KEY = "android_customerio_enabled"
    const val SEGMENT_REMOTE_CONFIG_KEY = "android_segment_enabled"
}
