/*
 * Holds two string constants named for an app consumer key and secret.
 */
package com.solrimex.layernetwork.constants

object RESTAccessTokenParameters {

    const val APP_CONSUMER_KEY = "YOUR_APP_CONSUMER_KEY"
    const val APP_CONSUMER_SECRET = "YOUR_APP_CONSUMER_SECRET"
}
