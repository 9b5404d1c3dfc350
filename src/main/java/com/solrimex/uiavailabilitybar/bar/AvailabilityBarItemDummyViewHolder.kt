/*
 * Bare view holder used for item types without a layout.
 */
package com.solrimex.uiavailabilitybar.bar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AvailabilityBarItemDummyViewHolder(itemView: View)  : RecyclerView.ViewHolder(itemView)
