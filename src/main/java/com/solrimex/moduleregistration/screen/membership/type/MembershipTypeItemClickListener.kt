/*
 * Callback through which a tapped membership row reports its selected type.
 */
package com.solrimex.moduleregistration.screen.membership.type

import com.solrimex.layerentity.data.MembershipType

interface MembershipTypeItemClickListener {
    fun onSelectItem(item: MembershipType)
}
