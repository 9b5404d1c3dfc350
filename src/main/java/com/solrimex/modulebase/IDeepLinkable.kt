/*
 * Contract for opening a deep link target inside an activity, using the user's OAuth2 session.
 */
package com.solrimex.modulebase

import androidx.appcompat.app.AppCompatActivity
import com.solrimex.layerentity.data.OAuth2Session

interface IDeepLinkable {
    fun openLink(oAuth2Session: OAuth2Session, deepLinkId: DeepLinkId, activity: AppCompatActivity)
}
