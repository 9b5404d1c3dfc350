/*
 * Carries a session; as a data class, equality compares sessions.
 */
package com.solrimex.layerviewmodel.login.event

import com.solrimex.layerentity.data.Session

data class RedirectEvent(val session: Session)
