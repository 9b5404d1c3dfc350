/*
 * Event object passed to login handlers, carrying the associated session.
 */
package com.solrimex.layerviewmodel.login.event

import com.solrimex.layerentity.data.Session

class LoginEvent(val session: Session)
